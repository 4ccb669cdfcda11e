package tv.huan.sdk.uc.service;

import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.request.SendMobileVerifycodeRequest;
import tv.huan.sdk.uc.vo.response.SendMobileVerifycodeResponse;

public class SendMobileVerifycodeService extends UCService
{
	@Override
	public BaseResponse service(BaseRequest request,BaseResponse response)
	{
		SendMobileVerifycodeRequest sendmobileverifyrequest=(SendMobileVerifycodeRequest)request;
		SendMobileVerifycodeResponse sendmobileverifyresponse=(SendMobileVerifycodeResponse)response;
		// The mobile number is not validated here. It is sent to the server exactly as set, on
		// every call.
		getResponse(sendmobileverifyrequest,sendmobileverifyresponse); 
		// Returned even when getResponse fails, because parseError has recorded the error in it.
		return sendmobileverifyresponse;
	}
}
