/*
 * Builds and shows a titled popup with a message and a finish button as soon as an instance is
 * constructed. Both constructors store the text and index, then call createDialog, which lays out
 * the title, message, button and an empty spacer in a RelativeLayout with fixed margins and shows
 * the dialog. Closing through the button or by cancelling clears the shared
 * ErrorDialogHelper.POPUP_SHOWN flag and calls ErrorDialogHelper.disconnectAfter with the host
 * context, while dismiss() only clears flags. The index value sets the message height and pushes
 * the rows below it down by 25 px per step.
 */
package com.torvirix.axibox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirix.axibox.R;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.ErrorDialogHelper;
import com.torvirix.axibox.views.creation.CBLayoutCreation;
import com.torvirix.axibox.views.creation.InternalViewCreationUtils;
import com.torvirix.axibox.views.creation.ViewCreationUtils;

public class CommandSentDialog {

	private Context dialogContext = null;
	private Dialog detailDialog = null;
	private String titleText;
	private String messageText;
	private int index = 0;
	private TextView spacerLabel;

	/**
	 * Resolves title and desc as string resources. The context must be an Activity because it is
	 * cast, and the loop climbs getParent until it reaches the topmost activity, which then hosts
	 * the dialog; the spacer is still built from the original context.
	 */
	public CommandSentDialog(final Context context, final int title,
			final int desc, final int index) {
		// Attach the dialog to the top-level parent activity
		Activity topActivity = (Activity) context;
		while (topActivity.getParent() != null) {
			topActivity = topActivity.getParent();
		}
		this.dialogContext = topActivity;
		titleText = context.getString(title);
		messageText = context.getString(desc);
		this.index = index;
		spacerLabel = new TextView(context);
		createDialog();
	}

	public CommandSentDialog(Context context, String title,
			String description, int index) {
		// Unlike the resource-id constructor, this one uses the given context as the dialog host
		// unchanged, with no Activity cast and no parent walk.
		this.dialogContext = context;
		titleText = title;
		messageText = description;
		this.index = index;
		spacerLabel = new TextView(context);
		createDialog();

	}

	private void createDialog() {

		// Create popup detail
		detailDialog = new Dialog(dialogContext);
		detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Any cancel runs the same three close steps as the finish button: dismiss, clear the
		// shared popup flag, then disconnectAfter with the host context.
		detailDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				detailDialog.dismiss();
				ErrorDialogHelper.POPUP_SHOWN = false;
				ErrorDialogHelper.disconnectAfter(dialogContext);
			}
		});

		// Create the title for the popup message
		final TextView titleTextView = ViewCreationUtils
				.getCustomSizeColorTextView(dialogContext, titleText,
						Color.parseColor("#009EE0"), 15);

		// Message text
		final TextView messageLabel = InternalViewCreationUtils.getCustomTextView(
				dialogContext, messageText, 13, Color.BLACK, false);

		// Confirmation button
		Button finishButton = ViewCreationUtils.getButton(dialogContext,
				R.string.button_finish);
		finishButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				detailDialog.dismiss();
				ErrorDialogHelper.POPUP_SHOWN = false;
				ErrorDialogHelper.disconnectAfter(dialogContext);
			}
		});

		RelativeLayout layout = new RelativeLayout(dialogContext);
		layout.setBackgroundColor(Color.WHITE);
		layout.setPadding(5, 5, 5, 5);
		layout.addView(titleTextView, getTitleLabelLayoutParams());
		layout.addView(messageLabel, getDescriptionTextViewLayoutParams());
		layout.addView(finishButton, getCancelBoxParams());
		layout.addView(spacerLabel, getSpacerLabelParams());
		// This resource replaces the white colour set above as the layout's background.
		layout.setBackgroundResource(R.drawable.popup_background);

		detailDialog.setContentView(layout);
		// A ColorDrawable of 0 is fully transparent, so only the layout's own background drawable
		// shows and not the default window frame.
		if (null != detailDialog.getWindow())
			detailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		detailDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Back only clears the flag here; returning false lets the dialog's default back
				// handling continue, which cancels it and so also runs the cancel listener.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					ErrorDialogHelper.POPUP_SHOWN = false;
				}
				return false;
			}
		});
		detailDialog.show();
	}

	/**
	 * Clears both flags whether or not the dialog was showing. Unlike the finish and cancel paths
	 * it does not call disconnectAfter, and dismissing does not fire the cancel listener.
	 */
	public void dismiss() {
		if (null != detailDialog && detailDialog.isShowing()) {
			try {
				detailDialog.dismiss();
			} catch (Exception e) {

				// Prevent the Force close
			}
		}
		CBApplicationConstants.SHOW_POPUP = false;
		ErrorDialogHelper.POPUP_SHOWN = false;
	}

	/**
	 * Title
	 */
	private RelativeLayout.LayoutParams getTitleLabelLayoutParams() {
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				250, 40);
		labelParams.leftMargin = CBLayoutCreation.scale(5);
		labelParams.topMargin = CBLayoutCreation.scale(10);
		return labelParams;
	}

	private RelativeLayout.LayoutParams getDescriptionTextViewLayoutParams() {
		// Height is index times 25 raw pixels, so index 3 gives a 75 px message box and index 0
		// gives zero height.
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				230, index * 25);
		labelParams.leftMargin = CBLayoutCreation.scale(15);
		labelParams.topMargin = CBLayoutCreation.scale(50);
		return labelParams;
	}

	private ViewGroup.LayoutParams getCancelBoxParams() {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = 100;
		// Margins here are raw pixels, not passed through scale; index 3 gives 3 * 25 + 70 = 145,
		// one 25 px row above the spacer.
		lp.topMargin = index * 25 + 70;
		return lp;
	}

	private ViewGroup.LayoutParams getSpacerLabelParams() {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = 150;
		// Sits one 25 px row below the button, so index 3 gives 170. spacerLabel is never given text.
		lp.topMargin = (index + 1) * 25 + 70;
		return lp;
	}
}
