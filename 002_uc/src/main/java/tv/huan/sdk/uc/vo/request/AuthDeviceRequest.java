/*
 * The AuthDevice request. Its constructor names the action and the parser that writes it, and it
 * holds the device to check plus a source.
 */
package tv.huan.sdk.uc.vo.request;

import tv.huan.sdk.uc.parser.request.AuthDeviceRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.GenericDevice;

public class AuthDeviceRequest extends BaseRequest
{
	/**
	 * Made with the request and has no setter, so callers fill dnum and didtoken through
	 * getDevice().
	 */
	private GenericDevice	device=new GenericDevice();
	private String	source;//来源
	public AuthDeviceRequest()
	{
		this.action="AuthDevice";
		this.requestParser=new AuthDeviceRequestParser();
	}
	public GenericDevice getDevice()
	{
		return device;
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
