/*
 * Stand-in for the pay plug-in app's service (action tv.huan.sdk.pay2.MainServer), a billing service
 * that can't be had here. It answers from the parameter it is given: an order is unpaid (state and
 * queryCode 2) until a test's own markPaid call marks it paid (1).
 */
package tv.huan.sdk.pay2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import android.os.RemoteException;

import tv.huan.sdk.pay2.aidl.PayRomoteCallback;
import tv.huan.sdk.pay2.aidl.RechargeRomoteCallback;
import tv.huan.sdk.pay2.aidl.RomoteInterface;
import tv.huan.sdk.pay2.aidl.UserAccountRomoteCallback;

public class PayPluginBinder extends RomoteInterface.Stub
{
	public static final int PAID = 1;
	public static final int UNPAID = 2;
	private final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<String>());
	private volatile String lastParameter;

	public void markPaid(String appSerialNo)
	{
		paidOrders.add(appSerialNo);
	}

	/** the parameter of the last call that reached the plug-in */
	public String getLastParameter()
	{
		return lastParameter;
	}

	@Override
	public String userAccount(String parameter)
	{
		Map<String, String> p = parse(parameter);
		return "accountID=" + p.get("accountID") + "&validateType=" + p.get("validateType");
	}

	@Override
	public void userAccountCallBack(UserAccountRomoteCallback callback, String time, String parameter) throws RemoteException
	{
		callback.callback(1, userAccount(parameter));
	}

	@Override
	public void pay(PayRomoteCallback callback, String time, String parameter) throws RemoteException
	{
		callback.callback(state(parameter), payOrderState(parameter));
	}

	@Override
	public void recharge(RechargeRomoteCallback callback, String time, String parameter) throws RemoteException
	{
		callback.callback(state(parameter), payOrderState(parameter));
	}

	@Override
	public String payOrderState(String parameter)
	{
		return "orderNum=" + parse(parameter).get("appSerialNo") + "&queryCode=" + state(parameter);
	}

	private int state(String parameter)
	{
		return paidOrders.contains(parse(parameter).get("appSerialNo")) ? PAID : UNPAID;
	}

	private Map<String, String> parse(String parameter)
	{
		lastParameter = parameter;
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : parameter.split("&"))
		{
			String[] kv = pair.split("=", 2);
			values.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		return values;
	}
}
