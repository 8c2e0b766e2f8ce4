/*
 * Stand-in for the Facebook SDK's Facebook class, whose sign-in and Graph servers can't be had here.
 * authorize grants a session at once and reports it on the main looper after it has returned;
 * request keeps each message POSTed with a valid session in that Graph path's feed, read with feed().
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private static final long SESSION_MILLIS = 60L * 24 * 60 * 60 * 1000;
	private static final Map<String, List<String>> feeds = new HashMap<String, List<String>>();

	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	/** A token is set and the expiry is 0 (never) or still ahead. */
	public boolean isSessionValid() {
		return accessToken != null
				&& (accessExpires == 0 || accessExpires > System.currentTimeMillis());
	}

	/**
	 * The activity and permissions are ignored and no dialog appears, unlike the SDK, which opens
	 * a sign-in dialog or the Facebook app first.
	 */
	public void authorize(Activity activity, String[] permissions, final DialogListener listener) {
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		final Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putLong("expires_in", accessExpires);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/**
	 * Nothing goes over the network, unlike the SDK's request, which calls the Graph API with any
	 * HTTP method.
	 */
	public String request(String graphPath, Bundle parameters, String httpMethod) {
		if (!isSessionValid()) {
			return "{\"error\":{\"message\":\"An active access token is required\"}}";
		}
		if (!"POST".equals(httpMethod)) {
			return "{\"error\":{\"message\":\"Only POST is served by this stand-in\"}}";
		}
		List<String> feed = feed(graphPath);
		feed.add(parameters.getString("message"));
		return "{\"id\":\"" + graphPath.replace('/', '_') + "_" + feed.size() + "\"}";
	}

	/** The messages posted to graphPath so far, oldest first. */
	public static synchronized List<String> feed(String graphPath) {
		List<String> feed = feeds.get(graphPath);
		if (feed == null) {
			feed = new ArrayList<String>();
			feeds.put(graphPath, feed);
		}
		return feed;
	}
}
