/*
 * Dialog that shows the free space at a destination and asks for a recording length as a number
 * plus a unit chosen in a spinner. OK turns the entry into an HH:MM:SS duration and starts
 * PVR.startRecording for the channel's stream. The file name is built once, in the constructor,
 * from the channel name and the time the dialog was created. The destination is only used for the
 * space figures.
 */
package com.tortadex.k2iptv;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PVRDialog extends Dialog{

	EditText editText1;
	Context context;
	String channelName;
	String streamUrl;
	String recordedFilename;
	String destination;
	double freeSpace;
	double usedSpace;
	PVRCallback callback;
	Spinner spinner1;
	
	public PVRDialog(Context context, PVRCallback callback, String channelName, String streamUrl, String destination) {
		super(context, R.style.CustomDialogTheme);
		this.context = context;
		this.callback = callback;
		this.channelName = channelName;
		this.streamUrl = streamUrl;
		this.destination = destination;

		// Both disk figures are divided by 1024; the free one is shown with two decimals as GB in
		// onCreate.
		freeSpace = DiskUtils.freeSpace(destination) / 1024d;
		usedSpace = DiskUtils.busySpace(destination) / 1024d;
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		recordedFilename = channelName + "_" + sdf.format(new Date()) + ".mp4";
		// Every character other than letters, digits, dot and hyphen becomes "_". For example,
		// channel "News 1" gives "News_1_", and the date keeps its digits and hyphens while the
		// space and colons in the time become underscores.
		recordedFilename = recordedFilename.replaceAll("[^a-zA-Z0-9.-]", "_");
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Recording (PVR) ");
		setContentView(R.layout.pvr_dialog);
		
		final TextView textView1 = findViewById(R.id.textView1);
		textView1.setText("Available space for recording in USB disk is " + String.format("%.2f", freeSpace) + " GB");
		editText1 = findViewById(R.id.editText1);		
		spinner1 = findViewById(R.id.spinner1);
		
		// Keeps the keyboard up and puts focus on the number field so the length can be typed at
		// once.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		editText1.requestFocus();
		final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		editText1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            // The keyboard's Next action moves focus to the unit spinner and hides the keyboard;
            // other actions are left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {

            	spinner1.requestFocus();
                imm.hideSoftInputFromWindow(spinner1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                handled = true;
            }
            return handled;
        }
		});

		final Button ok = findViewById(R.id.button1);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String recordTime = "00:10:00";
				String t = editText1.getText().toString(); //Enter value
				if(t.isEmpty() || t.equals(null) || t.equals("") || t == "") {
					Log.d("Sam", "if value is empty" + t + t.length());
					Toast.makeText(context, "Please Enter A Value...", 2).show();
				} else {
					Toast.makeText(context, "Recording", 2).show();
					Log.d("Sam", "enter value is " + t);
					int i = Integer.parseInt(t);
					if (!t.isEmpty()) {

						// With the "Hour" unit, 5 gives "05:00:00"; 100 or more is capped at
						// "99:59:00".
						if (spinner1.getSelectedItem().toString().equals("Hour")) {
							if (i < 100) {
								recordTime = String.format("%02d", i) + ":00:00";
							} else {
								recordTime = "99:59:00";
							}
						}else {
							// Any other unit counts minutes: 135 gives hr 2 and min 15, so
							// "02:15:00". 6000 or more (100 hours) is capped at "99:59:00".
							if (i < 100 * 60) {
								int min = i % 60;
								int hr = i / 60;
								recordTime = String.format("%02d", hr) + ":" + String.format("%02d", min) + ":00";
							} else {
								recordTime = "99:59:00";
							}
						}
					}
					Log.d("Sam", "if value is not empty " + t);
					// The recording is started with the file name fixed when the dialog was built,
					// so reopening the dialog gives a new name.
					PVR.startRecording(context, callback, channelName, streamUrl, recordTime, recordedFilename);
					PVRDialog.this.dismiss();
				}
			}
		});
        
        final Button cancel = findViewById(R.id.button2);
        cancel.setOnClickListener(new View.OnClickListener() 
        {
	        @Override
	        public void onClick(View v) 
	        {
				Toast.makeText(context, "Cancelled", 2).show();
	        	PVRDialog.this.dismiss();
	        }
        });
	}
}
