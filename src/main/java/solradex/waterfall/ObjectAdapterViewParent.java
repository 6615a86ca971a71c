/*
 * Shows each item of an ArrayObjectAdapter as a child view built by that item's Presenter.
 * setAdapter swaps adapters and calls updateAdapter. updateAdapter registers a fresh DataObserver,
 * recycles the old holders into an ItemHolderPool, then creates or reuses one holder per item,
 * records an ItemFacet on it and hands its view to the subclass through putHolderViewInLayout.
 * Adapter range-change notifications rebind the existing holders in place through updateChildView
 * and bindHolder. The focused child is held back from normal drawing and drawn last, so it appears
 * above its siblings. Window attach and detach are forwarded to every holder's presenter.
 */
package solradex.waterfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.ObjectAdapter;
import solradex.leanback.Presenter;

/**
 * 用于展示ArrayObjectAdapter的控件 通过提供updateAdapter，recycleAllChild两个protected方法来使用，管理内部的viewholder,子view需要自行实现和添加到layout中
 * @hide
 */
public abstract class ObjectAdapterViewParent extends ViewGroup implements Waterfall.ComponentView, RectangleOnScreenView {
    public static final String TAG = "ObjectAdapterViewParent";
    /**
     * Holders in the order they were created from the adapter; the list is replaced on each
     * updateAdapter with a non-null adapter.
     */
    List<Presenter.ViewHolder> mChildrenHolders;
    ArrayObjectAdapter mAdapter;
    /**
     * Created lazily by recycleAllChild if none was set; createAndBindHolder pops holders from it
     * by presenter.
     */
    ItemHolderPool mItemHolderPool;
    /**
     * The observer currently registered on mAdapter, kept so the next setAdapter or clear can
     * unregister it.
     */
    ObjectAdapter.DataObserver dataObserver;
    //是否已经加入窗口
    private boolean isAttachedToWindow = false;
    /**
     * Applied only in onHolderCreated, so only holders created after it is set receive it.
     */
    View.OnClickListener onItemClickListener;
    public ObjectAdapterViewParent(Context context) {
        super(context);
    }

    public ObjectAdapterViewParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObjectAdapterViewParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public ObjectAdapterViewParent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Uses the child index directly, so a position matches the adapter only if the subclass adds
     * views in adapter order.
     */
    @Nullable
    @Override
    public View getChildByPosition(int position) {
        return getChildAt(position);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public boolean requestChildFocus(int position) {
        boolean success = false;
        // Accepts only positions from 0 to childCount-1. It returns true only when the child
        // accepts focus.
        if (getChildCount() > position && position > -1) {
            View targetView = getChildByPosition(position);
            if (targetView != null && targetView.requestFocus()) {
                success = true;
            }
        }

        return success;
    }

    public void setHolderPool(ItemHolderPool pool) {
        mItemHolderPool = pool;
    }

    /**
     * The old adapter is unregistered before the swap so it stops driving this view. A null
     * adapter leaves no observer and an empty child set.
     */
    public void setAdapter(ArrayObjectAdapter adapter) {
        if (mAdapter != null && dataObserver != null) {
            mAdapter.unregisterObserver(dataObserver);
        }
        dataObserver = null;
        mAdapter = adapter;
        updateAdapter();
    }

    /**
     * Never handles the request itself and always reports false.
     */
    @Override
    public boolean requestRectangleOnScreen(@NotNull RecyclerView parent, @NotNull Rect rect, boolean immediate, boolean rightAway) {
        return false;
    }

    @Override
    public View findFocusTargetRectangleView(@NotNull RecyclerView parent, @NotNull Rect rect, boolean immediate, boolean rightAway) {
        // findFocus may return a descendant deep inside a child; the direct focused child is the
        // fallback.
        View target = findFocus();

        if (target == null) {
            target = getFocusedChild();
        }

        return target;
    }

    /**
     * Clears the adapter data and then rebuilds from the now-empty adapter, which registers a new
     * observer and removes every child view.
     */
    public void clear() {
        if (mAdapter != null) {
            mAdapter.clear();
            if (dataObserver != null) {
                mAdapter.unregisterObserver(dataObserver);
            }
            updateAdapter();
        }
    }


    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        //由于子元素是通过drawChild中绘制的，即使focused view有z轴抬高效果，在focuschange的时候重绘，但是此时还是不能立即生效
        //增加刷新方法
        invalidate();
    }

