/* Stand-in for the Facebook SDK's FacebookError: an error that the Graph or sign-in reports. */
package com.facebook.android;

/**
 * Only the message form exists here; the SDK's FacebookError also carries an error type and code.
 */
public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
