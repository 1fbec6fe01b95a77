/*
 * Looks up boxes, devices and inputs/outputs by numeric id in the app's box list, and turns server
 * enum strings and icon numbers into Android string and drawable resource ids. The search methods
 * walk the box → device → IO nesting with linear scans and return the first match in list order or
 * null, so duplicate ids resolve to the earliest entry. The enum mappers compare exact,
 * case-sensitive strings and fall back to 0, or to a default resource, when nothing matches.
 */
package com.torvirix.axibox.utils;

import android.util.Log;

import com.torvirix.axibox.R;
import com.torvirix.axibox.model.CBDevice;
import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.model.CBUserBox;

import java.util.List;

public class DCEquipmentUtils {
	
	/**
	 * Returns the first box in CBApplicationConstants.BOX_ARRAY whose shared flag is false,
	 * logging every box it inspects up to that one; with no owned box, or an empty list, it
	 * returns null.
	 */
	public static CBUserBox getMyHomeBox() {
		for (CBUserBox box : CBApplicationConstants.BOX_ARRAY) {
			Log.d("",
					"Id : " + box.getId() + " - Name: " + box.getName() + " - HeartBit : " + box.getHeartbit()
							+ " - Shared : " + box.getShared() + " - Devices : " + box.getDevices().size());
			if (!box.getShared())
				return box;
		}
		return null;
	}
	
	/**
	 * Searches only the devices of the home box from getMyHomeBox, so a device that lives on a
	 * shared box is not found here; searchDeviceInArray covers every box.
	 */
	public static CBDevice searchDeviceById(int id){ 
		CBUserBox userBox = getMyHomeBox();
		if (userBox != null) {
			for (CBDevice device : userBox.getDevices()) {
				if (device.getId() == id)
					return device;
			}
		}
		return null;
	}
	
	/**
	 * cbDevice must be non-null; returns the first IO of that device with a matching id, or null.
	 */
	public static CBInputOutput searchIOById(CBDevice cbDevice, int id){
		for (CBInputOutput currentIO : cbDevice.getIos()) {
			if (currentIO.getId() == id)
				return currentIO;
		}
		return null;
	}

	public static CBUserBox searchBoxInArray(int id, List<CBUserBox> boxArray) {
		for (CBUserBox box : boxArray) {
			if (box.getId() == id)
				return box;
		}
		return null;
	}
	
	/**
	 * Scans every box's devices in list order, so if id 5 is present on two boxes the device in
	 * the earlier box wins.
	 */
	public static CBDevice searchDeviceInArray(int id, List<CBUserBox> boxArray) {
		for (CBUserBox box : boxArray) {
			List<CBDevice> deviceArray = box.getDevices();
			for (CBDevice device : deviceArray) {
				if (device.getId() == id)
					return device;
			}
		}
		return null;
	}
	
	/**
	 * Three nested scans (boxes, their devices, those devices' IOs); cost grows with the total IO
	 * count, and null means no IO anywhere has that id.
	 */
	public static CBInputOutput searchIOInArray(int id, List<CBUserBox> boxArray) {
		for (CBUserBox box : boxArray) {
			List<CBDevice> deviceArray = box.getDevices();
			for (CBDevice device : deviceArray) {
				List<CBInputOutput> ioArray = device.getIos();
				for(CBInputOutput io : ioArray){
					if (io.getId() == id)
						return io;
				}
			}
		}
		return null;
	}
	
	/**
	 * Log type string resource
	 * */
	public static int getLogTypeFromEnum(String enumValue) {
		// Stays 0 when enumValue matches none of the strings below, e.g. "cp_in" maps but "CP_IN"
		// does not, so callers must treat 0 as no resource; enumValue must not be null since
		// compareTo is called on it. Both "mobapptrig" and "mobappscenario_trig" share one label.
		int result = 0;
		// 0 => Call
		if (enumValue.compareTo("call") == 0)
			result = R.string.logType_call;
		// 1 => Trig
		else if (enumValue.compareTo("trig") == 0)
			result = R.string.logType_trig;
		// 2 => Mobtrig
		else if (enumValue.compareTo("mobtrig") == 0)
			result = R.string.logType_mobtrig;
		// 3 => Mobapptrig
		else if ((enumValue.compareTo("mobapptrig") == 0) || (enumValue.compareTo("mobappscenario_trig") == 0))
			result = R.string.logType_mobapptrig;
		// 4 => cp_in
		else if (enumValue.compareTo("cp_in") == 0)
			result = R.string.logType_cp_in;
		// 5 => cp_out
		else if (enumValue.compareTo("cp_out") == 0)
			result = R.string.logType_cp_out;
		// 6 => kcode
		else if (enumValue.compareTo("kcode") == 0)
			result = R.string.logType_kcode;
		// 7 => boot
		else if (enumValue.compareTo("boot") == 0)
			result = R.string.logType_boot;
		// 8 => reboot
		else if (enumValue.compareTo("reboot") == 0)
			result = R.string.logType_reboot;
		// 9 => firmupdate
		else if (enumValue.compareTo("firmupdate") == 0)
			result = R.string.logType_firmupdate;
		// 10 => up
		else if (enumValue.compareTo("up") == 0)
			result = R.string.logType_up;
		// 11 => down
		else if (enumValue.compareTo("down") == 0)
			result = R.string.logType_down;
		else if(enumValue.equals("autolearn"))
			result = R.string.logType_autolearn;
		else if(enumValue.equals("dual_command"))
			result = R.string.logType_dual_command;
		return result;
	}

