/*
 * Robolectric tests for the Menu category list and for the options menus of Menu and ReadText.
 * clickOption fills a RoboMenu from an activity's onCreateOptionsMenu and dispatches the item
 * whose title matches. startedClass reads the class of the next recorded started intent. Each
 * startedClass call consumes one intent, so clicks and checks must alternate.
 */
package com.am.facebookStatusUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static void clickOption(Activity activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int n = 0; n < menu.size(); n++) {
			MenuItem item = menu.getItem(n);
			// contentEquals compares the title as a CharSequence, since getTitle need not return a
			// String.
			if (title.contentEquals(item.getTitle())) {
				activity.onOptionsItemSelected(item);
				return;
			}
		}
		// Reaching here means no item had that title, which fails the test rather than letting it
		// pass silently.
		throw new AssertionError("no option " + title);
	}

	static String startedClass(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void listsCategoriesWithIconsAndOpensTappedOne() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		ListView lv = (ListView) menu.findViewById(R.id.listView1);
		String[] names = { "Angry", "Fun", "Girl", "Happy", "Love", "Cute", "Rude" };
		int[] icons = { R.drawable.angry, R.drawable.lolz, R.drawable.girl, R.drawable.happy,
				R.drawable.love, R.drawable.cute, R.drawable.rude };
		// All seven categories must be laid out as rows, matched by index to names and icons; the
		// second row is labelled Fun but its icon comes from lolz.
		assertEquals(7, lv.getChildCount());
		for (int n = 0; n < lv.getChildCount(); n++) {
			assertEquals(names[n], ((TextView) lv.getChildAt(n).findViewById(R.id.label)).getText());
			ImageView icon = (ImageView) lv.getChildAt(n).findViewById(R.id.icon);
			assertEquals(icons[n], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// Tapping the fifth row, Love, must open ReadText with its position 4 as the Num extra.
		lv.performItemClick(lv.getChildAt(4), 4, 4);
		Intent opened = shadowOf(menu).getNextStartedActivity();
		assertEquals(ReadText.class.getName(), opened.getComponent().getClassName());
		assertEquals(4, opened.getIntExtra("Num", -1));
	}

	@Test
	public void optionsOpenSettingsAndAbout() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		clickOption(menu, "Settings");
		assertEquals(Settings.class.getName(), startedClass(menu));
		clickOption(menu, "About");
		assertEquals(AboutActivity.class.getName(), startedClass(menu));

		ReadText read = Robolectric.buildActivity(ReadText.class).setup().get();
		clickOption(read, "About");
		assertEquals(AboutActivity.class.getName(), startedClass(read));
		clickOption(read, "Settings");
		assertEquals(Settings.class.getName(), startedClass(read));
		// ReadText must be finishing once both options have been chosen from it.
		assertTrue(read.isFinishing());
	}
}
