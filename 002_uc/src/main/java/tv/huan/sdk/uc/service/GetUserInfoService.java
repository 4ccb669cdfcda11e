/*
 * Fetches user information remotely once the request carries a non-blank huanid and token;
 * otherwise the response gets a parse error. No cache is used here.
 */
package tv.huan.sdk.uc.service;

import tv.huan.sdk.uc.common.Utils;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.request.GetUserInfoRequest;
import tv.huan.sdk.uc.vo.response.GetUserInfoResponse;

public class GetUserInfoService extends UCService
{
	@Override
	public BaseResponse service(BaseRequest request,BaseResponse response)
	{
		GetUserInfoRequest	getuserinforequest=(GetUserInfoRequest)request;
		GetUserInfoResponse	getuserinforesponse=(GetUserInfoResponse)response;
		if (!check(getuserinforequest))
		{
			getuserinforesponse.getResponseParser().parseError(null,getuserinforesponse);
			return getuserinforesponse;
		}
		// GetUserInfoRequest sets its https flag, so getResponse sends this over HTTPS; the given
		// response is returned even if getResponse recorded an error.
		getResponse(getuserinforequest,getuserinforesponse);
		return getuserinforesponse;
	}
	
	private boolean check(GetUserInfoRequest request)
	{
		if ("".equals(Utils.trim(request.getUser().getHuanid())))
		{
			return false;
		}
		if ("".equals(Utils.trim(request.getUser().getToken())))
		{
			return false;
		}
		return true;
	}
}
