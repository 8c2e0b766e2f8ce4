/*
 * Shows one category of text, one asset-file line per row, chosen by the "Num" extra and styled
 * from saved size and color preferences, and lets the user post a row to their Facebook wall. A
 * tap on a row's share icon checks the network and then either asks for confirmation and posts
 * through a Graph request, or, without a valid session, runs the login dialog. The login listener
 * saves the token and repeats the share for the same row. Credentials persist in private shared
 * preferences between launches.
 */
package com.am.facebookStatusUpdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ReadText extends Activity{

private static final int MENU_ITEM_2 = 2;
private static final int MENU_ITEM_1 = 1;
TextView postText;
Typeface mfontface;
protected Context context;
private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
private Facebook facebook;
private String messageToPost;
LinearLayout linearLayout ;
/**
 * Static, so when the intent carries no extras the index from the previous open is reused; it
 * starts at 0.
 */
static int i;
ArrayList<String> listArray = new ArrayList<String>();
ListView lv ;
private static final String[] PERMISSIONS = new String[] { "publish_stream" };
private static final String TOKEN = "access_token";
private static final String EXPIRES = "expires_in";
/**
 * Name of the private preferences file that holds the token under TOKEN and the expiry under
 * EXPIRES.
 */
private static final String KEY = "facebook-credentials";

/**
 * Writes the token and expiry synchronously; commit returns false when the write fails.
 */
public boolean saveCredentials(Facebook facebook) {
    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
    editor.putString(TOKEN, facebook.getAccessToken());
    editor.putLong(EXPIRES, facebook.getAccessExpires());
    return editor.commit();
}

/**
 * Loads the saved values, or a null token and 0 expiry when nothing was saved, and returns whether
 * the Facebook object now reports a valid session.
 */
public boolean restoreCredentials(Facebook facebook) {
    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
    facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
    facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
    return facebook.isSessionValid();
}

/**
 * Order matches the menu categories; an index outside 0 to 6 throws
 * ArrayIndexOutOfBoundsException, which the IOException handler in getTextFromFile does not catch.
 */
String[] filesArray = { "1ang.txt", "2fun.txt", "3gir.txt", "4hap.txt",
		"5love.txt", "6cute.txt", "7rude.txt" };

@Override
public void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.main_text);
	initViews();
}

private void initViews() {
	
	facebook = new Facebook(APP_ID);
    restoreCredentials(facebook);

	linearLayout = (LinearLayout) findViewById(R.id.linearLayout1);

	lv = (ListView) findViewById(R.id.listView1);
	// The adapter wraps listArray itself, which getTextFromFile fills later in this same call.
	customAdaptor adapter = new customAdaptor(this, listArray);
	lv.setAdapter(adapter);
	Bundle extras = getIntent().getExtras();
	if (extras != null)
	{
		i = extras.getInt("Num");
	}

	getTextFromFile(i);

}
/**
 * Row of the last share tap; the login listener reads it to repeat the share once login succeeds.
 */
int sharedPosition;
class LoginDialogListener implements Facebook.DialogListener {
    
	@Override
	public void onComplete(Bundle values) {
		saveCredentials(facebook);
		// Posts the last confirmed message, if any, before share reopens the confirmation dialog,
		// which now sees a valid session.
		if (messageToPost != null) {
			postToWall(messageToPost);
		}
		share(sharedPosition);
	}

	/**
	 * Every failure or cancel path closes the activity after its toast.
	 */
	@Override
	public void onFacebookError(FacebookError error) {
		showToast("Authentication with Facebook failed!");
		finish();
	}
	@Override
	public void onError(DialogError error) {
		showToast("Authentication with Facebook failed!");
		finish();
	}

	@Override
	public void onCancel() {
		showToast("Authentication with Facebook cancelled!");
		finish();
	}
}

public void doNotShare() {
	
	finish();
}

/**
 * Without a valid session this starts login instead of posting, and LoginDialogListener later
 * calls it again with sharedPosition. With a session, it asks for confirmation and posts listArray
 * entry pos on Yes.
 */
