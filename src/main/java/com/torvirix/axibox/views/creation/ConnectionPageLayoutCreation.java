/*
 * Computes LayoutParams for the login screen: a decorative shape in a normal and a focused
 * position, the logos, the login and password fields, the connect button and the remember-me check
 * box. Offsets are fractions of CBLayoutCreation's static screen sizes, taken with integer
 * division and then sent through scale. They therefore follow whatever values that class holds at
 * call time.
 */
package com.torvirix.axibox.views.creation;

import static com.torvirix.axibox.views.creation.CBLayoutCreation.SCREEN_HEIGHT;
import static com.torvirix.axibox.views.creation.CBLayoutCreation.SCREEN_HEIGHT4;
import static com.torvirix.axibox.views.creation.CBLayoutCreation.SCREEN_WIDTH;
import static com.torvirix.axibox.views.creation.CBLayoutCreation.SCREEN_WIDTH4;
import static com.torvirix.axibox.views.creation.CBLayoutCreation.SCREEN_WIDTH8;

import android.widget.RelativeLayout;

public class ConnectionPageLayoutCreation {
	
	/**
	 * This is computed once, when the class is initialized. It keeps the SCREEN_WIDTH8 and SCALE
	 * values present at that moment and does not follow later changes.
	 */
	static int leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH8 / 2);
	
	public static RelativeLayout.LayoutParams getDiagralPinkEggLayoutParams() {
		// Example with SCREEN_WIDTH4 90, SCREEN_WIDTH8 45 and SCREEN_HEIGHT4 160: the width is
		// scale(270 + 15) = scale(285) and the height is scale(320).
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(SCREEN_WIDTH4 * 3 + SCREEN_WIDTH8 / 3), CBLayoutCreation.scale(SCREEN_HEIGHT4 * 2));
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH8 / 2);
		// With SCREEN_HEIGHT 640, the top is 213 + 32 = 245 before scaling, because integer
		// division drops the fractions.
		rlp.topMargin = CBLayoutCreation.scale(SCREEN_HEIGHT / 3 +SCREEN_HEIGHT / 20);
		
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getDiagralPinkEggLayoutParamsFocus() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(SCREEN_WIDTH4 * 3 + SCREEN_WIDTH8 / 3), CBLayoutCreation.scale(SCREEN_HEIGHT4 * 2));
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH8 / 2);
		// Same size and left offset as the unfocused shape, but the top becomes SCREEN_HEIGHT / 6.
		// For a height of 640 that is 106 instead of 245, which moves the shape up.
		rlp.topMargin = CBLayoutCreation.scale(SCREEN_HEIGHT / 6);
		
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getWhiteLogoLayoutParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(SCREEN_WIDTH/2), CBLayoutCreation.scale(SCREEN_WIDTH/2));
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH/4);
		rlp.topMargin = CBLayoutCreation.scale(10);
		
		return rlp;
	}

	public static RelativeLayout.LayoutParams getLogoLayoutParams() {
		RelativeLayout.LayoutParams rlp = null;
		if("camebox".equalsIgnoreCase("camebox")) {
			rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(SCREEN_WIDTH/4), CBLayoutCreation.scale(SCREEN_WIDTH/4));
			// A left margin of W/2 - W/8 centres the square, which is W/4 wide. With W 320 the
			// margin is 160 - 40 = 120, so the square spans 120 to 200.
			rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH/2 - SCREEN_WIDTH/8);
		} else {
			rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(SCREEN_WIDTH/2), CBLayoutCreation.scale(SCREEN_WIDTH/4));
			rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH4);
		}
		rlp.topMargin = CBLayoutCreation.scale(10);
		
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getLoginEditTextFormParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(SCREEN_WIDTH/2), RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The login field, password field and check box share the W/8 left margin and stack at
		// tops 0, 50 and 100.
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH/8);
		rlp.topMargin = CBLayoutCreation.scale(0);
		
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getPasswordEditTextFormParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(SCREEN_WIDTH/2), RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH/8);
		rlp.topMargin = CBLayoutCreation.scale(50);
		
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getConnectionButtonFormParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(50), CBLayoutCreation.scale(50));
		// W/2 + W/8 equals the fields' left margin plus their width, so the button starts where
		// the text fields end. With W 320 both come to 200.
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH/2 +SCREEN_WIDTH/8);
		rlp.topMargin = CBLayoutCreation.scale(20);
		
		return rlp;
	}
	
	public static RelativeLayout.LayoutParams getRememberCheckBoxParams() {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(250), RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.leftMargin = CBLayoutCreation.scale(SCREEN_WIDTH/8);
		rlp.topMargin = CBLayoutCreation.scale(100);
		
		return rlp;
	}
	
}
