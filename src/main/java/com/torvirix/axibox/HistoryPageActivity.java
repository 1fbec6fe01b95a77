package com.torvirix.axibox;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.torvirix.axibox.dialog.EventDetailDialog;
import com.torvirix.axibox.model.CBDevice;
import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.model.HistoryEvent;
import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.service.ListLogsService;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.DCEquipmentUtils;
import com.torvirix.axibox.utils.ErrorDialogHelper;
import com.torvirix.axibox.utils.FunctionUtils;
import com.torvirix.axibox.views.creation.CBLayoutCreation;
import com.torvirix.axibox.views.creation.DCInternalViewCreation;
import com.torvirix.axibox.views.creation.HistoryLayoutCreation;
import com.torvirix.axibox.views.creation.ViewCreationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * This screen lists the box's history events. Tapping an event opens its detail dialog.
 */
public class HistoryPageActivity extends Activity {
	// TAG Log
	private static final String LOG_TAG = "HistoryPageActivity";
	
	// the main layout screen
	RelativeLayout historyViewLayout;
	
	// list view holding all history events
	private ListView eventsListView = null;

	// events shown in the list view, in list order
	private List<HistoryEvent> displayedEvents = new ArrayList<HistoryEvent>();

	// number of the current view displayed on top of screen
	int position = 0;
	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Android accepts requestWindowFeature only before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The request is sent before the layout exists. Until it completes, the list is filled
		// from whatever HISTORY_EVENTS_ARRAY already holds.
		sendGetLogsMessage();
		
		// This instance is stored in shared static fields so code outside the activity can reach
		// this screen.
		CBApplicationConstants.HISTORY_SCREEN = HistoryPageActivity.this;
		CBApplicationConstants.CURRENT_SCREEN = HistoryPageActivity.this;
		
