/*
 * Creates bold TextViews for labels: a small, left-aligned, upper-case favourite label, and
 * centred text from either a string resource or a plain string.
 */
package com.torvirix.axibox.views.creation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

public class InternalViewCreationUtils {

	public static TextView createFavoriteLabel(Context context, String text) {
		TextView tv = new TextView(context);
		// A null text throws here, because toUpperCase is called on it.
		tv.setText(text.toUpperCase());
		tv.setTextColor(Color.parseColor("#111111"));
		tv.setBackgroundColor(Color.TRANSPARENT);
		tv.setTextSize(10);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		return tv;
	}
	
	public static TextView getCustomTextView(Context context, int textId, int textSize, int textColor, Boolean upperCase) {
		TextView tv=new TextView(context);
		tv.setText(textId);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(textSize);
		tv.setTextColor(textColor);
		tv.setGravity(Gravity.CENTER);
		// upperCase is a Boolean object, so passing null throws on unboxing. The resource text is
		// resolved first, then read back so it can be upper-cased.
		if(upperCase) {
			tv.setText(tv.getText().toString().toUpperCase());
		}
		return tv;
	}
	
	public static TextView getCustomTextView(Context context, String textContent, int textSize, int textColor, Boolean upperCase) {
		TextView tv=new TextView(context);
		tv.setText(textContent);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(textSize);
		tv.setTextColor(textColor);
		tv.setGravity(Gravity.CENTER);
		if(upperCase) {
			tv.setText(tv.getText().toString().toUpperCase());
		}
		return tv;
	}
	
}
