/*
 * Fills the detail popup for one history event from device lookups and the event's type, user name
 * and status. createDialog resolves the device and IO names through DCEquipmentUtils, builds each
 * row label with text chosen by the event type, measures the status text, and then places every
 * view through the layout-param helpers. The static gapSize is state shared between createDialog
 * and those helpers: when the description row is left out it becomes -35, and every row placed
 * after that moves up one slot. The result icon goes at the end of the status row, offset by the
 * measured text width.
 */
package com.torvirix.axibox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirix.axibox.R;
import com.torvirix.axibox.model.CBDevice;
import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.model.HistoryEvent;
import com.torvirix.axibox.utils.DCEquipmentUtils;
import com.torvirix.axibox.views.creation.CBLayoutCreation;
import com.torvirix.axibox.views.creation.ViewCreationUtils;

/**
 * Builds and shows the detail popup for one HistoryEvent from the constructor. Rows are stacked 35
 * apart from a top of 50: trigger 50, description 85, origin 120, user 155, status 190, spacer
 * 225.
 */
public class EventDetailDialog {

	private Activity historyActivity = null;
	private Dialog detailDialog = null;
	private HistoryEvent historyEvent;
	private TextView triggerLabel;
	private TextView descriptionLabel;
	private TextView originLabel;
	private TextView userLabel;
	private TextView statusLabel;
	private TextView spacerLabel;
	/**
	 * Static, so one value is shared by every instance and read by the param helpers at the moment
	 * each is called.
	 */
	private static int gapSize;

	public EventDetailDialog(Activity activity, HistoryEvent event) {
		this.historyActivity = activity;
		this.historyEvent = event;
		// Only spacerLabel keeps the plain view made here; createDialog replaces the other five
		// with views from getDetailEventTextView.
		triggerLabel = new TextView(activity);
		descriptionLabel = new TextView(activity);
		originLabel = new TextView(activity);
		userLabel = new TextView(activity);
		statusLabel = new TextView(activity);
		spacerLabel = new TextView(activity);
		// Must run before createDialog, because a -35 left by an earlier dialog without a
		// description row would otherwise shift this dialog's rows.
		gapSize = 0;
		createDialog();
	}

