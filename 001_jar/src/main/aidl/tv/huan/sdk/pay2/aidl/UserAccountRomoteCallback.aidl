package tv.huan.sdk.pay2.aidl;

interface UserAccountRomoteCallback
{
	void callback(int state, String log);
}
