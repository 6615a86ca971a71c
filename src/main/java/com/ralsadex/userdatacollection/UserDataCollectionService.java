package com.ralsadex.userdatacollection;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service of the collection's test screen: its binder uploads the records at once.
 */
public class UserDataCollectionService extends Service {

    private final MyBinder mBinder = new MyBinder();

    public class MyBinder extends Binder {
        public void startDownload() {
            AppStateManager.getInstance().uploadData();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