public void share(final int pos) {
	{
		
		if (!facebook.isSessionValid())
		{
			loginAndPostToWall();
		}
		else
		{
	    {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder .setMessage("You want to post On wall?")
							.setCancelable(false)
							.setTitle("Are You Sure")
							.setIcon(R.drawable.alert)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											// Kept in the field so that a later login completion
											// posts it again.
											messageToPost = listArray.get(pos);
											if (postToWall(messageToPost)) {
											Toast.makeText(
													ReadText.this,
													" Posted To wall Successfully",
													Toast.LENGTH_SHORT).show();
											} else {
												showToast("Failed to post to wall!");
											}
										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog, int id) {

											dialog.cancel();
										}
									});

			AlertDialog alert = builder.create();

			alert.show();
		}


		}
	
	}}
  
public void loginAndPostToWall() {
    // Opens the login dialog asking for PERMISSIONS; its result arrives in LoginDialogListener.
    facebook.authorize(this, PERMISSIONS, new LoginDialogListener());
}

/**
 * Judges a dialog result by its post_id value, treating a missing one as a cancel, and closes the
 * activity in every case.
 */
class WallPostDialogListener implements Facebook.DialogListener {
	@Override
	public void onComplete(Bundle values) {
		final String postId = values.getString("post_id");
		if (postId != null) {
			showToast("Message posted to your facebook wall!");
		} else {
			showToast("Wall post cancelled!");
		}
		finish();
	}

	@Override
	public void onFacebookError(FacebookError e) {
		showToast("Failed to post to wall!");
		e.printStackTrace();
		finish();
	}

	@Override
	public void onError(DialogError e) {
		showToast("Failed to post to wall!");
		e.printStackTrace();
		finish();
	}

	@Override
	public void onCancel() {
		showToast("Wall post cancelled!");
		finish();
	}
}

/** Whether the Graph answer holds the new post's id. */
public boolean postToWall(String message) {
	try {
		Bundle parameters = new Bundle();
		parameters.putString("message", message);
		
		// request returns the response body as a string. A body that parses as JSON with an "id"
		// field counts as a created post, and any exception, from the network or from parsing,
		// gives false.
		return new JSONObject(facebook.request("me/feed", parameters, "POST")).has("id");
	} catch (Exception e) {
		return false;
	}
}

private void showToast(final String message) {
	Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
}

	/**
	 * Styles postText, which is the row getView just inflated. SIZE is stored as a string and
	 * must parse as an integer. An unlisted color name keeps the current color.
	 */
	public void setText() {

		// The file name and mode 0, which is MODE_PRIVATE, must match whatever writes these keys.
		SharedPreferences sharepreferences = getSharedPreferences(
				"MY_SHARED_PREF", 0);
		String size = sharepreferences.getString("SIZE", "14");
		String color = sharepreferences.getString("COLOR", "Dkgray");

		// Size is in scaled pixels, so "18" gives 18 sp; a non-numeric value throws
		// NumberFormatException.
		postText.setTextSize(Integer.parseInt(size));
		// Names match case-sensitively, so "yellow" matches nothing. Unlike setBG there is no Gray
		// case, so Gray leaves the text color unchanged.
		if (color.equals("Yellow")) {
			postText.setTextColor(Color.YELLOW);

		} else if (color.equals("Green")) {
			postText.setTextColor(Color.GREEN);

		} else if (color.equals("Red")) {
			postText.setTextColor(Color.RED);

		} else if (color.equals("Blue")) {
			postText.setTextColor(Color.BLUE);

		} else if (color.equals("White")) {
			postText.setTextColor(Color.WHITE);

		} else if (color.equals("Magenta")) {
			postText.setTextColor(Color.MAGENTA);

		} else if (color.equals("Cyan")) {
			postText.setTextColor(Color.CYAN);

		} else if (color.equals("Dkgray")) {
			postText.setTextColor(Color.DKGRAY);

		} else if (color.equals("Ltgray")) {
			postText.setTextColor(Color.LTGRAY);

		} else if (color.equals("Transparent")) {
			postText.setTextColor(Color.TRANSPARENT);

		}

	}

	/**
	 * Colors the layout behind the list from BGCOLOR, default White; names match case-sensitively,
	 * and an unlisted name leaves the background unchanged.
	 */
	public void setBG() {

		SharedPreferences sharepreferences = getSharedPreferences(
				"MY_SHARED_PREF", 0);
		String bgColor = sharepreferences.getString("BGCOLOR", "White");

		if (bgColor.equals("Yellow")) {
			linearLayout.setBackgroundColor(Color.YELLOW);

		} else if (bgColor.equals("Green")) {
			linearLayout.setBackgroundColor(Color.GREEN);

		} else if (bgColor.equals("Red")) {
			linearLayout.setBackgroundColor(Color.RED);

		} else if (bgColor.equals("Blue")) {
			linearLayout.setBackgroundColor(Color.BLUE);

		} else if (bgColor.equals("White")) {
			linearLayout.setBackgroundColor(Color.WHITE);

		} else if (bgColor.equals("Magenta")) {
			linearLayout.setBackgroundColor(Color.MAGENTA);

		} else if (bgColor.equals("Cyan")) {
			linearLayout.setBackgroundColor(Color.CYAN);

		} else if (bgColor.equals("Dkgray")) {
			linearLayout.setBackgroundColor(Color.DKGRAY);

		} else if (bgColor.equals("Gray")) {
			linearLayout.setBackgroundColor(Color.GRAY);

		} else if (bgColor.equals("Ltgray")) {
			linearLayout.setBackgroundColor(Color.LTGRAY);

		} else if (bgColor.equals("Transparent")) {
			linearLayout.setBackgroundColor(Color.TRANSPARENT);

		}

	}


