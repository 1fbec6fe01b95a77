/*
 * Holds the four tab indexes, 0 to 3, and two drawable arrays that those indexes select from, plus
 * the current tab.
 */
package com.torvirix.axibox.utils;

import com.torvirix.axibox.R;

public class CBTabBar {

	// INDEXES FOR TABBAR MENUS
	public final static int TAB_HOME = 0;
	public final static int TAB_INVITATION = 1;
	public final static int TAB_HISTORY = 2;
	public final static int TAB_ABOUT = 3;

	// Images for the Tabbar on each screen
	public static int[] INACTIVE_IMAGES = { R.drawable.tab_bt_home,
			R.drawable.tab_bt_invit, R.drawable.tab_bt_history,
			R.drawable.tab_bt_about };

	/**
	 * Kept in the same order as INACTIVE_IMAGES, so ACTIVE_IMAGES[TAB_HISTORY] is the active
	 * history icon.
	 */
	public static int[] ACTIVE_IMAGES = { R.drawable.tab_bt_home_active,
			R.drawable.tab_bt_invit_active, R.drawable.tab_bt_history_active,
			R.drawable.tab_bt_about_active };

	public static int CURRENT_TAB;

}
