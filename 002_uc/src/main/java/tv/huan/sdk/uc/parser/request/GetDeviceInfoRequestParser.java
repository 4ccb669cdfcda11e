/*
 * Writes a GetDeviceInfo request as the action plus the device number. The number goes at the top
 * level, not in a nested device object as AuthDevice does.
 */
package tv.huan.sdk.uc.parser.request;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.IJSONKey;
import tv.huan.sdk.uc.parser.BaseRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.request.GetDeviceInfoRequest;

public class GetDeviceInfoRequestParser extends BaseRequestParser {

    @Override
    public void convert(BaseRequest request, JSONObject jsonObject) throws JSONException {
        super.convert(request, jsonObject);
        jsonObject.put(IJSONKey.DNUM, ((GetDeviceInfoRequest)request).getDnum());
    }
}
