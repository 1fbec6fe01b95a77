package com.torvirix.axibox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torvirix.axibox.utils.CBApplicationConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SignInTest extends AppTestBase {

	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(CBApplicationConstants.DIAGRAL_CONNECT,
				Context.MODE_PRIVATE);
	}

	@Test
	public void launcherOpensTheLoginScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torvirix.axibox");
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

		assertTrue(dialogText().contains(main.getString(R.string.error_authenfication)));
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(CBApplicationConstants.IS_CONNECTED);
	}

	@Test
	public void aWrongPasswordTypedWithEnterShowsTheServersAuthenticationError() throws Exception {
		MainActivity main = startMain();
		find(content(main), EditText.class).get(0).setText("alice");
		EditText password = find(content(main), EditText.class).get(1);
		password.setText("wrong");
		password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

		waitForDialog(main.getString(R.string.error_authenfication));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void rememberMeSignsInByItselfAtTheNextStartOnlyWhenTicked() throws Exception {
		MainActivity main = startMain();
		typeAndConnect(main, "alice", "alice-pass");
		waitForStart(main);
		assertTrue(settings().getBoolean(CBApplicationConstants.CONNECTION_AUTO, false));

		CBApplicationConstants.resetApplicationData();
		MainActivity next = startMain();
		assertEquals(TabsWithFragmentsActivity.class.getName(), waitForStart(next).getComponent().getClassName());
		assertEquals("USER", CBApplicationConstants.USER_PROFILE);

		settings().edit().clear().commit();
		MainActivity unticked = startMain();
		find(content(unticked), CheckBox.class).get(0).setChecked(false);
		typeAndConnect(unticked, "bob", "bob-pass");
		waitForStart(unticked);
		assertFalse(settings().getBoolean(CBApplicationConstants.CONNECTION_AUTO, false));

		MainActivity last = startMain();
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(last).getNextStartedActivity());
	}
}
