package solradex.player.ad;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Holds one full-size inner FrameLayout, returned by getADParentView, as the parent for ad player
 * views.
 */
public class ADRootView extends FrameLayout {
    private FrameLayout mADPlayerParentView;
    /**
     * 父布局
     * @param context
     */
    public ADRootView(Context context) {
        super(context);
        init();
    }
    /**
     * 获取广告播放父布局的方法
     * @return FrameLayout
     */
    public ViewGroup getADParentView(){
        return mADPlayerParentView;
    }

    public ADRootView(Context context, @Nullable AttributeSet attrs) {
        // Chains down to the three-argument constructor, which runs init. The one- and
        // four-argument constructors run init themselves, so every path creates the inner frame exactly once.
        this(context, attrs,0);
    }

    public ADRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, and only this
     * constructor reaches it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ADRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        mADPlayerParentView = new FrameLayout(getContext());
        mADPlayerParentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        addView(mADPlayerParentView);
    }
}
