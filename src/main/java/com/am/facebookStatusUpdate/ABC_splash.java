/*
 * Shows the splash layout, then a background thread waits about three seconds in 100 ms steps and
 * swaps this activity for Menu.
 */
package com.am.facebookStatusUpdate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class ABC_splash extends Activity {
	private ImageView mUiBackground = null;
	protected boolean _active = true;
	protected int _splashTime = 3000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);

		mUiBackground = (ImageView) findViewById(R.id.imageView1);
		SplashScreen();
	}

	protected void SplashScreen() {
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				int waited = 0;
				try {
					// With _active true the loop sleeps 30 times: waited goes 0, 100, …, 3000 and
					// then fails the bound; if _active turns false, the loop stops after the
					// current sleep.
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// The finally block runs after a normal end and after an interrupt alike, so
					// Menu opens on both paths.
					finish();
					Intent i = new Intent(getApplicationContext(), Menu.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
				}
			}
		};
		splashTread.start();
	}
}
