/*
 * Robolectric tests for the About screen's more-apps link. Tapping it must start an ACTION_VIEW
 * for the store search URI when some activity handles that URI, otherwise for the web URI, and
 * otherwise show a toast. installViewerFor registers a handler with the shadow package manager,
 * and tapMoreApps builds the activity, clicks the link and returns the intent it started. A test
 * therefore installs handlers before it taps.
 */
package com.am.facebookStatusUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	static final String STORE = "market://search?q=SamplePublisher&c=apps";
	static final String WEB = "https://market.android.com/search?q=SamplePublisher&c=apps";

	static Intent tapMoreApps() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.txtmoreapps).performClick();
		// Gives null when nothing was started, and the fallback test relies on that.
		return shadowOf(about).getNextStartedActivity();
	}

	static void installViewerFor(String uri) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "viewer";
		info.activityInfo.name = "viewer.View";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
	}

	@Test
	public void moreAppsOpensStoreSearch() {
		// With checkActivities on, starting an intent that no registered activity resolves throws
		// ActivityNotFoundException instead of being recorded, so the screen's fallbacks run.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		installViewerFor(STORE);
		Intent opened = tapMoreApps();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(STORE, opened.getDataString());
	}

	@Test
	public void moreAppsFallsBackToWebThenToast() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertNull(tapMoreApps());
		assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());

		installViewerFor(WEB);
		assertEquals(WEB, tapMoreApps().getDataString());
	}
}
