/*
 * Checks the order of SleepTask's listener calls under Robolectric. onPreComplete runs
 * synchronously inside execute. onPostComplete, with a null result, arrives only after the
 * background sleep of at least 8 seconds has ended and the main looper has been run.
 */
package com.tortadex.k2iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SleepTaskTest {

    @Test
    public void tellsItsListenerBeforeAndAfterTheSleep() throws Exception {
        final List<String> events = new ArrayList<>();
        SleepTask task = new SleepTask();
        task.setListener(new SleepTask.SleepTaskListener() {
            public void onPreComplete() {
                events.add("pre");
            }

            public void onPostComplete(String result) {
                events.add("post " + result);
            }
        });

        long start = System.nanoTime();
        task.execute();
        assertEquals(List.of("pre"), events);

        // Waits for the background work to finish; the 20-second limit leaves room above the
        // sleep.
        task.get(20, TimeUnit.SECONDS);
        // The post callback is queued on the main looper, and Robolectric's paused looper runs it
        // only when idled here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("pre", "post null"), events);
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 8000);
    }
}
