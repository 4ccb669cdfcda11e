package tv.huan.sdk.uc.parser.request;

import tv.huan.sdk.uc.parser.BaseRequestParser;

/**
 * The request carries no fields: only the action is sent.
 */
public class GetDevBrandListRequestParser extends BaseRequestParser {
}
