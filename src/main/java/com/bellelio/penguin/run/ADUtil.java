/*
 * Fetches ad settings from a remote server on a background thread and stores each returned key and
 * value in the "setting" shared preferences. The request carries the app key from
 * ApplicationInfoUtil, the telephony device ID and the current screen orientation.
 */
package com.bellelio.penguin.run;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.badlogic.gdx.t.HttpUtil;
import com.badlogic.gdx.t.a_2;

public class ADUtil {
	
	private static String appKey = "";
	public static boolean showAd = true;
	
	@SuppressLint("NewApi")
	public static void loadConifg(final Activity activity){
		final TelephonyManager telephonyManager = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		appKey = ApplicationInfoUtil.getAppKey(activity);
		final SharedPreferences sp = activity
				.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// loadConifg returns before anything is stored. Any exception inside the thread is caught
		// and ignored. commit runs only after the loop has put every line, so a failure partway
		// leaves the stored preferences unchanged.
		new Thread(){
			public void run(){
				try {
					SharedPreferences.Editor editor = sp.edit();
					// The third "****"-separated section holds "key:value" lines
					String body = a_2.a(HttpUtil.fetchContent("https://api1.adconfig.example/showad2.jsp?plat="+appKey+"&imei="+telephonyManager.getDeviceId()+"&fx="+activity.getResources().getConfiguration().orientation, "UTF-8"),"****")[2];
					String [] s = a_2.a(body, "\n");
					for(int i=0;i<s.length;i++){
						String[] tmp = a_2.a(s[i], ":");
						editor.putString(tmp[0], tmp[1]);
						Log.e("marbleblastdebug", tmp[0]+" "+tmp[1]);
					}
					editor.commit();
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
