/*
 * Robolectric tests for Settings, where three spinners choose text size, text colour and
 * background, and a preview shows the choice. Save stores the choice in shared preferences and
 * opens ReadText, and Reset restores the defaults. select sets the spinners and idles the main
 * looper so their callbacks run before assertPreview reads the preview. Saved values must then
 * style ReadText and come back when Settings is created again.
 */
package com.am.facebookStatusUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static void select(Settings settings, int size, int color, int background) {
		((Spinner) settings.findViewById(R.id.spinner1)).setSelection(size);
		((Spinner) settings.findViewById(R.id.spinner2)).setSelection(color);
		((Spinner) settings.findViewById(R.id.spinner3)).setSelection(background);
		// Selection callbacks run from the main looper, so without idling the preview would still
		// show the previous choice.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The preview's size in sp, text colour and background, and the spinners' positions. */
	static void assertPreview(Settings settings, float sp, int color, int background, int... positions) {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				settings.getResources().getDisplayMetrics());
		assertEquals(px, ((TextView) settings.findViewById(R.id.textView1)).getTextSize(), 0.01);
		assertEquals(color, ((TextView) settings.findViewById(R.id.textView2)).getCurrentTextColor());
		assertEquals(background,
				((ColorDrawable) settings.findViewById(R.id.SettingLayout).getBackground()).getColor());
		int[] ids = { R.id.spinner1, R.id.spinner2, R.id.spinner3 };
		for (int n = 0; n < 3; n++) {
			assertEquals(positions[n], ((Spinner) settings.findViewById(ids[n])).getSelectedItemPosition());
		}
	}

	@Test
	public void savedChoicesStyleTheStatusesAndReopen() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Size position 3 gives 20 sp, colour position 2 gives red, and background position 3
		// gives blue.
		select(settings, 3, 2, 3);
		assertPreview(settings, 20, Color.RED, Color.BLUE, 3, 2, 3);

		settings.findViewById(R.id.save).performClick();
		SharedPreferences prefs = settings.getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
		// Size and colours are saved as their spinner texts, and the colour position is also saved
		// as an int.
		assertEquals("20", prefs.getString("SIZE", null));
		assertEquals("Red", prefs.getString("COLOR", null));
		assertEquals("Blue", prefs.getString("BGCOLOR", null));
		assertEquals(2, prefs.getInt("SELECTEDITEMCOLOR", -1));
		assertTrue(settings.isFinishing());
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(ReadText.class.getName(), next.getComponent().getClassName());
		ReadText read = Robolectric.buildActivity(ReadText.class, next).setup().get();
		ReadTextTest.assertStyled(read, 20, Color.RED, Color.BLUE);

		Settings reopened = Robolectric.buildActivity(Settings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// A new Settings instance must read the preferences back into both the spinner positions
		// and the preview.
		assertPreview(reopened, 20, Color.RED, Color.BLUE, 3, 2, 3);
	}

	@Test
	public void resetReturnsToTheDefaults() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		select(settings, 4, 0, 1);
		settings.findViewById(R.id.reset).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Defaults are 14 sp at size position 0, white text at colour position 4, and a dark grey
		// background at position 7.
		assertPreview(settings, 14, Color.WHITE, Color.DKGRAY, 0, 4, 7);
	}
}
