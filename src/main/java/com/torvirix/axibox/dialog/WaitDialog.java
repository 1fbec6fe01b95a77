/*
 * Shows a small modal with a rotating loader image above a message and leaves it open until other
 * code calls dismissDialog. The constructor hosts the dialog on the topmost parent activity,
 * stores the text and index, and calls createDialog, which builds the layout and shows it at once.
 * The layout holds the message, the loader image and an empty spacer, and the loader starts
 * rotating before the dialog is shown. dismissDialog closes the dialog if it is showing and then
 * clears CBApplicationConstants.WAIT_DIALOG_SHOWN.
 */
package com.torvirix.axibox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirix.axibox.R;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.views.creation.CBLayoutCreation;
import com.torvirix.axibox.views.creation.InternalViewCreationUtils;
import com.torvirix.axibox.views.creation.ViewCreationUtils;

public class WaitDialog {

	private Context dialogContext = null;
	private Dialog detailDialog = null;
	private String titleText;
	private String messageText;
	private TextView spacerLabel;
	private ImageView waitImage = null;
	private int index = 0;

	/**
	 * The context must be an Activity because it is cast; the loop walks getParent to the topmost
	 * activity, which hosts the dialog, while the spacer is built from the original context.
	 */
	public WaitDialog(final Context context, String title,
			String description, int index) {
		// Attach the dialog to the top-level parent activity
		Activity topActivity = (Activity) context;
		while (topActivity.getParent() != null) {
			topActivity = topActivity.getParent();
		}
		this.dialogContext = topActivity;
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

		// Create the title for the popup message (not added to the layout)
		ViewCreationUtils.getCustomSizeColorTextView(dialogContext,
				titleText, Color.parseColor("#8E9624"), 15);

		// Message text
		final TextView messageLabel = InternalViewCreationUtils.getCustomTextView(
				dialogContext, messageText, 13, Color.BLACK, false);

		// Confirmation button
		Button finishButton = ViewCreationUtils.getButton(dialogContext,
				R.string.button_finish);
		finishButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				detailDialog.dismiss();
			}
		});

		// Spinner
		waitImage = new ImageView(dialogContext);
		if ("camebox".equalsIgnoreCase("camebox")) {
			waitImage.setImageResource(R.drawable.spinnerloader);
			startAnimation();
		}

		RelativeLayout layout = new RelativeLayout(dialogContext);
		layout.setBackgroundColor(Color.WHITE);
		layout.setPadding(5, 5, 5, 5);
		layout.addView(messageLabel, getDescriptionTextViewLayoutParams());
		// The loader is added after the message; both use absolute margins, so the order only
		// decides which view is drawn on top.
		layout.addView(waitImage, getWaitImageLayoutParams());
		layout.addView(spacerLabel, getSpacerLabelParams());
		layout.setBackgroundResource(R.drawable.popup_background);

		detailDialog.setContentView(layout);
		if (null != detailDialog.getWindow())
			detailDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(0));

		if ("axibox".equalsIgnoreCase("camebox")) {
			startAnimation();
		}

		detailDialog.show();
	}

	/**
	 * Height is index times 20 raw pixels, so index 2 gives 40 and index 0 gives zero height. The
	 * top margin of scale(40) compares with the loader's scale(5).
	 */
	private RelativeLayout.LayoutParams getDescriptionTextViewLayoutParams() {
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				225, index * 20
				);
		labelParams.leftMargin = CBLayoutCreation.scale(15);
		labelParams.topMargin = CBLayoutCreation.scale(40);
		return labelParams;
	}

	private static RelativeLayout.LayoutParams getWaitImageLayoutParams() {
		RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(
				25, 25);
		rel_btn.leftMargin = CBLayoutCreation.scale(125);
		rel_btn.topMargin = CBLayoutCreation.scale(5);
		return rel_btn;
	}

	private ViewGroup.LayoutParams getSpacerLabelParams() {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = 150;
		// Raw pixels: index rows of 25 px, plus one more, plus 40, so index 2 gives 3 * 25 + 40 =
		// 115.
		lp.topMargin = (index+1)*25 + 40;
		return lp;
	}

	private void startAnimation() {
		if ("camebox".equalsIgnoreCase("camebox")) {
			// Turns a full circle about the image's centre, at half its own width and height,
			// taking 1200 ms per turn. Linear interpolation keeps the speed constant, and RESTART
			// with INFINITE keeps it spinning with no end set.
			RotateAnimation rotate = new RotateAnimation(0, 360,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			rotate.setDuration(1200); // time in milliseconds
			rotate.setInterpolator(new LinearInterpolator());
			rotate.setRepeatMode(Animation.RESTART); // restarts and does a
														// constant
														// rotation
			rotate.setRepeatCount(Animation.INFINITE); // repeat it infinitely
			waitImage.startAnimation(rotate);
		} else if ("axibox".equalsIgnoreCase("camebox")) {
			AnimationSet temp = new AnimationSet(true);
			Animation anim = AnimationUtils.loadAnimation(waitImage.getContext(),
					R.anim.clockwise);
			anim.setFillAfter(true);
			temp.addAnimation(anim);
			waitImage.startAnimation(temp);
		}
	}

	public void dismissDialog() {
		// The flag is cleared only inside this branch, so if the dialog was already gone, for
		// example cancelled with back, WAIT_DIALOG_SHOWN keeps its value.
		if (null != detailDialog && detailDialog.isShowing()) {
			try {
				detailDialog.dismiss();
			} catch (Exception e) {

				// Prevent the Force close
			}
			CBApplicationConstants.WAIT_DIALOG_SHOWN = false;
		}
	}
}
