/*
 * Creates the app's styled widgets and base screen. getDCBaseScreen builds a root RelativeLayout
 * and, on any page other than the home page, adds the header logo and the disconnection button
 * using params from ConnectionPageLayoutCreation and CBLayoutCreation. The disconnection button's
 * click handler clears application data through CBApplicationConstants and AxiBoxService, then
 * returns to MainActivity. The other methods set a resource, text, size, colour or gravity on a
 * new widget and return it without positioning it.
 */
package com.torvirix.axibox.views.creation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvirix.axibox.MainActivity;
import com.torvirix.axibox.R;
import com.torvirix.axibox.model.CBUserBox;
import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.FunctionUtils;
import com.torvirix.axibox.utils.components.UserBoxTextView;
import com.torvirix.axibox.utils.components.UserBoxTimeoutImageView;

public class ViewCreationUtils {

	public static int LOGO_SIZE = 60;
	
	/**
	 * These four params objects are single shared instances created when the class loads. A caller
	 * that changes one changes it for every other view that uses it.
	 */
	public static RelativeLayout.LayoutParams WW_RLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	
	public static RelativeLayout.LayoutParams WF_RLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
	
	public static RelativeLayout.LayoutParams FF_RLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
	
	public static RelativeLayout.LayoutParams FW_RLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	
	public static RelativeLayout getDCBaseScreen(final Context context, boolean homePage) {
		RelativeLayout result = new RelativeLayout(context);
		// The home page gets only its background. Other screens also get the logo and then the
		// disconnection button, added in that order.
		if(homePage) {
			result.setBackgroundResource(R.drawable.home_background);
		} else {
			if("camebox".equalsIgnoreCase("camebox")) {
				result.setBackgroundResource(R.drawable.background);
			} else {
				result.setBackgroundResource(R.drawable.bg);
			}
			result.addView(getLogoImageView(context), ConnectionPageLayoutCreation.getLogoLayoutParams());
			Button disconnectionButton = getDisconnectionButton(context);
			result.addView(disconnectionButton, CBLayoutCreation.getHomeDisconnectionButtonParams());
		}
		
		return result;
	}
	
