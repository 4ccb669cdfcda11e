/*
 * Authenticates a user against the remote service, skipping the call when the cache already maps
 * the user's cache key to the same token. A request that fails the local check gets a parse error
 * on its response. Otherwise UCService.getResponse fills the response, and a zero error code
 * stores the token in the cache for later calls.
 */
package tv.huan.sdk.uc.service;

import tv.huan.sdk.uc.cache.CacheManager;
import tv.huan.sdk.uc.common.Utils;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.request.AuthUserRequest;
import tv.huan.sdk.uc.vo.response.AuthUserResponse;

public class AuthUserService extends UCService
{
	@Override
	public BaseResponse service(BaseRequest request,BaseResponse response)
	{
		AuthUserRequest	authurequest=(AuthUserRequest)request;
		AuthUserResponse authuresponse=(AuthUserResponse)response;
		// A blank huanid or token ends here with an error response and no remote call.
		if (!check(authurequest))
		{
			authuresponse.getResponseParser().parseError(null,authuresponse);
			return authuresponse;
		}
		String cache=(String)CacheManager.get(authurequest.getUser().getCacheKey());
		// A miss, or a cached token that differs from the one sent, forces a remote check.
		if ((cache==null)||(!cache.equals(authurequest.getUser().getToken())))
		{
			getResponse(request,response);
			// Only a zero error code caches the token, so a rejected token is checked remotely
			// again next time.
			if (authuresponse.getError().getCode()==0)
			{
				CacheManager.put(authurequest.getUser().getCacheKey(),authurequest.getUser().getToken());
			}
		}
		else
		{
			// On a cache hit the response goes to passResponse instead of being filled from the
			// server.
			authuresponse.getResponseParser().passResponse(response);
			return response;
		}
		return authuresponse;
	}
	private boolean check(AuthUserRequest request)
	{
		if ("".equals(Utils.trim(request.getUser().getHuanid())))
		{
			return false;
		}
		if ("".equals(Utils.trim(request.getUser().getToken())))
		{
			return false;
		}
		return true;
	}
}
