/*
 * Keeps one shared connection to the launcher's data service, together with the latest item list
 * and the sender's package name. updateData stores the list and sends it at once if a binder is
 * held. Otherwise it asks DataManageService's Handler to bind, and onServiceConnected sends the
 * stored list when the binder arrives. Only the most recent list is kept, so a list set while
 * unbound replaces the earlier one rather than queuing behind it.
 */
package com.syvovio.minihomedataclient;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.syvovio.data.service.aidl.DataService;
import com.syvovio.data.service.aidl.Info;

import java.util.ArrayList;

public class ServiceConnectManager {
    private static ServiceConnectManager instance;
    /**
     * Null while unbound: set in onServiceConnected, cleared in onServiceDisconnected, and
     * deliverDatas does nothing while it is null.
     */
    private DataService mHomeServiceBinder;
    private ArrayList<Info> mDataList;
    private static Object sync = new Object();
    private String myPKGname;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
            ChLogger.print(true, "Service disConnected! ");
            ServiceConnectManager.this.mHomeServiceBinder = null;
        }

        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Yields a Proxy when the launcher service runs in another process.
            ServiceConnectManager.this.mHomeServiceBinder = DataService.Stub.asInterface(binder);
            ChLogger.print(true, "Service Connected! Component_name = " + name);
            // Sends any list stored before the connection came up.
            ServiceConnectManager.this.deliverDatas();
        }
    };

    private ServiceConnectManager() {
    }

    public static ServiceConnectManager getInstance() {
        if (instance == null) {
            synchronized(sync) {
                instance = new ServiceConnectManager();
            }
        }

        return instance;
    }

    public ServiceConnection getServiceConnection() {
        return this.mServiceConnection;
    }

    // Delivers at once when bound, otherwise asks the service to bind first
    public boolean updateData(ArrayList<Info> mDataList) {
        if (mDataList != null) {
            this.mDataList = mDataList;
            if (this.mHomeServiceBinder != null) {
                return this.deliverDatas();
            }

            // Requires DataManageService to have run onCreate, which creates mHandler.
            DataManageService.mHandler.sendEmptyMessage( DataManageService.CALL_BACK_TO_BIND_LAUNCHER_SERVICE);
        }

        // false also covers the case where a bind was requested and the data will be sent later.
        return false;
    }

    public void setDataList(ArrayList<Info> mDataList) {
        this.mDataList = mDataList;
    }

    public void setCurPkgName(String myPKGname) {
        this.myPKGname = myPKGname;
    }

    private boolean deliverDatas() {
        ChLogger.print(true, "Service Connected! deliverDatas start");
        if (this.mHomeServiceBinder != null) {
            ChLogger.print(true, "Service Connected! deliverDatas mHomeServiceBinder!=null");
            try {
                if (this.mDataList != null) {
                    int size = this.mDataList.size();
                    ChLogger.print(true, "Service Connected! deliverDatas mDataList.size()=" + size);
                    ArrayList<Intent> intents = new ArrayList<Intent>();

                    for (int i = 0; i < size; ++i) {
                        // Intents travel in a parallel list because Info does not parcel its
                        // intent; index i matches item i, and null intents are passed along as
                        // they are.
                        intents.add(this.mDataList.get(i).getIntent());
                    }

                    this.mHomeServiceBinder.setData(this.myPKGname, this.mDataList, intents);
                    ChLogger.print(true, "Service Connected! deliverDatas over ");
                    return true;
                }

                ChLogger.print(true, "Service Connected! deliverDatas over ");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
