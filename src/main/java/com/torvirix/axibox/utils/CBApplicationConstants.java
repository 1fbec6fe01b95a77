package com.torvirix.axibox.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.torvirix.axibox.AboutPageActivity;
import com.torvirix.axibox.DevicesPageActivity;
import com.torvirix.axibox.HistoryPageActivity;
import com.torvirix.axibox.InvitationPageActivity;
import com.torvirix.axibox.MainActivity;
import com.torvirix.axibox.ScenariosPageActivity;
import com.torvirix.axibox.dialog.WaitDialog;
import com.torvirix.axibox.model.CBUserBox;
import com.torvirix.axibox.model.HistoryEvent;

import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Process-wide mutable state shared by screens, services and request threads. All fields are plain
 * statics, read and written from both the UI thread and worker threads.
 */
public class CBApplicationConstants {

	public final static String TAG_METHOD_LOGIN = "login";
	public final static String TAG_METHOD_HEARTBIT = "hb";
	/**
	 * These method tags double as the request type passed to TrigActionService, which branches on
	 * them with equals.
	 */
	public final static String TAG_METHOD_TRIG = "trigack";
	public final static String TAG_METHOD_SCEN = "trigscenario";
	/**
	 * Request that TrigActionStatusGetter repeats while it waits for a final event status.
	 */
	public final static String TAG_METHOD_READ = "rddeviceevent";
	public final static String TAG_METHOD_AUTOLEARN = "autolearn";
	public final static String TAG_METHOD_LIST_LOGS = "ghist";
	public final static String TAG_METHOD_GET_EQUIPMENTS = "gequ";

	public static String DIAGRAL_CONNECT = "DiagralConnect";
	public static String CONNECTION_AUTO = "ConnectionAuto";
	public static String LOGIN = "Login";
	public static String PASSWORD = "Password";
	public static String PASSWORD_CLEAR = "PasswordClear";

	public static String USER_PROFILE = "USER";

	// Base CB URL
	public static String URL_CB = "https://m.device-portal.example/cb40";

	// CB Login in Internet
	public static String LOGIN_CB = "";
	// CB Login with Password and no internet connection
	public static String LOGIN_DISCONNECTED_CB = "";
	public static String PASSWORD_CB = "";

	// Type of distance between login field and label+field for position
	// management viewers
	public static String TYPE_DIST = "";

	// Boolean to know if log in is finish or not
	public static Boolean IS_CONNECTED = false;

	// Boolean to know if connection should start or not
	public static boolean AUTO_CONNECTION = false;
	public static Boolean AUTOMATIC_CONNECTION = false;

	// Boolean to know if an action has popped an alert
	public static boolean ACTION_TREATED = false;

	// Boolean to keep wait dialog shown
	public static boolean WAIT_DIALOG_SHOWN = false;

	public static String MOB_APP_CODE = "";

	// Default size of a page on History screen
	public static int HISTORY_PAGE_SIZE = 20;

	public static int HISTORY_PAGE_NUMBER = 0;

	public static Map<String, String> HISTORY_PARAMS_MAP = null;

	// Class of the last screen
	public static Class<? extends Activity> RESUME_SCREEN_CLASS = null;
	public static Class<? extends Activity> PAUSE_SCREEN_CLASS = null;

	// TIMER FOR BACKGROUND

	public final static int BACKGROUND_HEARTBIT_PERIOD = 30000;

	/**
	 * Created once at class load and shared. A cancelled java.util.Timer accepts no new tasks, so
	 * cancelling it means replacing it.
	 */
	public static Timer BACKGROUND_HEARTBIT_TIMER = new Timer();

	public static boolean BACKGROUND_HEARTBIT_STARTED = false;

	// TIMER FOR POPUPS EXPIRATION
	public static int POPUP_TIMEOUT_PERIOD = 30000;

	/**
	 * Same rule as the background timer: once cancelled, it must be replaced before scheduling
	 * again.
	 */
	public static Timer POPUP_TIMEOUT_TIMER = new Timer();

	// Background or not
	public static boolean APPLICATION_BACKGROUND = false;

	// To know the previous screen
	public static Class<? extends Context> PREVIOUS_SCREEN_CLASS = null;

	// To know the current screen
	public static Activity CURRENT_SCREEN = null;
	public static Class<? extends Activity> CURRENT_SCREEN_CLASS = null;

	// To detect screens
	public static DevicesPageActivity DEVICES_SCREEN = null;
	public static ScenariosPageActivity SCENARIOS_SCREEN = null;
	public static InvitationPageActivity INVITATION_SCREEN = null;
	public static HistoryPageActivity HISTORY_SCREEN = null;
	public static AboutPageActivity ABOUT_SCREEN = null;
	public static MainActivity CONNECTION_SCREEN = null;

	// User
	public static List<CBUserBox> HB_BOX_ARRAY;
	public static List<CBUserBox> BOX_ARRAY;

	public static List<CBUserBox> FORMAL_HB_BOX_ARRAY;

	// History Events
	public static List<HistoryEvent> HISTORY_EVENTS_ARRAY;

	// Show popup or not
	public static boolean SHOW_POPUP = false;

	// Current item for Device Page
	public static int DEVICE_CURRENT_ITEM = 0;

	// Current item for Invitation Page
	public static int INVITATION_CURRENT_ITEM = 0;

	// Current item for Scenarios Page
	public static int SCENARIOS_CURRENT_ITEM = 0;

	public static ProgressDialog WAIT_PROCESS_DIALOG;

	public static WaitDialog WAIT_DIALOG;
	
	/**
	 * Resets only these fields. Timers, screen references, box lists and ACTION_TREATED keep their
	 * values.
	 */
	public static void resetApplicationData() {

		WAIT_DIALOG_SHOWN = false;
		LOGIN_CB = "";
		IS_CONNECTED = false;
		USER_PROFILE = "";
		DEVICE_CURRENT_ITEM = 0;
		INVITATION_CURRENT_ITEM = 0;

	}

}
