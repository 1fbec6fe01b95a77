/*
 * Tests, through the tab screen reached by signing in, the history list and its detail dialog, the
 * heartbit that refreshes the devices page, when the heartbit is running, and the about page.
 * Worker replies are awaited by idling the main looper in waitUntil.
 */
package com.torvirix.axibox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.DCButtonAction;
import com.torvirix.axibox.utils.HeartBitTimerTask;
import com.torvirix.axibox.utils.RealViewSwitcher;
import com.torvirix.axibox.utils.components.IOButtonState;

import java.util.Map;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class HistoryTest extends AppTestBase {

	/**
	 * Adapter items are maps; "titre" holds a row's title and "description" its second line.
	 */
	private static String row(ListView list, int position, String key) {
		return ((Map<?, ?>) list.getAdapter().getItem(position)).get(key).toString();
	}

	@Test
	public void theHistoryListsTheEventsOfKnownDevicesPagedAsAsked() throws Exception {
		// Tab 3 is the history page for this login.
		Activity history = tab(signIn("alice", "alice-pass"), 3);
		ListView list = find(content(history), ListView.class).get(0);
		// The list fills from a worker request, so the test waits until the rows have arrived.
		waitUntil(() -> list.getAdapter().getCount() == 4);
		assertEquals("POOL (PUMP)", row(list, 0, "titre"));
		assertEquals("Gina - 2026-12-01 10:00:00", row(list, 0, "description"));
		assertEquals("GATE (OPEN)", row(list, 1, "titre"));
		assertEquals("GARAGE (DOOR)", row(list, 3, "titre"));

		// AppTestBase resets this to 20 after each test. With 2, the refreshed list keeps only the
		// first two rows, in the same order.
		CBApplicationConstants.HISTORY_PAGE_SIZE = 2;
		refresh(history);
		waitUntil(() -> list.getAdapter().getCount() == 2);
		assertEquals("GATE (OPEN)", row(list, 1, "titre"));
	}

	@Test
	public void tappingARowOpensTheDetailsOfItsEvent() throws Exception {
		Activity history = tab(signIn("alice", "alice-pass"), 3);
		ListView list = find(content(history), ListView.class).get(0);
		waitUntil(() -> list.getAdapter().getCount() == 4);
		// The dialog is read without waiting, so tapping a row shows its details straight from the
		// loaded event, with no request.
		list.performItemClick(null, 1, 1);

		String details = dialogText();
		assertTrue(details, details.contains("Device: Gate (Open)"));
		assertTrue(details.contains("Origin: Keypad code"));
		assertTrue(details.contains("User: Alice"));
		assertTrue(details.contains("Status: Denied: wrong code"));
	}

	@Test
	public void theHeartbitShowsServerChangesOnTheDevicesPage() throws Exception {
		TabsWithFragmentsActivity tabs = signIn("alice", "alice-pass");
		Activity devices = tab(tabs, 0);
		ViewGroup garage = (ViewGroup) find(content(devices), RealViewSwitcher.class).get(0).getChildAt(0);
		DCButtonAction door = find(garage, DCButtonAction.class).get(0);
		IOButtonState contactDot = find(garage, IOButtonState.class).get(0);
		// Another session changes output 111 on the server, so the next heartbit reply carries new
		// values.
		post("alice", "trigack", "ioid", "111");

		// The timer task runs directly on a thread; join makes the request finish, and waitUntil
		// then runs the refresh posted to the UI thread.
		Thread heartbit = new Thread(new HeartBitTimerTask(tabs));
		heartbit.start();
		heartbit.join();
		waitUntil(() -> background(door) == R.drawable.on);
		assertEquals(R.drawable.dotgreen, background(contactDot));
		assertTrue(texts(garage).contains("CONTACT\nYES\nLast change: 20"));
		// The same page view is still in place, so the heartbit updates the existing labels
		// instead of rebuilding the page.
		assertSame(garage, find(content(devices), RealViewSwitcher.class).get(0).getChildAt(0));
	}

	@Test
	public void theHeartbitLeavesADevicesPageWithoutAHomeBoxAsItIs() throws Exception {
		TabsWithFragmentsActivity tabs = signIn("dave", "dave-pass");
		Activity devices = tab(tabs, 0);
		Thread heartbit = new Thread(new HeartBitTimerTask(tabs));
		heartbit.start();
		heartbit.join();
		// Runs the posted refresh, which must leave a page without a pager unchanged.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, CBApplicationConstants.HB_BOX_ARRAY.size());
		assertTrue(find(content(devices), RealViewSwitcher.class).isEmpty());
	}

	@Test
	public void theHeartbitRunsForAUserOnlyWhileTheTabsAreShown() throws Exception {
		for (String login : new String[] {"alice", "gina"}) {
			ActivityController<TabsWithFragmentsActivity> tabs = openTabs(login, login + "-pass");
			// Stopping the tab screen must stop the heartbit.
			tabs.pause().stop();
			assertFalse(CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED);
			tabs.restart().resume();
			// Resuming restarts the heartbit only for the first login of the two.
			assertEquals(login.equals("alice"), CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED);
			// Pressing back on the devices tab must stop the heartbit as well.
			tab(tabs.get(), 0).onBackPressed();
			assertFalse(CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED);
		}
	}

	@Test
	public void theAboutPageShowsTheInstalledVersion() throws Exception {
		// For this login, with four tabs, index 3 is the about page.
		Activity about = tab(signIn("bob", "bob-pass"), 3);
		assertTrue(texts(content(about)).contains("version 3.4"));
	}
}
