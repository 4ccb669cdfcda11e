package tv.huan.sdk.pay2.aidl;

import tv.huan.sdk.pay2.aidl.PayRomoteCallback;
import tv.huan.sdk.pay2.aidl.RechargeRomoteCallback;
import tv.huan.sdk.pay2.aidl.UserAccountRomoteCallback;

/**
 * The pay plug-in's service (action tv.huan.sdk.pay2.MainServer). Parameters are key=value pairs
 * joined with '&'.
 */
interface RomoteInterface
{
	String userAccount(String parameter);
	void userAccountCallBack(UserAccountRomoteCallback callback, String time, String parameter);
	void pay(PayRomoteCallback callback, String time, String parameter);
	void recharge(RechargeRomoteCallback callback, String time, String parameter);
	String payOrderState(String parameter);
}
