/*
 * Builds a swipeable screen with one page per shared box in CBApplicationConstants.BOX_ARRAY. Each
 * page lists one row for every input/output of every device in the box, then one row for each
 * scenario that has inputs/outputs, and each row gets its own action button. A PageIndicator
 * follows the visible page, and the page index is kept in the static INVITATION_CURRENT_ITEM so a
 * rebuilt screen reopens on the same page. In the GUEST profile a refresh button fetches the
 * equipment list on a worker thread and hands the JSON reply to GetEquipmentsService.
 */
package com.torvirix.axibox;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvirix.axibox.model.CBDevice;
import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.model.CBScenario;
import com.torvirix.axibox.model.CBUserBox;
import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.service.GetEquipmentsService;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.DCButtonAction;
import com.torvirix.axibox.utils.ErrorDialogHelper;
import com.torvirix.axibox.utils.FunctionUtils;
import com.torvirix.axibox.utils.RealViewSwitcher;
import com.torvirix.axibox.views.creation.CBLayoutCreation;
import com.torvirix.axibox.views.creation.DCInternalViewCreation;
import com.torvirix.axibox.views.creation.ViewCreationUtils;

import greendroid.widget.PageIndicator;

import org.json.JSONObject;

/**
 * Tab screen for shared boxes; it publishes itself and reads its data through static fields of
 * CBApplicationConstants.
 */
public class InvitationPageActivity extends CBTabActivity {
	private static final String LOG_TAG = "InvitationPageActivity";

	/**
	 * Root layout created in getInvitationPageView; createGroups adds the header, pages and
	 * indicator to it, so it must be assigned before createGroups runs.
	 */
	private RelativeLayout invitationViewLayout;

	/**
	 * Kept as a field because the screen-switch listener updates its active dot after createGroups
	 * has returned.
	 */
	private PageIndicator pagerIndicator = null;

