/*
 * Base for reading replies into BaseResponse objects. Subclasses implement convert for their own
 * payload, while parseError fills the shared error code and text, and passResponse marks a cache
 * hit as success.
 */
package tv.huan.sdk.uc.parser;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.IJSONKey;
import tv.huan.sdk.uc.vo.BaseResponse;

/**
 * Fills a response from the server's reply.
 */
public abstract class BaseResponseParser {
    /** 本地错误：请求未发出（参数为空），或服务器的应答不是JSON */
    public static final int LOCAL_ERROR = -1;
    /**
     * Info text paired with LOCAL_ERROR when no error object is found.
     */
    public static final String LOCAL_ERROR_INFO = "request failed";

    public abstract BaseResponse convert(JSONObject jsonObject, BaseResponse baseResponse) throws JSONException;

    /**
     * Reads the reply's error object. Without a reply (null) or without an error object in it, the
     * response gets LOCAL_ERROR.
     */
    public void parseError(JSONObject jsonObject, BaseResponse baseResponse) {
        JSONObject errorjo = jsonObject == null ? null : jsonObject.optJSONObject(IJSONKey.ERROR);
        if (errorjo == null) {
            baseResponse.getError().setCode(LOCAL_ERROR);
            baseResponse.getError().setInfo(LOCAL_ERROR_INFO);
        } else {
            // An error object without a numeric code still reads as LOCAL_ERROR. A missing info
            // becomes "", so an error object holding only code 0 means success with empty text.
            baseResponse.getError().setCode(errorjo.optInt(IJSONKey.CODE, LOCAL_ERROR));
            baseResponse.getError().setInfo(errorjo.optString(IJSONKey.INFO));
        }
    }

    /**
     * A result answered from the cache: success without a server call.
     */
    public void passResponse(BaseResponse baseResponse) {
        // Callers test code 0 for success, so a cache hit looks the same as a successful server
        // reply.
        baseResponse.getError().setCode(0);
        baseResponse.getError().setInfo("");
    }
}
