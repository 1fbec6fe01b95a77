/*
 * Interprets the JSON reply to a trigger, scenario or auto-learn request and shows the matching
 * dialog on the UI thread. The constructor stores the context, reply and request type and then
 * calls handleResult, so creating the object does all the work. For triggers and scenarios a
 * result code of 1 (success) or 0 (failure) is derived, and a posted runnable dismisses the wait
 * prompt and shows one dialog unless the shared ACTION_TREATED flag is already set. Device events
 * are handed to TrigActionStatusGetter, and auto-learn statuses map straight to dialogs. The
 * context must be an Activity, because it is cast to one to reach runOnUiThread.
 */
package com.torvirix.axibox.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.torvirix.axibox.R;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.ErrorDialogHelper;

import org.json.JSONObject;

public class TrigActionService {

	private static final String LOG_TAG = "TrigActionService";

	private Context context = null;
	private JSONObject resultJson = null;
	private String type;

	// STATUS VALUES
	private String RES_ACK = "ack";
	private String RES_NOT_CONSUMED = "not_consumed";
	private String RES_ERROR = "error";
	private String RES_CONSUMED = "consumed";
	private String RES_AUTOLEARN_ERROR = "autolearn_error";

	public TrigActionService(Context context, JSONObject result, String type) {

		this.context = context;
		this.resultJson = result;
		this.type = type;

		Log.d(LOG_TAG, "ResultJSon : " + this.resultJson);

		// Runs last in the constructor because it reads all three fields set above.
		handleResult();

	}

	public void handleResult() {

		// -1 means no outcome, for example a trigger whose "t" is neither "bool" nor "devevt", so
		// the runnable below only dismisses the wait prompt and shows no dialog.
		int commandResult = -1;

		// If TRIGACK type
		if (type.equals(CBApplicationConstants.TAG_METHOD_TRIG)) {

			JSONObject data = resultJson.optJSONObject("data");
			JSONObject obj = data.optJSONObject("obj");

			// With ack enabled, the status getter treats only ack or error as final.
			boolean ackIsEnabled = obj.optInt("ack") == 1;

			if (obj.optString("t").equals("bool")) {

				// A "val" of 1 gives 1; any other value, including a missing one, gives 0.
				commandResult = obj.optInt("val") == 1 ? 1 : 0;
			} else if (obj.optString("t").equals("devevt")) {

				// Check status. Device events are resolved by polling on the current thread, so
				// this call returns only after the getter has finished its rounds.
				new TrigActionStatusGetter(obj, (Activity) context, ackIsEnabled).startAsking();
				// Returning skips the common runnable below, so the getter shows its own final
				// dialog.
				return;
			}

			// SCENARIO
		} else if (type.equals(CBApplicationConstants.TAG_METHOD_SCEN)) {

			JSONObject data = resultJson.optJSONObject("data");
			JSONObject obj = data.optJSONObject("obj");

			if (obj.optString("t").equals("strarray")
					&& obj.optJSONArray("val") != null) {
				// Any non-empty array counts as success, so ["x"] gives 1 and [] gives 0.
				commandResult = obj.optJSONArray("val").length() > 0 ? 1 : 0;
			} else {
				// "val" must be all digits, so "12" gives 1, while "" or "abc" gives 0.
				commandResult = obj.optString("val").matches("\\d+") ? 1 : 0;
			}
		} else if (type.equals(CBApplicationConstants.TAG_METHOD_AUTOLEARN)) {
			
			JSONObject data = resultJson.optJSONObject("data");
			JSONObject obj = data.optJSONObject("obj");
			
			// optString gives "" when the status is missing, which matches no branch below, so
			// only the flag gets set.
			final String status = obj.optString("status");
			
			((Activity) context).runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
									
					if(status.equals(RES_ACK)){
						ErrorDialogHelper.showInfoDialogWithDelay(
								R.string.messages_title_msgSent,
								R.string.successAutoLearnAck, context,
								2);
						
					} else if(status.equals(RES_NOT_CONSUMED)){
						ErrorDialogHelper.showAlertDialogError(
								context.getString(R.string.global_error),
								context.getString(R.string.error_AutoLearnAck_not_consumed),
								context);
						
					} else if(status.equals(RES_ERROR)){
						ErrorDialogHelper.showAlertDialogError(
								context.getString(R.string.global_error),
								context.getString(R.string.error_sendCommand),
								context);
						
					} else if(status.equals(RES_CONSUMED)){
						ErrorDialogHelper.showInfoDialogWithDelay(
								R.string.messages_title_msgSent,
								R.string.error_AutoLearnAck_consumed, context,
								2);
						
					} else if(status.equals(RES_AUTOLEARN_ERROR)){
						ErrorDialogHelper.showAlertDialogError(
								context.getString(R.string.global_error),
								context.getString(R.string.error_autoLearn), context);
						
					}
					
					// Set after every status, even an unrecognised one, so the action counts as
					// handled.
					CBApplicationConstants.ACTION_TREATED = true;
						
						
					
				}
			});
			
			
			// Returning skips the common result runnable below.
			return;
		}

		// Copied into a final local so the anonymous Runnable can read it.
		final int commandResult2 = commandResult;

		// Actions
		Runnable runnable = new Runnable() {
			public void run() {

				ErrorDialogHelper.dismissWaitPrompt(context);

				// Another handler may already have shown a dialog for this action; then only the
				// wait prompt is dismissed.
				if (!CBApplicationConstants.ACTION_TREATED) {

					if (commandResult2 == 1) {

						ErrorDialogHelper.showInfoDialogWithDelay(
								R.string.messages_title_msgSent,
								R.string.messages_commandSent, context, 2);
						CBApplicationConstants.ACTION_TREATED = true;

					} else if (commandResult2 == 0) {

						ErrorDialogHelper.showAlertDialogError(
								context.getString(R.string.global_error),
								context.getString(R.string.error_sendCommand),
								context);
						CBApplicationConstants.ACTION_TREATED = true;
					}

				}
			}
		};

		((Activity) context).runOnUiThread(runnable);

	}
}
