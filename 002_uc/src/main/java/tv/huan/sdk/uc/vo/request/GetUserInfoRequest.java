/*
 * User-info request wrapping a GenericUser that starts non-null. It is sent over HTTPS because the
 * constructor sets the https flag.
 */
package tv.huan.sdk.uc.vo.request;

import tv.huan.sdk.uc.parser.request.GetUserInfoRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.GenericUser;

public class GetUserInfoRequest extends BaseRequest
{
	public static final String CACHE_PRE="GET_USER_INFO_";
	private GenericUser	user=new GenericUser();
	
	public GetUserInfoRequest()
	{
		this.action="GetUserInfo";
		this.requestParser=new GetUserInfoRequestParser();
		this.https=true;
	}
	public GenericUser getUser()
	{
		return user;
	}
	public void setUser(GenericUser user)
	{
		this.user=user;
	}
	/**
	 * The key is the prefix plus huanid, so huanid "42" gives "GET_USER_INFO_42"; after
	 * setUser(null) this throws NullPointerException.
	 */
	public String getCacheKey()
	{
		StringBuilder cacheKey=new StringBuilder();
		cacheKey.append(CACHE_PRE).append(user.getHuanid());
		return cacheKey.toString();
	}
}
