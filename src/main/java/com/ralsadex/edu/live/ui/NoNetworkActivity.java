/*
 * Screen shown without a network connection; it displays its layout and shows the no-network toast
 * every time it becomes visible in onStart.
 */
package com.ralsadex.edu.live.ui;

import android.os.Bundle;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.util.ToastUtils;

/**
 * 没有网络连接的界面
 * 
 */
public class NoNetworkActivity extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcl_live_activity_no_network);
        
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        
        ToastUtils.showToast(this, R.string.no_net_work);
    }
}
