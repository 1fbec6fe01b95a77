/*
 * Computes LayoutParams for the history screen: a label and a row of filter buttons on one line,
 * the events list below them, and a load-more button under the list. Every value comes from
 * CBLayoutCreation's static screen sizes and is sent through scale, so those sizes must be set
 * first.
 */
package com.torvirix.axibox.views.creation;

import static com.torvirix.axibox.views.creation.CBLayoutCreation.SCREEN_HEIGHT;
import static com.torvirix.axibox.views.creation.CBLayoutCreation.SCREEN_HEIGHT8;
import static com.torvirix.axibox.views.creation.CBLayoutCreation.SCREEN_WIDTH;
import static com.torvirix.axibox.views.creation.CBLayoutCreation.SCREEN_WIDTH4;
import static com.torvirix.axibox.views.creation.CBLayoutCreation.SCREEN_WIDTH8;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class HistoryLayoutCreation {

	public static RelativeLayout.LayoutParams getUniverseLabelParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, CBLayoutCreation.scale(30));
		rlp.leftMargin = CBLayoutCreation.scale(5);
		// SCREEN_HEIGHT/5 is the shared top of the label and every filter button, which keeps them
		// on one row.
		rlp.topMargin = CBLayoutCreation.scale(SCREEN_HEIGHT/5);
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getFilterAlarmButtonParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(32), CBLayoutCreation.scale(32));
		rlp.leftMargin = CBLayoutCreation.scale(70);
		// The filter buttons step right by SCREEN_WIDTH8 each, starting from SCREEN_WIDTH4. With
		// values 80 and 40, the left margins are 80, 120, 160, 200 and 240 before scaling.
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH4);
		rlp.topMargin = CBLayoutCreation.scale(SCREEN_HEIGHT/5);
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getFilterAutomatismButtonParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(32), CBLayoutCreation.scale(32));
		rlp.leftMargin = CBLayoutCreation.scale(110);
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH4 + SCREEN_WIDTH8);
		rlp.topMargin = CBLayoutCreation.scale(SCREEN_HEIGHT/5);
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getFilterDomoticButtonParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(32), CBLayoutCreation.scale(32));
		rlp.leftMargin = CBLayoutCreation.scale(150);
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH4 + SCREEN_WIDTH8 * 2);
		rlp.topMargin = CBLayoutCreation.scale(SCREEN_HEIGHT/5);
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getFilterScenariiButtonParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(32), CBLayoutCreation.scale(32));
		rlp.leftMargin = CBLayoutCreation.scale(190);
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH4 + SCREEN_WIDTH8 * 3);
		rlp.topMargin = CBLayoutCreation.scale(SCREEN_HEIGHT/5);
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getNoFilterButtonParams() {
		// The no-filter button is 60 wide instead of 32 and takes the last slot in the row.
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(60), CBLayoutCreation.scale(32));
		rlp.leftMargin = CBLayoutCreation.scale(220);
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH4 + SCREEN_WIDTH8 * 4);
		rlp.topMargin = CBLayoutCreation.scale(SCREEN_HEIGHT/5);
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getLoadMoreButtonParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.leftMargin = CBLayoutCreation.scale(10);
		// With SCREEN_HEIGHT 640 and SCREEN_HEIGHT8 80, the top is 160 + 320 + 40 + 10 = 530. That
		// is below the list, which ends at 160 + 25 + 320 = 505 before scaling.
		rlp.topMargin = CBLayoutCreation.scale(SCREEN_HEIGHT/4 + SCREEN_HEIGHT/2 + SCREEN_HEIGHT8/2 + 10);
		return rlp;
	}
	
	public static ViewGroup.LayoutParams getEventsListViewParams() {
		// The width is SCREEN_WIDTH - 10 without scale, while the height and margins are scaled.
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(SCREEN_WIDTH - 10, CBLayoutCreation.scale(SCREEN_HEIGHT/2));
		rlp.leftMargin = CBLayoutCreation.scale(5);
		rlp.topMargin = CBLayoutCreation.scale(SCREEN_HEIGHT/4 + 25);
		return rlp;
	}
	
}
