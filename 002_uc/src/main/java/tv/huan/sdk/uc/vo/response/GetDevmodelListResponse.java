/*
 * Adds a list of devmodels strings to BaseResponse and installs GetDevmodelListResponseParser as
 * the inherited responseParser at construction.
 */
package tv.huan.sdk.uc.vo.response;

import java.util.List;

import tv.huan.sdk.uc.parser.response.GetDevmodelListResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;

public class GetDevmodelListResponse extends BaseResponse {

	private List<String> devmodels;

	public GetDevmodelListResponse() {
		this.responseParser= new GetDevmodelListResponseParser();
	}
	
	/**
	 * Null until setDevmodels is called.
	 */
	public List<String> getDevmodels() {
		return devmodels;
	}

	public void setDevmodels(List<String> devmodels) {
		this.devmodels = devmodels;
	}

}
