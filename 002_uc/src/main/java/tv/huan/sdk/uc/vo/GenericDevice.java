/*
 * Carries a device's number and token in requests. It also derives the key under which a passed
 * device check is cached.
 */
package tv.huan.sdk.uc.vo;

/**
 * A device as requests carry it: dnum and didtoken.
 */
public class GenericDevice
{
	public static final String CACHE_PRE="AUTH_DEVICE_";//缓存标识的前缀
	private String	dnum;//设备序列号
	private String	didtoken;
	public String getDnum()
	{
		return dnum;
	}
	public void setDnum(String dnum)
	{
		this.dnum=dnum;
	}
	public String getDidtoken()
	{
		return didtoken;
	}
	public void setDidtoken(String didtoken)
	{
		this.didtoken=didtoken;
	}
	/**
	 * Only dnum forms the key; the cached value is the didtoken that passed.
	 */
	public String getCacheKey()
	{
		// For example, dnum D1 gives AUTH_DEVICE_D1, and a null dnum gives AUTH_DEVICE_null.
		return CACHE_PRE+dnum;
	}
}
