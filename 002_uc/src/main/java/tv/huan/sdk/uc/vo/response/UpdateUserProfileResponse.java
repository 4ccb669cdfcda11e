/*
 * Adds no fields; its constructor only sets the inherited responseParser to an
 * UpdateUserProfileResponseParser.
 */
package tv.huan.sdk.uc.vo.response;

import tv.huan.sdk.uc.parser.response.UpdateUserProfileResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;

public class UpdateUserProfileResponse extends BaseResponse{

	public UpdateUserProfileResponse(){
		this.responseParser= new UpdateUserProfileResponseParser();
	}
}
