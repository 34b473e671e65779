/*
 * Runs real recordings through PVR using the box's ffmpeg binary and writing to the USB disk path.
 * A file source with deliberately dropped packets must record to a playable file. A missing source
 * must finish with a nonzero result. A live named-pipe feed must keep recording until its channel
 * is stopped by name or another channel's recording replaces it. Progress is watched through the
 * Events latches and PVR.isRecording, and the @After step stops News so that a failed test leaves
 * no recording running.
 */
package com.tortadex.k2iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PVRTest {
    /**
     * Mount point that recordings are written to; PVRDialogTest uses it as well.
     */
    static final String USB_DISK = "/mnt/usb_storage/USB_DISK0/udisk0/";
    /**
     * lavfi test-pattern source; liveFeed appends a duration to it.
     */
    static final String TEST_SOURCE = "testsrc=size=160x120:rate=10";

    static class Events implements PVRCallback {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch finished = new CountDownLatch(1);
        /**
         * Integer.MIN_VALUE marks that onFinished has not run yet; the fields are volatile because
         * the callbacks may arrive on a thread other than the test's.
         */
        volatile int result = Integer.MIN_VALUE;
        volatile String finishedChannel;

        public void onStarted(String channelName, String fileName) {
            started.countDown();
        }

        public void onFinished(String channelName, String fileName, int result, String error) {
            this.result = result;
            finishedChannel = channelName;
            finished.countDown();
        }
    }

    /** Starts the box's ffmpeg with the given arguments, its input left empty. */
    static Process ffmpeg(String... args) throws Exception {
        // -nostdin keeps ffmpeg from reading the terminal, -v error reports only errors, and -y
        // overwrites an existing output without asking.
        List<String> command = new ArrayList<>(Arrays.asList("/system/bin/ffmpeg", "-nostdin", "-v", "error", "-y"));
        command.addAll(Arrays.asList(args));
        // stderr is merged into stdout and both go to the test's own output, so ffmpeg errors
        // appear in the test log.
        return new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
    }

    static void assertPlayable(File recording) throws Exception {
        assertTrue(recording.length() > 0);
        // Decoding the whole file to the null muxer makes any read failure show as a nonzero exit
        // code.
        assertEquals(0, ffmpeg("-i", recording.getPath(), "-f", "null", "-").waitFor());
    }

    @After
    public void stopRecording() {
        PVR.stopRecording("News");
    }

    @Test
    public void recordsAStreamOntoTheUsbDiskUntilItsTimeLimit() throws Exception {
        File source = new File("target/pvr-lossy.ts");
        assertEquals(0, ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=50:duration=40", "-f", "lavfi", "-i",
                "sine=duration=40", "-c:v", "mpeg4", "-c:a", "aac", "-f", "mpegts", source.getPath()).waitFor());
        // every tenth transport packet is lost, as on a lossy network: ffmpeg warns of each damaged frame
        byte[] ts = Files.readAllBytes(source.toPath());
        ByteArrayOutputStream lossy = new ByteArrayOutputStream();
        // Walks the file in 188-byte MPEG transport-stream packets; a trailing partial packet is
        // dropped.
        for (int i = 0; i + 188 <= ts.length; i += 188) {
            // Packets with indices 9, 19, 29 and so on are skipped, so one packet in ten is lost.
            if (i / 188 % 10 != 9) {
                lossy.write(ts, i, 188);
            }
        }
        Files.write(source.toPath(), lossy.toByteArray());
        File recording = new File(USB_DISK, "pvr-lossy.mp4");
        recording.delete();
        Events events = new Events();

        PVR.startRecording(null, events, "News", source.getAbsolutePath(), "00:00:30", recording.getName());
        assertTrue(events.started.await(10, TimeUnit.SECONDS));
        // Starting under News must mark only News as recording, while Sport stays idle.
        assertTrue(PVR.isRecording("News"));
        assertFalse(PVR.isRecording("Sport"));

        assertTrue(events.finished.await(30, TimeUnit.SECONDS));
        // A result of 0 means the recording ended normally despite the lost packets.
        assertEquals(0, events.result);
        assertFalse(PVR.isRecording("News"));
        assertPlayable(recording);
        recording.delete();

        Events failed = new Events();
        // The tests never write target/missing.ts. Even so, the recording must end through
        // onFinished with a nonzero result, and it must leave no channel marked as recording.
        PVR.startRecording(null, failed, "News", new File("target/missing.ts").getAbsolutePath(), "00:00:30", "pvr-none.mp4");
        assertTrue(failed.finished.await(30, TimeUnit.SECONDS));
        assertNotEquals(0, failed.result);
        assertFalse(PVR.isRecording("News"));
    }

    /** Makes a named pipe fed live by ffmpeg for a minute. */
    static Process liveFeed(File live) throws Exception {
        live.delete();
        // mkfifo creates a named pipe, and -re makes ffmpeg write at the source's real rate, so
        // the pipe acts like a live stream lasting 60 seconds.
        assertEquals(0, new ProcessBuilder("mkfifo", live.getPath()).start().waitFor());
        return ffmpeg("-re", "-f", "lavfi", "-i", TEST_SOURCE + ":duration=60", "-c:v", "mpeg4", "-f", "mpegts",
                live.getPath());
    }

    static void awaitData(File recording) throws Exception {
        // Polls up to 200 times at 100 ms intervals, about 20 seconds in all, until the file has
        // bytes, then waits one more second so that more data follows the first write.
        for (int i = 0; i < 200 && recording.length() == 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(1000);
    }

    @Test
    public void aLiveRecordingEndsWhenItsChannelIsStoppedOrReplaced() throws Exception {
        File live = new File("target/pvr-live.ts");
        Process feed = liveFeed(live);
        File recording = new File(USB_DISK, "pvr-live.mp4");
        recording.delete();
        Events events = new Events();

        PVR.startRecording(null, events, "News", live.getAbsolutePath(), "00:01:00", recording.getName());
        assertTrue(events.started.await(10, TimeUnit.SECONDS));
        awaitData(recording);

        // Stopping a channel that is not recording must leave News running, so no finished
        // callback may arrive within a second.
        PVR.stopRecording("Sport");
        assertFalse(events.finished.await(1, TimeUnit.SECONDS));
        assertTrue(PVR.isRecording("News"));

        // recording another channel ends this one, which still reports itself as News
        File otherLive = new File("target/pvr-live2.ts");
        Process otherFeed = liveFeed(otherLive);
        File otherRecording = new File(USB_DISK, "pvr-live2.mp4");
        otherRecording.delete();
        Events other = new Events();
        PVR.startRecording(null, other, "Sport", otherLive.getAbsolutePath(), "00:01:00", otherRecording.getName());
        // Starting Sport replaces the News recording, and the ended recording's callback still
        // carries the channel name News.
        assertTrue(events.finished.await(20, TimeUnit.SECONDS));
        assertEquals("News", events.finishedChannel);
        assertFalse(PVR.isRecording("News"));
        // The News feed is ended only after its recording has finished.
        feed.destroy();
        assertPlayable(recording);
        recording.delete();

        assertTrue(other.started.await(10, TimeUnit.SECONDS));
        awaitData(otherRecording);
        // Stopping Sport by name must end its recording within 20 seconds.
        PVR.stopRecording("Sport");
        assertTrue(other.finished.await(20, TimeUnit.SECONDS));
        assertFalse(PVR.isRecording("Sport"));
        otherFeed.destroy();
        assertPlayable(otherRecording);
        otherRecording.delete();
    }
}
