/*
 * Request with no parameters whose constructor fixes its action and parser. Its cache key is the
 * bare prefix, so every instance shares one key.
 */
package tv.huan.sdk.uc.vo.request;

import tv.huan.sdk.uc.parser.request.GetDevBrandListRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;

public class GetDevBrandListRequest extends BaseRequest
{
	public static final String CACHE_PRE="GET_DEVBRAND_LIST";//缓存标识的前缀
	public GetDevBrandListRequest()
	{
		this.action="GetDevBrandList";
		this.requestParser=new GetDevBrandListRequestParser();
	}
	public String getCacheKey()
	{
		return CACHE_PRE;
	}
}
