/*
 * Writes an AuthDevice request. After the action come a nested device object with dnum and
 * didtoken, then the source at the top level.
 */
package tv.huan.sdk.uc.parser.request;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.IJSONKey;
import tv.huan.sdk.uc.parser.BaseRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.request.AuthDeviceRequest;

public class AuthDeviceRequestParser extends BaseRequestParser {

    @Override
    public void convert(BaseRequest request, JSONObject jsonObject) throws JSONException {
        super.convert(request, jsonObject);
        AuthDeviceRequest req = (AuthDeviceRequest)request;
        // The request always holds a device, so the nested object is always written, even when
        // both its fields are null and it ends up empty.
        JSONObject devicejo = new JSONObject();
        devicejo.put(IJSONKey.DNUM, req.getDevice().getDnum());
        devicejo.put(IJSONKey.DIDTOKEN, req.getDevice().getDidtoken());
        jsonObject.put(IJSONKey.DEVICE, devicejo);
        jsonObject.put(IJSONKey.SOURCE, req.getSource());
    }
}
