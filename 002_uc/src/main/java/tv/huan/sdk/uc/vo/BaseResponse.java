/*
 * Holds what every response shares: the parser that reads it and an error record that the parser
 * fills.
 */
package tv.huan.sdk.uc.vo;

import tv.huan.sdk.uc.parser.BaseResponseParser;

/**
 * Subclass constructors set responseParser. The parser fills error: code 0 is success.
 */
public abstract class BaseResponse
{
	/**
	 * Null until a subclass constructor sets it.
	 */
	protected BaseResponseParser	responseParser;
	/**
	 * Made with the response, so getError never returns null. A fresh Error has code 0 and null
	 * info, which reads as success before any parser runs.
	 */
	protected Error					error=new Error();
	public BaseResponseParser getResponseParser(){return responseParser;};
	public Error	getError(){return error;};

	public static class Error
	{
		private int		code;
		private String	info;
		public int getCode(){return code;}
		public void setCode(int code){this.code=code;}
		public String getInfo(){return info;}
		public void setInfo(String info){this.info=info;}
	}
}
