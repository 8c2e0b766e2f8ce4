/*
 * Robolectric test that the launcher intent opens ABC_splash, which shows its image, then finishes
 * and starts Menu no sooner than 2.5 seconds later. The test polls for that start for up to 10
 * seconds, then builds Menu from the intent it received.
 */
package com.am.facebookStatusUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the splash shows, closes, and Menu opens with its rows. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launcherShowsSplashThenOpensMenu() throws Exception {
		final Throwable[] uncaught = new Throwable[1];
		// The splash work runs off the test thread, so an exception there would not fail the test
		// on its own; this handler records it for the check at the end.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(ABC_splash.class.getName(), launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(ABC_splash.class, launch).setup().get();
		assertNotNull(((ImageView) splash.findViewById(R.id.imageView1)).getDrawable());

		long start = System.currentTimeMillis();
		Intent next = null;
		// Polls the application's started intents every 100 ms and gives up after 10 seconds.
		while (next == null && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(100);
			next = shadowOf(app).getNextStartedActivity();
		}
		assertNotNull("Menu did not open", next);
		assertTrue(System.currentTimeMillis() - start >= 2500);
		assertTrue(splash.isFinishing());
		assertEquals(Menu.class.getName(), next.getComponent().getClassName());
		// Gives the splash thread time to end, so an exception it throws after starting Menu is
		// still caught.
		Thread.sleep(300);
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertNull("splash thread died", uncaught[0]);

		Activity menu = Robolectric.buildActivity(Menu.class, next).setup().get();
		assertEquals(7, ((ListView) menu.findViewById(R.id.listView1)).getAdapter().getCount());
	}
}
