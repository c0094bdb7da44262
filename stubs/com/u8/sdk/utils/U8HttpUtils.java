package com.u8.sdk.utils;

import com.u8.sdk.log.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Small replacement for the U8 SDK's HTTP utilities: a form-encoded POST. */
public class U8HttpUtils
{
    /** Returns the response body, or null when the post fails. */
    public static String httpPost( String url, Map<String, String> params )
    {
        try
        {
            StringBuilder body = new StringBuilder();
            for ( Map.Entry<String, String> param : params.entrySet() )
            {
                if ( body.length() > 0 )
                {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            try
            {
                return new String(in.readAllBytes(), "UTF-8");
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            Log.e("U8SDK", "http post failed: " + url, e);
            return null;
        }
    }
}
