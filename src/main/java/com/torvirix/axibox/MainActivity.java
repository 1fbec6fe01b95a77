/*
 * Login screen. onCreate first stores the display density and size, plus quarter and eighth
 * fractions, in static fields of CBLayoutCreation, then builds the form. If saved preferences
 * enable auto-connect and hold a login and password, the login starts while the view is still
 * being built; otherwise the password field gets focus and Enter handling. sendConnection checks
 * the two fields and the network, then calls AxiBoxService.sendLogin and passes a successful reply
 * to ConnectionService. onPause, onResume and onStop record screen classes in shared statics to
 * tell when the application as a whole leaves the foreground, and then stop the background
 * heartbit timer.
 */
package com.torvirix.axibox;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.service.ConnectionService;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.ErrorDialogHelper;
import com.torvirix.axibox.utils.FunctionUtils;
import com.torvirix.axibox.views.creation.CBLayoutCreation;
import com.torvirix.axibox.views.creation.ConnectionPageLayoutCreation;
import com.torvirix.axibox.views.creation.ConnectionPageViewCreation;
import com.torvirix.axibox.views.creation.ViewCreationUtils;

import org.json.JSONObject;

public class MainActivity extends Activity {
	private static final String LOG_TAG = "MainActivity";

	/**
	 * Form widgets are assigned in getConnectionScreenView and stay null until it runs.
	 */
	private EditText loginEditText = null;
	private EditText passwordEditText = null;
	private CheckBox rememberMeCheckBox = null;
	private Button connectButton = null;

	private ImageView logoImageView = null;
	private RelativeLayout connectionViewLayout = null;
	private RelativeLayout connectionFormLayout = null;

	// ******************************************************************************************************************************************************
	// *****************************************************************FONCTIONS
	// ***************************************************************
	// ******************************************************************************************************************************************************

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Records which screen class is current in shared state before anything else is built.
		CBApplicationConstants.CURRENT_SCREEN_CLASS = this.getClass();
		CBLayoutCreation.displayMetrics = this.getResources().getDisplayMetrics();
		CBLayoutCreation.SCALE = this.getResources().getDisplayMetrics().density;
		CBLayoutCreation.SCREEN_WIDTH = this.getResources().getDisplayMetrics().widthPixels;
		// Integer division drops the remainder. A width of 1082 px gives SCREEN_WIDTH4 = 270 and
		// SCREEN_WIDTH8 = 135.
		CBLayoutCreation.SCREEN_WIDTH4 = CBLayoutCreation.SCREEN_WIDTH / 4;
		CBLayoutCreation.SCREEN_WIDTH8 = CBLayoutCreation.SCREEN_WIDTH / 8;
		CBLayoutCreation.SCREEN_HEIGHT = this.getResources().getDisplayMetrics().heightPixels;
		CBLayoutCreation.SCREEN_HEIGHT4 = CBLayoutCreation.SCREEN_HEIGHT / 4;
		CBLayoutCreation.SCREEN_HEIGHT8 = CBLayoutCreation.SCREEN_HEIGHT / 8;

		// Listener sur les boutons

		setContentView(getConnectionScreenView(this));

