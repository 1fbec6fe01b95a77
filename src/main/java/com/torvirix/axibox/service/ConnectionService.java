package com.torvirix.axibox.service;

import com.torvirix.axibox.MainActivity;
import com.torvirix.axibox.TabsWithFragmentsActivity;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.FunctionUtils;

import org.json.JSONObject;

/**
 * Handles a successful login reply from the constructor: the session data is filled, the
 * credentials are saved or forgotten as the remember box says, and the tab screen is opened.
 */
public class ConnectionService {

	public ConnectionService(MainActivity activity, JSONObject result, boolean remember) {
		JSONObject obj = result.optJSONObject("data").optJSONObject("obj");
		CBApplicationConstants.USER_PROFILE = obj.optString("profile");
		// The tab screen and its pages read the boxes as soon as they are created.
		CBApplicationConstants.BOX_ARRAY = GetEquipmentsService.parseBoxes(result);
		CBApplicationConstants.IS_CONNECTED = true;

		if (remember) {
			FunctionUtils.saveCredentials(activity, CBApplicationConstants.LOGIN_CB,
					CBApplicationConstants.PASSWORD_CB);
		} else {
			AxiBoxService.removeData(activity);
		}

		activity.startActivity(FunctionUtils.createIntent(activity, TabsWithFragmentsActivity.class));
	}
}
