/*
 * Contributes no fields to BaseResponse; constructing it only assigns a
 * SendMobileVerifycodeResponseParser to the inherited responseParser.
 */
package tv.huan.sdk.uc.vo.response;

import tv.huan.sdk.uc.parser.response.SendMobileVerifycodeResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;

public class SendMobileVerifycodeResponse extends BaseResponse {

	public SendMobileVerifycodeResponse() {
		this.responseParser= new SendMobileVerifycodeResponseParser();
	}

}