    @Override
    public int findItemModelPosition(Object itemModel) {
        if (Waterfall.DEBUG) Log.d(TAG, "findItemModelPosition itemModel:" + itemModel);
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.size(); i++) {
                Object item = mAdapter.get(i);
                if (Waterfall.DEBUG) Log.v(TAG, "findItemModelPosition itemInAdapter:" + item);
                // Returns the first position whose item equals the model. It returns -1 when there
                // is no adapter or no match.
                if (item.equals(itemModel)) {
                    Log.d(TAG, "findItemModelPosition itemModel found:" + itemModel);
                    return i;
                }
            }
        }

        Log.e(TAG, "findItemModelPosition error return -1:" + itemModel);
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.getFocusedChild() != null) {
            // Calls super.drawChild so it bypasses this class's override, which skips the focused
            // child during the normal pass.
            super.drawChild(canvas, this.getFocusedChild(), getDrawingTime());
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        //让FocusedChild放在dispatchDraw中绘制，使其永远绘制在顶层
        if (child == this.getFocusedChild()) {
            return true;
        }

        return super.drawChild(canvas, child, drawingTime);
    }

    public int childIndexOf(View view) {
        int found = -1;
        // The loop does not stop at a match, so the last equal child wins; the result is -1 when
        // none match.
        for (int i = 0; i < getChildCount(); i++) {
            if (view.equals(getChildAt(i))) {
                found = i;
            }
        }
        return found;
    }

    /**
     * 更新指定位置的view
     *
     * @param position 需要更新的view序号
     */
    protected void updateChildView(int position) {
        Log.d(TAG, "updateChildView position:" + position);
        ArrayObjectAdapter adapter = mAdapter;
        // Out-of-range positions, such as those from a range notification running past the end,
        // are only logged.
        if (adapter != null && adapter.size() > position && position > -1) {
            Object item = adapter.get(position);
            // This presenter is only checked for null. bindHolder binds with the presenter
            // recorded on the holder when it was created.
            Presenter p = adapter.getPresenter(item);

            if (p == null) {
                if (Waterfall.DEBUG) {
                    throw new IllegalArgumentException(TAG + " addItem发生错误，没有匹配item的Presenter, item:" + item);
                } else {
                    Log.e(TAG, TAG + "发生错误，没有找到匹配的Presenter, item:" + item);
                }
                return;
            }
            // The holder at the same list index is rebound in place; no view is created or
            // removed.
            if (mChildrenHolders.size() > position) {
                Presenter.ViewHolder holder = mChildrenHolders.get(position);
                Log.d(TAG, "updateChildView child holder:" + holder);
                if (holder != null) {
                    Log.d(TAG, "updateChildView child holder view:" + holder.view);
                    bindHolder(holder, item);
                }
            } else {
                Log.d(TAG, "updateChildView error has no child,position:" + position);
            }

        } else {
            Log.d(TAG, "updateChildView position error adapter:" + adapter);
        }
    }

    /**
     * 更新adapter
     * 创建所有的child holder 并绑定数据， 将其加入viewgroup中
     */
    protected void updateAdapter() {
        ArrayObjectAdapter adapter = mAdapter;
        if (adapter != null) {
            // 捕获Adapter的数据改变
            dataObserver = new DataObserver();
            // A new observer is registered on every call, which is why setAdapter and clear
            // unregister the previous one first.
            adapter.registerObserver(dataObserver);
        }

        // Old holders are returned to the pool before new ones are requested, so
        // createAndBindHolder can reuse them for the same presenter.
        recycleAllChild();
        boolean isChildAdd = false;
        if (adapter != null) {
            mChildrenHolders = new ArrayList<>();
            for (int index = 0; index < adapter.size(); index++) {
                Object item = adapter.get(index);
                Presenter p = adapter.getPresenter(item);

                if (p == null) {
                    if (Waterfall.DEBUG) {
                        throw new IllegalArgumentException(TAG + " addItem发生错误，没有匹配item的Presenter, item:" + item);
                    } else {
                        Log.e(TAG, TAG + "发生错误，没有找到匹配的Presenter, item:" + item);
                    }

                } else {
                    Presenter.ViewHolder holder = createAndBindHolder(p, item);
                    mChildrenHolders.add(holder);
                    ItemFacet itemFacet = (ItemFacet) holder.getFacet(ItemFacet.class);
                    // The position is set only here, after the facet is created, and bindHolder
                    // does not change it.
                    itemFacet.position = index;
                    putHolderViewInLayout(holder, item);
                    isChildAdd = true;
                }

            }
        }
        // Layout is requested only when at least one child was added. An empty adapter relies on
        // the view removal in recycleAllChild instead.
        if (isChildAdd) {
            // 如果有子元素被添加了，重新布局
            requestLayout();
        }
    }

    /**
     * 调用此方法时，执行刷新逻辑
     */
    public void notifyItemsRangeChanged(int positionStart, int itemCount) {
        Log.w(TAG, "notifyItemsRangeChanged called positionStart:" + positionStart + " count:" + itemCount);
        // 1.更新child内容
        for (int i = positionStart; i < positionStart + itemCount; i++) {
            // For example, positionStart 2 and itemCount 3 rebind positions 2, 3 and 4; an
            // itemCount of 0 does nothing.
            updateChildView(i);
        }
    }

    /**
     * 对指定位置的view执行刷新逻辑
     */
    public void notifyItemChanged(int position) {
        notifyItemsRangeChanged(position, 1);
    }

    /**
     * 回收子view 如果需要实现pool，需要有子元素或者别的地方实现pool方法
     */
    protected void recycleAllChild() {
        // Does nothing before the first adapter has been set, because the holder list does not
        // exist yet.
        if (mChildrenHolders != null) {
            if (mItemHolderPool == null) {
                mItemHolderPool = new ItemHolderPool();
            }
            for (Presenter.ViewHolder holder : mChildrenHolders) {
                ItemFacet itemFacet = (ItemFacet) holder.getFacet(ItemFacet.class);
                Presenter p = itemFacet.presenter;
                if (Waterfall.DEBUG) {
                    Log.d(TAG, "recycleAllChild p : " + p);
                }
                p.onUnbindViewHolder(holder);
                // The detach callback is sent only while attached, because onDetachedFromWindow
                // has already sent it otherwise.
                if (isAttachedToWindow) {
                    p.onViewDetachedFromWindow(holder);
                }
                Object item = itemFacet.item;
                if (item instanceof BaseModel) {
                    ((BaseModel) item).setBoundView(null);
                }
                // The holder is pooled under the presenter that created it, so popHolder(p) only
                // hands it back for that presenter.
                mItemHolderPool.pushHolder(holder, p);
                onHolderRecycled(holder);
            }
            mChildrenHolders.clear();
            // Holders are unbound before their views leave the layout. The list is cleared so
            // later range notifications find no holder to rebind.
            removeAllHolderViews();
        }
    }

    protected void removeAllHolderViews() {
        removeAllViews();
    }

    /**
     * 创建完Holder回调
     */
    protected void onHolderCreated(Presenter.ViewHolder holder) {
        // Runs only for newly created holders, not for holders taken from the pool, so pooled
        // views keep the listener they were created with.
        if (onItemClickListener != null) {
            holder.view.setOnClickListener(onItemClickListener);
        }
    }

    /**
     * 该方法将子元素回收 并没有清除adapter数据 因此这个方法不能当作adapter的clear使用
     */
    @Override
    public void recycleViews() {
        // The adapter and its observer stay in place, so a later range-change notification only
        // logs that there is no child.
        recycleAllChild();
    }

    /**
     * 调用此方法时，执行刷新逻辑
     */
    @Override
    public void notifyItemsChanged(int positionStart, int itemCount) {
        Log.w(TAG, "notifyItemsChanged called positionStart:" + positionStart + " count:" + itemCount);
        notifyItemsRangeChanged(positionStart, itemCount);
    }

    @Override
    public View onSearchFirstFocus(View focused, int direction) {
        View vo = null;

        if (getChildCount() > 0) {
            // Entering while moving left lands on the last child, and entering while moving right
            // lands on the first. Other directions, or a child that cannot take focus, give null.
            if (direction == FOCUS_LEFT) {
                vo = getChildAt(getChildCount() - 1);
            } else if (direction == FOCUS_RIGHT) {
                vo = getChildAt(0);
            }
        }

        if (vo != null && vo.isFocusable()) {
            return vo;
        } else {
            return null;
        }
    }

    /**
     * 添加子元素
     */
    protected abstract void putHolderViewInLayout(Presenter.ViewHolder holder, Object item);

    /**
     * holder被回收后回调
     */
    protected void onHolderRecycled(Presenter.ViewHolder holder) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set after the super call and before the presenters are told, so
        // recycleAllChild can see whether a detach callback is still owed.
        isAttachedToWindow = true;
        if (mChildrenHolders != null) {
            for (Presenter.ViewHolder holder : mChildrenHolders) {
                ItemFacet itemFacet = (ItemFacet) holder.getFacet(ItemFacet.class);
                Presenter p = itemFacet.presenter;
                p.onViewAttachedToWindow(holder);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each holder's presenter gets its detach callback here, and the flag is cleared so
        // recycleAllChild does not send it a second time.
        isAttachedToWindow = false;
        if (mChildrenHolders != null) {
            for (Presenter.ViewHolder holder : mChildrenHolders) {
                ItemFacet itemFacet = (ItemFacet) holder.getFacet(ItemFacet.class);
                Presenter p = itemFacet.presenter;
                p.onViewDetachedFromWindow(holder);
            }
        }
    }


    /**
     * @return 新holder
     */
    protected Presenter.ViewHolder createAndBindHolder(Presenter p, Object item) {
        Presenter.ViewHolder holder;
        if (mItemHolderPool != null) {
            // Tries a pooled holder for this presenter before creating a new one.
            holder = mItemHolderPool.popHolder(p);
        } else {
            holder = null;
        }

        if (holder == null) {
            // Only new holders go through onHolderCreated, where the click listener is attached.
            holder = p.onCreateViewHolder(this);
            onHolderCreated(holder);
            Log.d(TAG, "createHolder onCreateViewHolder");
        } else {
            if (Waterfall.DEBUG) Log.v(TAG, "createHolder from cache");
        }

        // 设置Facet
        ItemFacet itemFacet = new ItemFacet();
        itemFacet.presenter = p;
        itemFacet.item = item;
        holder.setFacet(ItemFacet.class, itemFacet);

        // 设置boundView
        if (item instanceof BaseModel) {
            ((BaseModel) item).setBoundView(holder.view);
        }

        // 绑定数据
        p.onBindViewHolder(holder, item);

        // A fresh ItemFacet replaces any left on a pooled holder; its position stays 0 until
        // updateAdapter sets it.
        return holder;
    }

    /**
     * Rebinds an existing holder to a new item using the presenter stored in its ItemFacet. The
     * holder must have been made by createAndBindHolder.
     */
    protected void bindHolder(Presenter.ViewHolder holder, Object item) {
        ItemFacet itemFacet = (ItemFacet) holder.getFacet(ItemFacet.class);
        // 设置boundView

        if (item instanceof BaseModel) {
            ((BaseModel) item).setBoundView(holder.view);
        }

        Presenter p = itemFacet.presenter;
        // Only the item is replaced on the facet; the presenter and position are kept.
        itemFacet.item = item;

        // 绑定数据
        p.onBindViewHolder(holder, item);
    }

    /**
     * Returns the field itself, which is null until an adapter has been set.
     */
    List<Presenter.ViewHolder> getChildrenHolders() {
        return mChildrenHolders;
    }

    /**
     * Record attached to each holder so that recycling, rebinding and window callbacks can find
     * the holder's presenter and current item.
     */
    public static class ItemFacet {
        /**
         * Adapter index at the time updateAdapter built the holder.
         */
        public int position;
        public Presenter presenter;
        public Object item;

        @Override
        public String toString() {
            return "ItemFacet{" +
                    "position=" + position +
                    ", presenter=" + presenter +
                    ", item=" + item +
                    '}';
        }
    }

    /**
     * Only range changes are handled here. Each changed position is rebound in place, and the
     * payload is only logged.
     */
    private final class DataObserver extends ObjectAdapter.DataObserver {
        DataObserver() {
        }


        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            Log.d(TAG, "DataObserver onItemRangeChanged positionStart:" + positionStart + " itemCount:" + itemCount + " payload:" + payload);
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                updateChildView(i);
            }
        }
    }
}
