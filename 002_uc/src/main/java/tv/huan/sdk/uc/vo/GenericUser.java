/*
 * Carries a user's id and token in requests. It also derives the key under which a passed user
 * check is cached.
 */
package tv.huan.sdk.uc.vo;

/**
 * A user as requests carry it: huanid and token.
 */
public class GenericUser
{
	public static final String CACHE_PRE="AUTH_USER_";//缓存标识的前缀
	private String	huanid;//用户ID
	private String	token;
	public String getHuanid()
	{
		return huanid;
	}
	public void setHuanid(String huanid)
	{
		this.huanid=huanid;
	}
	public String getToken()
	{
		return token;
	}
	public void setToken(String token)
	{
		this.token=token;
	}
	/**
	 * Only huanid forms the key; the cached value is the token that passed.
	 */
	public String getCacheKey()
	{
		// For example, huanid 42 gives AUTH_USER_42, and a null huanid gives AUTH_USER_null.
		return CACHE_PRE+huanid;
	}
}
