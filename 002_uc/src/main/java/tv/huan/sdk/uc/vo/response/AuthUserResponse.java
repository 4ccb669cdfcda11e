/*
 * Adds nothing to BaseResponse except setting the inherited responseParser to an
 * AuthUserResponseParser when constructed.
 */
package tv.huan.sdk.uc.vo.response;

import tv.huan.sdk.uc.parser.response.AuthUserResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;

public class AuthUserResponse extends BaseResponse {

	public AuthUserResponse() {
		this.responseParser= new AuthUserResponseParser();
	}
	
}
