/*
 * Builds an app identifier from the package name, the version code and the UMENG_CHANNEL manifest
 * meta-data. The channel falls back to "no" when it is absent.
 */
package com.bellelio.penguin.run;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApplicationInfoUtil {
	public static String getAppKey(Context activity){
		PackageManager manager;  
		PackageInfo info = null;  
		String myApiKey = "";  
		try {  
			manager = activity.getPackageManager();  
			info = manager.getPackageInfo(  activity.getPackageName(), 0);  
			// Example: package a.b, version 7 and channel x give "a.b_7_x". If the lookup throws,
			// the empty string is returned.
			myApiKey = info.packageName + "_"+info.versionCode+"_"+getAPPChannel(activity);
		} catch (PackageManager.NameNotFoundException e) {  
	        
		} catch (NullPointerException e) {  
			       
		}  
		return myApiKey;
	}
	public static String getAPPChannel(Context activity){
		String myApiKey = "no";
		try {  
			PackageManager packageManager = activity.getPackageManager();    
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(),    
			PackageManager.GET_META_DATA);    
			myApiKey = applicationInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {  
	        
		} catch (NullPointerException e) {  
			       
		}
		// getString gives null for a missing key, so that case also ends as "no". A missing
		// meta-data bundle throws above and leaves "no" in place.
		if(myApiKey==null)myApiKey="no";
		return myApiKey;
	}
}
