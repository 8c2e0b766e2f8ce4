/* Stand-in for the Facebook SDK's DialogError: a sign-in dialog that could not load. */
package com.facebook.android;

/**
 * Bare here; the SDK's DialogError carries a message, an error code and a failing URL.
 */
public class DialogError extends Throwable {
}
