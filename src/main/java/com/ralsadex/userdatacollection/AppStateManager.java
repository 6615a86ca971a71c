/*
 * Tracks app sessions from activity visibility, saves JSON records for sessions, activities, pages
 * and events to the data file, and uploads that file on a timer. A session starts when an activity
 * becomes visible while mPreActivity is empty. It ends when the app stays out of the foreground
 * for 30 seconds: a delayed main-thread message then writes the end record and clears
 * mPreActivity. The timer posts uploads to the same handler and stops itself once no session is
 * open.
 */
package com.ralsadex.userdatacollection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.userdatacollection.utils.DataUtils;
import com.ralsadex.userdatacollection.utils.DebugUtils;
import com.ralsadex.userdatacollection.utils.HttpUtils;
import com.ralsadex.userdatacollection.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AppStateManager {
	public static final int START_FLAG = 1;
	public static final int END_FLAG = 2;
	public static final int IN_FOREGROUND = 1;
	public static final int NOT_IN_FOREGROUND = 2;

	private Timer upload_timer; 
	/**
	 * Volatile because the timer thread reads it. Null or empty means no session is open;
	 * otherwise it holds the class name of the last activity that became visible.
	 */
	private volatile String mPreActivity = null;
	private String mForegroundActivity = null;
	private int mAppForegroundState = NOT_IN_FOREGROUND;
	private static final int MESSAGE_NOTIFY_LISTENERS = 0;
	private static final int MESSAGE_UPLOAD_DATA = 1;
	
	/**
	 * Bound to the main looper, so session-end records, uploads and restores of failed uploads all
	 * run on the main thread.
	 */
	private AppStateHandler mHandler = new AppStateHandler(Looper.getMainLooper());
	
	private class AppStateHandler extends Handler{
		private AppStateHandler(Looper looper) {
			super(looper);
		}
		
		@Override
		public void handleMessage(Message inputMessage){
			switch (inputMessage.what) {
			
			case MESSAGE_NOTIFY_LISTENERS:
				int flag = inputMessage.getData().getInt("flag");
				// Only END_FLAG acts here; a message flagged IN_FOREGROUND (value 1) falls through
				// to break.
				if (flag == END_FLAG){
					// Clearing mPreActivity closes the session: the next visible activity opens a
					// new one, and the timer task stops on its next tick.
					mPreActivity = null;
					String app_str = JSONUtils.createAppInfo(System.currentTimeMillis(), END_FLAG, mAppForegroundState);
					DebugUtils.debug(app_str);
					DataUtils.saveDataToFile(app_str, UserDataCollection.data_path);
				}
				break;
				
				
			case MESSAGE_UPLOAD_DATA:
				// uploadData reads and deletes the file here on the main thread and runs the
				// network call on a thread of its own.
				uploadData();
				
				if(mPreActivity != null && mPreActivity.length() > 0){
					
				}
				
				break;

			default:
				super.handleMessage(inputMessage);
				break;
			}
		}
	}

	private AppStateManager(){}
	
    private static class SingletonHolder {
        public static final AppStateManager INSTANCE = new AppStateManager();
    }
    
    public static AppStateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * Any running timer is cancelled first, so only the new one stays scheduled. Its first tick
     * fires after UserDataCollection.upload_interval_time and then repeats at that interval.
     */
    public synchronized void startTimerTask(){
    	DebugUtils.debug("startTimerTask...");
    	if (upload_timer != null) {  
            upload_timer.cancel();  
            upload_timer = null;  
        }
    	
        final Timer timer = new Timer();
        upload_timer = timer;
        upload_timer.schedule(new TimerTask() {  
            @Override  
            public void run() {
            	
				// This runs on the Timer thread, so the upload is handed to the main thread.
				mHandler.sendEmptyMessage(MESSAGE_UPLOAD_DATA);
            	
	        	// The upload is posted before the session check, so the tick that finds the
	        	// session ended still sends one last upload.
	        	String pre = mPreActivity;
	        	if(pre == null || pre.length() <= 0){
	                // The task cancels the timer it was created with, not the field, and clears
	                // the field under the lock only if it still points at that timer, so a newer
	                // timer started later keeps running.
	                timer.cancel();  
	                synchronized (AppStateManager.this) {
	                	if (upload_timer == timer) upload_timer = null;
	                }
	            	DebugUtils.debug("app stopped, cancel TimerTask...");
	        	} 	
            }  
        }, UserDataCollection.upload_interval_time, UserDataCollection.upload_interval_time);
    }
    
    public synchronized void stopTimerTask(){
    	if (upload_timer != null) {  
    		upload_timer.cancel();
    		upload_timer = null;
    		DebugUtils.debug("cancel TimerTask...");
        }
    }
	    
    private void initSession(Context context) {
    	// The path must be set before the session start record below is saved, since every save
    	// writes to it.
    	UserDataCollection.data_path = DataUtils.createAppDataFile(context, "userInfo.txt");
    	DataUtils.getDataRecordNum();
    	
    	UserDataCollection.getConfigFormServer(context);
    }
	    	    
	public void onActivityVisible (Context context) {
		if(mForegroundActivity != null && mForegroundActivity.length() > 0)
			mForegroundActivity = null;

		mForegroundActivity = context.getClass().getName();
		determineAppForegroundState();
		
		// No session is open on first launch or after the 30-second end message has run, so this
		// branch opens one.
		if(mPreActivity == null || mPreActivity.length() <= 0){
			DebugUtils.debug("\n\n=====new session start=====\n");
			initSession(context);
			
			String app_str = JSONUtils.createAppInfo(System.currentTimeMillis(), START_FLAG, mAppForegroundState);
			DebugUtils.debug(app_str);
			DataUtils.saveDataToFile(app_str, UserDataCollection.data_path);
			
		}
		
		// 1: activity in foreground
		String activity_str = JSONUtils.createActivityInfo(context.getClass().getName(), System.currentTimeMillis(), START_FLAG);
		DebugUtils.debug(activity_str);
		DataUtils.saveDataToFile(activity_str, UserDataCollection.data_path);
		
		mPreActivity = mForegroundActivity;	
		
	}
	
	public void onActivityNotVisible (Context context) {
		if(mForegroundActivity != null && mForegroundActivity.length() > 0){
			// Only the activity recorded as foreground gets an end record; a call for any other
			// class writes nothing but still rechecks the foreground state.
			if (context.getClass().getName().equals(mForegroundActivity)){
				// 2: activity not in foreground
				String activity_str = JSONUtils.createActivityInfo(context.getClass().getName(), System.currentTimeMillis(), END_FLAG);
				DebugUtils.debug(activity_str);
				DataUtils.saveDataToFile(activity_str, UserDataCollection.data_path);
				mForegroundActivity = null;
			}
		}
		
		determineAppForegroundState();
	}
	
	public void onPageStart(Context context, String name) {
		// 1: page start
		String fragment_str = JSONUtils.createPageInfo(name, System.currentTimeMillis(), START_FLAG);
		DebugUtils.debug(fragment_str);
		DataUtils.saveDataToFile(fragment_str, UserDataCollection.data_path);		
	}

	public void onPageEnd(Context context, String name) {
		// 2: page end
		String fragment_str = JSONUtils.createPageInfo(name, System.currentTimeMillis(), END_FLAG);
		DebugUtils.debug(fragment_str);
		DataUtils.saveDataToFile(fragment_str, UserDataCollection.data_path);		
	}


	@SuppressWarnings("rawtypes")
	public void onEvent(Context context, String id) {
		String event_str = JSONUtils.createEventInfo(context.getClass().getName(), id, null, 0);
		DebugUtils.debug(event_str);
		DataUtils.saveDataToFile(event_str, UserDataCollection.data_path);
	}

	@SuppressWarnings("rawtypes")
	public void onEventWithParameters(Context context, String id, HashMap map) {
		String event_str = JSONUtils.createEventInfo(context.getClass().getName(), id, map, 0);
		DebugUtils.debug(event_str);
		DataUtils.saveDataToFile(event_str, UserDataCollection.data_path);
	}
	
	@SuppressWarnings("rawtypes")
	public void onEventWithCounter(Context context, String id, HashMap map, int counter) {
		String event_str = JSONUtils.createEventInfo(context.getClass().getName(), id, map, counter);
		DebugUtils.debug(event_str);
		DataUtils.saveDataToFile(event_str, UserDataCollection.data_path);
	}

	public void onListEvent(Context context, List<String> keyPath, int value, String label) {
		String event_str = JSONUtils.createListEventInfo(context.getClass().getName(), keyPath, value, label);
		DebugUtils.debug(event_str);
		DataUtils.saveDataToFile(event_str, UserDataCollection.data_path);
	}
	
	private void determineAppForegroundState() {
        int oldValue = mAppForegroundState;
        // The app counts as foreground exactly when a foreground activity name is set, and
        // notification happens only when this changes.
        boolean isForeground = mForegroundActivity != null && mForegroundActivity.length() > 0;
        mAppForegroundState = isForeground ? IN_FOREGROUND : NOT_IN_FOREGROUND;

        if (mAppForegroundState != oldValue) {
            validateThenNotify();
        }
    }
	
	private void validateThenNotify() {
        // Cancel pending message if any
        boolean hadPendingMessages = mHandler.hasMessages(MESSAGE_NOTIFY_LISTENERS);
        if (hadPendingMessages) {
            mHandler.removeMessages(MESSAGE_NOTIFY_LISTENERS);
        } else if (mAppForegroundState == IN_FOREGROUND) {
            // Change of state to in_foreground is always dispatch
            Message msg = new Message();
            msg.what = MESSAGE_NOTIFY_LISTENERS;
            msg.getData().putInt("flag", IN_FOREGROUND);
            
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = MESSAGE_NOTIFY_LISTENERS;
            msg.getData().putInt("flag", END_FLAG);
            
            // This is what defines delay between last activity and NOT_IN_FOREGROUND state notification
            mHandler.sendMessageDelayed(msg, 30000L);
        }
    }
	
	public void uploadData() {

		final String data = DataUtils.getDataFromFile(UserDataCollection.data_path);		
		// With a null or empty file nothing is uploaded, and the file is left untouched.
		if (data == null || data.length() <= 0){
			DebugUtils.debug("\n\n\n...uploadData...\n length is 0");
			return;
		}

		//delete data from file.
		DataUtils.deleteFile(UserDataCollection.data_path);
		
		// The file is deleted before the upload thread starts, so records saved while the upload
		// runs are not deleted along with the data being sent.
		final Thread new_thread = new Thread(new Runnable() {
			public void run() {
				 						
				JSONObject upload_obj = JSONUtils.createUploadString(data);
				DebugUtils.debug("\n\n\n...uploadData...\n" + upload_obj.toString());

				// The server base comes from the lexue.server system property when it is set.
				// Trailing slashes are stripped before /v1/apppost is added, so a base ending in
				// two slashes still gives a single slash.
				int ret = HttpUtils.httpURLConnectionPost(upload_obj.toString(), System.getProperty("lexue.server", "http://upload.example").replaceAll("/+$", "") + "/v1/apppost");
				// Any reply other than 200 counts as a failure, and the data is saved back through
				// the main handler so a later upload sends it again.
				if (ret != 200){
					// upload failed, put the data back
					mHandler.post(new Runnable() {
						public void run() {
							DataUtils.saveDataToFile(data, UserDataCollection.data_path);
						}
					});
				}

			}
		});
		new_thread.start();
	}
	
}
