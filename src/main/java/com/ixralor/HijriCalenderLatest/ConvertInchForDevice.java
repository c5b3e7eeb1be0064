package com.ixralor.HijriCalenderLatest;

import android.content.Context;
import android.util.DisplayMetrics;

public class ConvertInchForDevice {

	/** The screen's diagonal in inches, from its pixel sizes and densities. */
	public static double convertInch(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		double width = metrics.widthPixels / metrics.xdpi;
		double height = metrics.heightPixels / metrics.ydpi;
		// Pixels divided by physical dots per inch give inches, so 1080 px at 400 dpi is 2.7 in,
		// and the diagonal follows by Pythagoras.
		return Math.sqrt(width * width + height * height);
	}
}
