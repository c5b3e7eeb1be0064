/*
 * Checks under Robolectric that the splash activity hands over to the calendar activity in both
 * ways the tests drive it: the video view's completion listener firing, or a touch on the video
 * view. Both tests finish with the same check, that the next started activity is the calendar and
 * the splash is finishing.
 */
package com.ixralor.HijriCalenderLatest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity; setup runs
     * create, start and resume so the layout and listeners exist.
     */
    private final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
    private final VideoView video = splash.findViewById(R.id.myvideoview);

    private void assertOpensCalendar() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HijriCalendarActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void videoEndOpensCalendar() {
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.finalsplash));
        // Passing null as the MediaPlayer works only while the listener ignores its argument.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertOpensCalendar();
    }

    @Test
    public void touchOpensCalendar() {
        // A lone ACTION_DOWN at (1, 1) with no ACTION_UP is expected to be enough to leave the
        // splash.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertOpensCalendar();
    }
}
