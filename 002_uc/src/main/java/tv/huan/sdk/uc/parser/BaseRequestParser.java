/*
 * Base for turning request objects into the outgoing JSON. convert writes the action, and
 * subclasses call it first before adding their own fields. convertUser builds the nested user
 * object that several requests share.
 */
package tv.huan.sdk.uc.parser;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.IJSONKey;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.GenericUser;

/**
 * Writes a request into the JSON object that is sent. Subclasses add the request's own fields
 * after the action; null fields are left out.
 */
public abstract class BaseRequestParser {

    public void convert(BaseRequest request, JSONObject jsonObject) throws JSONException {
        jsonObject.put(IJSONKey.ACTION, request.getAction());
    }

    /**
     * Puts the user's huanid and token under IJSONKey names. The user must be non-null.
     */
    protected JSONObject convertUser(GenericUser user) throws JSONException {
        JSONObject userjo = new JSONObject();
        userjo.put(IJSONKey.HUANID, user.getHuanid());
        userjo.put(IJSONKey.TOKEN, user.getToken());
        return userjo;
    }
}
