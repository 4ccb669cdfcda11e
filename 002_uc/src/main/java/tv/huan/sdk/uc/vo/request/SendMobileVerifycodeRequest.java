/*
 * Request carrying one mobile number, with its action and parser fixed by the constructor. It
 * defines no cache key and leaves https false.
 */
package tv.huan.sdk.uc.vo.request;

import tv.huan.sdk.uc.parser.request.SendMobileVerifycodeRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;

public class SendMobileVerifycodeRequest extends BaseRequest
{
	private String mobile;//手机号
	public SendMobileVerifycodeRequest()
	{
		this.action="SendMobileVerifycode";
		this.requestParser=new SendMobileVerifycodeRequestParser();
	}
	public String getMobile()
	{
		return mobile;
	}
	public void setMobile(String mobile)
	{
		this.mobile=mobile;
	}
}
