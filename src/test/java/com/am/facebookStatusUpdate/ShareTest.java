/*
 * Robolectric tests for sharing a ReadText row to the wall through the Facebook class. When no
 * session is stored, tapping a row's share button signs in first and saves the token under
 * facebook-credentials, then asks for confirmation in a dialog. Yes posts the row's text to
 * me/feed, and No posts nothing. answer checks the dialog, presses a button and idles the main
 * looper so the post and its toast finish. Facebook's feeds are static, so each test compares
 * against the size it found at its start.
 */
package com.am.facebookStatusUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	static void tapShare(ReadText activity, int n) {
		ListView lv = (ListView) activity.findViewById(R.id.listView1);
		lv.getChildAt(n).findViewById(R.id.share).performClick();
	}

	static SharedPreferences credentials() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("facebook-credentials",
				Context.MODE_PRIVATE);
	}

	static void answer(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("You want to post On wall?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void signsInOnceThenPostsTappedRowsToTheWall() {
		List<String> feed = Facebook.feed("me/feed");
		int before = feed.size();
		ReadText activity = ReadTextTest.open(3);
		tapShare(activity, 1);
		// No dialog yet, because sign-in completes on the main looper and the confirmation appears
		// only after idling.
		assertNull(ShadowAlertDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(credentials().getString("access_token", null) != null);
		answer(AlertDialog.BUTTON_POSITIVE);
		// Yes must post exactly the tapped row's text as the next entry of me/feed.
		assertEquals(ReadTextTest.row(activity, 1).getText().toString(), feed.get(before));
		assertEquals(" Posted To wall Successfully", ShadowToast.getTextOfLatestToast());

		String token = credentials().getString("access_token", null);
		// A second ReadText finds the saved session, so it shows the dialog at once and the stored
		// token stays the same.
		ReadText later = ReadTextTest.open(3);
		tapShare(later, 2);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(ReadTextTest.row(later, 2).getText().toString(), feed.get(before + 1));
		assertEquals(token, credentials().getString("access_token", null));
	}

	@Test
	public void sessionEndingBeforeYesSaysThePostFailed() throws Exception {
		int before = Facebook.feed("me/feed").size();
		// A session stored two seconds ahead is valid when the tap checks it but has expired by
		// the time Yes is pressed, so that post is refused.
		long expires = System.currentTimeMillis() + 2000;
		credentials().edit().putString("access_token", "token").putLong("expires_in", expires).commit();
		ReadText activity = ReadTextTest.open(1);
		tapShare(activity, 0);
		// Sleeps until 100 ms past the expiry; max keeps the argument from going negative if that
		// time has already passed.
		Thread.sleep(Math.max(0, expires - System.currentTimeMillis() + 100));
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Failed to post to wall!", ShadowToast.getTextOfLatestToast());
		assertEquals(before, Facebook.feed("me/feed").size());
	}

	@Test
	public void noNetworkOrNoAnswerPostsNothing() {
		int before = Facebook.feed("me/feed").size();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		ReadText activity = ReadTextTest.open(0);
		// The network is removed only after the activity is open, so only the tap finds it
		// missing; the saved info is restored below.
		shadowOf(cm).setActiveNetworkInfo(null);
		tapShare(activity, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("No access to Internet", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestDialog());
		// Without a network no sign-in is attempted, so no token is stored.
		assertNull(credentials().getString("access_token", null));

		shadowOf(cm).setActiveNetworkInfo(network);
		tapShare(activity, 0);
		shadowOf(Looper.getMainLooper()).idle();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
		assertEquals(before, Facebook.feed("me/feed").size());
	}

	@Test
	public void failedOrCancelledSignInSaysSoAndCloses() {
		ReadText activity = ReadTextTest.open(0);
		// The listener is called directly to reach the error and cancel paths, which
		// Facebook.authorize never takes; each must toast and finish ReadText.
		activity.new LoginDialogListener().onFacebookError(new FacebookError("denied"));
		assertEquals("Authentication with Facebook failed!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());

		activity = ReadTextTest.open(0);
		activity.new LoginDialogListener().onCancel();
		assertEquals("Authentication with Facebook cancelled!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
