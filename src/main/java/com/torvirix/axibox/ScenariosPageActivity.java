package com.torvirix.axibox;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.model.CBScenario;
import com.torvirix.axibox.model.CBUserBox;
import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.service.AxiBoxService.OnRequestComplete;
import com.torvirix.axibox.service.GetEquipmentsService;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.DCButtonAction;
import com.torvirix.axibox.utils.DCEquipmentUtils;
import com.torvirix.axibox.utils.ErrorDialogHelper;
import com.torvirix.axibox.utils.FunctionUtils;
import com.torvirix.axibox.utils.RealViewSwitcher;
import com.torvirix.axibox.utils.RealViewSwitcher.OnScreenSwitchListener;
import com.torvirix.axibox.utils.components.IOTextView;
import com.torvirix.axibox.utils.components.UserBoxTextView;
import com.torvirix.axibox.utils.components.UserBoxTimeoutImageView;
import com.torvirix.axibox.views.creation.CBLayoutCreation;
import com.torvirix.axibox.views.creation.DCInternalViewCreation;
import com.torvirix.axibox.views.creation.ViewCreationUtils;

import greendroid.widget.PageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows one swipeable page per scenario of the home box. Each page has the scenario's action
 * button and a row of its inputs/outputs. Nothing is built when there is no home box.
 */
public class ScenariosPageActivity extends Activity {

	private static final String LOG_TAG = "ScenariosPageActivity";

	private RelativeLayout scenariosViewLayout;
	private PageIndicator pagerIndicator = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Disable Title
		setTheme(R.style.Theme_GreenDroid_NoTitleBar);
		// The window feature must be requested before setContentView, which runs below; Android
		// rejects it afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Disable Landscape
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Published in shared statics so other code can reach this screen. Set before the view is
		// built so they are in place while it is created.
		CBApplicationConstants.SCENARIOS_SCREEN = this;
		CBApplicationConstants.CURRENT_SCREEN = this;

