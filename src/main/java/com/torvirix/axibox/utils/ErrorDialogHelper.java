/*
 * Shows and tears down the app's wait dialog and its single info/error dialog, keeping them in
 * static fields here and in CBApplicationConstants so each new dialog replaces the previous one.
 * showWaitPrompt arms a timeout on the shared timer that reports a failed response unless
 * dismissWaitPrompt cancels it first, and every info or error display calls dismissWaitPrompt.
 * hasError classifies a server reply and messageError turns it into a localized message; some
 * codes raise DISCONNECT_AFTER, which disconnectAfter later acts on.
 */
package com.torvirix.axibox.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.torvirix.axibox.MainActivity;
import com.torvirix.axibox.R;
import com.torvirix.axibox.dialog.CommandSentDialog;
import com.torvirix.axibox.dialog.WaitDialog;
import com.torvirix.axibox.service.AxiBoxService;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Helpers for dialogs popups in order to get informations about the process.
 * */
public class ErrorDialogHelper {
	private static final String LOG_TAG = ErrorDialogHelper.class.getSimpleName();
	// Possible events
	private static final int ERROR_NONE = 0;
	private static final int ERROR_SYS = 1;
	// Maintenance tag
	private static final int ERROR_MAINT = 2;
	private static final int ERROR_PU = 3;
	private static final int ERROR_DISU = 4;
	private static final int ERROR_RADDR = 5;
	private static final int ERROR_ADENIED = 6;
	private static final int ERROR_AUTH = 7;
	private static final int ERROR_OFPLAN = 8;
	private static final int ERROR_GEOLOC = 9;
	private static final int ERROR_GEOLOCPARAM = 10;
	private static final int ERROR_GEN = 11;
	private static final int ERROR_BOXDOWN = 12;
	private static final int ERROR_UNKNOWN = 13;
	
	public static boolean POPUP_SHOWN = false;
	public static CommandSentDialog INFO_DIALOG;
	
	/**
	 * Raised by hasError for the maint, disu, raddr, adenied and auth codes and cleared only in
	 * disconnectAfter, so it stays set across calls until that method runs.
	 */
	private static boolean DISCONNECT_AFTER = false;
	