	private void createDialog() {

		// Create popup detail
		detailDialog = new Dialog(historyActivity);
		detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Create the button for closing the dialog
		final Button dialogCloseImageButton = ViewCreationUtils
				.getDialogCloseImageButton(historyActivity);
		dialogCloseImageButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				detailDialog.dismiss();
			}
		});

		// Get device information
		String deviceName = "";
		String ioInfo = "";
		// If no device matches the id, deviceName and ioInfo stay empty and the trigger line shows
		// only its label. ioInfo is filled only when the IO is found and its name is not null.
		CBDevice triggerDevice = DCEquipmentUtils.searchDeviceById(historyEvent
				.getDeviceId());
		if (triggerDevice != null) {
			deviceName = triggerDevice.getName();
			CBInputOutput ioTriggerObject = DCEquipmentUtils.searchIOById(
					triggerDevice, historyEvent.getDeviceIoid());
			if (ioTriggerObject != null && ioTriggerObject.getName() != null) {
				ioInfo = ioTriggerObject.getName();
			}
		}

		// Create the title
		String title = historyActivity
				.getString(R.string.eventDetailPopup_title)
				+ " "
				+ historyEvent.getDate();
		final TextView titleTextView = ViewCreationUtils
				.getCustomSizeColorTextView(historyActivity, title,
						Color.parseColor("#009EE0"), 15);

		// Create the trigger string element
		String triggerPart = historyActivity
				.getString(R.string.eventDetailPopup_equipments)
				+ " "
				+ deviceName;
		// The IO name is appended in parentheses only when one was found, after the label and
		// device name.
		if (ioInfo.compareTo("") != 0) {
			triggerPart += " (" + ioInfo + ")";
		}
		triggerLabel = ViewCreationUtils.getDetailEventTextView(historyActivity,
				triggerPart);

		// Create the result icon
		final ImageView resultImage = new ImageView(historyActivity);
		resultImage.setBackgroundResource(DCEquipmentUtils
				.getLogStatusImageFromEnum(historyEvent.getStatus()));

		// Create the description
		boolean displayResult = true;
		// Three cases by type, compared case-sensitively: cp_in and cp_out show a description
		// looked up from the type, kcode shows the label followed by " Code", and any other type
		// puts the trigger IO text in descriptionLabel and sets displayResult false, which keeps
		// that row out of the layout.
		if (historyEvent.getType().compareTo("cp_in") == 0
				|| historyEvent.getType().compareTo("cp_out") == 0) {
			String description = historyActivity
					.getString(R.string.eventDetailPopup_description)
					+ " "
					+ historyActivity.getString(DCEquipmentUtils
							.getLogDescriptionFromEnum(historyEvent.getType()));
			descriptionLabel = ViewCreationUtils.getDetailEventTextView(historyActivity,
					description);
		} else if (historyEvent.getType().compareTo("kcode") == 0) {
			String description = historyActivity
					.getString(R.string.eventDetailPopup_description)
					+ "  Code";
			descriptionLabel = ViewCreationUtils.getDetailEventTextView(historyActivity,
					description);
		} else {
			// An empty IO name is shown as "-" after the trigger label.
			if (ioInfo.compareTo("") == 0) {
				ioInfo = "-";
			}
			ioInfo = historyActivity.getString(R.string.eventDetailPopup_trigger)
					+ " " + ioInfo;
			descriptionLabel = ViewCreationUtils.getDetailEventTextView(historyActivity,
					ioInfo);
			displayResult = false;
		}

		// Create the origin
		String origin = historyActivity
				.getString(R.string.eventDetailPopup_origin)
				+ " "
				+ historyActivity.getString(DCEquipmentUtils
						.getLogTypeFromEnum(historyEvent.getType()
								.toLowerCase()));
		originLabel = ViewCreationUtils.getDetailEventTextView(historyActivity,
				origin);

		// Create the user
		String status;
		// Only "call" events show the user name in upper case with the phone number in
		// parentheses; other types show the name as stored. The status text is built the same way
		// in both branches.
		if (historyEvent.getType().compareTo("call") == 0) {
			String user = historyActivity
					.getString(R.string.eventDetailPopup_user)
					+ " "
					+ historyEvent.getUname().toUpperCase()
					+ " ("
					+ historyEvent.getUphone() + ")";
			userLabel = ViewCreationUtils.getDetailEventTextView(historyActivity,
					user);

			status = historyActivity
					.getString(R.string.eventDetailPopup_status)
					+ " "
					+ historyActivity.getString(DCEquipmentUtils
							.getLogStatusFromEnum(historyEvent.getStatus()));
			statusLabel = ViewCreationUtils.getDetailEventTextView(historyActivity,
					status);

		} else {
			String user = historyActivity
					.getString(R.string.eventDetailPopup_user)
					+ " "
					+ historyEvent.getUname();
			userLabel = ViewCreationUtils.getDetailEventTextView(historyActivity,
					user);

			status = historyActivity
					.getString(R.string.eventDetailPopup_status)
					+ " "
					+ historyActivity.getString(DCEquipmentUtils
							.getLogStatusFromEnum(historyEvent.getStatus()));
			statusLabel = ViewCreationUtils.getDetailEventTextView(historyActivity,
					status);

		}

		// A measure spec of 0 is UNSPECIFIED, so the label measures at its natural size.
		statusLabel.measure(0, 0);
		// getTextBounds gives the width of the status string as drawn with statusLabel's paint. That
		// width decides where the result icon goes.
		Rect statusBounds = new Rect();
		statusLabel.getPaint().getTextBounds(status, 0, status.length(), statusBounds);
		int w = statusBounds.width(); // Width of the status text

		// Create the layout with all the elements
		RelativeLayout layout = new RelativeLayout(historyActivity);
		layout.setBackgroundColor(Color.WHITE);
		layout.setPadding(5, 5, 5, 5);
		layout.addView(dialogCloseImageButton, getCloseButtonLayoutParams());
		layout.addView(titleTextView, getTitleLabelLayoutParams());
		layout.addView(triggerLabel, getTriggerLabelLayoutParams());
		// With the description row present, origin, user, status and spacer keep their rows at
		// 120, 155, 190 and 225.
		if (displayResult) {
			layout.addView(descriptionLabel, getDescriptionLabelLayoutParams());
		} else {
			// This must be set before the origin, user, status, spacer and result params are built,
			// because each of those reads gapSize when it is called.
			gapSize = -35;
		}
		layout.addView(originLabel, getOriginLabelLayoutParams());
		layout.addView(userLabel, getUserLabelLayoutParams());
		layout.addView(statusLabel, getStatusLabelLayoutParams());
		// spacerLabel holds no text and only takes the row at 225.
		layout.addView(spacerLabel, getSpacerLabelLayoutParams());
		// nbElements 5 puts the icon on the status row, 50 + 4 * 35 = 190, or 155 when gapSize is
		// -35. Its left margin is the text width plus 25, so w = 80 gives scale(105).
		layout.addView(resultImage, getResultLayoutParams(5, w + 25));
		// This resource replaces the white colour set above as the layout's background.
		layout.setBackgroundResource(R.drawable.popup_background);

		detailDialog.setContentView(layout);
		// A ColorDrawable of 0 is fully transparent, leaving only the layout's background drawable
		// visible.
		if (null != detailDialog.getWindow())
			detailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		detailDialog.show();
	}

	/***********************************************************************************************
	 * Layout parameters
	 */

	/**
	 * Title
	 */
	private RelativeLayout.LayoutParams getTitleLabelLayoutParams() {
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				CBLayoutCreation.scale(270), 40);
		labelParams.topMargin = CBLayoutCreation.scale(5);
		return labelParams;
	}

	private RelativeLayout.LayoutParams getTriggerLabelLayoutParams() {
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				CBLayoutCreation.scale(290), 30);
		labelParams.topMargin = CBLayoutCreation.scale(50);
		return labelParams;
	}

	private RelativeLayout.LayoutParams getDescriptionLabelLayoutParams() {
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				CBLayoutCreation.scale(290), 30);
		labelParams.topMargin = CBLayoutCreation.scale(85);
		return labelParams;
	}

	private RelativeLayout.LayoutParams getOriginLabelLayoutParams() {
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				CBLayoutCreation.scale(290), 30);
		// With gapSize -35 the origin lands at 85, the row the description would have used, and
		// the following rows move up likewise.
		labelParams.topMargin = CBLayoutCreation.scale(120 + gapSize);

		return labelParams;
	}

	private RelativeLayout.LayoutParams getUserLabelLayoutParams() {
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				CBLayoutCreation.scale(290), 30);
		labelParams.topMargin = CBLayoutCreation.scale(155 + gapSize);

		return labelParams;
	}

	private RelativeLayout.LayoutParams getStatusLabelLayoutParams() {
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				CBLayoutCreation.scale(290), 30);
		labelParams.topMargin = CBLayoutCreation.scale(190 + gapSize);

		return labelParams;
	}

	private RelativeLayout.LayoutParams getSpacerLabelLayoutParams() {
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				CBLayoutCreation.scale(290), 15);
		labelParams.topMargin = CBLayoutCreation.scale(225 + gapSize);

		return labelParams;
	}

	/**
	 * nbElements counts rows from the trigger at 50, with 35 per row, so row n sits at 50 + (n -
	 * 1) * 35 before gapSize is added. otherOffset is used as the left margin after passing
	 * through scale, while the icon itself stays a fixed 25 by 25.
	 */
	private RelativeLayout.LayoutParams getResultLayoutParams(int nbElements,
			int otherOffset) {
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				25, 25);
		labelParams.leftMargin = CBLayoutCreation.scale(otherOffset);
		labelParams.topMargin = CBLayoutCreation
				.scale(50 + (nbElements - 1) * 35 + gapSize);
		return labelParams;
	}

	/**
	 * Static because it reads neither instance state nor gapSize, so the close button stays at the
	 * same place in every layout.
	 */
	private static RelativeLayout.LayoutParams getCloseButtonLayoutParams() {
		RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(
				CBLayoutCreation.scale(25), CBLayoutCreation.scale(25));
		rel_btn.leftMargin = CBLayoutCreation.scale(260);
		rel_btn.topMargin = CBLayoutCreation.scale(5);
		return rel_btn;
	}
}
