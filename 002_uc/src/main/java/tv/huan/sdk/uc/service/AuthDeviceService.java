/*
 * Authenticates a device against the remote service, skipping the call when the cache already maps
 * the device's cache key to the same didtoken. A request that fails the local check gets a parse
 * error on its response. Otherwise UCService.getResponse fills the response, and a zero error code
 * stores the didtoken in the cache for later calls.
 */
package tv.huan.sdk.uc.service;

import tv.huan.sdk.uc.cache.CacheManager;
import tv.huan.sdk.uc.common.Utils;
import tv.huan.sdk.uc.vo.BaseRequest;
import tv.huan.sdk.uc.vo.BaseResponse;
import tv.huan.sdk.uc.vo.request.AuthDeviceRequest;
import tv.huan.sdk.uc.vo.response.AuthDeviceResponse;

public class AuthDeviceService extends UCService
{
	@Override
	public BaseResponse service(BaseRequest request,BaseResponse response)
	{
		AuthDeviceRequest	authdereq=(AuthDeviceRequest)request;
		AuthDeviceResponse	authderesp=(AuthDeviceResponse)response;
		// A blank dnum or didtoken ends here with an error response and no remote call.
		if (!check(authdereq))
		{
			authderesp.getResponseParser().parseError(null,authderesp);
			return authderesp;
		}
		String cache=(String)CacheManager.get(authdereq.getDevice().getCacheKey());
		// A miss, or a cached token that differs from the one sent, forces a remote check.
		if ((cache==null)||(!cache.equals(authdereq.getDevice().getDidtoken())))
		{
			getResponse(request,response);
			// Only a zero error code caches the token, so a rejected token is checked remotely
			// again next time.
			if (authderesp.getError().getCode()==0)
			{
				CacheManager.put(authdereq.getDevice().getCacheKey(),authdereq.getDevice().getDidtoken());
			}		
		}
		else
		{
			// On a cache hit the response goes to passResponse instead of being filled from the
			// server.
			authderesp.getResponseParser().passResponse(response);
			return response;
		}
		return authderesp;
	}
	private boolean check(AuthDeviceRequest request)
	{
		if ("".equals(Utils.trim(request.getDevice().getDnum())))
		{
			return false;
		}
		if ("".equals(Utils.trim(request.getDevice().getDidtoken())))
		{
			return false;
		}
		return true;
	}
}
