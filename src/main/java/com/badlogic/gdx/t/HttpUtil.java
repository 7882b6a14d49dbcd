package com.badlogic.gdx.t;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
	public static String fetchContent (String intputUrl, String decode) {
		String stringThing = "";
    	String urlStr = intputUrl;
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            if (intputUrl != null && intputUrl.startsWith("http://")) {
            	urlStr = intputUrl.replace("http://", "https://");
            }
        }
        URL url = null;
		BufferedInputStream bis = null;
        try {
        	url = new URL(urlStr);
	        HttpURLConnection con = (HttpURLConnection) url.openConnection();
	        con.setConnectTimeout(10000);
	        con.setReadTimeout(10000);
	        // getResponseCode performs the request, and both ten-second timeouts apply here and to
	        // the reads below.
	        int status = con.getResponseCode();
	        if (status == HttpURLConnection.HTTP_OK) {
	        	bis = new BufferedInputStream(con.getInputStream());
	        	int nLen = 0;
	        	byte [] bytes = new byte[1024*100];
	        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        	// The loop ends when read returns -1 at end of stream; a zero-length read writes
	        	// nothing.
	        	while (nLen != -1) {
	        		nLen = bis.read(bytes);
	        		if (nLen > 0) {
	        			baos.write(bytes, 0, nLen);
	        		}
	        	}
	        	// An unsupported charset name throws here, which the catch logs, leaving the empty
	        	// result.
	        	stringThing = baos.toString(decode);
	        }
	        Gdx.app.log("HttpUtil - getXMLContent -", url.toString()+":"+status);
        } catch (Exception e) {
        	// url stays null when the URL constructor fails, so the raw string is logged instead;
        	// String.valueOf tolerates a null input.
        	if (url  == null) {
                Gdx.app.log("HttpUtil - getXMLContent -", String.valueOf(urlStr), e);
        	}
        	else {
                Gdx.app.log("HttpUtil - getXMLContent -", url.toString(), e);
        	}
        } finally {
        	if(bis != null){
        		try{bis.close();} catch (Exception e) {}
        	}
        }
        return stringThing;
    }
}
