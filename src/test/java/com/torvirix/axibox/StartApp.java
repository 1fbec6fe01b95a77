/*
 * Starts the launcher activity under Robolectric against the server URL from the boxserver.url
 * property, which defaults to local port 8040, and prints the first screen's view tree.
 */
package com.torvirix.axibox;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torvirix.axibox.utils.CBApplicationConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, against the box server stand-in at -Dboxserver.url,
 * and prints what its first screen holds. Not a test: run it by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		CBApplicationConstants.URL_CB = System.getProperty("boxserver.url", "http://127.0.0.1:8040/cb40");
		AppTestBase.nameNetworks();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() drives the activity through create, start and resume, so its views exist before
		// they are printed.
		Activity screen = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		System.out.println("Started " + launch.getComponent().getShortClassName() + ", box server "
				+ CBApplicationConstants.URL_CB);
		print(screen.getWindow().getDecorView(), "");
	}

	/**
	 * Prints one line per view, depth first, indenting two more spaces per level. A CheckBox is
	 * both a TextView and a CompoundButton, so its line gets text, hint and state, for example:
	 * CheckBox text="..." checked=true.
	 */
	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			line += " text=\"" + text.getText() + "\"" + (text.getHint() != null ? " hint=\"" + text.getHint() + "\"" : "");
		}
		if (view instanceof CompoundButton) {
			line += " checked=" + ((CompoundButton) view).isChecked();
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
