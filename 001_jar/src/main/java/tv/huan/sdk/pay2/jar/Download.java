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
	private String mUrl;
	private String mFileName;

	private Download()
	{
	}

	/**
	 * @param url		插件下载地址，为null时取 HuanPayManager.URL 下的插件文件
	 * @param fileName	保存的文件名，为null时用插件文件名
	 */
	static synchronized Download getInstance(Context context, DownloadCallback downloadCallback, String url, String fileName)
	{
		if (mDownload == null)
		{
			mDownload = new Download();
		}
		mDownload.mContext = context;
		mDownload.mDownloadCallback = downloadCallback;
		mDownload.mUrl = url;
		mDownload.mFileName = fileName;
		return mDownload;
	}

	/**
	 * 下载到sd卡（可写时），否则到应用自己的目录；成功后启动安装
	 */
	void DownloadAndInstall(ProgressDialog progressDialog)
	{
		String url = mUrl != null ? mUrl : HuanPayManager.URL + APK_NAME;
		String fileName = mFileName != null ? mFileName : APK_NAME;
		File dir = FileUtils.isReadWrite() ? Environment.getExternalStorageDirectory() : mContext.getFilesDir();
		try
		{
			if (!new HttpDownloader(mDownloadCallback).down_file(url, dir.getPath(), fileName))
			{
				return;
			}
		}
		catch (Exception e)
		{
			Log.e("Download", "down_file " + url + ": " + e);
			mDownloadCallback.callback(0, "下载失败");
			return;
		}
		File file = new File(dir, fileName);
		// the installer runs in another app and must be able to read the file
		file.setReadable(true, false);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
		HuanPayManager.getInstance().downloadSuccess();
	}
}
