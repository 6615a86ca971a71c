package com.android.tcl.message.util;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lorvirel.edu.lexue.frontend.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class MessageUtil {
	private final static String TAG = "MessageUtil";
    private IMessageListener messageListener = null;
    
    
    private final String ININ_MESSAGE_NUM_ACTION = "com.android.tcl.action.ININ_MESSAGE_NUM";
    private final String MESSAGE_ACTION = "com.android.tcl.action.MESSAGEBOX";
    
    private final String PACKAGENAME  = "package_name";
    private final String ACTIVITYNAME = "activity_name";
    private final String OPENTYPE = "open_type";
    private final String OPENVALUE = "open_value";
    private final String APPDATA = "app_data";
    private final String ICONNUM = "message_count";
    private final String ROWID = "rowid";	// 唯一标志点
    private final String MESSAGETITLE = "messageTitle";
    private final String MESSAGECONTENT = "messageContent";
    
    private final String MESSAGE_ADD = "message_add";
    
    private final String NOT_READ_MESSAGE_ACTION = "com.android.tcl.action.MESSAGEBOX_GET_NOT_READ_MSG";
    
    
    public void setMessageListener(final Context mContext,IMessageListener mMessageListener){
		Intent getMessageTotalIt = new Intent();
		getMessageTotalIt.setAction(ININ_MESSAGE_NUM_ACTION);
		mContext.sendBroadcast(getMessageTotalIt);
		
		IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_ACTION);
        filter.addAction(NOT_READ_MESSAGE_ACTION);
        filter.setPriority(Integer.MAX_VALUE);
        mContext.registerReceiver(myReceiver, filter);
        messageListener = mMessageListener;
	}


	public void removeMessageListener(final Context mContext){
		mContext.unregisterReceiver(myReceiver);
        messageListener = null;
	}

	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent mIntent) {
			if(mIntent != null){
				String action = mIntent.getAction();
				if(action != null){
					if(action.equals(MESSAGE_ACTION)){
						String packageName = mIntent.getStringExtra("package_name");
				    	String activityName = mIntent.getStringExtra("activity_name");
				    	if(packageName == null || activityName == null
				    			|| packageName.equals("com.android.tcl.messagebox")){
				    		packageName = "com.android.tcl.messagebox";
				    		activityName = "com.android.tcl.messagebox.MainActivity";
				    	}
				    	
				    	String openType = mIntent.getStringExtra("open_type");
				    	String openValue = mIntent.getStringExtra("open_value");
				    	String appData = mIntent.getStringExtra("app_data");
				    	int iconNum = mIntent.getIntExtra("message_count", 0);
				    	long rowid = mIntent.getLongExtra("rowid", 0);
				    	String messageTitle = mIntent.getStringExtra("messageTitle");
				    	String messageContent = mIntent.getStringExtra("messageContent");
				    	boolean messageAdd = mIntent.getBooleanExtra("message_add", false);
				    	MessageData message = new MessageData();
				    	message.setPackageName(packageName);
						message.setActivityName(activityName);
						message.setOpen_type(openType);
						message.setOpen_value(openValue);
						message.setApp_data(appData);
						message.setIconNum(iconNum);
						message.setRowid(rowid);
						message.setMessageTitle(messageTitle);
						message.setMessageContent(messageContent);
						message.setMessage_add(messageAdd);
						
				    	getMessageDatas(message);
					}
				}
			}
		}
	};

	public void getMessageDatas(MessageData message){
		if(message != null)
			messageListener.onMessage(message);
	}
	
	public void startActivity(Context mContext,MessageData messageData){
		// 广播被点击消息的rowid
		Intent intent = new Intent();
		intent.setAction("com.android.tcl.action.CLICK_APP");
		Bundle extras = new Bundle();
		extras.putLong("rowid", messageData.getRowid());
		intent.putExtras(extras);
		mContext.sendBroadcast(intent);
		
		openApp(mContext,messageData.getPackageName(),messageData.getOpen_type(),
				messageData.getOpen_value(),messageData.getApp_data());
	}
	
	
    @SuppressWarnings("deprecation")
	public ArrayList<MessageData> getMessageList(Context mContext){
    	ArrayList<MessageData> msgList = new ArrayList<MessageData>();
    	String where ="mark = 0";
    	String orderby = " info_time desc" ;
    	String[] huanColumns = {
    			"rowid", 	    //0
    			"mark",			//1
    			"info_id",		//2
    			"info_time",		//3
    			"content_type",		//4
    			"content_title",		//5
    			"content_txt",		//6
    			"content_img_src",		//7
    			"content_img_width",		//8
    			"content_img_height",		//9
    			"content_href"		//10
    	};
    	String uriString = "content://com.android.tcl.messagebox/message_huan" ;
    	Uri uri = Uri.parse(uriString);
    	Cursor cursor = mContext.getContentResolver().query(uri,huanColumns,where,null,orderby);
    	if (cursor != null) {
			
			Log.d(TAG, ("unread message rowid of message_huan->"+cursor.getCount()));
			cursor.moveToFirst();
			String title = null;
			while(cursor.isAfterLast() == false){
				Log.d(TAG, ("unread message rowid of message_huan->"+cursor.getString(cursor.getColumnIndex("rowid"))));
				if(cursor.getString(cursor.getColumnIndex("content_title")) == null){
    				title = "--";
    			}else{
    				title = cursor.getString(cursor.getColumnIndex("content_title"));
    			}
				MessageData messageData = new MessageData();
				messageData.setRowid(cursor.getInt(cursor.getColumnIndex("rowid")));
    			messageData.setMessageTitle(title);
    			messageData.setCreateTime(cursor.getString(cursor.getColumnIndex("info_time")));
    			messageData.setPackageName("huanwang");
    			
    			MessageBean messageBean = new MessageBean();
    			Content content = new Content();
    			
				messageBean.setRowid(cursor.getInt(0));
				messageBean.setMark(cursor.getInt(1));
				messageBean.setInfo_id(cursor.getInt(2));
				messageBean.setInfo_time(cursor.getString(3));
				messageBean.setContent_type(cursor.getString(4));
				content.setTitle(cursor.getString(5));
				content.setTxt(cursor.getString(6));
				content.setImg_src(cursor.getString(7));
				content.setImg_width(cursor.getString(8));
				content.setImg_height(cursor.getString(9));
				content.setHref(cursor.getString(10));
				
				messageBean.setContent(content);
				messageBean.setMessage_type("sys");
				messageData.setMessageBean(messageBean);
    			
    			if (messageData.getMessageTitle() != null || messageData.getMessageTitle().trim().length() > 0) {
					msgList.add(messageData);
				}

				cursor.moveToNext();
			}
			cursor.close();
		}

    	orderby = " create_time desc" ;
    	String[] c2dmColumns = {
    			"rowid", 	    //0
    			"mark",			//1
    			"title",		//2
    			"desc",		//3
    			"src",		//4
    			"vcode",		//5
    			"acode",		//6
    			"ftype",		//7
    			"coderate",		//8
    			"resolution",		//9
    			"open_type",		//10
    			"open_url",		//11
    			"open_appid",		//12
    			"open_apptype",		//13
    			"open_package",		//14
    			"open_iconactivity",		//15
    			"open_activity",		//16
    			"open_action",		//17
    			"appdata",		//18
    			"type",		//19
    			"appid",		//20
    			"appuserid",		//21
    			"validfrom",		//22
    			"validto",		//23
    			"icon_num",		//24
    			"create_time",		//25
    			"msg_id",		//26
    			"priority",		//27
    			"message_type",		//28
    			"monitoring_received",		//29
    			"monitoring_read",//30
    			"width",		//31
    			"height"		//32
    	};
    	uri = Uri.parse("content://com.android.tcl.messagebox/message_c2dm");
    	cursor = mContext.getContentResolver().query(uri,c2dmColumns,where,null,orderby);
		if (cursor != null) {
			
			Log.d(TAG, ("unread message rowid of message_c2dm->"+cursor.getCount()));
			cursor.moveToFirst();
			String title = null;
			while(cursor.isAfterLast() == false){
				Log.d("unread message rowid of message_c2dm->", cursor.getString(cursor.getColumnIndex("rowid")));
    			if(cursor.getString(cursor.getColumnIndex("title")) == null){
    				title = "--";
    			}else{
    				title = cursor.getString(cursor.getColumnIndex("title"));
    			}
				MessageData messageData = new MessageData();
				messageData.setRowid(cursor.getInt(cursor.getColumnIndex("rowid")));
    			messageData.setMessageTitle(title);
    			messageData.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
    			messageData.setPackageName(cursor.getString(cursor.getColumnIndex("open_package")));
    			
    			C2DMMessageForDB c2DMMessage = new C2DMMessageForDB();
    			
				c2DMMessage.setRowid(cursor.getInt(0));
				c2DMMessage.setMark(cursor.getInt(1));
				c2DMMessage.setTitle(cursor.getString(2));
				c2DMMessage.setDesc(cursor.getString(3));
				c2DMMessage.setSrc(cursor.getString(4));
				c2DMMessage.setVcode(cursor.getString(5));
				c2DMMessage.setAcode(cursor.getString(6));
				c2DMMessage.setFtype(cursor.getString(7));
				c2DMMessage.setCoderate(cursor.getString(8));
				c2DMMessage.setResolution(cursor.getString(9));
				c2DMMessage.setOpen_type(cursor.getString(10));
				c2DMMessage.setOpen_url(cursor.getString(11));
				c2DMMessage.setOpen_appid(cursor.getString(12));
				c2DMMessage.setOpen_apptype(cursor.getString(13));
				c2DMMessage.setOpen_package(cursor.getString(14));
				c2DMMessage.setOpen_iconactivity(cursor.getString(15));
				c2DMMessage.setOpen_activity(cursor.getString(16));
				c2DMMessage.setOpen_action(cursor.getString(17));
				c2DMMessage.setAppdata(cursor.getString(18));
				c2DMMessage.setType(cursor.getString(19));
				c2DMMessage.setAppid(cursor.getString(20));
				c2DMMessage.setAppuserid(cursor.getString(21));
				c2DMMessage.setValidfrom(cursor.getString(22));
				c2DMMessage.setValidto(cursor.getString(23));
				c2DMMessage.setIcon_num(cursor.getString(24));
				c2DMMessage.setCreate_time(cursor.getString(25));
				c2DMMessage.setMsgId(cursor.getString(26));
				c2DMMessage.setPriority(cursor.getInt(27));
				c2DMMessage.setMessagetype(cursor.getString(28));
				c2DMMessage.setMonitoring_received(cursor.getString(29));
				c2DMMessage.setMonitoring_read(cursor.getString(30));
				c2DMMessage.setWidth(cursor.getInt(31));
				c2DMMessage.setHeight(cursor.getInt(32));
				
				messageData.setC2DMMessageForDB(c2DMMessage);
    			
    			if (messageData.getMessageTitle() != null || messageData.getMessageTitle().trim().length() > 0) {
					msgList.add(messageData);
				}

				cursor.moveToNext();
			}
			
			
		}
		if (cursor != null) {
			cursor.close();
		}


		ComparatorMSG comparator = new ComparatorMSG();
		Comparator mycomparator = Collections.reverseOrder(comparator);
		Collections.sort(msgList, mycomparator);
    	
    	return msgList;
    }


	public void clickMessage(Context mContext,MessageData notReadMessageData){
		Intent it = new Intent();
		it.setAction("com.android.tcl.messagebox.MESSAGE_LIST");
		if("-1".equals(notReadMessageData.getPackageName())){
			it.putExtra("packagename", "system");
		}else{
			it.putExtra("packagename", notReadMessageData.getPackageName());
		}
		
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(it);
	}

	
	private void openApp(Context mContext,String package_name,String open_apptype,String open_value,String appData){
		
		Intent mIntent = new Intent();
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if("activity".equals(open_apptype)){
			ComponentName comp = new ComponentName(package_name, open_value);
			mIntent.setComponent(comp);
		}else if("action".equals(open_apptype)){
			if(open_value != null){
				mIntent.setAction(open_value);
			}
		}
		
		if(appData != null && appData != ""){	// 传入参数格式 ：  a:value:5#param#b:value:1#param#info:value:我是数据
			String[] params = appData.split("#param#");
			for(int i = 0 ; i <params.length ; i++){
				String[] keyAndValue = params[i].split(":value:");
				if(keyAndValue.length == 2){
					if("com.ralsadex.browser".equals(package_name)){	// 判断是不是浏览器 
						Uri uri = Uri.parse(keyAndValue[1]);
						mIntent.setData(uri);
					}else{
						mIntent.putExtra(keyAndValue[0], keyAndValue[1]);
					}
					
				}
			}
		}
		
		
		try{
			mContext.startActivity(mIntent);
		}catch(ActivityNotFoundException e){
			
			PackageManager packageManager = mContext.getPackageManager();
			mIntent = packageManager.getLaunchIntentForPackage(package_name);
			if(mIntent == null){
				Toast.makeText(mContext, mContext.getResources().getString(R.layout.activity_bankcard_settting) 
						+ package_name 
						+ mContext.getResources().getString(R.layout.activity_batch_order_list),Toast.LENGTH_LONG).show();
			}else{
				mContext.startActivity(mIntent);
			}
		}
	}
	
    
    public void clickMessagetoOpenMessage(Context mContext,MessageData noReadMessageData){
    	Log.d(TAG, "clickMessagetoOpenMessage");
    	HashMap<String, String> hashMap = getHashMap(noReadMessageData.getPackageName(),noReadMessageData);
    	if(hashMap == null){
    		Log.d(TAG, "linkedHashMap is null");
    	}else{
    		Log.d(TAG, ("hashMap.size()->"+hashMap.size()));
    		

	  		if(hashMap.size() > 0){
	  			long rowid = noReadMessageData.getRowid();
	  			Log.d(TAG, "rowid->" + rowid);
	  			if(rowid == 0){
	  				Log.d(TAG, "rowid is 0");
	  			}else{
	  				String openType = "none";
	  				try {
	  					openType = noReadMessageData.getC2DMMessageForDB().getOpen_type();
					} catch (Exception e) {
						e.printStackTrace();
					}
	  				Log.d(TAG, "openType->" + openType);
		  			if("none".equals(openType)){
		  				Log.d(TAG, "start messagebox");
		  				Intent intent = new Intent();
		  				intent.setAction("com.android.tcl.messagebox.MESSAGE_LIST");
		  				intent.putExtra("hashmap", hashMap);
		  				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		  				mContext.startActivity(intent);
		  			}else{
		  				Log.d(TAG, "sendBroadcast->com.android.tcl.messagebox.OpenMessagefromLauncher");
		  				String backBroadcast = "com.android.tcl.messagebox.OpenMessagefromLauncher";
		  			    Intent intent = new Intent(backBroadcast);
		  			    intent.putExtra("hashmap", hashMap);
		  			    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		  			    mContext.sendBroadcast(intent);
		  			}
	  			}
	  		}
    	}
	}
    
    public HashMap<String, String> getHashMap(String packageName,MessageData noReadMessageData){
    	Log.d(TAG, ("getHashMap->"+packageName));
    	HashMap<String, String> hashMap = new HashMap<String,String>();
    	
    	if("huanwang".equals(packageName)){// huanwang
    		hashMap.put("huan", "huan");
			
			hashMap.put("rowid", ""+noReadMessageData.getRowid());
    		hashMap.put("mark", ""+noReadMessageData.getMessageBean().getMark());
    		hashMap.put("info_id", ""+noReadMessageData.getMessageBean().getInfo_id());
    		hashMap.put("info_time", ""+noReadMessageData.getMessageBean().getInfo_time());
    		hashMap.put("content_type", ""+noReadMessageData.getMessageBean().getContent_type());
    		hashMap.put("content_title", ""+noReadMessageData.getMessageBean().getContent().getTitle());
    		
    		hashMap.put("content_txt", ""+noReadMessageData.getMessageBean().getContent().getTxt());
    		hashMap.put("content_img_src", ""+noReadMessageData.getMessageBean().getContent().getImg_src());
    		hashMap.put("content_img_width", ""+noReadMessageData.getMessageBean().getContent().getImg_width());
    		hashMap.put("content_img_height", ""+noReadMessageData.getMessageBean().getContent().getImg_height());
    		hashMap.put("content_href", ""+noReadMessageData.getMessageBean().getContent().getHref());
    	}else{// C2DM
    		hashMap.put("huan", "nohuan");
    		hashMap.put("rowid", ""+noReadMessageData.getRowid());
    		hashMap.put("mark", ""+noReadMessageData.getC2DMMessageForDB().getMark());
			hashMap.put("title",""+ noReadMessageData.getC2DMMessageForDB().getTitle());
			hashMap.put("desc", ""+noReadMessageData.getC2DMMessageForDB().getDesc());
			hashMap.put("src", ""+noReadMessageData.getC2DMMessageForDB().getSrc());
			hashMap.put("vcode", ""+noReadMessageData.getC2DMMessageForDB().getVcode());
			hashMap.put("acode", ""+noReadMessageData.getC2DMMessageForDB().getAcode());
			hashMap.put("ftype", ""+noReadMessageData.getC2DMMessageForDB().getFtype());
			hashMap.put("coderate", ""+noReadMessageData.getC2DMMessageForDB().getCoderate());
			hashMap.put("resolution", ""+noReadMessageData.getC2DMMessageForDB().getResolution());
			hashMap.put("open_type", ""+noReadMessageData.getC2DMMessageForDB().getOpen_type());
			hashMap.put("open_url", ""+noReadMessageData.getC2DMMessageForDB().getOpen_url());
			hashMap.put("open_appid", ""+noReadMessageData.getC2DMMessageForDB().getOpen_appid());
			hashMap.put("open_apptype", ""+noReadMessageData.getC2DMMessageForDB().getOpen_apptype());
			hashMap.put("open_package", ""+noReadMessageData.getC2DMMessageForDB().getOpen_package());
			hashMap.put("open_iconactivity", ""+noReadMessageData.getC2DMMessageForDB().getOpen_iconactivity());
			hashMap.put("open_activity", ""+noReadMessageData.getC2DMMessageForDB().getOpen_activity());
			hashMap.put("open_action", ""+noReadMessageData.getC2DMMessageForDB().getOpen_action());
			hashMap.put("appdata", ""+noReadMessageData.getC2DMMessageForDB().getAppdata());
			hashMap.put("type", ""+noReadMessageData.getC2DMMessageForDB().getType());
			hashMap.put("appid", ""+noReadMessageData.getC2DMMessageForDB().getAppid());
			hashMap.put("appuserid", ""+noReadMessageData.getC2DMMessageForDB().getAppuserid());
			hashMap.put("validfrom", ""+noReadMessageData.getC2DMMessageForDB().getValidfrom());
			hashMap.put("validto", ""+noReadMessageData.getC2DMMessageForDB().getValidto());
			hashMap.put("icon_num", ""+noReadMessageData.getC2DMMessageForDB().getIcon_num());
			hashMap.put("create_time", ""+noReadMessageData.getC2DMMessageForDB().getCreate_time());
			hashMap.put("msg_id", ""+noReadMessageData.getC2DMMessageForDB().getMsgId());
			hashMap.put("priority", ""+noReadMessageData.getC2DMMessageForDB().getPriority());
			hashMap.put("message_type", ""+noReadMessageData.getC2DMMessageForDB().getMessagetype());
			hashMap.put("monitoring_received", ""+noReadMessageData.getC2DMMessageForDB().getMonitoring_received());
			hashMap.put("monitoring_read", ""+noReadMessageData.getC2DMMessageForDB().getMonitoring_read());
			hashMap.put("width", ""+noReadMessageData.getC2DMMessageForDB().getWidth());
			hashMap.put("height", ""+noReadMessageData.getC2DMMessageForDB().getHeight());
    	}
		Log.d(TAG,("hashMap->"+hashMap));
		
		return hashMap;
	}
    	
    
}
