/*
 * Builds a list of HistoryEvent objects from a history reply and stores it in the shared
 * HISTORY_EVENTS_ARRAY static. Then, on the UI thread, it closes the wait prompt and, when the
 * calling activity is the history page, has that page update its list.
 */
package com.torvirix.axibox.service;

import android.app.Activity;

import com.torvirix.axibox.HistoryPageActivity;
import com.torvirix.axibox.model.HistoryEvent;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.ErrorDialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles a ghist reply from the constructor: HISTORY_EVENTS_ARRAY is filled from
 * data.obj.events.obj, then the history list is updated on the UI thread.
 */
public class ListLogsService {

	public ListLogsService(final Activity activity, JSONObject result) {
		List<HistoryEvent> events = new ArrayList<HistoryEvent>();
		// optJSONObject and optJSONArray return null for a missing key, so each level of
		// data.obj.events.obj must be present in the reply.
		JSONArray eventsJson = result.optJSONObject("data").optJSONObject("obj").optJSONObject("events")
				.optJSONArray("obj");
		for (int k = 0; k < eventsJson.length(); k++) {
			events.add(new HistoryEvent(eventsJson.optJSONObject(k)));
		}
		// The static is replaced only after the whole list is built, so it never holds a partly
		// filled list.
		CBApplicationConstants.HISTORY_EVENTS_ARRAY = events;

		activity.runOnUiThread(new Runnable() {
			public void run() {
				ErrorDialogHelper.dismissWaitPrompt(activity);
				if (activity instanceof HistoryPageActivity) {
					((HistoryPageActivity) activity).updateListView();
				}
			}
		});
	}
}
