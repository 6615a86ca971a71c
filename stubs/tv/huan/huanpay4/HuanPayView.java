// Stand-in for the Huan pay SDK 4 (tv.huan.huanpay4), which no registry serves: billing is not rebuilt, so the pay view loads no payment page and never reports paid.
package tv.huan.huanpay4;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.huan.huanpay4.been.PayInfo;

public class HuanPayView extends FrameLayout {

    public HuanPayView(Context context) {
        super(context);
    }

    public HuanPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(Activity activity, PayInfo payInfo) {
    }
}