		// connectButton exists only after getConnectionScreenView has run. An auto-connect started
		// inside that call therefore runs before this listener and before the two static screen
		// fields below are set.
		connectButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendConnection();
			}
		});

		CBApplicationConstants.CONNECTION_SCREEN = this;
		CBApplicationConstants.CURRENT_SCREEN = this;
	}

	public View getConnectionScreenView(Context context) {
		// Builds the form and either starts an auto-login or prepares the fields for manual entry.
		connectionViewLayout = ViewCreationUtils.getDCBaseScreen(context, true);

		// creation des items de la view

		connectionFormLayout = ConnectionPageViewCreation.getConnectionFormLayout(context);
		logoImageView = ViewCreationUtils.getWhiteLogoImageView(context);
		loginEditText = ConnectionPageViewCreation.getLoginEditText(context);
		passwordEditText = ConnectionPageViewCreation.getPasswordEditText(context);
		connectButton = ConnectionPageViewCreation.getConnectButton(context);
		rememberMeCheckBox = ConnectionPageViewCreation.getRememberMeCheckBox(context);

		// Ajout des items au layout de l'oeuf

		connectionFormLayout.addView(loginEditText, ConnectionPageLayoutCreation.getLoginEditTextFormParams());
		connectionFormLayout.addView(passwordEditText, ConnectionPageLayoutCreation.getPasswordEditTextFormParams());
		connectionFormLayout.addView(connectButton, ConnectionPageLayoutCreation.getConnectionButtonFormParams());
		connectionFormLayout.addView(rememberMeCheckBox, ConnectionPageLayoutCreation.getRememberCheckBoxParams());

		connectionViewLayout.addView(logoImageView, ConnectionPageLayoutCreation.getWhiteLogoLayoutParams());
		connectionViewLayout.addView(connectionFormLayout,
				ConnectionPageLayoutCreation.getDiagralPinkEggLayoutParams());

		// Mode 0 is Context.MODE_PRIVATE. A missing key falls back to false or an empty string,
		// which keeps auto-login off.
		SharedPreferences settings = context.getSharedPreferences(CBApplicationConstants.DIAGRAL_CONNECT, 0);
		Boolean autoConnect = settings.getBoolean(CBApplicationConstants.CONNECTION_AUTO, false);
		String login = settings.getString(CBApplicationConstants.LOGIN, "");
		String password = settings.getString(CBApplicationConstants.PASSWORD_CLEAR, "");

		// Auto-login needs the saved flag plus a non-empty login and password. In that branch the
		// focus and key listeners below are never attached.
		if (autoConnect && login.compareTo("") != 0 && password.compareTo("") != 0) {
			loginEditText.setText(login);
			passwordEditText.setText(password);
			rememberMeCheckBox.setChecked(true);
			sendConnection();
		} else {
			// The manual path pre-fills the login field with LOGIN_DISCONNECTED_CB.
			loginEditText.setText(CBApplicationConstants.LOGIN_DISCONNECTED_CB);
			// While the password field has focus, the form switches to its focus layout params and
			// the logo is hidden. INVISIBLE keeps the logo's space, unlike GONE.
			passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						connectionFormLayout
								.setLayoutParams(ConnectionPageLayoutCreation.getDiagralPinkEggLayoutParams());
						logoImageView.setVisibility(View.VISIBLE);
					} else {
						connectionFormLayout
								.setLayoutParams(ConnectionPageLayoutCreation.getDiagralPinkEggLayoutParamsFocus());
						logoImageView.setVisibility(View.INVISIBLE);
					}
				}
			});
			passwordEditText.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_ENTER) {
						// Enter goes through the same path as a tap on the button, once per press (on
						// its key-down). Returning true consumes both of its events.
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							connectButton.performClick();
						}
						return true;
					} else {
						// Other keys are not consumed, so the EditText handles them as usual.
						return false;
					}
				}
			});
		}
		return connectionViewLayout;
	}

	@Override
	public void onBackPressed() {
		// Detaches the background drawable from its view, so the drawable no longer refers back to
		// the view once the screen finishes.
		connectionViewLayout.getBackground().setCallback(null);
		finish();
	}

	/* ******************************************************************** */
	/* ***************************** SERVICES ***************************** */
	/* ******************************************************************** */

	/**
	 * Fonction qui effectue la connection ou envoie un message d'alerte au
	 * cas où le mot de passe et/ou le login ne seraient pas indiqués
	 */
	public void sendConnection() {
		CBApplicationConstants.LOGIN_CB = loginEditText.getText().toString();
		// Resets the service context before a new login is sent.
		AxiBoxService.resetContext(this);
		final String editTextlogin = loginEditText.getText().toString();
		final String editTextPassword = passwordEditText.getText().toString();
		// The remember-me state and the credentials are published to shared statics whether or not
		// the checks below pass.
		CBApplicationConstants.AUTO_CONNECTION = rememberMeCheckBox.isChecked();
		CBApplicationConstants.LOGIN_CB = editTextlogin;
		CBApplicationConstants.PASSWORD_CB = editTextPassword;
		// Both fields must be non-empty. They are not trimmed, so a password of spaces passes this
		// check.
		if (editTextlogin.compareTo("") != 0 && editTextPassword.compareTo("") != 0) {
			if (!FunctionUtils.haveNetworkConnection(this)) {
				ErrorDialogHelper.showAlertDialogError(getString(R.string.global_error),
						getString(R.string.error_failResponse), this);
			} else {
				ErrorDialogHelper.showWaitPrompt(this, R.string.message_prompLoadingtitle,
						R.string.messages_promptConnection);
				// The application context is passed to the service instead of this activity.
				AxiBoxService.sendLogin(this.getApplicationContext(),editTextlogin, editTextPassword, new AxiBoxService.OnRequestComplete() {

					@Override
					public void onRequestComplete(JSONObject data) {

						// The checkbox is read again when the reply arrives, so a change made
						// while waiting is the value ConnectionService receives.
						new ConnectionService(MainActivity.this, data, rememberMeCheckBox.isChecked());
						ErrorDialogHelper.dismissWaitPrompt(MainActivity.this);
					}

					@Override
					public void onError(final JSONObject data, final String action) {
						// The error may be reported off the UI thread, so the prompt is dismissed
						// and the dialog shown through runOnUiThread.
						runOnUiThread(new Runnable() {
							public void run() {
								Log.e(LOG_TAG, " : Action : " + action + " - Message : " + data.toString());
								ErrorDialogHelper.dismissWaitPrompt(MainActivity.this);
								ErrorDialogHelper.messageError(MainActivity.this, data, true);
							}
						});
					}
				});
			}
		} else {
			ErrorDialogHelper.showAlertDialogError(getString(R.string.global_error),
					getString(R.string.error_authenfication), this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with RESUME_SCREEN_CLASS, set in onResume, for the check in onStop.
		CBApplicationConstants.PAUSE_SCREEN_CLASS = this.getClass();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// When this screen is paused and another screen that records its class on resume comes
		// forward, that resume runs before this onStop, so the two classes differ. With nothing
		// resumed in the application, both still hold MainActivity, and the application is marked
		// as in the background.
		if (CBApplicationConstants.RESUME_SCREEN_CLASS == CBApplicationConstants.PAUSE_SCREEN_CLASS) {
			CBApplicationConstants.APPLICATION_BACKGROUND = true;
			Log.e(LOG_TAG, "Stop");
			// The timer is only cancelled when it was started, and the flag is cleared so it is
			// not cancelled twice.
			if (CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED) {
				Log.e(LOG_TAG, "Arret heartbit");
				CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.cancel();
				CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = false;
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		CBApplicationConstants.APPLICATION_BACKGROUND = false; 
		// Recorded even when offline, so a later onStop compares against this screen.
		CBApplicationConstants.RESUME_SCREEN_CLASS = this.getClass();
		if (!FunctionUtils.haveNetworkConnection(this)) {
			return;
		}
	}
}
