/*
 * Shows a settings screen where the user picks a text size, a text color and a background color
 * from three spinners, previews each choice live on two labels and the layout, and stores the
 * choices in the private preference file "MY_SHARED_PREF". On creation it reads the stored spinner
 * positions, connects adapters and listeners, then selects those positions so the listeners can
 * fill in the preview and the chosen values. Save writes both the chosen item text and its
 * position, closes this screen and opens ReadText. Reset moves the spinners back to their default
 * positions without saving.
 */
package com.am.facebookStatusUpdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class Settings extends Activity implements OnClickListener {
	Spinner s, s2, s3;
	Button save, reset;
	LinearLayout linearLayout;
	TextView txtSize, txtColor;
	static int i;
	int size;
	/**
	 * Current choices: the strings hold spinner item text and the ints hold their positions. Both
	 * are set by the selection listeners and written on Save.
	 */
	String selectedSize, selectedColor, selectedBackColor;
	int selectedItemSize, selectedItemColor, selectedItemBackColor;
	ArrayAdapter<CharSequence> adapter1;
	ArrayAdapter<CharSequence> adapter2;
	ArrayAdapter<CharSequence> adapter3;	
	int intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		initViews();
	}

	public void initViews() {
		SharedPreferences shPre = getSharedPreferences("MY_SHARED_PREF",
				Context.MODE_PRIVATE);
		// The fallback positions 0, 4 and 7 match the ones reset uses, so a first launch and a
		// reset start from the same entries.
		selectedItemSize = shPre.getInt("SELECTEDITEMSIZE", 0);
		selectedItemColor = shPre.getInt("SELECTEDITEMCOLOR", 4);
		selectedItemBackColor = shPre.getInt("SELECTEDITEMBGCOLOR", 7);

		txtSize = (TextView) findViewById(R.id.textView1);
		txtColor = (TextView) findViewById(R.id.textView2);
		save = (Button) findViewById(R.id.save);
		save.setOnClickListener(this);
		reset = (Button) findViewById(R.id.reset);
		reset.setOnClickListener(this);
		linearLayout = (LinearLayout) findViewById(R.id.SettingLayout);
		s = (Spinner) findViewById(R.id.spinner1);
		s2 = (Spinner) findViewById(R.id.spinner2);
		s3 = (Spinner) findViewById(R.id.spinner3);
		adapter1 = ArrayAdapter.createFromResource(this, R.array.size_array,
				android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter1);
		adapter2 = ArrayAdapter.createFromResource(this, R.array.color_array,
				android.R.layout.simple_spinner_dropdown_item);
		s2.setAdapter(adapter2);
		adapter3 = ArrayAdapter.createFromResource(this, R.array.color_array,
				android.R.layout.simple_spinner_dropdown_item);
		s3.setAdapter(adapter3);

		s.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView parent, View view,
					int position, long id) {
				// Each size_array entry must parse as an integer, or parseInt throws. The number
				// goes to setTextSize, which reads it in scaled pixels: an entry "18" gives 18sp
				// text.
				selectedSize = (String) parent.getSelectedItem();
				size = Integer.parseInt(selectedSize);
				txtSize.setTextSize(size);
				selectedItemSize = parent.getSelectedItemPosition();
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		s2.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView parent, View view,
					int position, long id) {
				selectedColor = (String) parent.getSelectedItem();
				selectedItemColor = parent.getSelectedItemPosition();
				// The names are compared exactly and case-sensitively. A color_array entry missing
				// from this chain leaves the label's color unchanged.
				if (selectedColor.equals("Yellow"))
					txtColor.setTextColor(Color.YELLOW);
				else if (selectedColor.equals("Green"))
					txtColor.setTextColor(Color.GREEN);
				else if (selectedColor.equals("Red"))
					txtColor.setTextColor(Color.RED);
				else if (selectedColor.equals("Blue"))
					txtColor.setTextColor(Color.BLUE);
				else if (selectedColor.equals("White"))
					txtColor.setTextColor(Color.WHITE);
				else if (selectedColor.equals("Magenta"))
					txtColor.setTextColor(Color.MAGENTA);
				else if (selectedColor.equals("Cyan"))
					txtColor.setTextColor(Color.CYAN);
				else if (selectedColor.equals("Dkgray"))
					txtColor.setTextColor(Color.DKGRAY);
				else if (selectedColor.equals("Gray"))
					txtColor.setTextColor(Color.GRAY);
				else if (selectedColor.equals("Ltgray"))
					txtColor.setTextColor(Color.LTGRAY);
				else if (selectedColor.equals("Transparent"))
					txtColor.setTextColor(Color.TRANSPARENT);

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		s3.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView parent, View view,
					int position, long id) {
				selectedBackColor = (String) parent.getSelectedItem();
				selectedItemBackColor = parent.getSelectedItemPosition();
				// Uses the same color_array and name list as the text color spinner, but applies
				// the color to the whole layout background.
				if (selectedBackColor.equals("Yellow"))
					linearLayout.setBackgroundColor(Color.YELLOW);
				else if (selectedBackColor.equals("Green"))
					linearLayout.setBackgroundColor(Color.GREEN);
				else if (selectedBackColor.equals("Red"))
					linearLayout.setBackgroundColor(Color.RED);
				else if (selectedBackColor.equals("Blue"))
					linearLayout.setBackgroundColor(Color.BLUE);
				else if (selectedBackColor.equals("White"))
					linearLayout.setBackgroundColor(Color.WHITE);
				else if (selectedBackColor.equals("Magenta"))
					linearLayout.setBackgroundColor(Color.MAGENTA);
				else if (selectedBackColor.equals("Cyan"))
					linearLayout.setBackgroundColor(Color.CYAN);
				else if (selectedBackColor.equals("Dkgray"))
					linearLayout.setBackgroundColor(Color.DKGRAY);
				else if (selectedBackColor.equals("Gray"))
					linearLayout.setBackgroundColor(Color.GRAY);
				else if (selectedBackColor.equals("Ltgray"))
					linearLayout.setBackgroundColor(Color.LTGRAY);
				else if (selectedBackColor.equals("Transparent"))
					linearLayout.setBackgroundColor(Color.TRANSPARENT);

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// These calls come after the listeners are attached so that the selection callbacks can
		// apply the stored choices. The selected* string fields are set only inside those
		// callbacks.
		s.setSelection(selectedItemSize);
		s2.setSelection(selectedItemColor);
		s3.setSelection(selectedItemBackColor);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save: {
			// Only the position keys are read back by initViews. The string keys hold the visible
			// item text.
			SavePrefrences("SIZE", selectedSize);
			SavePrefrences("COLOR", selectedColor);
			SavePrefrences("BGCOLOR", selectedBackColor);
			SavePosPrefrences("SELECTEDITEMSIZE", selectedItemSize);
			SavePosPrefrences("SELECTEDITEMCOLOR", selectedItemColor);
			SavePosPrefrences("SELECTEDITEMBGCOLOR", selectedItemBackColor);

			Intent i = new Intent(Settings.this, ReadText.class);
			// finish() only marks this activity for closing, so the following startActivity still
			// launches ReadText.
			finish();
			startActivity(i);
		}
			break;
		case R.id.reset: {
			// Nothing is written to preferences here. The defaults persist only if Save is pressed
			// afterwards.
			s.setSelection(0);
			s2.setSelection(4);
			s3.setSelection(7);
			// Applies the default look directly, so the preview changes as soon as reset is
			// pressed.
			linearLayout.setBackgroundColor(Color.DKGRAY);
			txtColor.setTextColor(Color.WHITE);
			txtSize.setTextSize(14);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Opens its own editor and calls commit, which writes synchronously. Save therefore performs
	 * six separate writes, one per key.
	 */
	private void SavePrefrences(String key, String value) {
		SharedPreferences pref = getSharedPreferences("MY_SHARED_PREF",
				Context.MODE_PRIVATE);
		Editor edit = pref.edit();
		edit.putString(key, value);
		edit.commit();
	}

	/**
	 * Same as SavePrefrences but stores an int spinner position. These are the values initViews
	 * reads with getInt.
	 */
	private void SavePosPrefrences(String key, int pos) {
		SharedPreferences pref2 = getSharedPreferences("MY_SHARED_PREF",
				Context.MODE_PRIVATE);
		Editor edit = pref2.edit();
		edit.putInt(key, pos);
		edit.commit();
	}
}
