package tv.huan.sdk.pay2.jar;

/**
 * 支付结果回调，由应用实现
 */
public interface HuanCallback
{
	/**
	 * @param state	状态
	 * @param info	结果信息
	 */
	void callback(int state, String info);
}