	/**
	 * Wait prompt
	 * */
	public static void showWaitPrompt(final Context context, int title, int message) {
		if(INFO_DIALOG != null)
			INFO_DIALOG.dismiss();
		POPUP_SHOWN = false;
		if(CBApplicationConstants.WAIT_DIALOG != null)
			CBApplicationConstants.WAIT_DIALOG.dismissDialog();
		// Line count is message length / 30 + 1 with integer division, e.g. a 65-character message
		// gives 65/30 + 1 = 3 lines.
		CBApplicationConstants.WAIT_DIALOG = new WaitDialog(context, context.getString(title), context.getString(message), (context.getString(message).length()/30) + 1);
		CBApplicationConstants.WAIT_DIALOG_SHOWN = true;
		// Runs on the Timer's background thread after POPUP_TIMEOUT_PERIOD, so the dialog is
		// posted to the UI thread and context must be an Activity; the two statements after the
		// post run on the timer thread.
		CBApplicationConstants.POPUP_TIMEOUT_TIMER.schedule(new TimerTask() {
			@Override
			public void run() {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showAlertDialogError(context.getString(R.string.global_error), context.getString(R.string.error_failResponse), context);
					}
				});
				CBApplicationConstants.ACTION_TREATED = true;
				AxiBoxService.resetContext(context);
			}
		}, CBApplicationConstants.POPUP_TIMEOUT_PERIOD);
	}
	
	/**
	 * Dismiss wait dialog
	 * */
	public static void dismissWaitPrompt(final Context context){
		// A cancelled java.util.Timer rejects further schedule calls, so a fresh Timer is
		// installed for the next showWaitPrompt; cancelling here is what stops a pending timeout
		// from firing.
		if(CBApplicationConstants.POPUP_TIMEOUT_TIMER != null){
			CBApplicationConstants.POPUP_TIMEOUT_TIMER.cancel();
			CBApplicationConstants.POPUP_TIMEOUT_TIMER = new Timer();
		}
		if(CBApplicationConstants.WAIT_DIALOG != null)
			CBApplicationConstants.WAIT_DIALOG.dismissDialog();
		CBApplicationConstants.WAIT_DIALOG_SHOWN = false;
	}
	
	/**
	 * Check error event
	 * */
	public static int hasError(JSONObject obj) {
		// optString yields an empty string for a missing key, so a reply without "t" counts as
		// ERROR_NONE; e.g. {"t":"error","errno":"auth"} returns 7 and raises DISCONNECT_AFTER,
		// while an unlisted errno returns ERROR_UNKNOWN.
		if (obj.optString("t").compareTo("error") == 0) {
			String error = obj.optString("errno");
			if (error.compareTo("sys") == 0)
				return ERROR_SYS;
			if (error.compareTo("maint") == 0){
				DISCONNECT_AFTER = true;
				return ERROR_MAINT;
			}
			if (error.compareTo("pu") == 0)
				return ERROR_PU;
			if (error.compareTo("disu") == 0){
				DISCONNECT_AFTER = true;
				return ERROR_DISU;
			}
			if (error.compareTo("raddr") == 0){
				DISCONNECT_AFTER = true;
				return ERROR_RADDR;
			}
			if (error.compareTo("adenied") == 0){
				DISCONNECT_AFTER = true;
				return ERROR_ADENIED;
			}
			if (error.compareTo("auth") == 0){
				DISCONNECT_AFTER = true;
				return ERROR_AUTH;
			}
			if (error.compareTo("ofplan") == 0)
				return ERROR_OFPLAN;
			if (error.compareTo("geoloc") == 0)
				return ERROR_GEOLOC;
			if (error.compareTo("geolocparam") == 0)
				return ERROR_GEOLOCPARAM;
			if (error.compareTo("gen") == 0)
				return ERROR_GEN;
			if (error.compareTo("boxdown") == 0)
				return ERROR_BOXDOWN;
			return ERROR_UNKNOWN;
		}

		return ERROR_NONE;
	}
	
	/**
	 * Create message to treat
	 * */
	public static void messageError(Context context, JSONObject obj, boolean codeError) {
		// Expects the error under data.obj of the full reply. Even when codeError is false,
		// hasError still runs and may raise DISCONNECT_AFTER although nothing is shown.
		obj = obj.optJSONObject("data").optJSONObject("obj");
		if (obj.optString("t").compareTo("error") == 0) {
			String errorMessage = obj.optString("msg");
			int error = hasError(obj);
			switch (error) {
			case ERROR_MAINT:
				errorMessage = context.getString(R.string.error_DCTroubleshooting);
				break;
			case ERROR_SYS:
				errorMessage = context.getString(R.string.error_nonAuthorized);
				break;
			case ERROR_PU:
				errorMessage = context.getString(R.string.error_suspendedAccount);
				break;
			case ERROR_AUTH:
				errorMessage = context.getString(R.string.error_authenfication);
				break;
			case ERROR_OFPLAN:
				errorMessage = context.getString(R.string.error_outOfPlanningRefusedAccess);
				break;
			case ERROR_RADDR:
				errorMessage = context.getString(R.string.error_wrongIP);
				break;
			case ERROR_DISU:
				errorMessage = context.getString(R.string.error_suspendedAccount);
				break;
			case ERROR_ADENIED:
				errorMessage = context.getString(R.string.error_refusedAccess);
				break;
			case ERROR_BOXDOWN:
				errorMessage = context.getString(R.string.error_boxDown);
				break;
			// Codes without their own text (geoloc, geolocparam, gen and unknown ones) show the
			// server's own "msg".
			default:
				errorMessage = obj.optString("msg");
			}
			if (codeError)
				showAlertDialogError(context.getString(R.string.global_error), errorMessage, context);
		}
	}

	/**
	 * Show dialog popup
	 * */
	public static void showAlertDialogError(String title, String message, Context context) {
		// The disconnect warning is appended only while both the flag and IS_CONNECTED hold;
		// dismissWaitPrompt then also cancels any pending wait timeout.
		if(DISCONNECT_AFTER && CBApplicationConstants.IS_CONNECTED)
			message += " " + context.getString(R.string.messages_youWillBeDisconnected);
		dismissWaitPrompt(context);
		if (!POPUP_SHOWN) {
			if(INFO_DIALOG != null)
				INFO_DIALOG.dismiss();
			INFO_DIALOG = new CommandSentDialog(context, title, message, (message.length() / 30) + 1);
			POPUP_SHOWN = true;
		} else {
			INFO_DIALOG.dismiss();
			INFO_DIALOG = new CommandSentDialog(context, title, message, (message.length() / 30) + 1);
			POPUP_SHOWN = true;
		}
	}
	
	/**
	 * Disconnect and send back to first screen
	 * */
	public static void disconnectAfter(Context context){
		// Clears application data, remembers the current screen class, drops stored data when auto
		// connection is on and opens MainActivity without animation; context must be an Activity
		// for the transition override.
		if(DISCONNECT_AFTER && CBApplicationConstants.IS_CONNECTED){
			CBApplicationConstants.resetApplicationData();
			CBApplicationConstants.PREVIOUS_SCREEN_CLASS = context.getClass();
			if(CBApplicationConstants.AUTO_CONNECTION)
				AxiBoxService.removeData(context);
			context.startActivity(FunctionUtils.createIntent(context, MainActivity.class));
			((Activity) context).overridePendingTransition(0,0);
		}
		DISCONNECT_AFTER = false;
	}

	/**
	 * Show info dialog
	 * */
	public static void showInfoDialogError(int title, int message, Context context, int lines) {
		if(INFO_DIALOG != null)
			INFO_DIALOG.dismiss();
		INFO_DIALOG = new CommandSentDialog(context, title, message, lines);
		POPUP_SHOWN = true;
		dismissWaitPrompt(context);
	}
	
	/**
	 * Show info dialog
	 * */
	public static void showInfoDialogWithDelay(int title, int message, Context context, int lines) {
		if(INFO_DIALOG != null)
			INFO_DIALOG.dismiss();
		INFO_DIALOG = new CommandSentDialog(context, title, message, lines);
		POPUP_SHOWN = true;
		dismissWaitPrompt(context);
		// Kept in a local so the 2000 ms delayed dismissal closes this dialog even if INFO_DIALOG
		// has been replaced meanwhile; new Handler() needs a Looper on the calling thread, such as
		// the UI thread.
		final CommandSentDialog shownDialog = INFO_DIALOG;
		final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {			
			@Override
			public void run() {
				shownDialog.dismiss();
			}
		}, 2000);
	}
}
