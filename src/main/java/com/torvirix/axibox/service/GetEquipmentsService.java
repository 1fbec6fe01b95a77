package com.torvirix.axibox.service;

import android.app.Activity;

import com.torvirix.axibox.DevicesPageActivity;
import com.torvirix.axibox.InvitationPageActivity;
import com.torvirix.axibox.ScenariosPageActivity;
import com.torvirix.axibox.model.CBUserBox;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.ErrorDialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles a gequ reply from the constructor: BOX_ARRAY is replaced, then the page that asked is
 * rebuilt on the UI thread.
 */
public class GetEquipmentsService {

	public GetEquipmentsService(final Activity activity, JSONObject result) {
		CBApplicationConstants.BOX_ARRAY = parseBoxes(result);

		activity.runOnUiThread(new Runnable() {
			public void run() {
				ErrorDialogHelper.dismissWaitPrompt(activity);
				if (activity instanceof DevicesPageActivity) {
					activity.setContentView(((DevicesPageActivity) activity).getDevicesPageView(activity));
				} else if (activity instanceof ScenariosPageActivity) {
					activity.setContentView(((ScenariosPageActivity) activity).getScenariosPageView(activity));
				} else if (activity instanceof InvitationPageActivity) {
					activity.setContentView(((InvitationPageActivity) activity).getInvitationPageView(activity));
				}
			}
		});
	}

	/**
	 * The boxes of a login, gequ or hb reply, found under data.obj.boxes.obj.
	 */
	static List<CBUserBox> parseBoxes(JSONObject result) {
		List<CBUserBox> boxes = new ArrayList<CBUserBox>();
		JSONArray boxesJson = result.optJSONObject("data").optJSONObject("obj").optJSONObject("boxes")
				.optJSONArray("obj");
		for (int k = 0; k < boxesJson.length(); k++) {
			boxes.add(new CBUserBox(boxesJson.optJSONObject(k)));
		}
		return boxes;
	}
}
