/*
 * Shows the about screen; tapping the more-apps text opens a store search, first through the
 * market: scheme, then through a web URL, and shows a toast when neither can be opened.
 */
package com.am.facebookStatusUpdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

public class AboutActivity extends Activity implements View.OnClickListener {

	TextView txtMoreApps;
	TextView txtUpgrade;
	Context con;
	WindowManager wm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		txtMoreApps = (TextView) findViewById(R.id.txtmoreapps);
		txtMoreApps.setOnClickListener(this);

	}

	/*
	 * for more apps
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtmoreapps:

			// startActivity throws when no installed app handles the market: scheme, which sends
			// control to the web fallback.
			try {
				Intent mintent = new Intent("android.intent.action.VIEW");
				mintent.setData(Uri.parse("market://search?q=SamplePublisher&c=apps"));
				startActivity(mintent);
			} catch (Exception e) {
				try {
					Uri uriUrl = Uri
							.parse("https://market.android.com/search?q=SamplePublisher&c=apps");
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
							uriUrl);
					startActivity(launchBrowser);

				} catch (Exception e1) {
					// Reached only when the web URL has no handler either.
					Toast.makeText(this, "No Application Found to open link",
							Toast.LENGTH_SHORT).show();

				}
			}

			break;
		}

	}

}
