/*
 * The AuthUser request. Its constructor names the action and its parser and sets https, and it
 * holds the user to check plus a source.
 */
package tv.huan.sdk.uc.vo.request;

import tv.huan.sdk.uc.parser.request.AuthUserRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.GenericUser;

public class AuthUserRequest extends BaseRequest
{
	/**
	 * Made with the request and has no setter, so callers fill huanid and token through getUser().
	 */
	private GenericUser	user=new GenericUser();
	private String	source;//来源
	public AuthUserRequest()
	{
		this.action="AuthUser";
		this.requestParser=new AuthUserRequestParser();
		this.https=true;
	}
	public GenericUser getUser()
	{
		return user;
	}
	public String getSource()
	{
		return source;
	}
	public void setSource(String source)
	{
		this.source=source;
	}
}
