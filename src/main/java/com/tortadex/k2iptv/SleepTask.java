/*
 * Waits eight seconds off the main thread and then tells the listener, if one is set:
 * onPreComplete before the wait, onPostComplete with a null result after it.
 */
package com.tortadex.k2iptv;

import android.os.AsyncTask;

public class SleepTask extends AsyncTask<String, String, String> {

	public interface SleepTaskListener {
	    void onPreComplete();
	    void onPostComplete(String result);
	    
	}

	private SleepTaskListener sListener;

	public final void setListener(SleepTaskListener listener) {
	       sListener = listener;
	}
	
	@Override
	protected String doInBackground(String... params) {
		try {
			// An interrupt ends the wait early, and completion is reported as usual.
			Thread.sleep(8000);            					
		}catch(Exception ex) {}
		return null;
	}
	
	@Override
	protected final void onPreExecute() {
		if(sListener != null) {
			sListener.onPreComplete();
		}
	}
	
	@Override
	protected final void onPostExecute(String res) {
		if(sListener != null) {
			sListener.onPostComplete(res);
		}
	}

}
