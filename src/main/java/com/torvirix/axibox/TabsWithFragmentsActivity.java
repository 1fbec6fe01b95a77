package com.torvirix.axibox;

import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;

import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.ErrorDialogHelper;
import com.torvirix.axibox.utils.FunctionUtils;
import com.torvirix.axibox.utils.HeartBitTimerTask;

import java.util.Timer;

/**
 * Tab container. Each tab hosts its own activity, and which tabs exist depends on USER_PROFILE and
 * the number of boxes. It also starts and stops the shared heartbit timer.
 */
public class TabsWithFragmentsActivity extends TabActivity {

	private static final String TAB_DEVICE = "device";
	private static final String TAB_SCENARIOS = "scenarios";
	private static final String TAB_INVIT = "invit";
	private static final String TAB_HISTORY = "history";
	private static final String TAB_ABOUT = "about";

	private static final String LOG_TAG = "TabsWithFragmentsAct";

	private TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be requested before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Disable Landscape
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.tabswithfragmentsactivity);
		// TabActivity takes the TabHost from the layout just set, so that layout has to contain
		// it.
		tabHost = getTabHost();

		// Tab for Device
		TabSpec deviceSpec = tabHost.newTabSpec(TAB_DEVICE);
		// setting Title and Icon for the Tab
		deviceSpec.setIndicator(getString(R.string.tabBar_mycameBox),
				getResources().getDrawable(R.drawable.navbar_homeselector));
		Intent devicesIntent = new Intent().setClass(this,
				DevicesPageActivity.class);
		deviceSpec.setContent(devicesIntent);

		// Tab for Scenario
		TabSpec scenarioSpec = tabHost.newTabSpec(TAB_SCENARIOS);
		scenarioSpec.setIndicator(getString(R.string.tabBar_scenarios),
				getResources().getDrawable(R.drawable.navbar_scenarioselector));
		Intent scenariosIntent = new Intent().setClass(this,
				ScenariosPageActivity.class);
		scenarioSpec.setContent(scenariosIntent);

		// Tab for Invitations
		TabSpec invitationSpec = tabHost.newTabSpec(TAB_INVIT);
		invitationSpec.setIndicator(getString(R.string.tabBar_invitation),
				getResources().getDrawable(R.drawable.navbar_invitselector));
		Intent invitationIntent = new Intent().setClass(this,
				InvitationPageActivity.class);
		invitationSpec.setContent(invitationIntent);

		// Tab for History
		TabSpec historySpec = tabHost.newTabSpec(TAB_HISTORY);
		historySpec.setIndicator(getString(R.string.tabBar_history),
				getResources().getDrawable(R.drawable.navbar_historyselector));
		Intent historyIntent = new Intent().setClass(this,
				HistoryPageActivity.class);
		historySpec.setContent(historyIntent);

		// Tab for About
		TabSpec aboutSpec = tabHost.newTabSpec(TAB_ABOUT);
		aboutSpec.setIndicator(getString(R.string.tabBar_about),
				getResources().getDrawable(R.drawable.navbar_aboutselector));
		Intent aboutIntent = new Intent().setClass(this,
				AboutPageActivity.class);
		aboutSpec.setContent(aboutIntent);

		// listener for the tab selection
		tabHost.setOnTabChangedListener(new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// Every tab is reset to black, then the current one is painted grey.
				// getCurrentTab's index matches the child order in the tab widget.
				for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
					// unactiv by default
					tabHost.getTabWidget().getChildAt(i)
							.setBackgroundColor(Color.parseColor("#000000"));
				}

				// active the current
				tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
						.setBackgroundColor(Color.parseColor("#777777"));
			}
		});

		// in case of guest -> only 2 buttons
		if (CBApplicationConstants.USER_PROFILE.compareTo("GUEST") == 0) {
			
			// Guests get only Invitations and About. With exactly one box there is no Invitations
			// tab. Tab positions therefore differ by profile and box count.
			tabHost.addTab(invitationSpec);

			tabHost.addTab(aboutSpec);
		} else {
			// in case of only one box
			if (CBApplicationConstants.BOX_ARRAY.size() == 1) {
				// tab Devices
				tabHost.addTab(deviceSpec);

				// tablscenarios
				tabHost.addTab(scenarioSpec);

				// no Invitation tab
				// History
				tabHost.addTab(historySpec);

				// About
				tabHost.addTab(aboutSpec);
			} else {
				/* tab Devices */
				tabHost.addTab(deviceSpec);

				/* Scenarios */
				tabHost.addTab(scenarioSpec);

				/* Invitation */
				tabHost.addTab(invitationSpec);

				/* History */
				tabHost.addTab(historySpec);

				/* About */
				tabHost.addTab(aboutSpec);
			}
		}

		// Colored once the tabs are added, so that the loop finds them.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			if (i == 0) {
				// Homme selected
				tabHost.getTabWidget().getChildAt(i)
						.setBackgroundColor(Color.parseColor("#777777"));
			} else {
				// unselected by default
				tabHost.getTabWidget().getChildAt(i)
						.setBackgroundColor(Color.parseColor("#000000"));
			}

		}

		// in case the user is USER -> send the Heartbit message every 30 seconds
		if (CBApplicationConstants.USER_PROFILE.compareTo("USER") == 0) {
			// if the heartbit is not started
			if (!CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED) {
				// Heartbit only for the "USER" profile: the first run is after 1 ms, then every
				// 30000 ms. The STARTED flag stops a recreated activity from adding a second
				// timer.
				CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER = new Timer();
				CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.schedule(
						new HeartBitTimerTask(this), 0x01, CBApplicationConstants.BACKGROUND_HEARTBIT_PERIOD);

				// set started in constants
				CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = true;
			}
		}
	}

	@Override
	public void onBackPressed() {
		
		Log.e(LOG_TAG, "Quitter l'appli");
		ErrorDialogHelper.POPUP_SHOWN = false;
		
		// Stop Timer for heartbit message
		CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.cancel();
		// Reset so the next onCreate or onResume creates a new timer; a cancelled java.util.Timer
		// cannot be scheduled again.
		CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = false;
		this.finish();
	}

	/**
	 * On Pause --> indicate the activity
	 */
	protected void onPause() {
		
		// Compared in onStop and onResume with RESUME_SCREEN_CLASS to tell whether this same
		// screen is the one going to background and coming back.
		super.onPause();
		
		// remember the paused activity
		CBApplicationConstants.PAUSE_SCREEN_CLASS = getClass();
	}

	/**
	 * On Stop -> Stop send Heartbit if the current view is resume or pause
	 */
	protected void onStop() {
		super.onStop();
		
		// Stop the Hearbit message only if the current resume view is the same as the pause one
		if (CBApplicationConstants.RESUME_SCREEN_CLASS == CBApplicationConstants.PAUSE_SCREEN_CLASS) {
			
			// Marked background, and the heartbit stopped, only when the last resumed and last
			// paused screens are the same class.
			CBApplicationConstants.APPLICATION_BACKGROUND = true;
			
			// If the heartbit is started -> stop it
			if (CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED) {
				
				Log.e(LOG_TAG, "Stop heartbit");
				// stop timer
				CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.cancel();
				
				// set started has false
				CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = false;
			}
		}
	}

	/**
	 * On Resume -> start Heartbit if not started
	 */
	protected void onResume() {
		
		super.onResume();
		
		CBApplicationConstants.APPLICATION_BACKGROUND = false;
		
		// remember the resumed activity, also when offline, for onStop's comparison
		CBApplicationConstants.RESUME_SCREEN_CLASS = getClass();
		
		// if there is no internet connection
		if (!FunctionUtils.haveNetworkConnection(this)) {
			// Without network this returns before the heartbit is restarted.
			return;
		}
		
		//restart heartbit for the USER profile if the resume and pause are the same
		if (CBApplicationConstants.USER_PROFILE.compareTo("USER") == 0
				&& CBApplicationConstants.RESUME_SCREEN_CLASS == CBApplicationConstants.PAUSE_SCREEN_CLASS) {
			// if the heartbit is not started
			if (!CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED) {
				
				Log.e(LOG_TAG, "Restart heartbit");
				// A new Timer is needed because the previous one was cancelled and cannot take new
				// tasks.
				CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER = new Timer();
				CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.schedule(new HeartBitTimerTask(this), 0x01, CBApplicationConstants.BACKGROUND_HEARTBIT_PERIOD);

				// set started in constants
				CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = true;
			}
		}
	}
}
