/*
 * Tests what the tab screen builds for each login profile and how its pages behave: which tabs
 * appear and how they are coloured, the pager pages with their buttons and labels, the dialogs
 * shown after each kind of command, and swiping between devices. Every check drives real views and
 * real requests to the box server that AppTestBase starts, waiting on the main looper for replies
 * from worker threads.
 */
package com.torvirix.axibox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabWidget;

import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.DCButtonAction;
import com.torvirix.axibox.utils.FunctionUtils;
import com.torvirix.axibox.utils.RealViewSwitcher;

import greendroid.widget.PageIndicator;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class PagesTest extends AppTestBase {

	private static int tabColour(TabsWithFragmentsActivity tabs, int index) {
		// Each tab's colour is read from the ColorDrawable behind its view.
		return ((ColorDrawable) tabs.getTabWidget().getChildAt(index).getBackground()).getColor();
	}

	@Test
	public void theTabsFollowTheProfileAndTheBoxCount() throws Exception {
		TabsWithFragmentsActivity alice = signIn("alice", "alice-pass");
		TabWidget widget = alice.getTabWidget();
		// This profile gets all five tabs: devices, scenarios, invitations, history and about.
		assertEquals(5, widget.getTabCount());
		assertTrue(tab(alice, 0) instanceof DevicesPageActivity);
		assertTrue(tab(alice, 1) instanceof ScenariosPageActivity);
		assertTrue(tab(alice, 2) instanceof InvitationPageActivity);
		assertTrue(tab(alice, 3) instanceof HistoryPageActivity);
		assertTrue(tab(alice, 4) instanceof AboutPageActivity);
		// The last tab(...) call selected index 4, so the selected tab is grey and the others are
		// black.
		assertEquals(0xFF777777, tabColour(alice, 4));
		assertEquals(0xFF000000, tabColour(alice, 0));

		TabsWithFragmentsActivity bob = signIn("bob", "bob-pass");
		// This login has no invitations tab, so history moves up to index 2.
		assertEquals(4, bob.getTabWidget().getTabCount());
		assertTrue(tab(bob, 2) instanceof HistoryPageActivity);

		TabsWithFragmentsActivity gina = signIn("gina", "gina-pass");
		// This login gets only invitations and about.
		assertEquals(2, gina.getTabWidget().getTabCount());
		assertTrue(tab(gina, 0) instanceof InvitationPageActivity);
		assertTrue(tab(gina, 1) instanceof AboutPageActivity);
	}

	private static ViewGroup page(Activity activity, int index) {
		// Returns child index of the first pager on the activity, that is, one device, scenario or
		// box page.
		return (ViewGroup) find(content(activity), RealViewSwitcher.class).get(0).getChildAt(index);
	}

	@Test
	public void theDevicesPageShowsTheHomeBoxWithAPagePerDevice() throws Exception {
		Activity devices = tab(signIn("alice", "alice-pass"), 0);
		String shown = texts(content(devices));
		// The title shows the box name with a time in HH:MM:SS form.
		assertTrue(shown, shown.matches("(?s).*HOME \\(\\d\\d:\\d\\d:\\d\\d\\).*"));
		assertEquals(3, find(content(devices), RealViewSwitcher.class).get(0).getChildCount());

		ViewGroup garage = page(devices, 0);
		assertEquals(3, find(garage, DCButtonAction.class).size());
		assertEquals(R.drawable.off, background(find(garage, DCButtonAction.class).get(0)));
		// Each input shows a label line and a state line, with an empty line between inputs.
		assertTrue(texts(garage).contains("CONTACT\nNO\n\nMOTION\nYES\nLast change: 2026-12-01 10:00:00\n"));

		ViewGroup shutter = page(devices, 1);
		List<DCButtonAction> shutterButtons = find(shutter, DCButtonAction.class);
		// The shutter's three buttons carry the three trigger drawables, in layout order.
		assertEquals(R.drawable.trigger_u, background(shutterButtons.get(0)));
		assertEquals(R.drawable.trigger_d, background(shutterButtons.get(1)));
		assertEquals(R.drawable.trigger_p, background(shutterButtons.get(2)));
		assertTrue(texts(shutter).contains("POSITION\n40 %\n"));
	}

	@Test
	public void firingASwitchShowsCommandSentAndRefreshShowsItsNewState() throws Exception {
		Activity devices = tab(signIn("alice", "alice-pass"), 0);
		// Taps whichever switch is off; after the sent dialog, a refresh must redraw that switch
		// as on, proving the server state changed.
		withBackground(find(page(devices, 0), DCButtonAction.class), R.drawable.off).performClick();
		waitForDialog(devices.getString(R.string.messages_commandSent));

		refresh(devices);
		waitUntil(() -> background(find(page(devices, 0), DCButtonAction.class).get(0)) == R.drawable.on);
	}

	@Test
	public void anOutputThatAnswersWithAnEventShowsThePolledFinalStatus() throws Exception {
		Activity devices = tab(signIn("alice", "alice-pass"), 0);
		// The third device page's first output must end with the ackcmd message.
		find(page(devices, 2), DCButtonAction.class).get(0).performClick();
		waitForDialog(devices.getString(R.string.messages_ackcmd));
	}

	@Test
	public void aTriggerTheServerRefusesShowsTheSendError() throws Exception {
		Activity devices = tab(signIn("alice", "alice-pass"), 0);
		// The button is built from bare JSON for output 511, which the server refuses for this
		// session.
		CBInputOutput othersLamp = new CBInputOutput(new JSONObject("{\"id\":511,\"type\":\"RSWITCH\"}"));
		// The button is never added to a layout; a click alone sends its command.
		new DCButtonAction(devices, FunctionUtils.createArray(othersLamp)).performClick();
		waitForDialog(devices.getString(R.string.error_sendCommand));
	}

	@Test
	public void refreshingInputsAndAutolearnShowTheirDialogs() throws Exception {
		Activity devices = tab(signIn("alice", "alice-pass"), 0);
		withBackground(find(page(devices, 0), DCButtonAction.class), R.drawable.refresh).performClick();
		waitForDialog(devices.getString(R.string.messages_commandSent));
		// The info dialog closes by itself after 2 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		// The autolearn button sits on the second device page.
		withBackground(find(page(devices, 1), DCButtonAction.class), R.drawable.autolearn).performClick();
		waitForDialog(devices.getString(R.string.successAutoLearnAck));
	}

	@Test
	public void swipingThePagerMovesToTheNextDeviceAndItsDot() throws Exception {
		Activity devices = tab(signIn("alice", "alice-pass"), 0);
		RealViewSwitcher pager = find(content(devices), RealViewSwitcher.class).get(0);
		long start = SystemClock.uptimeMillis();
		// Down, two moves and up, 150 px left every 20 ms: the drag passes the touch slop, and the
		// leftward fling is far faster than SNAP_VELOCITY, so the pager snaps to screen 1.
		float[] xs = {600, 450, 300, 150};
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, action, xs[i], 300, 0));
		}
		// The new screen index must reach both the app's static and the page indicator's dot.
		assertEquals(1, CBApplicationConstants.DEVICE_CURRENT_ITEM);
		PageIndicator dots = find(content(devices), PageIndicator.class).get(0);
		// activeDot is private, so it is read by reflection.
		assertEquals(1, (int) ReflectionHelpers.<Integer>getField(dots, "activeDot"));
	}

	@Test
	public void theScenariosPageHasAPagePerScenarioAndFiresThem() throws Exception {
		Activity scenarios = tab(signIn("alice", "alice-pass"), 1);
		// There is one pager page per scenario; the first lists its items in order.
		assertEquals(2, find(content(scenarios), RealViewSwitcher.class).get(0).getChildCount());
		assertTrue(texts(page(scenarios, 0)), texts(page(scenarios, 0)).contains("DOOR\nLIGHT\n"));
		withBackground(find(page(scenarios, 0), DCButtonAction.class), R.drawable.trigger).performClick();
		waitForDialog(scenarios.getString(R.string.messages_commandSent));

		Activity none = tab(signIn("bob", "bob-pass"), 1);
		// A login with no scenarios sees the noscenario message in upper case instead of a pager.
		assertTrue(texts(content(none)).contains(none.getString(R.string.messages_noscenario).toUpperCase()));
	}

	@Test
	public void theInvitationsPageHasARowPerSharedOutputAndScenario() throws Exception {
		Activity invitations = tab(signIn("alice", "alice-pass"), 2);
		// The owner has one shared box page with three buttons: two outputs and one scenario.
		assertEquals(1, find(content(invitations), RealViewSwitcher.class).get(0).getChildCount());
		ViewGroup cottage = page(invitations, 0);
		assertEquals(3, find(cottage, DCButtonAction.class).size());
		assertTrue(texts(cottage).contains("PUMP\n"));
		assertTrue(texts(cottage).contains("HEATER\n"));
		assertTrue(texts(cottage).contains("POOL ON\n"));
		// The owner's invitations page has no refresh button.
		for (Button button : find(content(invitations), Button.class)) {
			assertNotEquals(R.drawable.refresh, background(button));
		}
		find(cottage, DCButtonAction.class).get(1).performClick();
		waitForDialog(invitations.getString(R.string.messages_commandSent));

		// For this login, tab 0 is the invitations page, and it does have a refresh button.
		Activity guest = tab(signIn("gina", "gina-pass"), 0);
		refresh(guest);
		// No dialog showing means the wait prompt closed once the refresh reply arrived.
		waitUntil(() -> latestDialog() == null);
		assertEquals(3, find(page(guest, 0), DCButtonAction.class).size());
	}
}
