package solradex.baseui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import solradex.baseui.view.ITVView;
import solradex.leanback.ItemBridgeAdapter;
import solradex.leanback.ObjectAdapter;

/**
 * A RecyclerView for the remote: it shows an ObjectAdapter through an ItemBridgeAdapter, keeps
 * the position of the focused child, and shakes when focus would leave past the end of the list.
 */
public class TVRecyclerView extends RecyclerView {
    public static boolean DEBUG = false;

    /** A layout manager that tells when a focus move reaches the end of the list. */
    public interface ShakeEndCallback {
        ITVView.TVOrientation getFOrientation();

        boolean isReachListEnd(RecyclerView rootView, View child, View focusSearched, int position, int action);
    }

    protected boolean mShakeEndEnable = true;
    protected int mFocusChildPosition = -1;
    protected View mFocusedView;
    private ObjectAdapter mObjectAdapter;
    private ObjectAnimator mShakeAnimator;
    private OnClickListener mChildClickListener;

    public TVRecyclerView(Context context) {
        this(context, null);
    }

    public TVRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setChildrenDrawingOrderEnabled(true);
    }

    public boolean isShakeEndEnable() {
        return mShakeEndEnable;
    }

    public void setShakeEndEnable(boolean enable) {
        mShakeEndEnable = enable;
    }

    public int getFocusChildPosition() {
        return mFocusChildPosition;
    }

    public void setObjectAdapter(ObjectAdapter objectAdapter) {
        mObjectAdapter = objectAdapter;
        setAdapter(objectAdapter == null ? null : onCreateBridgeAdapter());
    }

    public ObjectAdapter getObjectAdapter() {
        return mObjectAdapter;
    }

    /** The adapter that shows the ObjectAdapter; each bind goes to onBridgeAdapterBindViewHolder. */
    protected ItemBridgeAdapter onCreateBridgeAdapter() {
        return new ItemBridgeAdapter(mObjectAdapter) {
            @Override
            protected void onBind(ItemBridgeAdapter.ViewHolder viewHolder) {
                if (mChildClickListener != null) {
                    viewHolder.itemView.setOnClickListener(mChildClickListener);
                }
                onBridgeAdapterBindViewHolder(viewHolder);
            }
        };
    }

    /** The listener goes to every bound child, so a click reports the child that was clicked. */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mChildClickListener = listener;
    }

    protected void onBridgeAdapterBindViewHolder(ItemBridgeAdapter.ViewHolder viewHolder) {
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        mFocusedView = child;
        mFocusChildPosition = getChildAdapterPosition(child);
    }

    /** A view to move focus to instead of the normal search, or null to search normally. */
    protected View onInterceptFocusSearch(View focused, int direction) {
        return null;
    }

    /** Where focus goes when the normal search finds nothing inside this list. */
    protected View onFocusSearchFailed(View focused, int direction) {
        return null;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View intercepted = onInterceptFocusSearch(focused, direction);
        if (intercepted != null) {
            return intercepted;
        }
        View found = super.focusSearch(focused, direction);
        boolean inside = found != null && found != this && isDescendant(found);
        if (!inside) {
            if (mShakeEndEnable && isShakeWhenReachListEnd(focused, found, direction)) {
                shakeRecycleView(direction);
                return focused;
            }
            View failed = onFocusSearchFailed(focused, direction);
            if (failed != null) {
                return failed;
            }
        }
        return found;
    }

    private boolean isDescendant(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == this) {
                return true;
            }
        }
        return false;
    }

    /** True when the move leaves past the list's end along the layout manager's orientation. */
    protected boolean isShakeWhenReachListEnd(View focused, View next, int direction) {
        LayoutManager manager = getLayoutManager();
        if (!(manager instanceof ShakeEndCallback)) {
            return false;
        }
        ShakeEndCallback callback = (ShakeEndCallback) manager;
        boolean vertical = callback.getFOrientation() == ITVView.TVOrientation.VERTICAL;
        boolean forward = vertical ? direction == View.FOCUS_DOWN : direction == View.FOCUS_RIGHT;
        return forward && callback.isReachListEnd(this, focused, next, mFocusChildPosition, direction);
    }

    /** A short vertical shake. */
    public void shakeRecycleView() {
        shakeRecycleView(View.FOCUS_DOWN);
    }

    /** A short shake along the direction of the move. */
    public void shakeRecycleView(int direction) {
        if (mShakeAnimator != null && mShakeAnimator.isRunning()) {
            return;
        }
        boolean vertical = direction == View.FOCUS_UP || direction == View.FOCUS_DOWN;
        mShakeAnimator = ObjectAnimator.ofFloat(this, vertical ? "translationY" : "translationX",
                0, 10, -10, 6, -6, 0);
        mShakeAnimator.setDuration(300);
        mShakeAnimator.start();
    }
}
