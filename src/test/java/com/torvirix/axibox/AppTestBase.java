package com.torvirix.axibox;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.ErrorDialogHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts a fresh box server stand-in on a free port for each test, points the app at it, and
 * clears the process-wide state that the app keeps in statics.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	private Process server;
	protected String serverUrl;

	@Before
	public void startServer() throws Exception {
		server = new ProcessBuilder("python3", "stubs/boxserver/boxserver.py", "--port", "0").start();
		serverUrl = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		assertNotNull("box server did not start", serverUrl);
		CBApplicationConstants.URL_CB = serverUrl;
		CBApplicationConstants.resetApplicationData();
		CBApplicationConstants.LOGIN_DISCONNECTED_CB = "";
		CBApplicationConstants.SCENARIOS_CURRENT_ITEM = 0;
		CBApplicationConstants.HB_BOX_ARRAY = null;
		CBApplicationConstants.HISTORY_EVENTS_ARRAY = null;
		CBApplicationConstants.DEVICES_SCREEN = null;
		CBApplicationConstants.APPLICATION_BACKGROUND = false;
		CBApplicationConstants.RESUME_SCREEN_CLASS = null;
		CBApplicationConstants.PAUSE_SCREEN_CLASS = null;
		ErrorDialogHelper.POPUP_SHOWN = false;
		ErrorDialogHelper.INFO_DIALOG = null;
		ReflectionHelpers.setStaticField(ErrorDialogHelper.class, "DISCONNECT_AFTER", false);
		nameNetworks();
	}

	/** Robolectric's stock network infos have no type name, which the app reads. */
	static void nameNetworks() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
			ReflectionHelpers.setField(network, "mTypeName",
					network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		}
	}

	@After
	public void stopServer() {
		CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.cancel();
		CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = false;
		CBApplicationConstants.POPUP_TIMEOUT_TIMER.cancel();
		CBApplicationConstants.POPUP_TIMEOUT_TIMER = new Timer();
		CBApplicationConstants.POPUP_TIMEOUT_PERIOD = 30000;
		CBApplicationConstants.HISTORY_PAGE_SIZE = 20;
		AxiBoxService.resetContext(null);
		server.destroy();
	}

	/** Runs the main looper until the condition holds, while worker threads do their requests. */
	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("condition not met in time");
	}

	/** The views under root whose class is exactly type, in layout order. */
	protected static <T extends View> List<T> find(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (root.getClass() == type) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	/** Every text shown under root, one per line. */
	protected static String texts(View root) {
		StringBuilder all = new StringBuilder();
		if (root instanceof TextView) {
			all.append(((TextView) root).getText()).append('\n');
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				all.append(texts(((ViewGroup) root).getChildAt(i)));
			}
		}
		return all.toString();
	}

	protected static View content(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	protected static Dialog latestDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	protected static String dialogText() {
		return texts(latestDialog().getWindow().getDecorView());
	}

	/** Waits for a shown dialog whose text holds the given words. */
	protected static void waitForDialog(String words) throws InterruptedException {
		try {
			waitUntil(() -> latestDialog() != null && dialogText().contains(words));
		} catch (AssertionError e) {
			throw new AssertionError("no dialog saying " + words + "; shown: " + (latestDialog() == null ? "none" : dialogText()));
		}
	}

	protected static MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Types the credentials on the login screen and taps the connect button. */
	protected static void typeAndConnect(MainActivity main, String login, String password) {
		List<EditText> fields = find(content(main), EditText.class);
		fields.get(0).setText(login);
		fields.get(1).setText(password);
		find(content(main), Button.class).get(0).performClick();
	}

	protected static Intent waitForStart(Activity activity) throws InterruptedException {
		final Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Signs in through the login screen and opens the tab screen it starts. */
	protected static TabsWithFragmentsActivity signIn(String login, String password) throws InterruptedException {
		return openTabs(login, password).get();
	}

	/** As signIn, keeping the controller that drives the tab screen's lifecycle. */
	protected static ActivityController<TabsWithFragmentsActivity> openTabs(String login, String password)
			throws InterruptedException {
		AxiBoxService.removeData(RuntimeEnvironment.getApplication());
		MainActivity main = startMain();
		typeAndConnect(main, login, password);
		return Robolectric.buildActivity(TabsWithFragmentsActivity.class, waitForStart(main)).setup();
	}

	protected static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The first view of the list whose background is the given drawable. */
	protected static <T extends View> T withBackground(List<T> views, int drawable) {
		for (T view : views) {
			if (background(view) == drawable) {
				return view;
			}
		}
		throw new AssertionError("no view with that background");
	}

	/** Taps the page's refresh button. */
	protected static void refresh(Activity page) {
		withBackground(find(content(page), Button.class), R.drawable.refresh).performClick();
	}

	/** Selects a tab and returns the activity it shows. */
	protected static Activity tab(TabsWithFragmentsActivity tabs, int index) {
		tabs.getTabHost().setCurrentTab(index);
		return tabs.getLocalActivityManager().getCurrentActivity();
	}

	/** Sends a request to the stand-in as another client would, signed in as login. */
	protected JSONObject post(String login, String method, String... params) throws Exception {
		String session = send("method=login&login=" + login + "&password=" + login + "-pass")
				.getJSONObject("data").getJSONObject("obj").getString("session");
		StringBuilder body = new StringBuilder("method=" + method + "&session=" + session);
		for (int i = 0; i < params.length; i += 2) {
			body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return send(body.toString());
	}

	private JSONObject send(String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes("UTF-8"));
		}
		try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
			return new JSONObject(in.readLine());
		}
	}
}
