/*
 * Fills a GetDevmodelListResponse from a JSON reply. After the inherited parseError, each element
 * of the "devmodel" array is added as a string to the response's model list. Null is returned for
 * null arguments or a response of another type.
 */
package tv.huan.sdk.uc.parser.response;

import java.util.ArrayList;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.parser.BaseResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.response.GetDevmodelListResponse;

public class GetDevmodelListResponseParser extends BaseResponseParser {

    @Override
    public BaseResponse convert(JSONObject jsonObject, BaseResponse baseResponse) throws JSONException {
        if (jsonObject == null || baseResponse == null) {
            return null;

        }

        if (baseResponse instanceof GetDevmodelListResponse) {
            GetDevmodelListResponse resp = ((GetDevmodelListResponse)baseResponse);
            this.parseError(jsonObject, resp);

            JSONArray devmodelja = jsonObject.optJSONArray("devmodel");
            // A missing array leaves the model list null rather than empty.
            if (devmodelja == null) {
                return resp;
            }

            resp.setDevmodels(new ArrayList<String>());
            for (int i=0;i<devmodelja.length(); i++) {
                // optString renders non-string elements as text, so a numeric model still appears.
                resp.getDevmodels().add(devmodelja.optString(i));
            }

            return resp;
        }

        return null;
    }

}
