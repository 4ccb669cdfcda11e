/*
 * Builds the User of a GetUserInfoResponse from the "user" object of a JSON reply, after the
 * inherited parseError has read the shared fields. Scalar fields are copied with opt getters, the
 * optional "avatar" object becomes a nested Avatar, the birthday string is parsed as a date, and
 * the "otheraddr" and "othercontact" arrays become lists of name pairs. The response is filled in
 * place and returned, or null for null arguments or another response type.
 */
package tv.huan.sdk.uc.parser.response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.common.Utils;
import tv.huan.sdk.uc.parser.BaseResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.response.GetUserInfoResponse;

public class GetUserInfoResponseParser extends BaseResponseParser {

    @Override
    public BaseResponse convert(JSONObject jsonObject, BaseResponse baseResponse) throws JSONException {
        if (jsonObject == null || baseResponse == null) {
            return null;

        }

        if (baseResponse instanceof GetUserInfoResponse) {
            GetUserInfoResponse resp = ((GetUserInfoResponse)baseResponse);
            this.parseError(jsonObject, resp);

            JSONObject userjo = jsonObject.optJSONObject("user");
            // Without a "user" object the response carries only the shared fields and getUser
            // stays null.
            if (userjo == null) {
                return resp;
            }

            // User, Avatar, OtherAddr and OtherContact are inner classes, so each is created
            // through its enclosing instance.
            resp.setUser(resp.new User());
            // optLong and optInt give 0 for a missing or non-numeric value, so a stored 0 cannot
            // be told apart from an absent field.
            resp.getUser().setHuanId(userjo.optLong("huanid"));
            resp.getUser().setAvatarid(userjo.optInt("avatarid"));

            JSONObject avatarjo = userjo.optJSONObject("avatar");
            if (avatarjo != null) {
                resp.getUser().setAvatar(resp.getUser().new Avatar());
                resp.getUser().getAvatar().setHeadUrl(avatarjo.optString("headurl"));
                resp.getUser().getAvatar().setHalfUrl(avatarjo.optString("halfurl"));
                resp.getUser().getAvatar().setFullUrl(avatarjo.optString("fullurl"));
            }


            resp.getUser().setLogname(userjo.optString("logname"));
            resp.getUser().setNickname(userjo.optString("nickname"));
            resp.getUser().setGender(userjo.optInt("gender"));

            // The pattern expects eight digits, four for the year then two each for month and day.
            // The formatter is lenient by default, so an out-of-range month or day rolls over into
            // a later date instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String sBirthday = Utils.trim(userjo.optString("birthday"));
            // An empty birthday skips parsing and leaves the birthday unset.
            if (sBirthday.length() > 0) {
                try {
                    resp.getUser().setBirthday(sdf.parse(sBirthday));
                } catch (ParseException pe) {
                    // a malformed birthday is left unset
                }
            }

            resp.getUser().setMobile(userjo.optString("mobile"));
            resp.getUser().setPhone(userjo.optString("phone"));
            resp.getUser().setEmail(userjo.optString("email"));

            resp.getUser().setSign(userjo.optString("sign"));
            resp.getUser().setHomeaddr(userjo.optString("homeaddr"));
            resp.getUser().setHobby(userjo.optString("hobby"));
            resp.getUser().setRealname(userjo.optString("realname"));
            resp.getUser().setCitizenid(userjo.optString("citizenid"));

            JSONArray otheraddrja = userjo.optJSONArray("otheraddr");
            // Each list is created only when its array exists, so an absent array leaves the list
            // null while an empty array gives an empty list.
            if (otheraddrja != null) {
                resp.getUser().setOtheraddrs(new ArrayList<GetUserInfoResponse.User.OtherAddr>());
                for (int i=0;i<otheraddrja.length(); i++) {
                    JSONObject otheraddrjo = otheraddrja.optJSONObject(i);
                    GetUserInfoResponse.User.OtherAddr otheraddr = resp.getUser().new OtherAddr();
                    otheraddr.setName(otheraddrjo.optString("name"));
                    otheraddr.setAddr(otheraddrjo.optString("addr"));
                    resp.getUser().getOtheraddrs().add(otheraddr);
                }
            }
            JSONArray othercontactja = userjo.optJSONArray("othercontact");
            if (othercontactja != null) {
                resp.getUser().setOthercontacts(new ArrayList<GetUserInfoResponse.User.OtherContact>());
                for (int i=0;i<othercontactja.length(); i++) {
                    JSONObject othercontactjo = othercontactja.optJSONObject(i);
                    GetUserInfoResponse.User.OtherContact othercontact = resp.getUser().new OtherContact();
                    othercontact.setName(othercontactjo.optString("name"));
                    othercontact.setContact(othercontactjo.optString("contact"));
                    resp.getUser().getOthercontacts().add(othercontact);
                }
            }


            return resp;
        }

        return null;
    }

}
