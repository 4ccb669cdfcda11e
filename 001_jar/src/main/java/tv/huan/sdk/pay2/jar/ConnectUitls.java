/*
 * Fetches a URL with a plain GET and reads the whole reply into memory. It hands the reply back as
 * an XML InputSource for a parser, and logs any I/O failure before turning it into null.
 */
package tv.huan.sdk.pay2.jar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.xml.sax.InputSource;

class ConnectUitls
{
	/**
	 * Milliseconds, used both for connecting and for reading, so a silent server fails after 10 s
	 * instead of hanging.
	 */
	static final int TIMEOUT = 10 * 1000;

	/**
	 * GET请求，返回应答内容；任何失败返回null
	 */
	static InputSource getXMLStream(String url)
	{
		try
		{
			URLConnection conn = new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			InputStream is = conn.getInputStream();
			// The body is copied into a byte array, so the returned source no longer needs the
			// open connection.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int numread;
			while ((numread = is.read(buf)) != -1)
			{
				bos.write(buf, 0, numread);
			}
			is.close();
			return new InputSource(new ByteArrayInputStream(bos.toByteArray()));
		}
		catch (IOException e)
		{
			Log.e("ConnectUitls", "getXMLStream " + url + ": " + e);
			return null;
		}
	}
}
