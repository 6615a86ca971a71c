// Stand-in for iFlytek Xiri's voice feedback (com.iflytek.xiri), which no registry serves: there is no voice service here, so the spoken answer is only logged.
package com.iflytek.xiri;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Feedback {
    public Feedback(Context context) {
    }

    public void begin(Intent intent) {
    }

    public void feedback(String text, int mode) {
        Log.i("Xiri", "feedback " + text);
    }
}
