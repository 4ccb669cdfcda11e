/*
 * Passes any request straight to UCService.getResponse, with no local check or cache.
 */
package tv.huan.sdk.uc.service;

import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.BaseResponse;

public class UpdateUserProfileService extends UCService
{
	@Override
	public BaseResponse service(BaseRequest request,BaseResponse response)
	{
		getResponse(request,response);
		return response;
	}
}
