/*
 * Drives the sign-in flow end to end under Robolectric, through helpers from AppTestBase. Each
 * test starts MainActivity, fills its two text fields, and then checks what follows: the activity
 * that started, the text of a shown dialog, the static fields of CBApplicationConstants, or the
 * preferences file. Those static fields and preferences carry over between steps, so the
 * remember-me test resets them itself before each later start. Several tests sleep 300 ms and idle
 * the main looper before asserting that nothing started, so pending work gets a chance to run
 * first.
 */
package com.torvirix.axibox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.ErrorDialogHelper;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends AppTestBase {

	/**
	 * The tests below look for the CONNECTION_AUTO and PASSWORD_CLEAR keys in the preferences
	 * named by DIAGRAL_CONNECT.
	 */
	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(CBApplicationConstants.DIAGRAL_CONNECT,
				Context.MODE_PRIVATE);
	}

	@Test
	public void launcherOpensTheLoginScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torvirix.axibox");
		// The launcher entry must resolve to MainActivity, whose form has two text fields, one
		// checkbox ticked by default and a single button.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = startMain();
		assertEquals(2, find(content(main), EditText.class).size());
		assertTrue(find(content(main), CheckBox.class).get(0).isChecked());
		assertEquals(1, find(content(main), Button.class).size());
	}

	@Test
	public void signingInOpensTheTabsWithTheServersBoxes() throws Exception {
		MainActivity main = startMain();
		typeAndConnect(main, "alice", "alice-pass");
		// The tabs activity appears only after the server's reply has been handled, so the session
		// fields can be asserted once the start is seen.
		Intent started = waitForStart(main);

		assertEquals(TabsWithFragmentsActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(CBApplicationConstants.IS_CONNECTED);
		assertEquals("USER", CBApplicationConstants.USER_PROFILE);
		assertEquals(2, CBApplicationConstants.BOX_ARRAY.size());
		assertEquals("Home", CBApplicationConstants.BOX_ARRAY.get(0).getName());
		assertEquals(3, CBApplicationConstants.BOX_ARRAY.get(0).getDevices().size());
	}

	@Test
	public void anEmptyFieldShowsTheAuthenticationAlertAndSendsNothing() throws Exception {
		MainActivity main = startMain();
		typeAndConnect(main, "alice", "");

		// The alert is already shown without any wait, which is how the test sees that the empty
		// password is rejected before any request goes out.
		assertTrue(dialogText().contains(main.getString(R.string.error_authenfication)));
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(CBApplicationConstants.IS_CONNECTED);
	}

	@Test
	public void aWrongPasswordTypedWithEnterShowsTheServersAuthenticationError() throws Exception {
		MainActivity main = startMain();
		find(content(main), EditText.class).get(0).setText("alice");
		EditText password = find(content(main), EditText.class).get(1);
		password.setText("wrong");
		// Enter is sent on the password field as a down event and an up event, and that triggers
		// the connect in place of the button.
		password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

		waitForDialog(main.getString(R.string.error_authenfication));
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(main).getNextStartedActivity());
		// Exactly one dialog may carry the authentication text, so the server's rejection is not
		// reported twice.
		assertEquals(1, ShadowDialog.getShownDialogs().stream()
				.filter(shown -> texts(shown.getWindow().getDecorView()).contains(main.getString(R.string.error_authenfication)))
				.count());
	}

	@Test
	public void rememberMeSignsInByItselfAtTheNextStartOnlyWhenTicked() throws Exception {
		MainActivity main = startMain();
		typeAndConnect(main, "alice", "alice-pass");
		waitForStart(main);
		// The checkbox is ticked by default, so a successful connect stores CONNECTION_AUTO as
		// true.
		assertTrue(settings().getBoolean(CBApplicationConstants.CONNECTION_AUTO, false));

		// Only the static session state is cleared and the preferences are kept, so the next start
		// must sign in from the stored values alone.
		CBApplicationConstants.resetApplicationData();
		MainActivity next = startMain();
		assertEquals(TabsWithFragmentsActivity.class.getName(), waitForStart(next).getComponent().getClassName());
		assertEquals("USER", CBApplicationConstants.USER_PROFILE);

		// With the preferences cleared and the box unticked, the flag is stored as false, and the
		// start after that stays on the login screen.
		settings().edit().clear().commit();
		MainActivity unticked = startMain();
		find(content(unticked), CheckBox.class).get(0).setChecked(false);
		typeAndConnect(unticked, "bob", "bob-pass");
		waitForStart(unticked);
		assertFalse(settings().getBoolean(CBApplicationConstants.CONNECTION_AUTO, false));

		MainActivity last = startMain();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(last).getNextStartedActivity());
	}

	@Test
	public void theDisconnectButtonForgetsTheCredentialsAndReturnsToTheLoginWithTheLastLogin() throws Exception {
		// The current child activity of the tabs screen, as its LocalActivityManager reports it,
		// is the devices screen.
		Activity devices = signIn("alice", "alice-pass").getLocalActivityManager().getCurrentActivity();
		assertTrue(settings().getBoolean(CBApplicationConstants.CONNECTION_AUTO, false));
		// The disconnect button is chosen from the screen's buttons by its background drawable.
		withBackground(find(content(devices), Button.class), R.drawable.disconnection).performClick();

		assertEquals(MainActivity.class.getName(), waitForStart(devices).getComponent().getClassName());
		assertFalse(CBApplicationConstants.IS_CONNECTED);
		assertFalse(settings().contains(CBApplicationConstants.CONNECTION_AUTO));
		assertFalse(settings().contains(CBApplicationConstants.PASSWORD_CLEAR));
		// The login field is still filled in with the last login, even though the remember flag
		// and the clear password were removed.
		assertEquals("alice", find(content(startMain()), EditText.class).get(0).getText().toString());
	}

	@Test
	public void anErrorThatDisconnectsLogsOutWhenItsDialogIsClosed() throws Exception {
		Activity devices = signIn("alice", "alice-pass").getLocalActivityManager().getCurrentActivity();
		// Resetting the service context before a refresh leads to the error that announces a
		// disconnection.
		AxiBoxService.resetContext(devices);
		refresh(devices);

		waitForDialog(devices.getString(R.string.messages_youWillBeDisconnected));
		// Clicking the dialog's first button is what triggers the return to MainActivity.
		find(latestDialog().getWindow().getDecorView(), Button.class).get(0).performClick();
		assertEquals(MainActivity.class.getName(), waitForStart(devices).getComponent().getClassName());
		assertFalse(CBApplicationConstants.IS_CONNECTED);
	}

	@Test
	public void serverErrorsShowTheMessageOfTheirErrno() throws Exception {
		MainActivity main = startMain();
		// Each errno maps to its own message: maint and boxdown map to resource strings, while gen
		// falls back to the msg field, here "Unknown event".
		String[][] cases = {{"maint", main.getString(R.string.error_DCTroubleshooting)},
				{"boxdown", main.getString(R.string.error_boxDown)}, {"gen", "Unknown event"}};
		for (String[] errno : cases) {
			JSONObject error = new JSONObject().put("t", "error").put("errno", errno[0]).put("msg", "Unknown event");
			// The error object is nested as data.obj inside the JSON given to messageError.
			ErrorDialogHelper.messageError(main, new JSONObject().put("data", new JSONObject().put("obj", error)), true);
			assertTrue(dialogText().contains(errno[1]));
		}
	}

	@Test
	public void theWaitPromptTurnsIntoTheFailureAlertWhenTheServerNeverAnswers() throws Exception {
		// A listening socket with a backlog of one accepts the connection but never replies, so
		// the request waits until the 300 ms popup timeout turns the wait prompt into the failure
		// alert.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CBApplicationConstants.URL_CB = "http://127.0.0.1:" + silent.getLocalPort() + "/cb40";
			CBApplicationConstants.POPUP_TIMEOUT_PERIOD = 300;
			MainActivity main = startMain();
			typeAndConnect(main, "alice", "alice-pass");
			waitForDialog(main.getString(R.string.error_failResponse));
		}
	}
}
