/*
 * Forwards package broadcasts about the pay plugin to the HuanPayManager singleton. An added
 * package calls installed(true), and a replaced one calls replaced(true).
 */
package tv.huan.sdk.pay2.jar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 支付插件安装、替换完成的广播
 */
class AppInstalledReceiver extends BroadcastReceiver
{
	private static final String PAY_PACKAGE = "tv.huan.sdk.pay2";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		HuanPayManager manager = HuanPayManager.getInstance();
		// The data is a package: URI whose scheme-specific part is the package name. Other
		// packages and intents without data are ignored, and so is any broadcast that arrives
		// while getInstance() gives null.
		if (manager == null || intent.getData() == null || !PAY_PACKAGE.equals(intent.getData().getSchemeSpecificPart()))
		{
			return;
		}
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()))
		{
			manager.installed(true);
		}
		else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction()))
		{
			manager.replaced(true);
		}
	}
}
