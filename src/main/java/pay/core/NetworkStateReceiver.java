/*
 * Forwards every broadcast it receives to its single listener, if one is set, without reading the
 * intent. Which broadcasts arrive depends on how the receiver is registered.
 */
package pay.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStateReceiver extends BroadcastReceiver {

    private NetworkStateListener listener;

    public void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetWorkStateChange();
        }
    }

    public interface NetworkStateListener {
        void onNetWorkStateChange();
    }
}
