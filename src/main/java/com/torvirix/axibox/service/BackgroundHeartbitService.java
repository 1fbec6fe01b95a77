package com.torvirix.axibox.service;

import android.app.Activity;
import android.content.Context;

import com.torvirix.axibox.DevicesPageActivity;
import com.torvirix.axibox.utils.CBApplicationConstants;

import org.json.JSONObject;

/**
 * Handles an hb reply from the constructor: HB_BOX_ARRAY takes the boxes' current values, then
 * the devices page, when it exists, refreshes its labels on the UI thread.
 */
public class BackgroundHeartbitService {

	public BackgroundHeartbitService(Context context, JSONObject result) {
		CBApplicationConstants.HB_BOX_ARRAY = GetEquipmentsService.parseBoxes(result);

		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				DevicesPageActivity devicesScreen = CBApplicationConstants.DEVICES_SCREEN;
				if (devicesScreen != null) {
					devicesScreen.refreshDataScreen();
				}
			}
		});
	}
}
