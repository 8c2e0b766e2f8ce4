/*
 * Robolectric tests for ReadText, which lists the statuses of one category. open starts it with
 * the category index in the Num extra, and row returns the post TextView of a laid-out row.
 * assertStyled checks the size, text colour and background applied to the rows. SettingsTest
 * reuses all three helpers.
 */
package com.am.facebookStatusUpdate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadTextTest {

	static ReadText open(int num) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadText.class);
		return Robolectric.buildActivity(ReadText.class, intent.putExtra("Num", num)).setup().get();
	}

	static TextView row(ReadText activity, int n) {
		ListView lv = (ListView) activity.findViewById(R.id.listView1);
		return (TextView) lv.getChildAt(n).findViewById(R.id.post);
	}

	/** The row's text size in sp, and its text and screen colours. */
	static void assertStyled(ReadText activity, float sp, int color, int background) {
		// Sizes are given in sp but TextView reports pixels, so the expected value is converted
		// with the test display's metrics and compared within 0.01.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				activity.getResources().getDisplayMetrics());
		assertEquals(px, row(activity, 0).getTextSize(), 0.01);
		assertEquals(color, row(activity, 0).getCurrentTextColor());
		assertEquals(background,
				((ColorDrawable) activity.findViewById(R.id.linearLayout1).getBackground()).getColor());
	}

	@Test
	public void showsEachLineOfTheChosenCategoryReadable() throws Exception {
		List<String> lines = new ArrayList<String>();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getAssets().open("6cute.txt"), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			lines.add(line);
		}
		// Index 5 is Cute in Menu's order, and its asset file is numbered one higher, 6cute.txt.
		ReadText activity = open(5);
		ListView lv = (ListView) activity.findViewById(R.id.listView1);
		assertEquals(lines.size(), lv.getCount());
		for (int n = 0; n < lines.size(); n++) {
			// Each asset line must become one item with a newline before and after it.
			assertEquals("\n" + lines.get(n) + "\n", lv.getItemAtPosition(n));
		}
		assertEquals("\n" + lines.get(0) + "\n", row(activity, 0).getText().toString());
		// With nothing saved, rows are 14 sp dark grey text on a white screen.
		assertStyled(activity, 14, Color.DKGRAY, Color.WHITE);
	}
}
