/*
 * Provides shared behavior for the tab-bar screens. onCreate removes the title, turns off window
 * animations, locks portrait mode and records the activity as the current screen. handleTabs wires
 * the bottom-bar buttons and hides some of them according to the user profile and box count.
 * selectTab swaps tab icons, and createScreenComponents adds a disconnect button and binds
 * contentViewLayout. These three methods look up ids in the current content view, so they need
 * setContentView to have run first. The history tab does not switch screens directly; it starts a
 * background request for logs.
 */
package com.torvirix.axibox;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.service.AxiBoxService.OnRequestComplete;
import com.torvirix.axibox.service.ListLogsService;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.CBTabBar;
import com.torvirix.axibox.utils.ErrorDialogHelper;
import com.torvirix.axibox.utils.FunctionUtils;
import com.torvirix.axibox.views.creation.CBLayoutCreation;
import com.torvirix.axibox.views.creation.ViewCreationUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class CBTabActivity extends Activity {

	private static final String LOG_TAG = "CBTabActivity";

	/**
	 * This holds a detached layout made in onCreate until createScreenComponents replaces it with
	 * the inflated contentView. selectTab clears whichever layout it holds at the time.
	 */
	protected RelativeLayout contentViewLayout = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// With window animations off and overridePendingTransition(0,0) in each handler, tab
		// switches happen without any visible transition.
		getWindow().setWindowAnimations(0);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		contentViewLayout = new RelativeLayout(this);

		CBApplicationConstants.CURRENT_SCREEN = this;
	}
	
	public void handleTabs() {
		//Event pour appeler la page "Mes Axibox" sans ajouter cette page dans l'historique de l'activité
		findViewById(R.id.home_button).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// CLEAR_TOP removes any activities above an existing instance of the target.
				// finish() then drops this screen, so Back does not return to it. Unlike the other
				// tabs, this one leaves CURRENT_TAB unchanged.
				Intent intent = FunctionUtils.createIntent(CBTabActivity.this, DevicesPageActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(0,0);
				finish();
			}
		});
		//Event pour appeler la page des invitations
		findViewById(R.id.invitation_button).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The tab is recorded in shared static state before the new screen starts.
				CBTabBar.CURRENT_TAB = CBTabBar.TAB_INVITATION;
				Intent intent = FunctionUtils.createIntent(CBTabActivity.this, InvitationPageActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(0,0);
				finish();
			}
		});
		
		findViewById(R.id.history_button).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Pressing history sends a network request; what appears next is left to
				// ListLogsService or the error dialog.
				sendGetLogsMessage(CBTabActivity.this);
			}
		});
		//Le bouton A propos
		findViewById(R.id.about_button).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CBTabBar.CURRENT_TAB = CBTabBar.TAB_ABOUT;
				Intent intent = FunctionUtils.createIntent(CBTabActivity.this, AboutPageActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				//On lance la nouvelle actvité
				startActivity(intent);
				//On modifie la transition entre les deux activités : pas d'effets
				overridePendingTransition(0, 0);
				//On détruit l'activité
				finish();
			}
		});
		
		//Si l'utilisateur connecté est un GUEST
		if (CBApplicationConstants.USER_PROFILE.compareTo("GUEST") == 0) {
			//On masque le bouton Accueil
			findViewById(R.id.home_button).setVisibility(View.GONE);
			//On masque le bouton Historique
			findViewById(R.id.history_button).setVisibility(View.GONE);
		}else{
			// Only a non-guest with exactly one box loses the invitation button; with zero or
			// several boxes it stays visible.
			if(CBApplicationConstants.BOX_ARRAY.size() == 1){
				//Un seul boîtier ==> on masque le bouton des invitations
				findViewById(R.id.invitation_button).setVisibility(View.GONE);
			}
		}
	}
	
	public void selectTab(int activeButtonId) {
		
		// Every tab is first reset to a transparent background and its inactive icon. The icon is
		// chosen by child position, so the CBTabBar image arrays must follow the order of the tabs
		// in the bar.
		ViewGroup bottomBar = findViewById(R.id.bottom);
		int selectedTabIndex = 0;
		for (int index = 0; index < bottomBar.getChildCount(); index++) {
			View tab = bottomBar.getChildAt(index);
			tab.setBackgroundColor(0);
			
			ImageView tabImage = tab.findViewById(R.id.ImageView01);
			tabImage.setImageResource(CBTabBar.INACTIVE_IMAGES[index]);
			
			// If no child matches, selectedTabIndex stays 0. For example, if the about button is
			// the fourth child, index 3 selects ACTIVE_IMAGES[3].
			if (activeButtonId == tab.getId()) {
				selectedTabIndex = index;
			}
		}

		ImageView activeImage = findViewById(activeButtonId).findViewById(
				R.id.ImageView01);
		activeImage.setImageResource(CBTabBar.ACTIVE_IMAGES[selectedTabIndex]);
		// The three listed tabs only clear the content area; any other id leaves it untouched.
		switch (activeButtonId) {
		case R.id.home_button: {
			contentViewLayout.removeAllViews();
			break;
		}
		case R.id.invitation_button: {
			contentViewLayout.removeAllViews();
			break;
		}
		case R.id.about_button: {
			contentViewLayout.removeAllViews();
			break;
		}
		}
	}

	public void createScreenComponents() {
		
		RelativeLayout relativeLayout = findViewById(R.id.topbar);
		// This line needs the topbar view to exist, so the method must be called after the content
		// view is set.
		relativeLayout.addView(ViewCreationUtils.getDisconnectionButton(this), CBLayoutCreation.getHomeDisconnectionButtonParams());

		contentViewLayout = findViewById(R.id.contentView );
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	public void sendGetLogsMessage(final Activity context){
		// A new map is made and the page is reset to 0 on every call, so the history always starts
		// from its first page with HISTORY_PAGE_SIZE entries.
		CBApplicationConstants.HISTORY_PARAMS_MAP = new HashMap<String, String>();
		CBApplicationConstants.HISTORY_PAGE_NUMBER = 0;
		
		CBApplicationConstants.HISTORY_PARAMS_MAP.put("page", "" + CBApplicationConstants.HISTORY_PAGE_NUMBER);
		CBApplicationConstants.HISTORY_PARAMS_MAP.put("pagesize", "" + CBApplicationConstants.HISTORY_PAGE_SIZE);
		
		// The connectivity check and the request run off the main thread. Dialogs are posted back
		// with runOnUiThread.
		Thread thread = new Thread( new Runnable() {

			@Override
			public void run() {
				
				if (FunctionUtils.haveNetworkConnection(context)) {
					AxiBoxService.sendRequest(context, CBApplicationConstants.TAG_METHOD_LIST_LOGS, CBApplicationConstants.HISTORY_PARAMS_MAP, true, new OnRequestComplete() {

						@Override
						public void onRequestComplete(JSONObject result) {
							// The JSON result is handed straight to a new ListLogsService, which
							// handles the response.
							new ListLogsService(context, result);
						}

						@Override
						public void onError(final JSONObject result, final String action) {
							context.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Log.e(LOG_TAG, " : Action : "+ action +" - Message : " + result.toString());
									ErrorDialogHelper.messageError(context, result, true);
								}
							});
							
						}
					});
				}else{
					// Without a network connection, no request is sent and a generic error dialog
					// is shown instead.
					context.runOnUiThread(new Runnable() {
						public void run() {
							ErrorDialogHelper.showAlertDialogError(context.getString(R.string.global_error), context.getString(R.string.error_failResponse), context);
						}
					});
				}
			}
		});
		thread.start();
	}

}
