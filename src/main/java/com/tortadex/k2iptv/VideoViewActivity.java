/*
 * Activity that, as shown, only runs the superclass onCreate and sets no layout.
 */
package com.tortadex.k2iptv;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

public class VideoViewActivity extends Activity {
	VideoView videoview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
