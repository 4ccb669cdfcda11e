/*
 * Device-info request carrying only dnum, with its action and parser fixed in the constructor.
 */
package tv.huan.sdk.uc.vo.request;

import tv.huan.sdk.uc.parser.request.GetDeviceInfoRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;

public class GetDeviceInfoRequest extends BaseRequest
{
	public static final String CACHE_PRE="GET_DEVICE_INFO_";
	private String	dnum;//设备序列号
	
	public GetDeviceInfoRequest()
	{
		this.action="GetDeviceInfo";
		this.requestParser=new GetDeviceInfoRequestParser();
	}
	public String getDnum()
	{
		return dnum;
	}
	public void setDnum(String dnum)
	{
		this.dnum=dnum;
	}
	/**
	 * The key is the prefix plus dnum, so dnum "A1" gives "GET_DEVICE_INFO_A1"; StringBuilder
	 * appends a null dnum as "null".
	 */
	public String getCacheKey()
	{
		StringBuilder cacheKey=new StringBuilder();
		cacheKey.append(CACHE_PRE).append(dnum);
		return cacheKey.toString();
	}
}
