/*
 * Holds a list of DevBrand entries on top of BaseResponse, each entry pairing a bname with a list
 * of bmodels strings, and the constructor installs GetDevBrandListResponseParser as the inherited
 * responseParser.
 */
package tv.huan.sdk.uc.vo.response;

import java.util.List;

import tv.huan.sdk.uc.parser.response.GetDevBrandListResponseParser;
import tv.huan.sdk.uc.vo.BaseResponse;

public class GetDevBrandListResponse extends BaseResponse {

	List<DevBrand> devbrands;
	
	public GetDevBrandListResponse() {
		this.responseParser= new GetDevBrandListResponseParser();
	}
	
	/**
	 * Non-static inner class, so creating one needs an enclosing GetDevBrandListResponse, for
	 * example outer.new DevBrand().
	 */
	public class DevBrand{
		private String bname;
		private List<String> bmodels;
		public String getBname() {
			return bname;
		}
		public void setBname(String bname) {
			this.bname = bname;
		}
		public List<String> getBmodels() {
			return bmodels;
		}
		public void setBmodels(List<String> bmodels) {
			this.bmodels = bmodels;
		}
		@Override
		public String toString() {
			// With nothing set it prints {bname:"null",bmodels:null}, since StringBuffer appends a
			// null as the text null, inside the quotes for bname.
			StringBuffer sb = new StringBuffer();
			sb.append("{bname:\"").append(this.bname).append("\",");
			sb.append("bmodels:").append(this.bmodels);
			sb.append("}");
			return sb.toString();
		}
		
	}

	public List<DevBrand> getDevbrands() {
		return devbrands;
	}

	public void setDevbrands(List<DevBrand> devbrands) {
		this.devbrands = devbrands;
	}
	
	
	
}
