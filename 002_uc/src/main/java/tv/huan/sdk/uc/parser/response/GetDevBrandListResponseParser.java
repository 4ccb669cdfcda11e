/*
 * Turns a JSON reply into a GetDevBrandListResponse. After the inherited parseError handles the
 * shared fields, each entry of the "devbrand" array becomes a DevBrand holding its "bname" and the
 * strings of its "bmodels" array. The caller's response object is filled in place and returned;
 * null comes back for null arguments or a response of another type.
 */
package tv.huan.sdk.uc.parser.response;

import java.util.ArrayList;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.parser.BaseResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.response.GetDevBrandListResponse;

public class GetDevBrandListResponseParser extends BaseResponseParser {

    @Override
    public BaseResponse convert(JSONObject jsonObject, BaseResponse baseResponse) throws JSONException {
        if (jsonObject == null || baseResponse == null) {
            return null;
        }

        if (baseResponse instanceof GetDevBrandListResponse) {
            GetDevBrandListResponse resp = ((GetDevBrandListResponse)baseResponse);
            this.parseError(jsonObject, resp);

            // Without a "devbrand" array the brand list stays unset rather than empty, so callers
            // of getDevbrands must allow for null.
            JSONArray devbrandja = jsonObject.optJSONArray("devbrand");
            if (devbrandja == null) {
                return resp;
            }

            resp.setDevbrands(new ArrayList<GetDevBrandListResponse.DevBrand>());
            for (int i=0; i<devbrandja.length(); i++) {
                JSONObject devbrandjo = devbrandja.optJSONObject(i);
                // DevBrand is an inner class, so each instance is created through the response
                // that owns it.
                GetDevBrandListResponse.DevBrand devbrand = resp.new DevBrand();
                devbrand.setBname(devbrandjo.optString("bname"));

                JSONArray bmodelsja = devbrandjo.optJSONArray("bmodels");
                // A brand without "bmodels" keeps a null model list, while an array of three
                // entries gives three strings.
                if (bmodelsja != null) {
                    devbrand.setBmodels(new ArrayList<String>());
                    for (int j=0; j<bmodelsja.length(); j++) {
                        devbrand.getBmodels().add(bmodelsja.optString(j));
                    }
                }
                resp.getDevbrands().add(devbrand);
            }

            return resp;
        }

        return null;
    }

}