	/**
	 * Log descriptions log page / History activity
	 * */
	public static int getLogDescriptionFromEnum(String enumValue) {
		// Covers fewer values than getLogTypeFromEnum: types such as "boot", "reboot" or "up" get
		// a type label there but leave this result at 0.
		int result = 0;
		// 0 => call
		if (enumValue.compareTo("call") == 0)
			result = R.string.logDescriptions_call;
		// 1 => trig
		else if (enumValue.compareTo("trig") == 0)
			result = R.string.logDescriptions_trig;
		// 2 => mobtrig
		else if (enumValue.compareTo("mobtrig") == 0)
			result = R.string.logDescriptions_mobtrig;
		// 3 => mobapptrig
		else if (enumValue.compareTo("mobapptrig") == 0)
			result = R.string.logDescriptions_mobapptrig;
		// 4 => cp_in
		else if (enumValue.compareTo("cp_in") == 0)
			result = R.string.logDescriptions_cp_in;
		// 5 => cp_out
		else if (enumValue.compareTo("cp_out") == 0)
			result = R.string.logDescriptions_cp_out;
		// 6 => kcode
		else if (enumValue.compareTo("kcode") == 0)
			result = R.string.logDescriptions_kcode;
		return result;
	}

	/**
	 * Status on Alarm log / History activity
	 * */
	public static int getLogStatusImageFromEnum(String enumValue) {
		int result = 0;
		// Only "access" and "clock_planning" count as success; every other value, including an
		// empty or unknown one, shows the alert icon.
		if ((enumValue.compareTo("access") == 0) || (enumValue.compareTo("clock_planning") == 0))
			result = R.drawable.status_ok;
		else
			result = R.drawable.status_alert;
		return result;
	}

	/**
	 * Status on Alarm log / History activity
	 * */
	public static int getLogStatusFromEnum(String enumValue) {
		// Unlike the other log mappers, this one never returns 0: any unmatched status falls
		// through to logStatus_default.
		int result = 0;
		// 0 => access
		if (enumValue.compareTo("access") == 0)
			result = R.string.logStatus_access;
		// 1 => denied planning
		else if (enumValue.compareTo("access_denied_planning") == 0)
			result = R.string.logStatus_access_denied_planning;
		// 2 => denied account disabled
		else if (enumValue.compareTo("access_denied_account_disabled") == 0)
			result = R.string.logStatus_access_denied_account_disabled;
		// 3 => denied geoloc
		else if (enumValue.compareTo("access_denied_geoloc") == 0)
			result = R.string.logStatus_access_denied_geoloc;
		// 4 => denied geoloc param
		else if (enumValue.compareTo("access_denied_geoloc_param") == 0)
			result = R.string.logStatus_access_denied_geoloc_param;
		// 5 => denied kcode
		else if (enumValue.compareTo("access_denied_kcode") == 0)
			result = R.string.logStatus_access_denied_kcode;
		// 6 => denied box down
		else if (enumValue.compareTo("access_denied_box_down") == 0)
			result = R.string.logStatus_access_denied_box_down;
		else if (enumValue.equals("access_denied_autolearn"))
			result = R.string.logStatus_access_denied_autolearn;
		else if (enumValue.equals("access_denied_command"))
			result = R.string.logStatus_access_denied_command;
		else if (enumValue.equals("access_denied_dual_command_shutter"))
			result = R.string.logStatus_access_denied_dual_command_sutter;
		else if (enumValue.equals("access_denied_autolearn_error"))
			result = R.string.logStatus_access_denied_autolearn_error;
		// 7 => denied default
		else
			result = R.string.logStatus_default;

		return result;
	}

	/**
	 * Box Icon selection
	 * */
	public static int getIconIdResource(int iconId) {
		// Accepts ids 0 to 10; anything else, such as -1 or 11, falls back to icon_0, the same as
		// id 0.
		if (iconId == 0)
			return R.drawable.icon_0;
		else if (iconId == 1)
			return R.drawable.icon_1;
		else if (iconId == 2)
			return R.drawable.icon_2;
		else if (iconId == 3)
			return R.drawable.icon_3;
		else if (iconId == 4)
			return R.drawable.icon_4;
		else if (iconId == 5)
			return R.drawable.icon_5;
		else if (iconId == 6)
			return R.drawable.icon_6;
		else if (iconId == 7)
			return R.drawable.icon_7;
		else if (iconId == 8)
			return R.drawable.icon_8;
		else if (iconId == 9)
			return R.drawable.icon_9;
		else if (iconId == 10)
			return R.drawable.icon_10;
		else
			return R.drawable.icon_0;
	}
}
