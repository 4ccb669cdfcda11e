/*
 * Fetches device information remotely once the request carries a non-blank dnum; a blank dnum gets
 * a parse error on the response instead. No cache is read or written here.
 */
package tv.huan.sdk.uc.service;

import tv.huan.sdk.uc.common.Utils;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.request.GetDeviceInfoRequest;
import tv.huan.sdk.uc.vo.response.GetDeviceInfoResponse;

public class GetDeviceInfoService extends UCService
{
	@Override
	public BaseResponse service(BaseRequest request,BaseResponse response)
	{
		GetDeviceInfoRequest	getdeviceinforequest=(GetDeviceInfoRequest)request;
		GetDeviceInfoResponse	getdeviceinforesponse=(GetDeviceInfoResponse)response;
		if (!check(getdeviceinforequest))
		{
			getdeviceinforesponse.getResponseParser().parseError(null,getdeviceinforesponse);
			return getdeviceinforesponse;
		}
		// The return value of getResponse is dropped; the same response object is returned whether
		// the call succeeded or a parse error was recorded on it.
		getResponse(getdeviceinforequest,getdeviceinforesponse);
		return getdeviceinforesponse;
	}
	
	private boolean check(GetDeviceInfoRequest request)
	{
		if ("".equals(Utils.trim(request.getDnum())))
		{
			return false;
		}
		return true;
	}
}
