/*
 * Drives HijriCalendarActivity under Robolectric. The tests cover today's startup text, the date
 * picker's buttons, moon labels near month ends, the saved day adjustment, the mosque dialog, the
 * horizontal moon list, the timed ReviewAlert prompt, the info button and three screen sizes. Each
 * test first clears ReviewAlert's static flags. restart builds a fresh activity, as a new launch
 * would, so saved state can be checked across launches.
 */
package com.ixralor.HijriCalenderLatest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HijriCalendarActivityTest {

    /**
     * Expected strings are worked out from this date, taken when the test object is built.
     */
    private final Calendar today = Calendar.getInstance();
    private ActivityController<HijriCalendarActivity> controller;
    private HijriCalendarActivity activity;

    @Before
    public void start() {
        // ReviewAlert keeps its state in static fields that outlive an activity, so one test's
        // choice would otherwise carry into the next.
        ReviewAlert.askme = false;
        ReviewAlert.isShowReviewAlart = false;
        restart();
    }

    private void restart() {
        controller = Robolectric.buildActivity(HijriCalendarActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private ViewGroup listRow() {
        // The first child of the listview widget holds one view per day.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.listview)).getChildAt(0);
    }

    private String hijriToday(int adjust) {
        return DateHigri.writeIslamicDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH), adjust);
    }

    @Test
    public void showsTodayAndTheEventTextAfterFourSeconds() {
        assertEquals(hijriToday(0), text(R.id.hijri_date));
        // At startup both ages run from today to today, so they read zero.
        assertEquals("0 Years 0 Months 0 Days", text(R.id.age));
        assertEquals("0 Years 0 Months 0 Days", text(R.id.islamicAge));
        assertTrue(text(R.id.txtillution).matches("Illumination:\\d+ %"));
        assertTrue(text(R.id.txtdarkness).matches("Darkness: \\d+ %"));
        // Each moon instant is written as day, short month name, four-digit year and a GMT time.
        assertTrue(text(R.id.txtfullmoon).matches("Full Moon :\\[ \\d+ \\w+ \\d{4} \\d\\d:\\d\\d:\\d\\d GMT \\]"));
        assertTrue(text(R.id.txtnewmoon).matches("New Moon :\\[ \\d+ \\w+ \\d{4} \\d\\d:\\d\\d:\\d\\d GMT \\]"));
        assertTrue(text(R.id.txtquatermoon).matches("(First|Last) Quarter :\\[ .+ GMT \\]"));
        assertEquals("[" + today.get(Calendar.DAY_OF_MONTH) + "." + (today.get(Calendar.MONTH) + 1) + "."
                + today.get(Calendar.YEAR) + "]", text(R.id.phasedate));
        assertFalse(text(R.id.moontitle).isEmpty());
        // There is one list entry per day of the current month.
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), listRow().getChildCount());

        View event = activity.findViewById(R.id.eventText);
        assertEquals(View.INVISIBLE, event.getVisibility());
        // The event text appears only after the main looper has run four seconds of delayed work.
        // It then begins with the Hijri month name and a line break.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, event.getVisibility());
        // The third space-separated part of "Weekday, D Month YYYY AH" is the month name.
        String month = hijriToday(0).split(" ")[2];
        assertTrue(text(R.id.eventText).startsWith(month + "\n"));
    }

    @Test
    public void setDateRedrawsForThePickedDateAndTodayGoesBack() {
        ((DatePicker) activity.findViewById(R.id.datePicker1)).updateDate(2024, 1, 15);
        click(R.id.button2);
        // DatePicker months are 0-based, like DateHigri's. 1 Ramadaan 1445 is 11 March 2024, and
        // Shaban has 29 days, so 15 February is 5 Shaban.
        assertEquals("Thursday, 5 Shaban 1445 AH", text(R.id.hijri_date));
        assertEquals("[15.2.2024]", text(R.id.phasedate));
        assertTrue(text(R.id.txtfullmoon).contains(" Feb 2024 "));
        assertTrue(text(R.id.txtnewmoon).contains(" Feb 2024 "));
        assertNotEquals("0 Years 0 Months 0 Days", text(R.id.age));
        // February 2024 has 29 days, so there are 29 entries; the 15th entry, at index 14, is
        // titled with the picked date as D.M.YYYY.
        assertEquals(29, listRow().getChildCount());
        assertEquals("15.2.2024", ((TextView) listRow().getChildAt(14).findViewById(R.id.datetitle)).getText());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(R.id.eventText).startsWith("Shaban\n"));

        // button1 moves the date text, ages, picker and list back to the current date.
        click(R.id.button1);
        assertEquals(hijriToday(0), text(R.id.hijri_date));
        assertEquals("0 Years 0 Months 0 Days", text(R.id.age));
        assertEquals(today.get(Calendar.YEAR), ((DatePicker) activity.findViewById(R.id.datePicker1)).getYear());
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), listRow().getChildCount());
    }

    @Test
    public void moonLabelsTakeTheInstantsOwnDayWhenTheShownMonthHasNoSuchDay() {
        // The default zone is JVM-wide, so it is set to UTC for stable labels and restored in
        // finally.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            ((DatePicker) activity.findViewById(R.id.datePicker1)).updateDate(2029, 1, 14);
            click(R.id.button2);
            // Each picked date has its nearest phase instant at or past the end of its own month.
            // The label must still show the instant's own day, month and year, such as January
            // 2027 for a December 2026 date.
            assertTrue(text(R.id.txtfullmoon).startsWith("Full Moon :[ 28 Feb 2029 17:"));
            ((DatePicker) activity.findViewById(R.id.datePicker1)).updateDate(2033, 1, 20);
            click(R.id.button2);
            assertTrue(text(R.id.txtnewmoon).startsWith("New Moon :[ 1 Mar 2033 08:"));
            ((DatePicker) activity.findViewById(R.id.datePicker1)).updateDate(2026, 11, 30);
            click(R.id.button2);
            assertTrue(text(R.id.txtnewmoon).startsWith("New Moon :[ 7 Jan 2027 20:"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void adjustmentStaysBetweenZeroAndTwoAndIsReadBackAtNextStart() {
        String islamicAge = text(R.id.islamicAge);
        // After three clicks button4 reads 2 and button3 is blank, so the adjustment stops at 2.
        for (int i = 0; i < 3; i++)
            click(R.id.button4);
        assertEquals(hijriToday(2), text(R.id.hijri_date));
        assertEquals("2", text(R.id.button4));
        assertEquals("", text(R.id.button3));
        // The Islamic age follows the adjustment.
        assertNotEquals(islamicAge, text(R.id.islamicAge));

        // A new activity built after teardown still shows 2, so the adjustment was saved and read
        // back at start.
        controller.pause().stop().destroy();
        restart();
        assertEquals(hijriToday(2), text(R.id.hijri_date));
        assertEquals("2", text(R.id.button4));

        // Three clicks on button3 stop at 0, which brings back the startup Islamic age.
        for (int i = 0; i < 3; i++)
            click(R.id.button3);
        assertEquals(hijriToday(0), text(R.id.hijri_date));
        assertEquals("0", text(R.id.button3));
        assertEquals(islamicAge, text(R.id.islamicAge));
    }

    @Test
    public void mosqueDialogTogglesItsTextAndCloses() {
        click(R.id.calendarPicture);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView info = dialog.findViewById(R.id.infoView1);
        View infoIcon = dialog.findViewById(R.id.imageinfo);
        // The info icon reacts to a touch-down event, not a click, and each touch toggles the info
        // text.
        infoIcon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, info.getVisibility());
        assertTrue(info.getText().toString().startsWith("Name:\n"));
        infoIcon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.INVISIBLE, info.getVisibility());
        // Btn1 closes the dialog.
        dialog.findViewById(R.id.Btn1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tappingADayOfTheMoonListSelectsIt() {
        View firstDay = listRow().getChildAt(0);
        // Tapping a day's image selects that day; the phase date, moon title and picker's day then
        // follow it.
        firstDay.findViewById(R.id.image).performClick();
        assertEquals("[1." + (today.get(Calendar.MONTH) + 1) + "." + today.get(Calendar.YEAR) + "]", text(R.id.phasedate));
        assertEquals(((TextView) firstDay.findViewById(R.id.title)).getText(), text(R.id.moontitle));
        assertEquals(1, ((DatePicker) activity.findViewById(R.id.datePicker1)).getDayOfMonth());
    }

    private void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs the work the click posted before anything is checked.
        shadowOf(getMainLooper()).idle();
    }

    private AlertDialog reviewPrompt() {
        // The prompt comes from delayed work, so 70 seconds of main-looper time is run first; null
        // means no dialog appeared.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(70));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void reviewPromptSureOpensTheStorePage() {
        clickButton(reviewPrompt(), DialogInterface.BUTTON_POSITIVE);
        // The positive button starts a view of the app's store page by its package name.
        assertEquals("market://details?id=com.ixralor.HijriCalenderLatest",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities(true), starting an activity that nothing handles throws. Pressing
        // the positive button again then has to end in the connection toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickButton((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please Check You Internet Connection Or your Browser.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewPromptMaybeNextTimeCloses() {
        AlertDialog prompt = reviewPrompt();
        clickButton(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void doNotAskAgainStopsThePrompt() {
        AlertDialog prompt = reviewPrompt();
        // chkbox is ReviewAlert's static checkbox; checking it before dismissing sets askme.
        ReviewAlert.chkbox.setChecked(true);
        clickButton(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ReviewAlert.askme);

        // isShowReviewAlart is cleared so that only askme can hold the prompt back.
        // ShadowDialog.reset drops the earlier dialog, so a null result means no new prompt.
        ReviewAlert.isShowReviewAlart = false;
        controller.pause().stop().destroy();
        ShadowDialog.reset();
        restart();
        assertNull(reviewPrompt());
    }

    @Test
    public void infoIconOpensTheInfoPage() {
        click(R.id.appsinfo);
        // The info icon starts InfoPageActivity.
        assertEquals(InfoPageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachScreenSizeOpensItsScreenDialogAndList() {
        // At mdpi one dp is one pixel at 160 dpi. So w600dp-h960dp gives 3.75 by 6 inches, a
        // diagonal near 7.1, inside the 6 to 8.5 band.
        String[] qualifiers = { "w320dp-h470dp-mdpi", "w600dp-h960dp-mdpi", "w800dp-h1280dp-mdpi" };
        double[][] bands = { { 1.5, 6 }, { 6, 8.5 }, { 8.5, 99 } };
        for (int i = 0; i < 3; i++) {
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            restart();
            double size = ConvertInchForDevice.convertInch(activity);
            // Each band includes its lower bound and excludes its upper one, so a size falls in
            // exactly one band.
            assertTrue(size >= bands[i][0] && size < bands[i][1]);
            assertFalse(text(R.id.hijri_date).isEmpty());
            // Each size's layouts must still provide the list title and the dialog image.
            assertTrue(listRow().getChildAt(0).findViewById(R.id.title) != null);
            click(R.id.calendarPicture);
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialogimage) != null);
        }
    }
}