	// ******************************************************************************************************************************************************
	// *****************************************************************FONCTIONS
	// ***************************************************************
	// ******************************************************************************************************************************************************

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.Theme_GreenDroid_NoTitleBar);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Android requires requestWindowFeature before any content is set, so this must stay ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Stores this instance in shared static fields, replacing any earlier invitation screen
		// reference.
		CBApplicationConstants.INVITATION_SCREEN = this;
		CBApplicationConstants.CURRENT_SCREEN = this;

		setContentView(getInvitationPageView(this));
	}

	/**
	 * Returns the root layout with the header, the pages and, for GUEST only, the refresh button.
	 * The profile check is an exact, case-sensitive compareTo match.
	 */
	public View getInvitationPageView(Context context) {
		invitationViewLayout = ViewCreationUtils.getDCBaseScreen(context, false);

		// Boutons Refresh
		Button refreshButton = ViewCreationUtils.getRefreshButton(this);
		// Runs on the UI thread; sendGetEquipementsMessage moves the network work onto its own
		// thread.
		refreshButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				sendGetEquipementsMessage();
			}

		});
		if (CBApplicationConstants.USER_PROFILE.compareTo("GUEST") == 0) {
			invitationViewLayout.addView(refreshButton, CBLayoutCreation.getRefreshButtonParams());
		}

		// Must come after invitationViewLayout is assigned above, because createGroups adds views
		// straight to it.
		createGroups();

		return invitationViewLayout;
	}

	/**
	 * Fills invitationViewLayout with the header, a RealViewSwitcher holding one page per shared
	 * box, and either the page indicator or a plain logo when no box is shared.
	 */
	public void createGroups() {
		// Layout global et ScrollView
		RealViewSwitcher devicesMainScrollView = new RealViewSwitcher(this);

		// Creation des items de header
		TextView headerTitleTextView = ViewCreationUtils.getCustomSizeColorAlignTextView(this,
				getString(R.string.invitationScreen_headerTitle).toUpperCase(), Color.parseColor("#000000"), 13, false);
		ImageView iconImageView = ViewCreationUtils.getCustomImageView(this, R.drawable.invitation);

		invitationViewLayout.addView(headerTitleTextView, DCInternalViewCreation.getHeaderTitleLayoutParams());
		invitationViewLayout.addView(iconImageView, DCInternalViewCreation.getHeaderImageLayoutParams());

		// Counts pages, not boxes. It sets the number of dots, the layout params of the switcher
		// and the range in which a saved page index is restored.
		int groupNumber = 0;
		for (CBUserBox box : CBApplicationConstants.BOX_ARRAY) {
			// Boxes that are not shared produce no page and do not advance groupNumber.
			if (box.getShared()) {
				// Creation du layout Global
				RelativeLayout itemMainLayout = new RelativeLayout(this);
				// Creation des items
				TextView headerGroupTitleTextView = DCInternalViewCreation.getHeaderGroupTitleTextView(this, box
						.getName().toUpperCase());
				ImageView groupImageView = DCInternalViewCreation.getBodyGroupImageView(this);
				ImageView groupTimeOutImageView = DCInternalViewCreation.getBoxTimeoutImageView(this, box);

				// On tablets the group title is set to a smaller text size.
				if (FunctionUtils.isTablet(this)) {
					headerGroupTitleTextView.setTextSize(11);
				}

				itemMainLayout.addView(headerGroupTitleTextView,
						DCInternalViewCreation.getHeaderGroupTitleTextViewLayoutParams());
				itemMainLayout.addView(groupImageView,
						DCInternalViewCreation.getInvitBodyGroupImageViewTextViewLayoutParams());
				itemMainLayout.addView(groupTimeOutImageView, DCInternalViewCreation.getBoxTimeoutImageViewLayoutParams());

				// Creation du layout d'affichage des devices
				ScrollView deviceMainScrollView = new ScrollView(this);
				deviceMainScrollView.setScrollbarFadingEnabled(true);

				// Creation du RelativeLayout des devices
				RelativeLayout devicesArrayRelativeLayout = new RelativeLayout(this);
				// One running row index per box, shared by device rows and scenario rows. With two
				// devices holding 3 and 1 inputs/outputs, they take rows 0 to 3, and the first
				// non-empty scenario takes row 4.
				int deviceIndex = 0;
				for (CBDevice dvc : box.getDevices()) {
					// One row per input/output, not per device, so a device with no inputs/outputs
					// adds no row.
					for (CBInputOutput io : dvc.getIos()) {
						// Creation des items
						ImageView deviceItemImageView = DCInternalViewCreation.createGroupDeviceItemImageView(this);
						ImageView deviceImageView = DCInternalViewCreation.getDeviceIconImageView(this, dvc);
						// The action button is built from an array that holds only this
						// input/output.
						DCButtonAction actionButton = new DCButtonAction(this, FunctionUtils.createArray(io));
						TextView deviceLabelTextView = DCInternalViewCreation.createInvitOutputNameLabel(this, io);
						// Ajout des items
						devicesArrayRelativeLayout.addView(deviceItemImageView,
								DCInternalViewCreation.getInvitDeviceBackImageViewLayoutParams(deviceIndex));
						devicesArrayRelativeLayout.addView(deviceImageView,
								DCInternalViewCreation.getInvitDeviceIconImageViewTextViewLayoutParams(deviceIndex));
						devicesArrayRelativeLayout.addView(actionButton,
								DCInternalViewCreation.getInvitActionButtonLayoutParams(deviceIndex));
						devicesArrayRelativeLayout.addView(deviceLabelTextView,
								DCInternalViewCreation.getInvitIONameButtonParams(deviceIndex));
						deviceIndex++;
					}
				}

				for (CBScenario scenario : box.getScenarios()) {
					// Creation des items
					if (!scenario.getIos().isEmpty()) {

						ImageView scenarioItemImageView = DCInternalViewCreation.createGroupDeviceItemImageView(this);
						ImageView scenarioImageView = DCInternalViewCreation.getIOIconImageView(this, scenario.getIos()
								.get(0));
						// Scenario rows give the button the scenario id as a decimal string
						// instead of an input/output array.
						DCButtonAction actionButton = new DCButtonAction(this, Integer.toString(scenario.getId()));
						TextView scenarioLabelTextView = DCInternalViewCreation.createInvitScenarioNameLabel(this,
								scenario);
						// Ajout des items
						devicesArrayRelativeLayout.addView(scenarioItemImageView,
								DCInternalViewCreation.getInvitDeviceBackImageViewLayoutParams(deviceIndex));
						devicesArrayRelativeLayout.addView(scenarioImageView,
								DCInternalViewCreation.getInvitDeviceIconImageViewTextViewLayoutParams(deviceIndex));
						devicesArrayRelativeLayout.addView(actionButton,
								DCInternalViewCreation.getInvitActionButtonLayoutParams(deviceIndex));
						devicesArrayRelativeLayout.addView(scenarioLabelTextView,
								DCInternalViewCreation.getInvitIONameButtonParams(deviceIndex));
						deviceIndex++;
					}
				}

				// The rows sit in a vertical ScrollView, so a box with many rows scrolls inside
				// its page while pages switch horizontally.
				deviceMainScrollView.addView(devicesArrayRelativeLayout);

				// Ajout des items au layout Global
				itemMainLayout.addView(deviceMainScrollView,
						DCInternalViewCreation.getInvitDevicesScrollViewLayoutParams());

				// Ajout au layout principal des groupes
				devicesMainScrollView.addView(itemMainLayout);
				groupNumber++;
			}
		}

		// Created and configured even when groupNumber is 0, but only attached to the layout when
		// at least one page exists.
		pagerIndicator = new PageIndicator(this);
		pagerIndicator.setDotCount(groupNumber);
		pagerIndicator.setDotType(PageIndicator.DOT_TYPE_CIRCLE);
		pagerIndicator.setActiveDot(0);
		pagerIndicator.setGravity(Gravity.CENTER);
		pagerIndicator.setBackgroundResource(R.drawable.background_logo);

		// Keeps the active dot and the static page index in step with the visible page. The static
		// value outlives this view and is read again when the screen is rebuilt.
		devicesMainScrollView.setOnScreenSwitchListener(new RealViewSwitcher.OnScreenSwitchListener() {
			public void onScreenSwitched(int screen) {
				pagerIndicator.setActiveDot(screen);
				CBApplicationConstants.INVITATION_CURRENT_ITEM = screen;
			}
		});

		// With no shared boxes, a plain ImageView using the same background and layout params
		// fills the slot the indicator would take.
		if (groupNumber > 0) {
			invitationViewLayout.addView(pagerIndicator, DCInternalViewCreation.getPageIndicatorLayoutParams(this));
		} else {
			ImageView background_logo = new ImageView(this);
			background_logo.setBackgroundResource(R.drawable.background_logo);
			invitationViewLayout.addView(background_logo, DCInternalViewCreation.getPageIndicatorLayoutParams(this));
		}

		// Restores the saved page only if it is still in range. For example, a saved index of 2
		// with only 2 pages (0 and 1) is ignored, and dot 0 set above stays active.
		if (CBApplicationConstants.INVITATION_CURRENT_ITEM < groupNumber) {
			devicesMainScrollView.setCurrentScreen(CBApplicationConstants.INVITATION_CURRENT_ITEM);
			pagerIndicator.setActiveDot(CBApplicationConstants.INVITATION_CURRENT_ITEM);
		}

		// Ajout au layout principal
		invitationViewLayout.addView(devicesMainScrollView,
				DCInternalViewCreation.getUniverseGroupsScrollViewLayoutParams(groupNumber));
	}

	/**
	 * Ferme l'écran ; en profil USER, le heartbit en arrière-plan est arrêté.
	 */
	@Override
	public void onBackPressed() {
		Log.e(LOG_TAG, "Quitter l'appli");
		// Clears the shared popup flag before the screen closes.
		ErrorDialogHelper.POPUP_SHOWN = false;
		if (CBApplicationConstants.USER_PROFILE.compareTo("USER") == 0) {
			CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.cancel();
			CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = false;
		}
		finish();
	}

	/* ******************************************************************** */
	/* ***************************** SERVICES ***************************** */
	/* ******************************************************************** */

	public void sendGetEquipementsMessage() {
		// Shown on the UI thread before the worker starts, so the user sees the loading prompt
		// while the check and request run.
		ErrorDialogHelper.showWaitPrompt(this, R.string.message_prompLoadingtitle, R.string.messages_promptLoading);
		// The network check and the request run off the UI thread; every dialog shown from here is
		// posted back through runOnUiThread.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				if (!FunctionUtils.haveNetworkConnection(InvitationPageActivity.this)) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							ErrorDialogHelper.showAlertDialogError(getString(R.string.global_error),
									getString(R.string.error_failResponse), InvitationPageActivity.this);
						}
					});
				} else {
					// Requests the equipment list with no parameters. The reply arrives through
					// one of the two callbacks below.
					AxiBoxService.sendRequest(InvitationPageActivity.this, CBApplicationConstants.TAG_METHOD_GET_EQUIPMENTS, null, true,
							new AxiBoxService.OnRequestComplete() {

								public void onRequestComplete(JSONObject data) {
									// The equipment reply is passed with this activity to
									// GetEquipmentsService, which processes it from its
									// constructor.
									new GetEquipmentsService(InvitationPageActivity.this, data);
								}

								// The error callback can come from another thread, so logging and
								// the error dialog are posted to the UI thread.
								public void onError(final JSONObject data, final String action) {
									runOnUiThread(new Runnable() {
										public void run() {
											Log.e(LOG_TAG, " : Action : " + action + " - Message : " + data.toString());
											ErrorDialogHelper.messageError(InvitationPageActivity.this, data, true);
										}
									});
								}
							});
				}
			}
		});
		thread.start();
	}
}
