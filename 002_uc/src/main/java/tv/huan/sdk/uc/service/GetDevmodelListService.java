package tv.huan.sdk.uc.service;

import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.request.GetDevmodelListRequest;
import tv.huan.sdk.uc.vo.response.GetDevmodelListResponse;

public class GetDevmodelListService extends UCService
{
	@Override
	public BaseResponse service(BaseRequest request,BaseResponse response)
	{
		GetDevmodelListRequest getdevmodellistrequest=(GetDevmodelListRequest)request;
		GetDevmodelListResponse getdevmodellistresponse=(GetDevmodelListResponse)response;
		// This service has no input check and no cache lookup, so every call reaches the server.
		getResponse(getdevmodellistrequest,getdevmodellistresponse);
		// The null that getResponse returns on failure is ignored. The response object is returned
		// either way.
		return getdevmodellistresponse;
	}
}
