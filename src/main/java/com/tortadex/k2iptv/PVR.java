/*
 * Records a stream to an MP4 file on USB storage by running ffmpeg as a child process on a
 * background thread. The static startRecording, stopRecording and isRecording methods share the
 * class lock and track one current recording through the static recording and recordingChannelName
 * fields. The constructor starts the thread at once. run launches ffmpeg, reports onStarted, reads
 * away ffmpeg's error output until it exits, clears the current recording and reports onFinished.
 * stop sends "q" to ffmpeg's input; a stop that arrives before that input is open is sent by run
 * once it opens.
 */
package com.tortadex.k2iptv;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PVR implements Runnable {

    Thread thread;
    Process process;
    String ffmpeg;
    String recordedStream;
    String recordTime;
    String recordCommand = "/system/bin/ffmpeg -i 'http://203.0.113.10/c25/aes-c25.m3u8?token=YOUR_TOKEN&time=1414324152' -c copy -absf aac_adtstoasc -aspect 16:9 -t 00:01:00 -f mp4 -y lbc.mp4";
    String recordArgs;
    String recordedFilename;
    /**
     * The current recording; finished clears it only while it still points at the ending instance,
     * so an older recording that ends late does not clear a newer one.
     */
    static PVR recording = null;
    /**
     * Must be set before a PVR is built, because the constructor copies it into channelName.
     */
    static String recordingChannelName = "";
    String channelName;
    /**
     * Written by the recording thread and read by stop on the caller's thread, so it is volatile.
     */
    volatile DataOutputStream dos;
    volatile boolean stopRequested;
    PVRCallback callback;
    static final String TAG = "PVR";

    public PVR(Context context, PVRCallback callback, String recordedStream, String recordTime, String recordedFilename) {
        this.recordedStream = recordedStream;
        this.recordTime = recordTime;
        this.recordedFilename = recordedFilename;

        this.callback = callback;
        channelName = recordingChannelName;
        ffmpeg = "/system/bin/ffmpeg";


        // This string form is only logged; the process is started from the argument array of
        // recordCommandArgs, so a stream URL or file name with spaces stays one argument.
        recordCommand = ffmpeg + " -i " + this.recordedStream + " -vcodec copy -acodec copy -dcodec copy -absf aac_adtstoasc -aspect 16:9 -t " + this.recordTime + " -f mp4 -y /mnt/usb_storage/USB_DISK0/udisk0/" + this.recordedFilename;

        recordArgs = "-i " + this.recordedStream + " -vcodec copy -acodec copy -dcodec copy -absf aac_adtstoasc -aspect 16:9 -t " + this.recordTime + " -f mp4 -y /mnt/usb_storage/USB_DISK0/udisk0/" + this.recordedFilename;
        Log.d(TAG, "Recording command: " + recordCommand);

        thread = new Thread(this);
        thread.start();
    }

    public void stop() {
        stopRequested = true;
        if (dos != null) {
            try {
                // "q" asks ffmpeg to finish the recording cleanly
                dos.writeBytes("q\n");
                dos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        try {
            Looper.prepare();
            Log.d(TAG, "Recording starting ...");
            process = Runtime.getRuntime().exec(recordCommandArgs());
            callback.onStarted(channelName, recordedFilename);
            dos = new DataOutputStream(process.getOutputStream());
            // stop sets stopRequested before it checks dos, and dos is assigned before this check,
            // so a stop racing with startup gets its "q" sent by at least one of the two.
            if (stopRequested) {
                // a stop asked for before ffmpeg's input was open is sent now
                stop();
            }
            // ffmpeg's progress and warnings go to its error stream: read them away, or ffmpeg
            // stalls once the pipe is full
            InputStream err = process.getErrorStream();
            byte[] buf = new byte[4096];
            while (err.read(buf) != -1) {
            }
            // The exit code is 0 when ffmpeg ends normally, including after "q" or when the -t
            // duration runs out; any other code is reported as an error text.
            int exitCode = process.waitFor();

            // Clearing the current recording before onFinished means isRecording already returns
            // false inside the callback.
            finished();
            callback.onFinished(channelName, recordedFilename, exitCode, exitCode == 0 ? "" : "ffmpeg exited with code " + exitCode);
            dos.close();
            process.destroy();
            dos = null;
            process = null;
            Log.d(TAG, "Recording stopping ...");
        } catch (Exception e) {
            finished();
            // Any failure to start or run ffmpeg is reported with result -1 and the exception
            // text.
            callback.onFinished(channelName, recordedFilename, -1, e.toString());
            e.printStackTrace();
        }
    }

    // a recording that has ended, by itself or by an error, no longer counts as recording
    private void finished() {
        // Uses the same lock as the static synchronized methods, so it cannot interleave with
        // startRecording or stopRecording.
        synchronized (PVR.class) {
            if (recording == this) {
                recording = null;
            }
        }
    }

    private String[] recordCommandArgs() {
        return new String[] {
                ffmpeg, "-i", recordedStream,
                "-vcodec", "copy", "-acodec", "copy", "-dcodec", "copy",
                "-absf", "aac_adtstoasc", "-aspect", "16:9",
                "-t", recordTime, "-f", "mp4", "-y",
                "/mnt/usb_storage/USB_DISK0/udisk0/" + recordedFilename
        };
    }

    /**
     * Sets the channel name before building the new PVR, which reads it in its constructor. The
     * previous recording is only asked to stop, so its ffmpeg may still be running while the new
     * one starts.
     */
    public static synchronized void startRecording(Context context, PVRCallback callback, String channelName, String recordedStream, String recordTime, String recordedFilename) {

        recordingChannelName = channelName;
        if (recording != null) {
            recording.stop();
        }
        recording = new PVR(context, callback, recordedStream, recordTime, recordedFilename);
    }

    /**
     * Does nothing unless the named channel is the one being recorded. The reference is dropped at
     * once, without waiting for ffmpeg to exit.
     */
    public static synchronized void stopRecording(String channelName) {
        if (recording != null && TextUtils.equals(recordingChannelName, channelName)) {
            recording.stop();
            recording = null;
        }
    }

    public static synchronized boolean isRecording(String channelName) {
        return (recording != null && TextUtils.equals(recordingChannelName, channelName));
    }

}
