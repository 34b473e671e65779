/*
 * Receives a recording's start and its end, with the exit code and any error text.
 */
package com.tortadex.k2iptv;

public interface PVRCallback {

    public void onStarted(String channelName, String fileName);
	
    public void onFinished(String channelName, String fileName, int result, String error);
}
