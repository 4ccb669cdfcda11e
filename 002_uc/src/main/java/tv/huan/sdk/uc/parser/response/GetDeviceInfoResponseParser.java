/*
 * Fills a GetDeviceInfoResponse from a JSON reply. The inherited parseError reads the shared
 * fields, then the "device" object, if present, is copied field by field into a new inner Device.
 * The response is filled in place and returned; null comes back for null arguments or a response
 * of another type.
 */
package tv.huan.sdk.uc.parser.response;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.parser.BaseResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.response.GetDeviceInfoResponse;

public class GetDeviceInfoResponseParser extends BaseResponseParser {

    @Override
    public BaseResponse convert(JSONObject jsonObject, BaseResponse baseResponse) throws JSONException {
        if (jsonObject == null || baseResponse == null) {
            return null;
        }

        if (baseResponse instanceof GetDeviceInfoResponse) {
            GetDeviceInfoResponse resp = ((GetDeviceInfoResponse)baseResponse);
            this.parseError(jsonObject, resp);

            JSONObject devicejo = jsonObject.optJSONObject("device");
            // When "device" is absent or not an object, no Device is set, so getDevice may return
            // null afterwards.
            if (devicejo != null) {
                resp.setDevice(resp.new Device());
                // optString yields an empty string for a missing key, so a partial device object
                // still produces a Device, with blanks in place of absent fields.
                resp.getDevice().setDevmodel(devicejo.optString("devmodel"));
                resp.getDevice().setDevserial(devicejo.optString("devserial"));
                resp.getDevice().setOstype(devicejo.optString("ostype"));
                resp.getDevice().setCoreversion(devicejo.optString("coreversion"));
                resp.getDevice().setBrversion(devicejo.optString("brversion"));
                resp.getDevice().setJavaversion(devicejo.optString("javaversion"));
                resp.getDevice().setFlashversion(devicejo.optString("flashversion"));
                resp.getDevice().setOsversion(devicejo.optString("osversion"));
                resp.getDevice().setLocale(devicejo.optString("locale"));
                resp.getDevice().setTimezone(devicejo.optString("timezone"));
                resp.getDevice().setRegion(devicejo.optString("region"));
            }

            return resp;
        }

        return null;
    }

}
