/*
 * Drives the launch path end to end: it sets up the splash, fires its video's completion by hand,
 * and builds the calendar activity from the intent the splash actually started. The calendar
 * therefore receives that real intent rather than a bare one. After the main looper has run its
 * queued work, the calendar window's view tree is walked, and the date picker and each visible
 * text view are printed.
 */
package com.ixralor.HijriCalenderLatest;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the launcher does, with Robolectric as the host, and prints what the calendar
 * screen shows. Run by the README's start command; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        VideoView video = splash.findViewById(R.id.myvideoview);
        System.out.println("Splash: playing " + shadowOf(video).getVideoURIString());
        shadowOf(video).getOnCompletionListener().onCompletion(null);

        ActivityController<HijriCalendarActivity> calendar = Robolectric.buildActivity(
                HijriCalendarActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // idleFor moves the looper's clock forward, so work posted with delays up to five seconds
        // runs before printing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("Calendar screen:");
        print(calendar.get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // DatePicker is itself a ViewGroup, so it is matched first and its inner views are never
        // printed.
        if (view instanceof DatePicker) {
            DatePicker picker = (DatePicker) view;
            // getMonth is zero-based, so a picker showing month index 2 prints as 3.
            System.out.println("  [DatePicker] " + picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth());
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            // Button and EditText count as TextViews here too. A hidden TextView matches no branch
            // and prints nothing.
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