		setContentView(getHistoryViewScreen());
	}
	
	/**
	 * @return View Used to create the history page
	 */
	public View getHistoryViewScreen() {
		
		// create base screen layout
		historyViewLayout = ViewCreationUtils.getDCBaseScreen(this, false);

		// create refresh button
		Button refreshButton = ViewCreationUtils.getRefreshButton(this);
		// A refresh restarts from page 0, because sendGetLogsMessage resets the paging params.
		refreshButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendGetLogsMessage();
			}
		});
		
		// add refresh button to layout
		historyViewLayout.addView(refreshButton, CBLayoutCreation.getRefreshButtonParams());
		
		// create header title
		TextView headerTitleTextView = 
			ViewCreationUtils.getCustomSizeColorAlignTextView(
					this, 
					this.getString(R.string.historyScreen_headerTitle).toUpperCase(), 
					Color.parseColor("#000000"), 
					13, 
					false);
		
		// create header Image
		ImageView headerTitleImageView = 
			ViewCreationUtils.getCustomImageView(
					this, 
					R.drawable.history);
		
		// add header title to layout
		historyViewLayout.addView(headerTitleTextView, 
				DCInternalViewCreation.getHeaderTitleLayoutParams());
		historyViewLayout.addView(headerTitleImageView, 
				DCInternalViewCreation.getHeaderImageLayoutParams());
		
		// create list view
		eventsListView = new ListView(this);
		// fill list view
		createListAdapters();
		// The row index maps into displayedEvents, which holds only shown events in row order.
		// Indexing HISTORY_EVENTS_ARRAY directly would drift once events are skipped.
		eventsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {
				// Call dialog to show details
				new EventDetailDialog(HistoryPageActivity.this, displayedEvents.get(position));
			}
		});
		
		// Adding the list view to layout
		historyViewLayout.addView(
				eventsListView,
				HistoryLayoutCreation.getEventsListViewParams());
		
		
		return historyViewLayout;
	}

	/**
	 * Create list adapter from logs labels
	 */
	private void createListAdapters() {
		// create list view and adapter
		List<HashMap<String,String>> eventsList = new ArrayList<HashMap<String, String>>();
		// shownEvents runs parallel to eventsList, one entry per list row.
		List<HistoryEvent> shownEvents = new ArrayList<HistoryEvent>();
		
		// creating list items according event status
		if(CBApplicationConstants.HISTORY_EVENTS_ARRAY != null) {
			for (HistoryEvent he: CBApplicationConstants.HISTORY_EVENTS_ARRAY) {
				// temporary strings
				String desc = "";
				String boxUserName = "";
				// search Device/Output Name
				CBDevice dev = DCEquipmentUtils.searchDeviceInArray(he.getDeviceId(), CBApplicationConstants.BOX_ARRAY);
				
				// if device not found, not show
				if(dev == null) {
					// Events whose device is not in BOX_ARRAY are left out of both lists, keeping
					// the row indices aligned.
					continue;
				}
				
				// store device Name
				String devName = dev.getName().toUpperCase();
				
				// search output name
				CBInputOutput io = DCEquipmentUtils.searchIOById(dev, he.getDeviceIoid());
				
				// if output name
				if(io != null) {
					// create output name string
					if(io.getName() != null && io.getName().compareTo("") != 0) {
						// For an output "pump" on device "garage", the title becomes "GARAGE
						// (PUMP)". An empty or absent output name adds nothing.
						desc = " (" + io.getName().toUpperCase()+ ")";
					}
				}
				
				// create log infos string
				if(he.getUname() != null && !he.getUname().isEmpty()) {
					// For a user name "admin", the description becomes "admin - " followed by the
					// date. Without a name, it is just the date.
					boxUserName = he.getUname()+ " - ";
				}
				
				
				// create date description
				String dateDescription = boxUserName+he.getDate();
				
				// add map to list view
				HashMap<String, String> map = new HashMap<String, String>();
			    // These keys must match the from-array given to the SimpleAdapter below.
			    map.put("titre", devName + desc);
			    map.put("description", dateDescription);
			    // The image values are resource ids written as text. SimpleAdapter parses such a
			    // string as an int resource id for an ImageView.
			    map.put("img", ""+DCEquipmentUtils.getIconIdResource(dev.getIconId()));
			    map.put("status", ""+DCEquipmentUtils.getLogStatusImageFromEnum(he.getStatus()));
			    // The map and the event are added together so row n always matches displayedEvents
			    // entry n.
			    eventsList.add(map);
			    shownEvents.add(he);
			}
		}
		
		// set adapter fill list view with maps table
		SimpleAdapter eventsAdapter = new SimpleAdapter(this.getBaseContext(), eventsList,
		        R.layout.affichage_item, new String[] {"img", "titre", "description", "status" },
		        new int[] {R.id.img, R.id.titre, R.id.description, R.id.status });
		
		// A new adapter replaces the old one on every call. displayedEvents is swapped right
		// after, so clicks use the matching list.
		eventsListView.setAdapter(eventsAdapter);
		displayedEvents = shownEvents;
		
	}
	
	/**
	 * Update list view with new data
	 */
	public void updateListView() {
		// create events
		createListAdapters();
		// update screen with new data
		eventsListView.setSelection(position);
	}
	
	/**
	 * send get logs message to box
	 */
	public void sendGetLogsMessage() {
		// init params map
		CBApplicationConstants.HISTORY_PARAMS_MAP = new HashMap<>();
		
		// init list params
		CBApplicationConstants.HISTORY_PAGE_NUMBER = 0;
		
		// set current page
		CBApplicationConstants.HISTORY_PARAMS_MAP.put("page", CBApplicationConstants.HISTORY_PAGE_NUMBER+"");
		// set number logs per page
		CBApplicationConstants.HISTORY_PARAMS_MAP.put("pagesize", CBApplicationConstants.HISTORY_PAGE_SIZE+"");
		
		// The paging params are reset to page 0 before the prompt and request.
		ErrorDialogHelper.showWaitPrompt(this, R.string.message_prompLoadingtitle, R.string.messages_promptLoading);
		// create thread which will send the request
		Runnable sendMessageRunnable = new Runnable() {
			@Override
			public void run() {
				
				// With no connection, only an error dialog is posted. No request is sent.
				if(!FunctionUtils.haveNetworkConnection(HistoryPageActivity.this)) {
					
					HistoryPageActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							ErrorDialogHelper.showAlertDialogError(
									HistoryPageActivity.this.getString(R.string.global_error), 
									HistoryPageActivity.this.getString(R.string.error_failResponse), 
									HistoryPageActivity.this);
						}
					});
				} else {
					// send get logs message
					AxiBoxService.sendRequest(
							HistoryPageActivity.this,
							CBApplicationConstants.TAG_METHOD_LIST_LOGS,
							CBApplicationConstants.HISTORY_PARAMS_MAP,
							true,
							new AxiBoxService.OnRequestComplete() {

								@Override
								public void onError(final JSONObject jsonResp, final String action) {
									// Logging and the error message are posted to the UI thread
									// because the callback arrives from the request side.
									HistoryPageActivity.this.runOnUiThread(new Runnable() {
										public void run() {
											Log.e(LOG_TAG, " : Action : " + action + " - Message : " + jsonResp.toString());
											ErrorDialogHelper.messageError(HistoryPageActivity.this, jsonResp, true);
										}
									});
								}

								// The ListLogsService constructor does the handling. The instance
								// is not kept.
								@Override
								public void onRequestComplete(JSONObject jsonResponse) {
									// treat request and update views
									new ListLogsService(HistoryPageActivity.this, jsonResponse);
								}
								
							}
						);
				}
			}
		};
		
		// start request thread
		new Thread(sendMessageRunnable).start();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	public void onBackPressed() {
		Log.e(LOG_TAG, "Quitter l'appli");
		
		// The popup flag is cleared before the timer is cancelled and the activity finishes.
		ErrorDialogHelper.POPUP_SHOWN = false;
		
		// stop background heartbit
		CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.cancel();
		CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = false;
		// finish current activity
		finish();
	}
}
