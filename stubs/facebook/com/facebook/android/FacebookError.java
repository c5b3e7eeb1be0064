/* Facebook stand-in: the error Facebook's servers report (see Facebook.java). */
package com.facebook.android;

/**
 * Unlike the SDK class, this carries no message, type or error code.
 */
public class FacebookError extends RuntimeException {
}
