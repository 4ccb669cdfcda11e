/*
 * Holds what every request carries: its action name, the parser that writes it to JSON, and an
 * https flag that stays false unless a subclass constructor sets it.
 */
package tv.huan.sdk.uc.vo;

import tv.huan.sdk.uc.parser.BaseRequestParser;

public abstract class BaseRequest
{
	protected String 				action;
	protected BaseRequestParser 	requestParser;
	protected boolean				https;
	public String	getAction(){return action;};
	public BaseRequestParser getRequestParser(){return requestParser;};
	public boolean	isHttps(){return https;};
}