	public static Button getDisconnectionButton(final Context context) {
		final Button btn = new Button(context);
		btn.setBackgroundResource(R.drawable.disconnection);
		// The listener captures context, which must be an Activity because onClick casts it in
		// order to finish it.
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The login is copied before resetApplicationData runs, so the saved value is the
				// one present before the reset.
				CBApplicationConstants.LOGIN_DISCONNECTED_CB = CBApplicationConstants.LOGIN_CB;
				CBApplicationConstants.resetApplicationData();
				// Stores the class of the screen that holds this button before leaving that
				// screen.
				CBApplicationConstants.PREVIOUS_SCREEN_CLASS = context.getClass();
				AxiBoxService.removeData(context);
				Intent i = FunctionUtils.createIntent(context, MainActivity.class);
				// CLEAR_TOP removes any activities above an existing MainActivity in the task
				// instead of stacking a new one over them. finish then closes the current screen.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);
				((Activity)context).finish();
			}
		});
		return btn;
	}
	
	public static Button getRefreshButton(Context context) {
		Button btn = new Button(context);
		btn.setBackgroundResource(R.drawable.refresh);
		return btn;
	}
	
	public static ImageView getWhiteLogoImageView(Context context) {
		ImageView logo = new ImageView(context);
		logo.setImageResource(R.drawable.logo_white);
		return logo;
	}
	
	public static ImageView getLogoImageView(Context context) {
		ImageView logo = new ImageView(context);
		logo.setImageResource(R.drawable.logo_head);
		return logo;
	}
	
	public static ImageView getCustomImageView(Context context, int imageId) {
		ImageView image = new ImageView(context);
		image.setBackgroundResource(imageId);
		return image;
	}
	
	public static UserBoxTimeoutImageView getCustomUserBoxTimeoutImageView(Context context, CBUserBox userBox) {
		UserBoxTimeoutImageView image = new UserBoxTimeoutImageView(context, userBox);
		image.setBackgroundResource(R.drawable.box_ok);
		// box_ok is set first and is replaced by box_ko only when the box reports a timeout.
		if(userBox.getTimeout()) {
			image.setBackgroundResource(R.drawable.box_ko);
		}
		return image;
	}
	
	public static EditText getEditText(Context context, int hintId) {
		EditText editText = new EditText(context);
		editText.setHint(hintId);
		// The email-address variation picks the keyboard layout suited to addresses.
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		return editText;
	}
	
	public static TextView getCustomTextView(Context context, int textId) {
		TextView tv = new TextView(context);
		tv.setText(textId);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(9);
		tv.setTextColor(Color.BLACK);
		return tv;
	}
	
	public static TextView getCustomSizeColorTextView(Context context, String text, int color, int size) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(size);
		tv.setTextColor(color);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		
		return tv;
	}
	
	public static TextView getCustomSizeColorAlignTextView(Context context, CharSequence text, int color, int size, boolean centerAlignment) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(size);
		tv.setTextColor(color);
		// This adds five raw, unscaled pixels of left padding. START alignment is replaced by
		// CENTER when centerAlignment is true.
		tv.setPadding(5, 0, 0, 0);
		tv.setGravity(Gravity.START);
		if(centerAlignment) {
			tv.setGravity(Gravity.CENTER);
		}
		
		return tv;
	}
	
	public static UserBoxTextView getCustomSizeColorAlignUserBoxTextView(Context context, String text, int color, int size, boolean centerAlignment, CBUserBox userBox) {
		UserBoxTextView tv = new UserBoxTextView(context, userBox);
		tv.setText(text);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(size);
		tv.setTextColor(color);
		// The text defaults to start-aligned and vertically centred. centerAlignment replaces both
		// with CENTER.
		tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		if(centerAlignment) {
			tv.setGravity(Gravity.CENTER);
		}
		
		return tv;
	}
	
	public static TextView getDetailEventTextView(Context context, String text) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(12);
		tv.setTextColor(Color.BLACK);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		// Twenty raw pixels of left padding indent the detail text.
		tv.setPadding(20, 0, 0, 0);
		return tv;
	}
	
	public static RadioButton getCustomRadioButton(Context context, int textId) {
		RadioButton radioButton = new RadioButton(context);
		radioButton.setTextColor(Color.BLACK);
		radioButton.setText(textId);
		radioButton.setTextSize(9);
		radioButton.setTypeface(null, Typeface.BOLD);
		return radioButton;
	}
	
	public static Button getButton(Context context, int textId) {
		Button button = new Button(context);
		button.setBackgroundResource(R.drawable.button);
		button.setText(textId);
		button.setTextColor(Color.WHITE);
		button.setTextSize(10);
		button.setTypeface(null, Typeface.BOLD);
		// setText resolves the resource text first, and it is then read back for upper-casing,
		// because an int id cannot be upper-cased directly.
		button.setText(button.getText().toString().toUpperCase());
		return button;
	}
	
	public static Button getLittleButton(Context context, int textId) {
		// Unlike getButton, this sets no background resource, so the platform's default button
		// background stays.
		Button button = new Button(context);
		button.setText(textId);
		button.setTypeface(null, Typeface.BOLD);
		button.setTextSize(10);
		button.setTextColor(Color.WHITE);
		button.setText(button.getText().toString().toUpperCase());
		return button;
	}
	
	public static Button getCustomImageButton(Context context, int imageId) {
		Button button = new Button(context);
		button.setBackgroundResource(imageId);
		return button;
	}
	
	public static Spinner getCustomSpinner(Context context) {
		return new Spinner(context);
	}
	
	public static Button getDialogCloseImageButton(Context context) {
		Button button = new Button(context);
		button.setBackgroundResource(R.drawable.close_button);
		return button;
	}
	
	public static CheckBox getCustomCheckBox(Context context, String text){
		CheckBox checkBox = new CheckBox(context);
		checkBox.setText(text);
		checkBox.setTextColor(Color.BLACK);
		checkBox.setTextSize(12);
		return checkBox;
	}
	
}
