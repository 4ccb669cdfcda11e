package tv.huan.sdk.pay2.aidl;

interface PayRomoteCallback
{
	void callback(int state, String log);
}
