/*
 * Downloads the pay plugin APK from HuanPayManager.URL and hands it to the system installer,
 * reporting failures through a DownloadCallback. One shared instance is reused, and getInstance
 * rebinds its context and callback on every call, so DownloadAndInstall reports to whoever called
 * getInstance last. After the install screen starts, the manager is told through downloadSuccess.
 */
package tv.huan.sdk.pay2.jar;

import java.io.File;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

/**
 * 下载支付插件并启动系统安装
 */
class Download
{
	private static final String APK_NAME = "tv.huan.sdk.pay2.apk";
	private static Download mDownload;
	private Context mContext;
	private DownloadCallback mDownloadCallback;

	private Download()
	{
	}

	/**
	 * 插件总是从 HuanPayManager.URL 下载、以插件文件名保存；url 与 fileName 未使用（调用方都传null）
	 */
	static synchronized Download getInstance(Context context, DownloadCallback downloadCallback, String url, String fileName)
	{
		if (mDownload == null)
		{
			mDownload = new Download();
		}
		// Rebound on every call, even when the instance already exists.
		mDownload.mContext = context;
		mDownload.mDownloadCallback = downloadCallback;
		return mDownload;
	}

	/**
	 * 下载到sd卡（可写时），否则到应用自己的目录；成功后启动安装
	 */
	void DownloadAndInstall(ProgressDialog progressDialog)
	{
		String url = HuanPayManager.URL + APK_NAME;
		// With storage mounted, the file lands in the external storage root as
		// tv.huan.sdk.pay2.apk; otherwise it goes to getFilesDir(). The install intent below must
		// use the same directory.
		File dir = FileUtils.isReadWrite() ? Environment.getExternalStorageDirectory() : mContext.getFilesDir();
		try
		{
			// A false answer ends here, with no install screen and no downloadSuccess.
			if (!new HttpDownloader(mDownloadCallback).down_file(url, dir.getPath(), APK_NAME))
			{
				return;
			}
		}
		catch (Exception e)
		{
			Log.e("Download", "down_file " + url + ": " + e);
			// State 0 with the failure text reports an exception thrown during the download.
			mDownloadCallback.callback(0, "下载失败");
			return;
		}
		File file = new File(dir, APK_NAME);
		// the installer runs in another app and must be able to read the file
		file.setReadable(true, false);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// Needed because the stored context need not be an Activity, and starting an activity from
		// any other context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
		HuanPayManager.getInstance().downloadSuccess();
	}
}
