/*
 * Reads device and package details from an Android Context and falls back to fixed strings when a
 * lookup fails. b joins package name, version code and the channel from c into one
 * underscore-separated string.
 */
package com.badlogic.gdx.x;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import app.check.Sentinel;

public class c_2 {
	public static String a(Context context) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		try {
			// Any exception, including a missing telephony service or a refused permission, yields
			// the fixed dash string instead.
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception ex) {
			return "---------------";
		}
	}
	
	public static String b(Context context) {
		String version = "";
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// With package name pkg, versionCode 12 and no channel, the result is "pkg_12_",
			// keeping the trailing underscore.
			version = packageInfo.packageName + "_" + packageInfo.versionCode + "_" + c(context);
		} catch (PackageManager.NameNotFoundException nnfex) {
		} catch (NullPointerException nullPointerException) {}
		
		return version;
	}
	
	public static String c(Context context) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		String channel = "";
		
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// If metaData is null, the NullPointerException is caught. A missing key returns null,
			// which the check below turns into "".
			channel = info.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException nnfex) {
		} catch (NullPointerException nullPointerException) {}
		
		if (channel == null) {
			channel = "";
		}
		
		return channel;
	}
}
