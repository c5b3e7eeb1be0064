/* Facebook stand-in: the error a Facebook dialog reports (see Facebook.java). */
package com.facebook.android;

/**
 * Unlike the SDK class, this carries no message or error code.
 */
public class DialogError extends Throwable {
}
