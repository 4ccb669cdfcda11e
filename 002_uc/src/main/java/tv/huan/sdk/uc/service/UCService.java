/*
 * Base for the service classes: each subclass implements service, and getResponse performs the
 * shared round trip. The request's parser writes it into a JSON object. URLData.getURLContent
 * sends that JSON text, using HTTPS when the request asks for it, and returns the reply text,
 * which is parsed as JSON and converted into the response by its parser.
 */
package tv.huan.sdk.uc.service;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import tv.huan.sdk.uc.common.URLData;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.BaseResponse;

public abstract class UCService
{
	public abstract BaseResponse service(BaseRequest request, BaseResponse response);
	protected BaseResponse getResponse(BaseRequest request,BaseResponse response)
	{
		// A null request or response returns null and touches neither.
		if ((request==null)||(response==null))
		{
			return null;
		}
		try {
			JSONObject	requestjo=new JSONObject();
			request.getRequestParser().convert(request,requestjo);
			String sResp=URLData.getURLContent(requestjo.toString(),request.isHttps());
			JSONObject	respjo=new JSONObject(sResp);
			response.getResponseParser().convert(respjo,response);
		} catch (JSONException e) {
			response.getResponseParser().parseError(null,response);
			return null;
		}
		return response;
	}
}
