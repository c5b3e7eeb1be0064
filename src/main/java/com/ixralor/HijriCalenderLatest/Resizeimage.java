package com.ixralor.HijriCalenderLatest;

import android.graphics.Bitmap;

public class Resizeimage {

	/** Returns the bitmap scaled to the given height and width. */
	public static Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
		// This method takes height before width, the reverse of createScaledBitmap's order.
		return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	}
}
