/*
 * Streams a URL into dirpath/filename after checking that the server reports a positive length and
 * that enough storage is free. Progress and failures go through DownloadCallback: state 0 with a
 * message on each failure, and state 2 with a percentage after each chunk. Returns true only when
 * at least the reported number of bytes arrived.
 */
package tv.huan.sdk.pay2.jar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

class HttpDownloader
{
	private DownloadCallback mDownloadCallback;
	public HttpDownloader(DownloadCallback downloadCallback)
	{
		this.mDownloadCallback = downloadCallback;
	}
	
	protected boolean down_file(String url,String dirpath,String filename) throws MalformedURLException,IOException,SocketTimeoutException,Exception
	{
		
		URL myURL = new URL(url);
		URLConnection conn = myURL.openConnection();
		conn.setConnectTimeout(ConnectUitls.TIMEOUT);
		conn.setReadTimeout(ConnectUitls.TIMEOUT);
		conn.connect();
		InputStream is = new BufferedInputStream(conn.getInputStream());
		// A length of -1 (unknown) or 0 ends the download here, because the percentage and the
		// completeness check both depend on a positive size.
		long fileSize = conn.getContentLength();
		if(fileSize <= 0)
		{
			is.close();
			mDownloadCallback.callback(0, "无法获取下载文件大小");
			return false;
		}
		if(is == null) 
		{
			mDownloadCallback.callback(0, "stream error");
			return false;
		}
		// External storage is used for the space check only when it is writable and has more than
		// 10 MiB free; otherwise internal data storage must hold the file.
		if(FileUtils.isReadWrite() && FileUtils.SDFreeSize() > 10*1024*1024)
		{//有sd卡，判断空间是否足够
			if(fileSize >= FileUtils.SDFreeSize())
			{
				is.close();
				mDownloadCallback.callback(0, "sd卡空间不足 ");
				return false;
			}
		}
		else
		{//没有sd卡，判断TV存储空间是否足够
			if(fileSize >= FileUtils.DataFreeSize())
			{
				is.close();
				mDownloadCallback.callback(0, "TV存储空间不足");
				return false;
			}
		}
		File file = new File(dirpath,filename);
		FileOutputStream fos = new FileOutputStream(file);
		byte[] buf = new byte[1024];
		long downLoadFileSize = 0;
		try
		{
			while(true)
			{
				int numread = is.read(buf);
				if(numread == -1)
				{
					break;
				}
				fos.write(buf, 0, numread);
				downLoadFileSize += numread;
				// The percentage is computed in long arithmetic, for example 512000 of 1024000
				// bytes gives "50%"; integer division rounds down.
				mDownloadCallback.callback(2, downLoadFileSize*100 / fileSize +"%");
			}
			System.out.println("downLoadFileSize "+downLoadFileSize);
		}
		finally
		{
			is.close();
			fos.close();
		}
		// A stream that ends short reports state 0 and leaves the partial file on disk.
		if(downLoadFileSize < fileSize)
		{//连接提前断开，文件不完整
			mDownloadCallback.callback(0, "下载文件不完整");
			return false;
		}
		return true;
	}
}