		setContentView(getScenariosPageView(this));
	}

	@Override
	public void onBackPressed() {

		Log.e(LOG_TAG, "Quitter l'appli");
		ErrorDialogHelper.POPUP_SHOWN = false;

		// Stop Timer for heartbit message
		CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.cancel();
		CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = false;
		this.finish();
	}

	public View getScenariosPageView(Context context) {

		// The field is assigned here because createGroups adds the header, pages and indicator to
		// this same layout.
		scenariosViewLayout = ViewCreationUtils.getDCBaseScreen(context, false);

		// get the refresh button
		Button refreshButton = ViewCreationUtils.getRefreshButton(this);
		refreshButton.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {

				sendGetEquipementsMessage();
			}
		});

		// add the refresh button to the base screen
		scenariosViewLayout.addView(refreshButton,
				CBLayoutCreation.getRefreshButtonParams());

		// When there is no home box, createGroups returns early and the screen holds only the base
		// layout and the refresh button.
		createGroups();

		return scenariosViewLayout;
	}

	/**
	 * Create the switch screens for the groups
	 */
	public void createGroups() {
		// switchers screen
		RealViewSwitcher groupsScreen = new RealViewSwitcher(this);

		Log.d(LOG_TAG, "Nb Boxes : " + CBApplicationConstants.BOX_ARRAY.size());

		// get the current box
		CBUserBox myHomeBox = DCEquipmentUtils.getMyHomeBox();
		if (myHomeBox == null) {
			return;
		}

		// generate the header of the box container
		UserBoxTextView boxNameLabel = ViewCreationUtils
				.getCustomSizeColorAlignUserBoxTextView(this,
						myHomeBox.getName().toUpperCase() + " ("
								+ myHomeBox.getHeartbit() + ")",
						Color.parseColor("#000000"), 12, false, myHomeBox);
		UserBoxTimeoutImageView boxHomeImageView = ViewCreationUtils
				.getCustomUserBoxTimeoutImageView(this, myHomeBox);

		// if we are in a tablet -> smaller text
		if (FunctionUtils.isTablet(this)) {
			boxNameLabel.setTextSize(11);
		}

		// The header text is the box name in upper case followed by its heartbit in parentheses,
		// e.g. "Home" with heartbit 5 gives "HOME (5)".
		scenariosViewLayout.addView(boxNameLabel,
				DCInternalViewCreation.getHeaderTitleLayoutParams());
		scenariosViewLayout.addView(boxHomeImageView,
				DCInternalViewCreation.getHeaderImageLayoutParams());

		// no scenarios
		if (myHomeBox.getScenarios().isEmpty()) {

			// With no scenarios, no switcher and no page indicator are added, and
			// SCENARIOS_CURRENT_ITEM is left unchanged.
			TextView noScenariosTextView = DCInternalViewCreation
					.getNoScenarioTextView(this);

			scenariosViewLayout.addView(noScenariosTextView,
					DCInternalViewCreation.getNoScenariosLayoutParams());
		}
		// display one page per scenario of the box
		else {
			// number of pages
			int pageNumber = 0;
			// for each scenario of the userBox
			for (CBScenario currentScenario : myHomeBox.getScenarios()) {
				// base relativeLayout
				RelativeLayout groupLayout = new RelativeLayout(this);

				// TextView of Name
				TextView nameLabel = DCInternalViewCreation
						.getHeaderGroupTitleTextView(this,
								currentScenario.getName());

				// ImageView (Logo Homme Rouge du groupe)
				ImageView leftLogoImage = DCInternalViewCreation
						.getBodyGroupImageView(this);

				// Logo localisation en bas du groupe
				ImageView bottomLogoImage = DCInternalViewCreation
						.getActionsGroupImageView(this);

				// Ajouter Name of Group
				groupLayout.addView(nameLabel,
						DCInternalViewCreation
								.getHeaderGroupTitleTextViewLayoutParams());
				// Right scenario logo
				groupLayout
						.addView(
								leftLogoImage,
								DCInternalViewCreation
										.getBodyGroupImageViewTextViewLayoutParams());

				// create a InOut list
				if (!currentScenario.getIos().isEmpty()) {
					// Only the first input/output names the action button. A scenario without any
					// gets just its title and image: no action button, no bottom logo, no device
					// row.
					CBInputOutput firstInOutput = currentScenario.getIos().get(
							0);

					// Action buttons of scenario
					DCButtonAction deviceScenarioActionButton = new DCButtonAction(
							this, Integer.toString(currentScenario.getId()));

					// add view
					groupLayout.addView(
							deviceScenarioActionButton,
							DCInternalViewCreation
									.getScenarioGroupActionButtonLayoutParams(
											0, true));

					// Ajout Nom du bumber
					TextView deviceNameLabel = DCInternalViewCreation
							.createOutputNameLabel(this, firstInOutput);

					// Ajout Nom du bumber
					groupLayout.addView(deviceNameLabel,
							DCInternalViewCreation.getIONameButtonParams(0,
									true));

					// ajout du logo localisation en bas du groupe
					groupLayout
							.addView(
									bottomLogoImage,
									DCInternalViewCreation
											.getActionsGroupsImageViewLayoutParams());

					// horizontal devices scroll view
					RelativeLayout devicesScrollView = new RelativeLayout(this);
					// Used both as the slot position in the layout params and as the count of
					// devices added. Separators go only between devices, so 3 devices get 2 blue
					// lines.
					int deviceIndex = 0;
					// for each numbers of the scenario
					List<CBInputOutput> inputOutputs = new ArrayList<CBInputOutput>();

					for (CBInputOutput ios : currentScenario.getIos()) {

						// if the index is > 0 (dont add at the beginig)
						if (deviceIndex > 0) {
							// add separation line
							RelativeLayout separationLine = new RelativeLayout(
									this);
							separationLine.setBackgroundColor(Color
									.parseColor("#009EE0"));
							devicesScrollView
									.addView(
											separationLine,
											DCInternalViewCreation
													.getBlueLineViewLayoutParams());

						}
						// ajout Image Devic
						ImageView deviceImageView = DCInternalViewCreation
								.getIOIconImageView(this, ios);
						// ajout d'une logique de text
						IOTextView deviceTextView = DCInternalViewCreation
								.createGroupNameLabel(this, ios);

						deviceTextView.measure(0, 0);

						// ajout du logo du scenario
						devicesScrollView
								.addView(
										deviceImageView,
										DCInternalViewCreation
												.getDeviceImageViewImageViewLayoutParams(deviceIndex));
						// ajout du nom du scenario
						devicesScrollView
								.addView(
										deviceTextView,
										DCInternalViewCreation
												.getGroupTextViewLayoutParams(deviceIndex));

						// add in outputs
						deviceIndex++;
						// Collects the same entries as the scenario's list, in order, for the
						// group refresh button built after the loop.
						inputOutputs.add(ios);
					}

					// add the scroll view
					groupLayout
							.addView(
									devicesScrollView,
									DCInternalViewCreation
											.getDevicesScrollViewLayoutParams());

					// if the group have inputioNumbers
					if (deviceIndex > 0) {
						// Refresh buttons of IONumbers
						DCButtonAction groupRefreshButton = new DCButtonAction(
								this, inputOutputs, false);

						// add refresh button
						groupLayout
								.addView(
										groupRefreshButton,
										DCInternalViewCreation
												.getRefreshInputButtonParams());
					}
				}

				// add groups in scrollview
				groupsScreen.addView(groupLayout);

				// increment page number
				pageNumber++;
			}

			// create a page indicator view
			pagerIndicator = new PageIndicator(this);
			// set number of tabs to indicator
			pagerIndicator.setDotCount(pageNumber);
			// set the dot image theme
			pagerIndicator.setDotType(PageIndicator.DOT_TYPE_CIRCLE);
			// select zero as first active index
			pagerIndicator.setActiveDot(0);
			// set pagerIndicator Gravity in LAyout
			pagerIndicator.setGravity(Gravity.CENTER);
			// set the background design
			pagerIndicator.setBackgroundResource(R.drawable.background_logo);

			// add listener for the multi-screen view
			groupsScreen
					.setOnScreenSwitchListener(new OnScreenSwitchListener() {
						@Override
						public void onScreenSwitched(int screen) {

							// Keeps the dot and the shared index in step with the visible page, so
							// a rebuilt screen can reopen on the same scenario.
							pagerIndicator.setActiveDot(screen);
							CBApplicationConstants.SCENARIOS_CURRENT_ITEM = screen;
						}
					});

			// if there is at least one page -> add indicator
			if (pageNumber > 0) {
				// add page indicator in layout
				scenariosViewLayout.addView(pagerIndicator, DCInternalViewCreation.getPageIndicatorLayoutParams(this));
			}
			else {
				// add a blueIndicator view in place of the indicator
				ImageView blueIndicatorView = new ImageView(this);
				// set background
				blueIndicatorView.setBackgroundResource(R.drawable.background_logo);
				// add to view
				scenariosViewLayout.addView(blueIndicatorView,
						DCInternalViewCreation.getPageIndicatorLayoutParams(this));
			}

			// display the current item we are on
			if (CBApplicationConstants.SCENARIOS_CURRENT_ITEM < pageNumber) {
				// The page is restored only while the stored index is still in range. For example,
				// a stored 4 with 3 scenarios now leaves the first page and dot 0 active.
				groupsScreen
						.setCurrentScreen(CBApplicationConstants.SCENARIOS_CURRENT_ITEM);
				pagerIndicator
						.setActiveDot(CBApplicationConstants.SCENARIOS_CURRENT_ITEM);
			}

			// add switchers SCreen
			scenariosViewLayout
					.addView(
							groupsScreen,
							DCInternalViewCreation
									.getUniverseGroupsScrollViewLayoutParams(pageNumber));
		}
	}

	/**
	 * Send to box the message to get the equipments
	 */
	public void sendGetEquipementsMessage() {

		// display loading prompt
		ErrorDialogHelper
				.showWaitPrompt(this, R.string.message_prompLoadingtitle,
						R.string.messages_promptLoading);

		// The network check and the request run off the UI thread. Every dialog they trigger is
		// posted back through runOnUiThread.
		new Thread(new Runnable() {

			public void run() {

				// if there is no network connection -> display an error
				if (!FunctionUtils
						.haveNetworkConnection(ScenariosPageActivity.this)) {

					// Dialogs have to be shown from the UI thread, not from this worker thread.
					runOnUiThread(new Runnable() {
						public void run() {
							// display error dialog
							ErrorDialogHelper
									.showAlertDialogError(
											getString(R.string.global_error),
											getString(R.string.error_failResponse),
											ScenariosPageActivity.this);
						}
					});
				} else {
					// send the request for the command
					AxiBoxService.sendRequest(ScenariosPageActivity.this,
							CBApplicationConstants.TAG_METHOD_GET_EQUIPMENTS, null, true,
							new OnRequestComplete() {

								// Request Complete
								public void onRequestComplete(JSONObject result) {

									// The instance is not kept; only the work done by its
									// construction with the result matters here.
									new GetEquipmentsService(
											ScenariosPageActivity.this, result);
								}

								// When error in request
								public void onError(final JSONObject result,
										final String action) {

									// Posted to the UI thread so the error dialog is shown there,
									// whichever thread delivers the error.
									runOnUiThread(new Runnable() {
										public void run() {
											Log.e(LOG_TAG, " : Action : "
													+ action + " - Message : "
													+ result.toString());
											ErrorDialogHelper.messageError(
													ScenariosPageActivity.this,
													result, true);
										}
									});
								}
							});
				}

			}
		}).start();
	}

}
