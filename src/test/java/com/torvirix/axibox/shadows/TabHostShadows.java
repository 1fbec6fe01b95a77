package com.torvirix.axibox.shadows;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Pass-through shadows, listed in robolectric.properties, that let the framework's own TabActivity
 * and TabHost code run, so that each tab starts its real child activity.
 */
public class TabHostShadows {

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(Activity.class)
	public static class ChildActivity extends ShadowActivity {
		@RealObject
		Activity realActivity;

		// Stock ShadowActivity gives a child activity no parent.
		@Implementation
		public Activity getParent() {
			Activity parent = super.getParent();
			return parent != null ? parent : ReflectionHelpers.<Activity>getField(realActivity, "mParent");
		}
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ChildActivity {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ChildActivity {
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandboxActivities {
		@Implementation
		public static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
