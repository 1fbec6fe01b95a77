package com.torvirix.axibox;

import android.app.Activity;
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
import android.widget.TextView;

import com.torvirix.axibox.model.CBDevice;
import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.model.CBUserBox;
import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.service.GetEquipmentsService;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.DCButtonAction;
import com.torvirix.axibox.utils.DCEquipmentUtils;
import com.torvirix.axibox.utils.ErrorDialogHelper;
import com.torvirix.axibox.utils.FunctionUtils;
import com.torvirix.axibox.utils.RealViewSwitcher;
import com.torvirix.axibox.utils.components.IOButtonState;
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
 * DevicesPageActivity.java
 * - USE DEVICES PAGE
 */
public class DevicesPageActivity extends Activity {
	// Log tag name
	private static final String LOG_TAG = "DevicesPageActivity";	
	// layout main where lays other views
	private RelativeLayout devicesViewLayout;
	// page Indicator
	private PageIndicator pagerIndicator = null;
	
	// Box monitored header view
	private UserBoxTextView headerTextView;
	
	private UserBoxTimeoutImageView boxTimeoutImageView;
	
	// IO monitored texts views List
	private List<IOTextView> iosTextViews;

	// IO monitored button state views List
	private List<IOButtonState> iosButtonStates;
	
	// IO buttons views List
	private List<DCButtonAction> iosButtons;
	
	/**
	 * onCreate method
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before any view is inflated so that setContentView below uses it.
		setTheme(R.style.Theme_GreenDroid_NoTitleBar);
		// Android accepts requestWindowFeature only before setContentView, so this must stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Both shared static fields point at this instance, so code outside the activity can reach
		// this screen.
		CBApplicationConstants.DEVICES_SCREEN = DevicesPageActivity.this;
		CBApplicationConstants.CURRENT_SCREEN = DevicesPageActivity.this; 
		
		// The whole page is built here in one pass. With no box, the layout holds only the refresh
		// button.
		setContentView(getDevicesPageView(this));
	}
	
	/**
	 * onBackPressed method
	 */
	public void onBackPressed() {
		Log.e(LOG_TAG, "Quitter l'appli");
		ErrorDialogHelper.POPUP_SHOWN = false;
		// stop background heartbit
		CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.cancel();
		CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = false;
		// finish current activity
		finish();
	}
	
