/*
 * Checks PhaseOfMoon against the April 2024 phases. MoonPhase must be near 0 at the new moon and
 * near PI at the full moon, and rising in between. TimeOf must land within an hour of each phase
 * from nearby start times.
 */
package com.ixralor.HijriCalenderLatest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Instant;

import org.junit.Test;

public class PhaseOfMoonTest {

    private static final long HOUR = 3600000L;
    // Published times of the April 2024 new moon, first quarter and full moon.
    private static final long NEW_MOON = millis("2024-04-08T18:21:00Z");
    private static final long FIRST_QUARTER = millis("2024-04-15T19:13:00Z");
    private static final long FULL_MOON = millis("2024-04-23T23:49:00Z");

    private static long millis(String instant) {
        return Instant.parse(instant).toEpochMilli();
    }

    @Test
    public void phaseIsZeroAtNewMoonPiAtFullMoonAndWaxesBetween() {
        double atNew = PhaseOfMoon.MoonPhase(NEW_MOON);
        // The phase wraps, so the new moon may come out just under 2*PI as well as just over 0. At
        // about 0.213 rad a day, 0.02 rad is roughly two and a quarter hours.
        assertTrue(atNew < 0.02 || atNew > 2 * Math.PI - 0.02);
        assertEquals(Math.PI, PhaseOfMoon.MoonPhase(FULL_MOON), 0.02);
        double beforeFull = PhaseOfMoon.MoonPhase(FULL_MOON - 3 * 24 * HOUR);
        // Three days before full moon the phase is about PI - 0.64, so it lies between PI/2 and
        // PI.
        assertTrue(beforeFull > Math.PI / 2 && beforeFull < Math.PI);
    }

    @Test
    public void timeOfFindsTheNearestPublishedPhase() {
        // A delta of HOUR accepts any result within an hour of the published instant.
        assertEquals(FULL_MOON, PhaseOfMoon.TimeOf(Math.PI, millis("2024-04-20T00:00:00Z")), HOUR);
        // Two days after the full moon, the nearest one is still that one, not the next.
        assertEquals(FULL_MOON, PhaseOfMoon.TimeOf(Math.PI, FULL_MOON + 48 * HOUR), HOUR);
        assertEquals(NEW_MOON, PhaseOfMoon.TimeOf(0, millis("2024-04-10T00:00:00Z")), HOUR);
        assertEquals(FIRST_QUARTER, PhaseOfMoon.TimeOf(Math.PI / 2, FIRST_QUARTER - 36 * HOUR), HOUR);
    }
}
