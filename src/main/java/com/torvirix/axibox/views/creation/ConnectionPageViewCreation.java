/*
 * Creates the login form's widgets without positioning them: an empty container, an image-backed
 * connect button, login and password fields with hints from string resources, and a pre-checked
 * remember-me box. Placement is left to the caller.
 */
package com.torvirix.axibox.views.creation;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.torvirix.axibox.R;

public class ConnectionPageViewCreation {
	
	public static RelativeLayout getConnectionFormLayout(Context context) {
		return new RelativeLayout(context);
	}
	
	public static Button getConnectButton(Context context) {
		Button btn = new Button(context);
		btn.setBackgroundResource(R.drawable.ok_button);
		return btn;
	}
	
	public static EditText getLoginEditText(Context context) {
		EditText editText = new EditText(context);
		editText.setHint(R.string.connectionScreen_login);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		return editText;
	}
	
	public static EditText getPasswordEditText(Context context) {
		EditText editText = new EditText(context);
		editText.setHint(R.string.connectionScreen_password);
		// Combining the text class with the password variation makes the field hide the characters
		// typed into it.
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		return editText;
	}
	
	public static CheckBox getRememberMeCheckBox(Context context) {
		CheckBox chkBox = new CheckBox(context);
		chkBox.setText(R.string.connectionScreen_automaticConnection);
		chkBox.setTextColor(Color.WHITE);
		chkBox.setTextSize(12);
		// The box starts checked, so the option stays on unless the user clears it.
		chkBox.setChecked(true);
		return chkBox;
	}
	
}
