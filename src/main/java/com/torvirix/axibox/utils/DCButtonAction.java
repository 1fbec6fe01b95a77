/*
 * A Button whose constructor decides what a click sends: a scenario trigger, an input/output
 * trigger or an auto-learn request. sendRequestAction shows the wait prompt if none is shown. On a
 * new thread it then checks the network, clears ACTION_TREATED, builds the parameter map for the
 * request type and sends the request. A reply goes to TrigActionService, and an error dismisses
 * the prompt and shows the message. refreshButton redraws the background of an input/output button
 * from the heartbeat box data.
 */
package com.torvirix.axibox.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.torvirix.axibox.R;
import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.service.TrigActionService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DCButtonAction extends Button {

	private static final String LOG_TAG = "DCButtonAction";

	private Context context;
	private String scenarioID;
	private List<CBInputOutput> dcActions;
	private String deviceType;
	private int deviceIconId, outputNum;
	private int deviceID;
	/**
	 * Defaults to true, and only the three-argument constructor can turn it off, which makes
	 * refreshButton do nothing.
	 */
	private boolean refresh = true;

	/**
	 * Sets no listener and no context field, so a click sends nothing.
	 */
	public DCButtonAction(Context context) {

		super(context);
	}

	public DCButtonAction(Context context, String scenarioID) {

		super(context);

		this.scenarioID = scenarioID;
		this.context = context;
		this.setBackgroundResource(R.drawable.trigger);

		this.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				sendRequestAction(CBApplicationConstants.TAG_METHOD_SCEN);
			}
		});
	}

	public DCButtonAction(Context context, List<CBInputOutput> dcActions) {

		super(context);

		this.dcActions = dcActions;
		this.context = context;

		this.setBackgroundResource(R.drawable.trigger);

		// Only the first action decides the icon: an RSWITCH with value 0 shows off, and any other
		// value shows on; the list must be non-empty.
		if (this.dcActions.get(0).getType().compareTo("RSWITCH") == 0) {

			if (this.dcActions.get(0).getValue() == 0) {
				this.setBackgroundResource(R.drawable.off);
			} else {
				this.setBackgroundResource(R.drawable.on);
			}
		}

		this.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				sendRequestAction(CBApplicationConstants.TAG_METHOD_TRIG);

			}
		});

	}

	/**
	 * The flag affects only refreshButton, and a click still sends a trigger request.
	 */
	public DCButtonAction(Context context, List<CBInputOutput> dcActions,
			boolean refresh) {

		super(context);

		this.refresh = refresh;

		this.dcActions = dcActions;
		this.context = context;

		this.setBackgroundResource(R.drawable.refresh);

		this.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				sendRequestAction(CBApplicationConstants.TAG_METHOD_TRIG);
			}
		});

	}

	public DCButtonAction(Context context, boolean autoLearn) {

		super(context);

		this.context = context;

		// When false, the button keeps its default background but still sends an auto-learn
		// request on click.
		if (autoLearn) {
			this.setBackgroundResource(R.drawable.autolearn);
		}

		this.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				sendRequestAction(CBApplicationConstants.TAG_METHOD_AUTOLEARN);
			}
		});

	}

	private void sendRequestAction(final String type) {

		// Show wait dialog
		if (!CBApplicationConstants.WAIT_DIALOG_SHOWN) {
			// The shared flag keeps a second prompt from stacking on one already shown.
			ErrorDialogHelper.showWaitPrompt(context,
					R.string.message_prompLoadingtitle,
					R.string.messages_promptSendRequest);
		}

		// Start a new thread to avoid overloading the UI Thread
		new Thread(new Runnable() {

			@Override
			public void run() {

				// Without a network an error dialog appears, and the method returns before the
				// flag is reset or any request is sent.
				if (!FunctionUtils.haveNetworkConnection(context)) {

					((Activity) context).runOnUiThread(new Runnable() {

						@Override
						public void run() {

							ErrorDialogHelper.showAlertDialogError(context
									.getString(R.string.global_error), context
									.getString(R.string.error_failResponse),
									context);

						}
					});

					return;

				}

				// Cleared before sending so the reply handler can show exactly one dialog and set
				// it again.
				CBApplicationConstants.ACTION_TREATED = false;

				Map<String, String> map = new HashMap<String, String>();

				if (type.equals(CBApplicationConstants.TAG_METHOD_SCEN)) {
					map.put("scenarioid", scenarioID);
				} else if (type.equals(CBApplicationConstants.TAG_METHOD_TRIG)) {
					// One ioid value is built from the whole action list.
					map.put("ioid",
							FunctionUtils.createActionsId(dcActions));
				} else if (type
						.equals(CBApplicationConstants.TAG_METHOD_AUTOLEARN)) {
					// Concatenation turns the int into decimal text, so 42 becomes "42"; it is "0"
					// if setDeviceID was never called.
					map.put("devid", "" + getDeviceID());
				}

				AxiBoxService.sendRequest(context, type, map, true,
						new AxiBoxService.OnRequestComplete() {

							@Override
							public void onRequestComplete(JSONObject result) {

								// The constructor alone interprets the reply and shows the result.
								new TrigActionService(context, result, type);
							}

							@Override
							public void onError(final JSONObject result,
									final String functionName) {

								((Activity) context).runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Log.e(LOG_TAG, " : Action : "
												+ functionName + " - Message : "
												+ result);

										// The prompt is dismissed first so the error message is
										// not shown beneath it.
										ErrorDialogHelper
												.dismissWaitPrompt(context);

										ErrorDialogHelper.messageError(context,
												result, true);

									}
								});

							}

						});

			}
		}).start();

	}

	public void refreshButton() {

		if (!refresh) {
			return;
		}

		// Looks up the first action's id in the heartbeat box list; a null result leaves the
		// background unchanged.
		CBInputOutput displayedIO = DCEquipmentUtils.searchIOInArray(
				dcActions.get(0).getId(),
				CBApplicationConstants.HB_BOX_ARRAY);

		if (displayedIO != null) {

			// Resetting to trigger first means that any device not matched below keeps the plain
			// trigger icon.
			this.setBackgroundResource(R.drawable.trigger);

			if (displayedIO.getType().compareTo("RSWITCH") == 0) {

				if (displayedIO.getValue() == 0) {
					this.setBackgroundResource(R.drawable.off);
				} else {
					this.setBackgroundResource(R.drawable.on);
				}
			} else if (deviceIconId == 2 && deviceType.equals("DR220")) {

				if (outputNum == 0) {
					this.setBackgroundResource(R.drawable.trigger_u);
				} else if (outputNum == 1) {
					this.setBackgroundResource(R.drawable.trigger_d);
				} else if (outputNum == 2) {
					this.setBackgroundResource(R.drawable.trigger_p);
				}
			}

		}

	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setDeviceIconId(int deviceIconId) {
		this.deviceIconId = deviceIconId;
	}

	public void setOutputNum(int outputNum) {
		this.outputNum = outputNum;
	}

	/**
	 * Read by sendRequestAction as the devid parameter for auto-learn requests.
	 */
	public int getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(int deviceID) {
		this.deviceID = deviceID;
	}

}
