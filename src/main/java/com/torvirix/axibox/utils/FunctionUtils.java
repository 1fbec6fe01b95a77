package com.torvirix.axibox.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.torvirix.axibox.model.CBInputOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Global functions.
 * */
public class FunctionUtils {
	/**
	 * Save credentials into sharedPreference
	 * */
	public static void saveCredentials(Context context, String login, String password) {
		// Save information
		SharedPreferences.Editor editor = context.getSharedPreferences(CBApplicationConstants.DIAGRAL_CONNECT, Context.MODE_PRIVATE).edit();
		editor.putString(CBApplicationConstants.LOGIN, login);
		editor.putString(CBApplicationConstants.PASSWORD_CLEAR, password);
		editor.putBoolean(CBApplicationConstants.CONNECTION_AUTO, true);
		// Confirm
		editor.commit();
	}

	/**
	 * Check if an Android is a tablet.
	 * 
	 * @param context
	 *            context to check
	 */
	public static boolean isTablet(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() == 0;
	}

	/**
	 * Create new intent + set flag to protect futures activity change
	 * */
	public static Intent createIntent(final Context context, final Class cl) {
		Intent intent = new Intent(context, cl);
		// Remove jitters between two activities
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		return intent;
	}
	
	/**
	 * Check network status
	 * */
	public static boolean haveNetworkConnection(final Context context){
		boolean connection = false;
		boolean wifi = false, mobile = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for(NetworkInfo network : netInfo){
			if(network.getTypeName().equalsIgnoreCase("WIFI"))
				if(network.isConnected())
					wifi = true;
			if(network.getTypeName().equalsIgnoreCase("MOBILE"))
				if(network.isConnected())
					mobile = true;
		}
		if(wifi || mobile)
			connection = true;
		return connection;
	}
	
	/**
	 * Test running os version
	 * */
	public static boolean androidBugPopup(){
		String release = Build.VERSION.RELEASE;
		// Releases such as "10" are shorter than three characters
		String version = release.length() >= 3 ? release.substring(0, 3) : release;
		Log.e("Android bug popup", version);
		boolean androidBug = (version.compareTo("2.2") == 0) || (version.compareTo("2.3") == 0);			
		return androidBug;
	}
	
	
	
	/**
     * Create IO array for Alarm or program action
     * */
    public static List<CBInputOutput> createArray(CBInputOutput io){
    	List<CBInputOutput> outArray = new ArrayList<CBInputOutput>();
    	outArray.add(io);
    	return outArray;
    }
    
    /**
     * Create comma-separated IO id string from IO list
     * */
    public static String createActionsId(List<CBInputOutput> array){
    	String actions = "";
    	for (int i=0; i<array.size(); i++){
    		if (i==0)
    			actions += array.get(i).getId();
    		else
    			actions += "," + array.get(i).getId();
    	}
    	return actions;
    }
	
}
