/*
 * Translates network broadcasts into calls on a PlayerManager supplied at construction. The system
 * connectivity broadcast is resolved by asking ConnectivityManager for the active network. The two
 * custom connect and disconnect actions map straight to onNetworkConnected or
 * onNetworkDisconnected, and any other action is ignored.
 */
package solradex.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import solradex.player.logging.PLog;
import solradex.player.manager.PlayerManager;

public class NetworkReceiver extends BroadcastReceiver {
	private static final String TAG = "NetworkReceiver";
	public final static String NETWORK_CONNECT_ACTION = "tv.huan.channelzero.conn.NETWORK_CONNECT";
	public final static String NETWORK_DISCONNECT_ACTION = "tv.huan.channelzero.conn.NETWORK_DISCONNECT";
	private PlayerManager playerManager;

	/**
	 * The manager must be non-null, since every handled action calls it without a check.
	 */
	public NetworkReceiver(PlayerManager playerManager) {
		this.playerManager=playerManager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			if (PLog.isLoggable(Log.DEBUG)) {
				PLog.d(TAG, this+ "#-------CONNECTIVITY_ACTION-------->>>>>");
			}
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			// No active network (null) is handled the same as a network that exists but is not
			// connected.
			if (info != null && info.isConnected()) {
				playerManager.onNetworkConnected();
			} else {
				playerManager.onNetworkDisconnected();
			}
		} else if (NETWORK_CONNECT_ACTION.equals(intent.getAction())) {
			if (PLog.isLoggable(Log.DEBUG)) {
				PLog.d(TAG, this	+ "#-------NETWORK_CONNECT_ACTION-------->>>>>");
			}
			playerManager.onNetworkConnected();
		} else if (NETWORK_DISCONNECT_ACTION.equals(intent.getAction())) {
			if (PLog.isLoggable(Log.DEBUG)) {
				PLog.d(TAG, this + "#-------NETWORK_DISCONNECT_ACTION-------->>>>>");
			}
			playerManager.onNetworkDisconnected();
		}
	}
}
