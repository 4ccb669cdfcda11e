/*
 * Adds nothing to BaseResponse except installing AuthDeviceResponseParser as the inherited
 * responseParser at construction.
 */
package tv.huan.sdk.uc.vo.response;

import tv.huan.sdk.uc.parser.response.AuthDeviceResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;

public class AuthDeviceResponse extends BaseResponse {

	public AuthDeviceResponse() {
		this.responseParser= new AuthDeviceResponseParser();
	}
	

}
