/*
 * Fills an AuthDeviceResponse from a parsed JSON reply, reading only the shared fields through the
 * inherited parseError. It returns null when either argument is null.
 */
package tv.huan.sdk.uc.parser.response;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.parser.BaseResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.response.AuthDeviceResponse;

public class AuthDeviceResponseParser extends BaseResponseParser {

    @Override
    public BaseResponse convert(JSONObject jsonObject, BaseResponse baseResponse) throws JSONException {
        if (jsonObject == null || baseResponse == null) {
            return null;
        }

        // The response object is filled in place and returned; any other response type is left
        // untouched and gives null.
        if (baseResponse instanceof AuthDeviceResponse) {
            AuthDeviceResponse resp = ((AuthDeviceResponse)baseResponse);
            this.parseError(jsonObject, resp);
            return resp;
        }

        return null;
    }

}
