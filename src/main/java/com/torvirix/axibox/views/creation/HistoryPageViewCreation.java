/*
 * Builds the history screen's widgets: a bold, vertically centred category label in a fixed
 * colour, and a list view for events with no settings applied.
 */
package com.torvirix.axibox.views.creation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

public class HistoryPageViewCreation {

	/**
	 * labelId is a string resource id, which setText(int) resolves.
	 */
	public static TextView getUniverseTextView(Context context, int labelId) {
		TextView tv = new TextView(context);
		tv.setText(labelId);
		tv.setTextColor(Color.parseColor("#8E9624"));
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(13);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		return tv;
	}
	
	public static ListView getHistoryListView(Context context) {
		return new ListView(context);
	}
	
}