	/**
	 * Method used to create the devices page layout
	 * @param context
	 * @return Layout object which contains the devices page
	 */
	public View getDevicesPageView(Context context) {
		
		// create layout
		devicesViewLayout = ViewCreationUtils.getDCBaseScreen(context, false);
		
		// create refresh button
		Button refreshButton = ViewCreationUtils.getRefreshButton(this);
		// A refresh re-requests the equipment list. The response is handed to
		// GetEquipmentsService.
		refreshButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendGetEquipementsMessage();
			}
		});
		
		
		// add refresh button to layout
		devicesViewLayout.addView(refreshButton, CBLayoutCreation.getRefreshButtonParams());
		
		// binding IO to view
		createGroups();
		
		//return layout object populated with groups
		return devicesViewLayout;
	}
	
	/**
	 * Loop used to create groups and bind it with their IOs
	 */
	public void createGroups() {
		// One page per device is added to this switcher. Pages are swiped horizontally.
		RealViewSwitcher tempViewSwitcher = new RealViewSwitcher(this);
		
		// create temporary group
		RelativeLayout tempGroup;
		
		CBUserBox box = DCEquipmentUtils.getMyHomeBox();
		
		// The lists are recreated on each build, so refreshDataScreen only touches views from the
		// latest build.
		iosTextViews = new ArrayList<IOTextView>();
		iosButtonStates = new ArrayList<IOButtonState>();
		iosButtons = new ArrayList<DCButtonAction>();
		
		// With no box, no header, pages or indicator are added, and the three watch lists stay
		// empty.
		if(box == null)
			return;
		
		// The header shows the upper-cased box name and its heartbit, for example "home" with 30
		// gives "HOME (30)".
		headerTextView = ViewCreationUtils.getCustomSizeColorAlignUserBoxTextView(
				this, 
				box.getName().toUpperCase()+" ("+box.getHeartbit()+")", 
				Color.parseColor("#000000"), 
				12,
				false,
				box);
		
		boxTimeoutImageView = ViewCreationUtils.getCustomUserBoxTimeoutImageView(this, box);
		
		// Tablets use size 11 instead of the 12 passed above.
		if(FunctionUtils.isTablet(this)) {
			headerTextView.setTextSize(11);
		}
			
		
		// add header title to layout
		devicesViewLayout.addView(headerTextView, 
				DCInternalViewCreation.getHeaderTitleLayoutParams());
		
		
		devicesViewLayout.addView(boxTimeoutImageView, 
				DCInternalViewCreation.getHeaderImageLayoutParams());
		
		// This counts device pages. It sets the indicator dot count and the switcher layout
		// params.
		int total = 0;
		
		// create devices group view
		for (CBDevice dev: box.getDevices()) {
			
			// create zone group
			tempGroup = new RelativeLayout(this);
			// temporary create images
			ImageView groupImageSearchView = 
				DCInternalViewCreation.getBodyGroupImageView(this);
			
			ImageView groupActionsImageView = 
				DCInternalViewCreation.getActionsGroupImageView(this);
			
			// create the group Icon textView
			ImageView iconImageView = 
					DCInternalViewCreation.getDeviceIconImageView(this, dev);
			
			// create zone name view
			TextView groupTitleTextView = 
				DCInternalViewCreation.getHeaderGroupTitleTextView(this, dev.getName().toUpperCase());

		
			
			// add zone name textView
			tempGroup.addView(groupTitleTextView, 
					DCInternalViewCreation.getHeaderGroupTitleTextViewLayoutParams());
	
			// add images to group
			tempGroup.addView(groupImageSearchView, 
					DCInternalViewCreation.getBodyGroupImageViewTextViewLayoutParams());
			
			//add group Icon to view
			tempGroup.addView(iconImageView, 
					DCInternalViewCreation.getDeviceIconImageViewTextViewLayoutParams());
			
			// This first pass counts outputs so that nbOutput==1 can pick the single-output layout
			// before any button is placed.
			int nbOutput = 0;
			for (CBInputOutput io: dev.getIos()) {
				// compareTo(...)==0 is an exact, case-sensitive match on the direction string.
				if(io.getDir().compareTo("OUTPUT") == 0) {
					// create buttons references
					nbOutput = nbOutput+1;
				}
			}
			
			// create action buttons per line
			int j = 0;
			// j counts outputs only, so input entries in getIos() do not shift button positions.
			for (CBInputOutput io: dev.getIos()) {
				if(io.getDir().compareTo("OUTPUT") == 0) {
					// create buttons references
					DCButtonAction actionRef;
					
					actionRef = new DCButtonAction(this, FunctionUtils.createArray(io));
					actionRef.setDeviceIconId(dev.getIconId());
					actionRef.setDeviceType(dev.getModel());
					
					// create IO textView reference
					TextView ioNameRef = 
						DCInternalViewCreation.createOutputNameLabel(this, io);
					
					// check device type
					if(dev.getIconId() == 2 && dev.getModel().equalsIgnoreCase("DR220")) {
						
						// set button reference ID
						actionRef.setOutputNum(j);
						
						// 1st button is UP
						if(j==0) {
							//set button image background 
							actionRef.setBackgroundResource(R.drawable.trigger_u);
							
							// add name button
							tempGroup.addView(ioNameRef, 
									DCInternalViewCreation.getIONameButtonParams(j, (nbOutput==1)));
							// add action buttons
							tempGroup.addView(actionRef, 
									DCInternalViewCreation.getDR220GroupActionButtonLayoutParams(j));
						} else if(j==1) {
							//set button image background 
							actionRef.setBackgroundResource(R.drawable.trigger_d);
							
							// add name button
							tempGroup.addView(ioNameRef, 
									DCInternalViewCreation.getIONameButtonParams(j+1, (nbOutput==1)));
							// add action buttons
							tempGroup.addView(actionRef, 
									DCInternalViewCreation.getDR220GroupActionButtonLayoutParams(j+1));
						} else if(j==2) {
							//set button image background 
							actionRef.setBackgroundResource(R.drawable.trigger_p);
							
							// add name button
							tempGroup.addView(ioNameRef, 
									DCInternalViewCreation.getIONameButtonParams(j-1, (nbOutput==1)));
							// add action buttons
							tempGroup.addView(actionRef, 
									DCInternalViewCreation.getDR220GroupActionButtonLayoutParams(j-1));
						} 
						
					} else {
						// add name button
						tempGroup.addView(ioNameRef, 
								DCInternalViewCreation.getIONameButtonParams(j, (nbOutput==1)));
						// add action buttons
						tempGroup.addView(actionRef, 
								DCInternalViewCreation.getScenarioGroupActionButtonLayoutParams(j, (nbOutput==1)));
						
					}
					// j grows once per output in every branch. For a DR220 with icon 2, output 0
					// (up) takes slot 0, output 1 (down) takes slot 2 and output 2 takes slot 1.
					// From j=3 no view is added, but the button is still listed and refreshed.
					j=j+1;
					//add button to list of watched ios buttons
					iosButtons.add(actionRef);
				}
			}
			
			// Only a DR220 with icon 2 gets the autolearn button. It is built from the device id
			// and is not added to iosButtons, so refreshDataScreen never touches it.
			if(dev.getIconId() == 2 && dev.getModel().equalsIgnoreCase("DR220")) {
				// create autolearn button
				DCButtonAction actionRef;
				
				actionRef = new DCButtonAction(this, true);
				actionRef.setDeviceID(dev.getId());
				
				// add autolearn button
				tempGroup.addView(actionRef, 
						DCInternalViewCreation.getAutolearnButtonLayoutParams());
			}
			
			// The actions image is added after the buttons, using DR220-specific params for the
			// same device kind.
			if(dev.getIconId() == 2 && dev.getModel().equalsIgnoreCase("DR220")) {
				tempGroup.addView(groupActionsImageView, 
						DCInternalViewCreation.getActionsGroupsDR220ImageViewLayoutParams());
			} else {
				tempGroup.addView(groupActionsImageView, 
						DCInternalViewCreation.getActionsGroupsImageViewLayoutParams());
			}
			
			// create inputs container
			RelativeLayout tempScrollView =
				new RelativeLayout(this);
			
			// This list collects exactly the inputs shown below, in row order. The refresh-input
			// button uses it.
			List<CBInputOutput> monitoredIos = new ArrayList<CBInputOutput>();
			// create inputs texts
			int i = 0;
			// The condition reduces to: direction is INPUT and (the model is not DR220, or the
			// icon is 2 and the type is POSITION). A DR220 with any other icon therefore shows no
			// inputs.
			for (CBInputOutput io: dev.getIos()) {
				// adding just INPUT IO to view
				if(io.getDir().compareTo("INPUT") == 0 && 
						!(
							( dev.getModel().equalsIgnoreCase("DR220") && 
									 !(
										dev.getModel().equalsIgnoreCase("DR220") && 
										dev.getIconId() == 2 && 
										"POSITION".equalsIgnoreCase(io.getType())
									)
							)
						)
					){
					
					// adding blue line after 1st item
					if(i > 0) {
						// Creating group separator
						View blueLineView = new RelativeLayout(this);
						// set color to blue
						blueLineView.setBackgroundColor(Color.parseColor("#009EE0"));
						// A separator goes before every row except the first, so n inputs get n-1
						// lines.
						tempScrollView.addView(blueLineView, 
								DCInternalViewCreation.getBlueLineViewLayoutParams());
					}
					

					
					// create device status images
					IOButtonState tempBtnState =
						DCInternalViewCreation.createDeviceStateImageView(this, io);
					
					
					// create group Name
					IOTextView ioNameTextView =
						DCInternalViewCreation.createGroupNameLabel(this, io);
					
					// create IO state Label
					IOTextView ioStateTextView = 
						DCInternalViewCreation.createIOStateLabel(
								this, 
								io,
								(dev.getIconId() == 2 && dev.getModel().equalsIgnoreCase("DR220")));
					
					// create ID heartbit value
					IOTextView ioHeartbitTextView =
						DCInternalViewCreation.createIOHeartbitLabel(this, io);
					
					
					// getting string size of IO name
					ioNameTextView.measure(0, 0);
					
		            // add temporary group image to group
		            tempScrollView.addView(tempBtnState, 
							DCInternalViewCreation.getDeviceImageViewImageViewLayoutParams(i));
					
					// add group name label
					tempScrollView.addView(ioNameTextView, 
							DCInternalViewCreation.getGroupTextViewLayoutParams(i));
					// add IO State value view
					tempScrollView.addView(
							ioStateTextView,
							DCInternalViewCreation.getStateTextViewLayoutParams(
									i, 
									ioNameTextView.getMeasuredWidth()
							)
						);
					// add ID heartbit value view
					tempScrollView.addView(
							ioHeartbitTextView, 
							DCInternalViewCreation.getHeartbitTextViewLayoutParams(i));
					
					// next IO name textView
					i = i+1;
					
					// add state button to watched IOButtonStates
					iosButtonStates.add(tempBtnState);
					// add textviews to watched IOTextViews 
					iosTextViews.add(ioNameTextView);
					// add textviews to watched IOTextViews
					iosTextViews.add(ioStateTextView);
					// add textviews to watched IOTextViews
					iosTextViews.add(ioHeartbitTextView);
					
					// This only runs for rows that were actually added, so monitoredIos and i stay
					// in step.
					monitoredIos.add(io);
					
				}
				
			}
			
			// The inputs container uses DR220-specific placement, matching the button layout
			// above.
			if(dev.getIconId() == 2 && dev.getModel().equalsIgnoreCase("DR220")) {
				// adding inputs container
				tempGroup.addView(tempScrollView, 
						DCInternalViewCreation.getDevicesDR220ScrollViewLayoutParams());
			} else {
				// adding inputs container
				tempGroup.addView(tempScrollView, 
						DCInternalViewCreation.getDevicesScrollViewLayoutParams());
			}
			// creating refresh input button
			if(i>0) {
				// The refresh-input button is created only when at least one input row exists
				// (i>0).
				DCButtonAction fireHeartbit; 
				fireHeartbit = 
					new DCButtonAction(this, monitoredIos, false);
				if(dev.getIconId() == 2 && dev.getModel().equalsIgnoreCase("DR220")) {
					// creating refresh input button
					tempGroup.addView(fireHeartbit, 
							DCInternalViewCreation.getRefreshInputDR220ButtonParams());
				} else {
					// creating refresh input button
					tempGroup.addView(fireHeartbit, 
							DCInternalViewCreation.getRefreshInputButtonParams());
				}
			}
			
			// add created group to view
			tempViewSwitcher.addView(tempGroup);
			
			// total counts every device, including those whose page shows no inputs.
			total = total + 1;
		}
		
		
		// Pager indicator
		pagerIndicator =
			new PageIndicator(this);
		
		// set number of dot per number of groups
		pagerIndicator.setDotCount(total);
	    pagerIndicator.setDotType(PageIndicator.DOT_TYPE_CIRCLE);
	    pagerIndicator.setActiveDot(0);
	    pagerIndicator.setGravity(Gravity.CENTER);
	    pagerIndicator.setBackgroundResource(R.drawable.background_logo);

		// The listener keeps the dots and the shared DEVICE_CURRENT_ITEM in step, so a rebuild can
		// reopen the same page.
		RealViewSwitcher.OnScreenSwitchListener osl = new RealViewSwitcher.OnScreenSwitchListener() {
			public void onScreenSwitched(int screen) {
				pagerIndicator.setActiveDot(screen);
				CBApplicationConstants.DEVICE_CURRENT_ITEM = screen;
			}
		};
		
		//set action when screen slide
		tempViewSwitcher.setOnScreenSwitchListener(osl);
	
		// With no devices, a logo takes the indicator's place. The indicator built above is then
		// never added.
		if(total > 0) {
			// Adding the PageIndicators to layout
			devicesViewLayout.addView(pagerIndicator, 
					DCInternalViewCreation.getPageIndicatorLayoutParams(this));
		} else {
			ImageView logoImg = new ImageView(this);
			logoImg.setBackgroundResource(R.drawable.background_logo);
			// Adding the logo in place of the PageIndicators
			devicesViewLayout.addView(logoImg, 
					DCInternalViewCreation.getPageIndicatorLayoutParams(this));
		}
		
		
		// The page index saved by the switch listener is reapplied to both the switcher and the
		// dots.
		if( CBApplicationConstants.DEVICE_CURRENT_ITEM < total) {
			tempViewSwitcher.setCurrentScreen(CBApplicationConstants.DEVICE_CURRENT_ITEM);
			pagerIndicator.setActiveDot(CBApplicationConstants.DEVICE_CURRENT_ITEM);
		}
		
		// Adding the groups to layout
		devicesViewLayout.addView(tempViewSwitcher, 
				DCInternalViewCreation.getUniverseGroupsScrollViewLayoutParams(total));
	}
	
	
	/**
	 * Refresh IO label in view after heartbit response received
	 */
	public void refreshDataScreen() {
		// loop into each IO to refresh
		
		Log.d(LOG_TAG, "Refresh data screen after heartbit");
		// The header views exist only if createGroups found a box, hence the null checks.
		if(headerTextView != null) {
			headerTextView.refreshLabel();
		}
		if(boxTimeoutImageView != null) {
			boxTimeoutImageView.refreshImage();
		}
		
		for(IOTextView ioTView: iosTextViews) {
			ioTView.refreshLabel();
		}
		
		for(DCButtonAction ioBtnAction: iosButtons) {
			ioBtnAction.refreshButton();
		}
		
		for(IOButtonState ioBtnState: iosButtonStates) {
			ioBtnState.refreshButtonState();
		}
	}
	
	/**
	 * send get equipements message to box
	 */
	public void sendGetEquipementsMessage() {
		// The wait prompt is shown on the calling thread before the request thread starts.
		ErrorDialogHelper.showWaitPrompt(DevicesPageActivity.this, R.string.message_prompLoadingtitle, R.string.messages_promptLoading);
		
		// Network checks and the request run off the UI thread.
		Runnable sendMessageRunnable = new Runnable() {
			@Override
			public void run() {
				
				// With no connection, only an error dialog is posted. No request is sent.
				if(!FunctionUtils.haveNetworkConnection(DevicesPageActivity.this)) {
					
					// Dialogs must be shown on the UI thread, so the error is posted there.
					DevicesPageActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							ErrorDialogHelper.showAlertDialogError(
									DevicesPageActivity.this.getString(R.string.global_error), 
									DevicesPageActivity.this.getString(R.string.error_failResponse), 
									DevicesPageActivity.this);
						}
					});
				} else {

					AxiBoxService.sendRequest(
							DevicesPageActivity.this,
							CBApplicationConstants.TAG_METHOD_GET_EQUIPMENTS,
							null,
							true,
							new AxiBoxService.OnRequestComplete() {

								@Override
								public void onError(final JSONObject jsonResp, final String action) {
									// Logging and the error message are posted to the UI thread
									// because the callback arrives from the request side.
									DevicesPageActivity.this.runOnUiThread(new Runnable() {
										public void run() {
											Log.e(LOG_TAG, " : Action : " + action + " - Message : " + jsonResp.toString());
											ErrorDialogHelper.messageError(DevicesPageActivity.this, jsonResp, true);
										}
									});
									
								}

								// The GetEquipmentsService constructor does the handling. The
								// instance is not kept.
								@Override
								public void onRequestComplete(JSONObject jsonResponse) {
									// treat request and update views
									new GetEquipmentsService(DevicesPageActivity.this, jsonResponse);
								}

							}
						);					
				}
			}
			
		};
		
		// Each call starts its own thread.
		new Thread(sendMessageRunnable).start();
	}
}
