/*
 * Drives PVRDialog on a set-up VideoViewActivity under Robolectric. The tests check four things:
 * the dialog shows the USB disk's free space in gigabytes, it refuses to start with an empty
 * value, it turns an amount of hours or minutes into an hh:mm:ss record time capped at 99:59:00,
 * and Cancel closes it without recording. Every test uses the channel News, and the @After step
 * stops that channel so a started recording does not carry into the next test.
 */
package com.tortadex.k2iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PVRDialogTest {
    /**
     * Spinner positions of the time unit, as the expected record times show: position 0 means
     * hours and position 1 means minutes.
     */
    static final int HOUR = 0;
    static final int MINUTE = 1;

    VideoViewActivity screen;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(VideoViewActivity.class).setup().get();
    }

    @After
    public void stopRecording() {
        PVR.stopRecording("News");
    }

    private PVRDialog open() {
        PVRCallback ignored = new PVRCallback() {
            public void onStarted(String channelName, String fileName) {
            }

            public void onFinished(String channelName, String fileName, int result, String error) {
            }
        };
        // The tests check only what the dialog passes on to PVR and how it changes the recording
        // state, not any recorded output.
        PVRDialog dialog = new PVRDialog(screen, ignored, "News", "target/no-stream.ts", PVRTest.USB_DISK);
        dialog.show();
        return dialog;
    }

    private String recordTimeFor(String value, int unit) {
        PVRDialog dialog = open();
        ((EditText) dialog.findViewById(R.id.editText1)).setText(value);
        ((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(unit);
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PVR.isRecording("News"));
        // Reads the record time from the PVR's current recording, so it must be called right after
        // the click, before another start replaces that recording.
        return PVR.recording.recordTime;
    }

    @Test
    public void showsFreeSpaceAndAsksForAValue() {
        PVRDialog dialog = open();
        String text = ((TextView) dialog.findViewById(R.id.textView1)).getText().toString();
        Matcher gb = Pattern.compile("Available space for recording in USB disk is (\\d+\\.\\d\\d) GB").matcher(text);
        assertTrue(text, gb.matches());
        double free = new File(PVRTest.USB_DISK).getFreeSpace() / (1024d * 1024d * 1024d);
        // A 0.1 GB tolerance allows for free space that changes between the dialog reading it and
        // this check.
        assertEquals(free, Double.parseDouble(gb.group(1)), 0.1);

        dialog.findViewById(R.id.button1).performClick();
        assertEquals("Please Enter A Value...", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(PVR.isRecording("News"));
    }

    @Test
    public void okRecordsForTheTimeGivenInHoursOrMinutesUpTo99Hours59() {
        assertEquals("01:30:00", recordTimeFor("90", MINUTE));
        // 6000 minutes is exactly 100 hours, which does not fit the two-digit hour field, so it is
        // cut to 99:59:00; 100 hours on the next line is cut the same way.
        assertEquals("99:59:00", recordTimeFor("6000", MINUTE));
        assertEquals("05:00:00", recordTimeFor("5", HOUR));
        assertEquals("99:59:00", recordTimeFor("100", HOUR));
    }

    @Test
    public void cancelClosesWithoutRecording() {
        PVRDialog dialog = open();
        dialog.findViewById(R.id.button2).performClick();
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertFalse(PVR.isRecording("News"));
    }
}
