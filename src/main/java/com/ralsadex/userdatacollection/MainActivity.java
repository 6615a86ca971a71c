/*
 * Provides a test screen whose third button binds UserDataCollectionService and, once connected,
 * calls startDownload on its binder; the second button's handler is empty.
 */
package com.ralsadex.userdatacollection;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {
	public final static String TAG = "tester";
	
	private UserDataCollection mUserDataCollection;
	private Button test_btn1;
	private Button test_btn2;
	private Button test_btn3;
	private Button test_btn4;

	private UserDataCollectionService.MyBinder myBinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		mUserDataCollection = new UserDataCollection();
		
		test_btn2 = (Button) findViewById(R.id.test_btn2);
		test_btn2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View mView) {
			}
		});
				 
		test_btn3 = (Button) findViewById(R.id.test_btn3);
		test_btn3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View mView) {
			
				Intent bindIntent = new Intent(MainActivity.this, UserDataCollectionService.class);
				// BIND_AUTO_CREATE creates the service if it is not running, and
				// onServiceConnected is called asynchronously once binding succeeds.
				bindService(bindIntent, connection, BIND_AUTO_CREATE);

			}
		});

 
	}
	
	 /**
	  * Created together with the activity, so it exists before any button can be pressed.
	  */
	 private ServiceConnection connection = new ServiceConnection(){
	        @Override
	        public void onServiceDisconnected(ComponentName name) {
	        }

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The cast holds only when the service returns a MyBinder instance in the same
				// process; otherwise it throws ClassCastException.
				myBinder = (UserDataCollectionService.MyBinder) service;
		        myBinder.startDownload();		       
			}
	    };

}
