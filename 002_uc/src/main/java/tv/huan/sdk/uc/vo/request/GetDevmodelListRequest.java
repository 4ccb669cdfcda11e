/*
 * Request with no parameters whose constructor fixes its action and parser. Its cache key is the
 * bare prefix, so every instance shares one key.
 */
package tv.huan.sdk.uc.vo.request;

import tv.huan.sdk.uc.parser.request.GetDevmodelListRequestParser;
import tv.huan.sdk.uc.vo.BaseRequest;

public class GetDevmodelListRequest extends BaseRequest
{
	public static final String CACHE_PRE="GET_DEVMODEL_LIST";//缓存标识的前缀
	public GetDevmodelListRequest()
	{
		this.action="GetDevmodelList";
		this.requestParser=new GetDevmodelListRequestParser();
	}
	public String getCacheKey()
	{
		return CACHE_PRE;
	}
}
