/*
 * Lists category names from a string array resource, each with a matching icon, and opens ReadText
 * with the tapped row's index as the "Num" extra. The options menu adds Settings and About items,
 * which start those screens; any other item goes to the default handling.
 */
package com.am.facebookStatusUpdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class Menu extends Activity {

	String[] menu;
	private static final int MENU_ITEM_2 = 1;
	/**
	 * Menu.NONE is 0, so Settings gets ID 0 and About gets ID 1, which keeps the two switch cases
	 * apart.
	 */
	private static final int FIRST = android.view.Menu.NONE;
	private static final int MENU_ITEM_1 = FIRST + 0;
	ImageView icon;
	TextView txt;
	ListView lv;
	/**
	 * getView indexes this array by row position, so it needs at least as many entries as
	 * menu_array, in the same order; seven here.
	 */
	int[] drawables = { R.drawable.angry, R.drawable.lolz, R.drawable.girl,
			R.drawable.happy, R.drawable.love, R.drawable.cute, R.drawable.rude };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		menu = getResources().getStringArray(R.array.menu_array);

		lv = (ListView) findViewById(R.id.listView1);
		customAdaptor adapter = new customAdaptor(Menu.this, menu);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int pos, long arg3)
			{
				Intent i = new Intent(Menu.this,ReadText.class);

				// ReadText uses this index to pick its asset file, so menu_array order must match
				// that file list; position 0 opens the first file.
				i.putExtra("Num", pos);
				startActivity(i);

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		menu
				.add(android.view.Menu.NONE, MENU_ITEM_1, android.view.Menu.NONE, "Settings")
				.setIcon(R.drawable.settings_menu);
		menu.add(android.view.Menu.NONE, MENU_ITEM_2, android.view.Menu.NONE, "About").setIcon(
				R.drawable.about_menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;

		switch (item.getItemId()) {
		case MENU_ITEM_1: {

			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
			break;
		}
		case MENU_ITEM_2: {

			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);

			break;
		}
		default: {
			result = super.onOptionsItemSelected(item);
		}
		}
		return result;
	}

	public class customAdaptor extends ArrayAdapter<String> {
		private final Context context;
		private final String[] names;

		public customAdaptor(Context context, String[] name) {
			super(context, R.layout.list, name);

			this.context = context;
			this.names = name;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row and reads both icon and label at index position, so
			// drawables and names stay paired row by row.
			LayoutInflater li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = li.inflate(R.layout.list2, null);
			// The activity field txt is overwritten on each call and ends up holding the label of
			// the last row built.
			txt = (TextView) rowView.findViewById(R.id.label);
			ImageView share = (ImageView) rowView.findViewById(R.id.icon);

			share.setImageResource(drawables[position]);
			txt.setText(names[position]);

			return rowView;
		}
	}

}
