package com.tortadex.k2iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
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
    static final String USB_DISK = "/mnt/usb_storage/USB_DISK0/udisk0/";
    static final String TEST_SOURCE = "testsrc=size=160x120:rate=10";

    static class Events implements PVRCallback {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch finished = new CountDownLatch(1);
        volatile int result = Integer.MIN_VALUE;

        public void onStarted(String channelName, String fileName) {
            started.countDown();
        }

        public void onFinished(String channelName, String fileName, int result, String error) {
            this.result = result;
            finished.countDown();
        }
    }

    /** Starts the box's ffmpeg with the given arguments, its input left empty. */
    static Process ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("/system/bin/ffmpeg", "-nostdin", "-v", "error", "-y"));
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
    }

    static void assertPlayable(File recording) throws Exception {
        assertTrue(recording.length() > 0);
        assertEquals(0, ffmpeg("-i", recording.getPath(), "-f", "null", "-").waitFor());
    }

    @After
    public void stopRecording() {
        PVR.stopRecording("News");
    }

    @Test
    public void recordsAShortStreamOntoTheUsbDisk() throws Exception {
        File source = new File("target/pvr-short.ts");
        assertEquals(0, ffmpeg("-f", "lavfi", "-i", TEST_SOURCE + ":duration=2", "-f", "lavfi", "-i", "sine=duration=2",
                "-c:v", "mpeg4", "-c:a", "aac", "-f", "mpegts", source.getPath()).waitFor());
        File recording = new File(USB_DISK, "pvr-short.mp4");
        recording.delete();
        Events events = new Events();

        PVR.startRecording(null, events, "News", source.getAbsolutePath(), "00:00:10", recording.getName());
        assertTrue(events.started.await(10, TimeUnit.SECONDS));
        assertTrue(PVR.isRecording("News"));
        assertFalse(PVR.isRecording("Sport"));

        assertTrue(events.finished.await(30, TimeUnit.SECONDS));
        assertEquals(0, events.result);
        assertPlayable(recording);
        recording.delete();
    }

    @Test
    public void stopRecordingEndsALiveRecordingOfItsChannelOnly() throws Exception {
        File live = new File("target/pvr-live.ts");
        live.delete();
        assertEquals(0, new ProcessBuilder("mkfifo", live.getPath()).start().waitFor());
        Process feed = ffmpeg("-re", "-f", "lavfi", "-i", TEST_SOURCE + ":duration=60", "-c:v", "mpeg4", "-f", "mpegts",
                live.getPath());
        File recording = new File(USB_DISK, "pvr-live.mp4");
        recording.delete();
        Events events = new Events();

        PVR.startRecording(null, events, "News", live.getAbsolutePath(), "00:01:00", recording.getName());
        assertTrue(events.started.await(10, TimeUnit.SECONDS));
        for (int i = 0; i < 200 && recording.length() == 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(1000);

        PVR.stopRecording("Sport");
        assertFalse(events.finished.await(1, TimeUnit.SECONDS));
        assertTrue(PVR.isRecording("News"));

        PVR.stopRecording("News");
        assertTrue(events.finished.await(20, TimeUnit.SECONDS));
        assertFalse(PVR.isRecording("News"));
        feed.destroy();
        assertPlayable(recording);
        recording.delete();
    }
}
