/*
 * Sends a UTF-8 request body to one of two endpoints read from AppConfig and returns the response
 * body as a string. Any exception is swallowed, so the caller gets an empty string when nothing
 * was read and partial text when reading stopped midway.
 */
package tv.huan.sdk.uc.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * URL内容获取
 *
 */
public class URLData {
    /** UC接口服务器地址JSON格式 */
    private static String ucJsonHttpURL = AppConfig.get("uc.json.http.url");
    /**
     * Both URLs are read once when the class loads, so changing the configuration later has no
     * effect on them.
     */
    private static String ucJsonHttpsURL = AppConfig.get("uc.json.https.url");
    
    /**
     * 根据给定的参数获取URL路径的内容
     * @param content
     * @param https
     * @return
     */
    public static String getURLContent(String content, boolean https) {
        StringBuffer sb = new StringBuffer();
        OutputStream os = null;
        BufferedReader in = null;
        
        try {
            URL url = null;
            if(https) {
                url = new URL(ucJsonHttpsURL);
            } else {
                url = new URL(ucJsonHttpURL);
            }
            // HTTPS连接使用系统默认的证书与主机名校验
            URLConnection urlConnection = url.openConnection();
            
            urlConnection.setConnectTimeout(5 * 1000);
            urlConnection.setReadTimeout(5 * 1000);
            
            // Enabling output lets the body be written; for an HTTP connection, getting the output
            // stream this way turns the request into a POST.
            urlConnection.setDoOutput(true);
            
            
            os = urlConnection.getOutputStream();
            os.write(content.getBytes("utf-8"));
            os.flush();
            
            in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf8"));
            
            String inputLine;
            // readLine drops line terminators, so a multi-line reply comes back joined with no
            // separators: a reply of two lines, a and b, yields ab.
            while ((inputLine = in.readLine()) != null)
                sb.append(inputLine);
        } catch (Exception e) {
            // 出错时返回已读取的内容
        } finally {
            try {
                if (os != null)
                    os.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                
            }
        }
        
        return sb.toString();
    }
}
