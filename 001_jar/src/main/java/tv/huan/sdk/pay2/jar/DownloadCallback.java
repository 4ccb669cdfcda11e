/*
 * Lets the download report a state code and a text to whoever started it.
 */
package tv.huan.sdk.pay2.jar;

/**
 * 下载过程回调，状态见 HuanPayManager.callback
 */
interface DownloadCallback
{
	void callback(int state, String info);
}
