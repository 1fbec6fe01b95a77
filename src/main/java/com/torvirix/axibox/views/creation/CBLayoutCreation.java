/*
 * Holds the screen size and density as shared static state, and turns them into
 * RelativeLayout.LayoutParams for common elements such as the logo, header text, footer and corner
 * buttons. Every params method reads these static fields and sends values through scale, so the
 * fields must be set before any method here runs. This class only reads them and never assigns
 * them. Each call returns a new params object.
 */
package com.torvirix.axibox.views.creation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torvirix.axibox.BuildConfig;
import com.torvirix.axibox.utils.FunctionUtils;

public class CBLayoutCreation {
	
	public static DisplayMetrics displayMetrics;
    /**
     * These are base sizes for every offset. The 4 and 8 variants are read by the page-specific
     * layout classes.
     */
    public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static int SCREEN_WIDTH4;
	public static int SCREEN_HEIGHT4;
	public static int SCREEN_WIDTH8;
	public static int SCREEN_HEIGHT8;
	/**
	 * This is the density multiplier read by scale. While it is 0, every scaled value comes out as
	 * 0.
	 */
	public static float SCALE;
	
	// Converts a dp value to pixels using the display density.
	public static int scale(int x) {
		// Adding 0.5 before the int cast rounds non-negative products to the nearest pixel. For
		// example, with SCALE 1.5, scale(25) gives 37.5 + 0.5 = 38.
		return (int)((x * SCALE) + 0.5f);
	}
	
	public static RelativeLayout.LayoutParams getDiagralLogoLayoutParams(Context context) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, scale(50));
		params.leftMargin = scale(SCREEN_WIDTH/2 - 50);
		params.topMargin = scale(SCREEN_HEIGHT - 50);
		RelativeLayout.LayoutParams rlp = null;
		// Tablets get an area 25 units tall whose top sits 25 units above SCREEN_HEIGHT. Other
		// devices get 50 and 50. In both cases the bottom edge lands at about
		// scale(SCREEN_HEIGHT).
		if(FunctionUtils.isTablet(context)) {
			rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, scale(25));
			rlp.leftMargin = scale(SCREEN_WIDTH/2 - 50);
			rlp.topMargin = scale(SCREEN_HEIGHT - 25);
		} else {
			rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, scale(50));
			rlp.leftMargin = scale(SCREEN_WIDTH/2 - 50);
			rlp.topMargin = scale(SCREEN_HEIGHT - 50);
		}
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getHomeDisconnectionButtonParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(scale(40), scale(40));
		// A left margin of SCREEN_WIDTH - 50 on a button 40 wide leaves 10 units before the right
		// edge. The top margin comes from a build-time constant.
		rlp.leftMargin = scale(SCREEN_WIDTH - 50);
		rlp.topMargin = scale(BuildConfig.HOME_DISCONNECT_MARGIN_TOP);
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getRefreshButtonParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(scale(35), scale(35));
		rlp.leftMargin = scale(10);
		rlp.topMargin = scale(BuildConfig.REFRESH_BUTTON_MARGIN_TOP);
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getScreenLayoutParams() {
		// Width and height take SCREEN_WIDTH and SCREEN_HEIGHT as stored, without scale, while the
		// margins are scaled.
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(SCREEN_WIDTH, SCREEN_HEIGHT);
		rlp.leftMargin = scale(0);
		rlp.topMargin = scale(0);
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getHeaderTextParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.leftMargin = scale(12);
		rlp.topMargin = scale(48);
		return rlp;
	}

	public static ViewGroup.LayoutParams getLogoLayoutParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(scale(SCREEN_WIDTH), scale(60));
		rlp.leftMargin = scale(0);
		rlp.topMargin = scale(0);
		return rlp;
	}
	
	public static ViewGroup.LayoutParams getFooterLayoutParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(scale(SCREEN_WIDTH -20), scale(40));
		rlp.leftMargin = 5;
		// A top margin of SCREEN_HEIGHT - 40 with a height of 40 puts the footer against the
		// bottom of the scaled screen height.
		rlp.topMargin = scale(SCREEN_HEIGHT - 40);
		return rlp;
	}

}