/**
 * Reads asset filesArray[i] as UTF-8 and adds each line as one entry. On an IOException the lines
 * read so far stay in the list.
 */
private void getTextFromFile(int i) {

	try {

		InputStreamReader inputreader = new InputStreamReader(getAssets()
				.open(filesArray[i]), "UTF-8");
		BufferedReader buffreader = new BufferedReader(inputreader);
		String line;

		while ((line = buffreader.readLine()) != null) {

			// For example the line "hi" becomes "\nhi\n"; these newlines add blank space in the
			// row and are also part of the text that gets posted.
			listArray.add("\n" + line + "\n");

		}
		inputreader.close();
	} catch (IOException e) {
		e.printStackTrace();
	}

}

@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	menu.add(android.view.Menu.NONE, MENU_ITEM_1, android.view.Menu.NONE, "Settings").setIcon(
			R.drawable.settings_menu);
	menu.add(android.view.Menu.NONE, MENU_ITEM_2, android.view.Menu.NONE, "About").setIcon(
			R.drawable.about_menu);
	return true;

}

@Override
public boolean onOptionsItemSelected(MenuItem item) {

	boolean result = true;

	switch (item.getItemId()) {
	case MENU_ITEM_1: {

		Intent intent = new Intent(this, Settings.class);
		// Closing this screen first means Back from Settings returns to Menu, and reopening a
		// category builds fresh rows with the saved style.
		finish();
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

/**
 * Builds each text row and its share icon; position is final so the click handler shares that
 * row's text.
 */
public class customAdaptor extends ArrayAdapter<String> {
	private final Context context;
	private final ArrayList<String> names;

	public customAdaptor(Context context, ArrayList<String> name) {
		super(context, R.layout.list, name);

		this.context = context;
		this.names = name;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {

		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = li.inflate(R.layout.list, null);

		// Must be set before setText and setBG below, because they style whatever postText
		// points to.
		postText = (TextView) rowView.findViewById(R.id.post);
		ImageView share = (ImageView) rowView.findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Shares only when an active network exists and reports itself available and
				// connected; otherwise it shows a toast.
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				if ((cm.getActiveNetworkInfo() != null)
						&& cm.getActiveNetworkInfo().isAvailable()
						&& cm.getActiveNetworkInfo().isConnected()) {
					share(position);		
					// The login listener reads this only after the login dialog completes, so
					// setting it after share still gives it this row.
					sharedPosition=position;
					
				 
				} else {
					
					Toast.makeText(ReadText.this,"No access to Internet",Toast.LENGTH_SHORT).show();      
				}

			}
		});
		setText();
		setBG();
		postText.setTypeface(mfontface);

		postText.setText(names.get(position));

		return rowView;
	}
}
}
