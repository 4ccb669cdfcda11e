/*
 * Writes an UpdateUserProfile request: the action, then the user object, then the profile. The
 * profile is a nested object built field by field from the request's Param. The two lists become
 * arrays of small objects, one pairing name with addr and one pairing name with contact.
 */
package tv.huan.sdk.uc.parser.request;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.IJSONKey;
import tv.huan.sdk.uc.parser.BaseRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.request.UpdateUserProfileRequest;

/**
 * The profile goes under "param"; the other-address and other-contact arrays only when the request
 * holds those lists.
 */
public class UpdateUserProfileRequestParser extends BaseRequestParser {

    @Override
    public void convert(BaseRequest request, JSONObject jsonObject) throws JSONException {
        super.convert(request, jsonObject);
        UpdateUserProfileRequest req = (UpdateUserProfileRequest)request;
        jsonObject.put(IJSONKey.USER, convertUser(req.getUser()));

        UpdateUserProfileRequest.Param param = req.getParam();
        JSONObject paramjo = new JSONObject();
        // avatarid and gender are ints, so they are always sent, as 0 when never set. Only the
        // String fields can drop out.
        paramjo.put(IJSONKey.AVATARID, param.getAvatarid());
        paramjo.put(IJSONKey.LOGNAME, param.getLogname());
        paramjo.put(IJSONKey.NICKNAME, param.getNickname());
        paramjo.put(IJSONKey.GENDER, param.getGender());
        paramjo.put(IJSONKey.BIRTHDAY, param.getBirthday());
        paramjo.put(IJSONKey.MOBILE, param.getMobile());
        paramjo.put(IJSONKey.PHONE, param.getPhone());
        paramjo.put(IJSONKey.EMAIL, param.getEmail());
        paramjo.put(IJSONKey.SIGN, param.getSign());
        paramjo.put(IJSONKey.HOMEADDR, param.getHomeaddr());
        paramjo.put(IJSONKey.HOBBY, param.getHobby());
        paramjo.put(IJSONKey.REALNAME, param.getRealname());
        paramjo.put(IJSONKey.CITIZENID, param.getCitizenid());
        paramjo.put(IJSONKey.VERIFYCODE, param.getVerifycode());
        // An empty list still gives an empty array; only a null list leaves the key out.
        if (param.getOtheraddr() != null) {
            JSONArray otheraddrja = new JSONArray();
            for (UpdateUserProfileRequest.Param.OtherAddr otheraddr : param.getOtheraddr()) {
                // One object per entry. For example, an entry with name h and addr x gives an
                // object holding h under IJSONKey.NAME and x under IJSONKey.ADDR.
                otheraddrja.put(new JSONObject().put(IJSONKey.NAME, otheraddr.getName()).put(IJSONKey.ADDR, otheraddr.getAddr()));
            }
            paramjo.put(IJSONKey.OTHERADDR, otheraddrja);
        }
        if (param.getOthercontact() != null) {
            JSONArray othercontactja = new JSONArray();
            for (UpdateUserProfileRequest.Param.OtherContact othercontact : param.getOthercontact()) {
                othercontactja.put(new JSONObject().put(IJSONKey.NAME, othercontact.getName()).put(IJSONKey.CONTACT, othercontact.getContact()));
            }
            paramjo.put(IJSONKey.OTHERCONTACT, othercontactja);
        }
        // The request's Param is never null, so the param object is always sent, even when every
        // String field is null.
        jsonObject.put(IJSONKey.PARAM, paramjo);
    }
}
