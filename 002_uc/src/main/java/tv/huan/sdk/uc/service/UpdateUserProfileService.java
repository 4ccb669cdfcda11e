package tv.huan.sdk.uc.service;

import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.request.UpdateUserProfileRequest;
import tv.huan.sdk.uc.vo.response.UpdateUserProfileResponse;

public class UpdateUserProfileService extends UCService
{
	@Override
	public BaseResponse service(BaseRequest request,BaseResponse response)
	{
		UpdateUserProfileRequest updateuserprofilerequest=(UpdateUserProfileRequest)request;
		UpdateUserProfileResponse updateuserprofileresponse=(UpdateUserProfileResponse)response;
		// There is no input check here, so every call reaches the server.
		getResponse(updateuserprofilerequest,updateuserprofileresponse);
		// The null that getResponse returns on failure is ignored. The response object is returned
		// either way.
		return updateuserprofileresponse;
	}
}
