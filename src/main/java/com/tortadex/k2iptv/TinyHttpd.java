/*
 * Runs a blocking accept loop on the port in the first argument, handing each accepted socket to
 * TinyHttpdConnection on a new thread. stop, called from another thread, closes the shared static
 * socket so accept throws and main returns.
 */
package com.tortadex.k2iptv;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

public class TinyHttpd {
	public static final String TAG = "TinyHttpd";
	static ServerSocket ss = null;
	static boolean isRunning = false;
	
	public static void main(String[] argv) throws IOException {
		Log.d(TAG, "Starting...");
		
		// While a socket exists, a second call returns at once.
		if (ss == null) {
			ss = new ServerSocket();
			try {
				ss.setReuseAddress(true);
				ss.bind(new InetSocketAddress(Integer.parseInt(argv[0])));
			}
			catch (IOException | RuntimeException e) {
				// a socket that could not be bound is let go, so that a later start can try again
				ss.close();
				ss = null;
				throw e;
			}

			isRunning = true;
			
			while (isRunning) {
				try {
					Log.d(TAG, "Accepting client");
					Socket s = ss.accept();
					new Thread(new TinyHttpdConnection(s)).start();
				}
				catch (SocketException se) {
					isRunning = false;
					se.printStackTrace();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			ss.close();
			ss = null;
	        
			Log.d(TAG, "Stopping...");
		}
	}
	
	public static void stop() throws IOException {
		if (isRunning) {
			isRunning = false;
			ss.close();
		}
	}
}
