/*
 * Polls a device event's status until the box reports a final status or 12 rounds pass, then shows
 * one dialog for it on the UI thread and sets ACTION_TREATED. startAsking blocks its calling
 * thread. Each round sleeps 500 ms and then sends a read request carrying the event id, and the
 * callback writes currentStatus, which the loop condition checks. Ack and error are always final,
 * and consumed and consumed_retry are final only when ack is disabled. After a timeout, a
 * not_cosumed status is reported as a send error.
 */
package com.torvirix.axibox.service;

import android.app.Activity;
import android.util.Log;

import com.torvirix.axibox.R;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.ErrorDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimerTask;

import org.json.JSONObject;

public class TrigActionStatusGetter {

	private JSONObject result;
	private Activity context;
	private String eventID;

	private String RES_ACK = "ack";
	private String RES_RETRY = "consumed_retry";
	/**
	 * This exact spelling is compared only after a timeout, where a match is turned into
	 * RES_ERROR.
	 */
	private String RES_NCONSUMED = "not_cosumed";
	private String RES_CONSUMED = "consumed";
	private String RES_ERROR = "error";
	private String RES_AUTOLEARN_PROGRESS = "autolearn_in_progress";
	private String RES_DUALCOMMAND = "dual_command_error";
	private String RES_IGNORED = "ignored";
	private String RES_DUALCOMMAND_SHUTTER = "dual_command_shutter_error";

	private HashMap<String, String> parameters;

	private String currentStatus;

	private static boolean TIMEOUT_ENDED = false;

	private class TimeoutTask extends TimerTask {
		@Override
		public void run() {
			TIMEOUT_ENDED = true;
		}
	}

	private boolean ackEnabled;

	public TrigActionStatusGetter(JSONObject result, Activity context,
			boolean ackEnabled) {

		this.result = result;
		this.context = context;
		// The event id comes from the trigger reply object, and becomes "" if "id" is absent; it
		// is the only request parameter.
		this.eventID = this.result.optString("id");

		this.parameters = new HashMap<String, String>();
		this.parameters.put("evtid", eventID);

		// "" is in no final-status list, so the loop runs at least once.
		this.currentStatus = "";

		this.ackEnabled = ackEnabled;

	}

	public void startAsking() {

		ArrayList<String> finalStatuses = new ArrayList<String>();
		finalStatuses.add(RES_ACK);
		finalStatuses.add(RES_ERROR);

		// With ack enabled, consumed is not final, so polling continues in the hope of an ack
		// until the round limit.
		if (!this.ackEnabled) {
			finalStatuses.add(RES_CONSUMED);
			finalStatuses.add(RES_RETRY);
		}

		int loopNo = 0;
		boolean timeout = false;

		// Stops on a final status or after the twelfth round, whichever comes first.
		while (!finalStatuses.contains(currentStatus) && !timeout) {

			loopNo++;

			try {

				// The pause before every request makes 12 rounds span at least six seconds of
				// sleeping.
				Thread.sleep(500);

				// The callback updates currentStatus, which the loop condition reads on its next
				// check.
				AxiBoxService.sendRequest(
						this.context,
						CBApplicationConstants.TAG_METHOD_READ,
						this.parameters,
						true,
						new AxiBoxService.OnRequestComplete() {

							@Override
							public void onRequestComplete(JSONObject result) {

								JSONObject data = result.optJSONObject("data");
								JSONObject obj = data.optJSONObject("obj");
								// For example, a status of "ack" ends the loop at the next check.
								currentStatus = obj.optString("status");
							}

							@Override
							public void onError(final JSONObject result,
									final String action) {

								context.runOnUiThread(new Runnable() {

									@Override
									public void run() {

										Log.e("TrigActionStatusGetter",
												" : Action : "
														+ action
														+ " - Message : "
														+ result.toString());

										ErrorDialogHelper
												.messageError(context,
														result, true);

									}
								});

							}

						});

				Log.i("TrigActionStatusGetter", "TIMEOUT LOOP COUNT :: "
						+ loopNo);

				// The twelfth round sets the timeout even if that round also produced a final
				// status; the final status is still shown, since only not_cosumed is rewritten.
				if (loopNo == 12) {
					timeout = true;
				} else {
					timeout = false;
				}

			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

		if (timeout) {

			// Only not_cosumed is rewritten; any other non-final status, such as "", falls through
			// to no dialog.
			if (currentStatus.equals(RES_NCONSUMED)) {
				currentStatus = RES_ERROR;
			}
		}

		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// An unmatched status shows no dialog, but the flag below is still set.
				if (currentStatus.equals(RES_ACK)) {

					ErrorDialogHelper.showInfoDialogWithDelay(
							R.string.messages_title_msgSent,
							R.string.messages_ackcmd, context, 2);

				} else if (currentStatus.equals(RES_RETRY)) {
					ErrorDialogHelper.showAlertDialogError(
							context.getString(R.string.global_error),
							context.getString(R.string.messages_consretry),
							context);

				} else if (currentStatus.equals(RES_ERROR)) {
					ErrorDialogHelper.showAlertDialogError(
							context.getString(R.string.global_error),
							context.getString(R.string.error_sendCommand),
							context);

				} else if (currentStatus.equals(RES_CONSUMED)) {
					ErrorDialogHelper.showInfoDialogWithDelay(
							R.string.messages_title_msgSent,
							R.string.messages_commandSent, context, 2);

				} else if (currentStatus.equals(RES_AUTOLEARN_PROGRESS)) {
					ErrorDialogHelper.showAlertDialogError(
							context.getString(R.string.global_error), context
									.getString(R.string.error_cmdAutolearnInProgress), context);
					
				} else if (currentStatus.equals(RES_DUALCOMMAND)) {
					ErrorDialogHelper.showAlertDialogError(
							context.getString(R.string.global_error), context
									.getString(R.string.error_cmdDualCommand),
							context);
					
				} else if (currentStatus.equals(RES_IGNORED)) {
					ErrorDialogHelper.showInfoDialogWithDelay(
							R.string.messages_title_msgSent,
							R.string.successCmdIgnored, context, 2);
					
				} else if (currentStatus.equals(RES_DUALCOMMAND_SHUTTER)) {
					ErrorDialogHelper.showAlertDialogError(
							context.getString(R.string.global_error),
							context.getString(R.string.error_cmdDualCommandShutter),
							context);
				}

				CBApplicationConstants.ACTION_TREATED = true;
			}
		});

	}

}
