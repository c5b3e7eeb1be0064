package com.ixralor.HijriCalenderLatest;

/**
 * The Moon's phase from low-precision ecliptic longitudes of the Sun and the Moon, and the instants
 * at which it takes a given value.
 */
public class PhaseOfMoon {

	private static final double SYNODIC_MONTH_DAYS = 29.530588853;
	private static final double DAY_MILLIS = 86400000.0;
	// Julian date of the Unix epoch, and of the J2000.0 epoch.
	private static final double JD_UNIX_EPOCH = 2440587.5;
	private static final double JD_J2000 = 2451545.0;

	/**
	 * The Sun-Moon-Earth phase angle in radians, in [0, 2*PI): 0 at new moon, PI at full moon,
	 * below PI while the moon waxes.
	 */
	public static double MoonPhase(long millis) {
		// This counts days since J2000.0, so 2000-01-01T12:00Z (946728000000 ms) gives d = 0. t is
		// in Julian centuries of 36525 days.
		double d = millis / DAY_MILLIS + JD_UNIX_EPOCH - JD_J2000;
		double t = d / 36525;

		// Sun: mean longitude and mean anomaly, with the equation of centre.
		double sunAnomaly = Math.toRadians(357.52911 + 35999.05029 * t);
		double sunLongitude = 280.46646 + 36000.76983 * t
				+ 1.914602 * Math.sin(sunAnomaly) + 0.019993 * Math.sin(2 * sunAnomaly);

		// Moon: mean longitude with its largest periodic terms.
		double elongation = Math.toRadians(297.8501921 + 445267.1114034 * t);
		double moonAnomaly = Math.toRadians(134.9633964 + 477198.8675055 * t);
		double latitudeArgument = Math.toRadians(93.2720950 + 483202.0175233 * t);
		double moonLongitude = 218.3164477 + 481267.88123421 * t
				+ 6.288774 * Math.sin(moonAnomaly)
				+ 1.274027 * Math.sin(2 * elongation - moonAnomaly)
				+ 0.658314 * Math.sin(2 * elongation)
				+ 0.213618 * Math.sin(2 * moonAnomaly)
				- 0.185116 * Math.sin(sunAnomaly)
				- 0.114332 * Math.sin(2 * latitudeArgument)
				+ 0.058793 * Math.sin(2 * elongation - 2 * moonAnomaly)
				+ 0.057066 * Math.sin(2 * elongation - sunAnomaly - moonAnomaly)
				+ 0.053322 * Math.sin(2 * elongation + moonAnomaly)
				+ 0.045758 * Math.sin(2 * elongation - sunAnomaly);

		// Java's % keeps the sign of the dividend, so a negative angle is moved up by 2*PI below.
		double phase = Math.toRadians(moonLongitude - sunLongitude) % (2 * Math.PI);
		return phase < 0 ? phase + 2 * Math.PI : phase;
	}

	/**
	 * The instant nearest to millis at which MoonPhase equals phase, found by stepping with the
	 * mean synodic rate until the phase is matched.
	 */
	public static long TimeOf(double phase, long millis) {
		double time = millis;
		for (int i = 0; i < 20; i++) {
			// IEEEremainder gives a result in [-PI, PI], so the step may go backwards, towards the
			// nearest match rather than the next one.
			double difference = Math.IEEEremainder(phase - MoonPhase((long) time), 2 * Math.PI);
			// The angle left is turned into time at the mean rate. The loop stops after 20 steps
			// or once the remaining step is below 1e-7 radians.
			time += difference / (2 * Math.PI) * LMonth();
			if (Math.abs(difference) < 1e-7)
				break;
		}
		return (long) time;
	}

	/** The mean synodic month in milliseconds. */
	public static long LMonth() {
		// 29.530588853 days is about 2551442876 ms.
		return (long) (SYNODIC_MONTH_DAYS * DAY_MILLIS);
	}
}
