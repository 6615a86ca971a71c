/*
 * Feeds a RecyclerView from an ObservableArrayList, inflating a data-binding layout whose resource
 * id doubles as the view type. getItemViewType takes that id from the first matching Linker or
 * from resLayoutId. onBindViewHolder sets the item and its position, then calls the IOnBindItem
 * binder. List changes reach the inner ListChangedCallback only after setData registers it, and
 * are then passed to protected hooks.
 */
package com.lorvirel.edu.lexue.frontend.adapter.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.BR;
import com.lorvirel.edu.lexue.frontend.adapter.ILinkerView;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.adapter.holder.DataBindingViewHolder;
import com.lorvirel.edu.lexue.frontend.adapter.linker.Linker;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

public class BindingMultiTypeAdapter<T, DB extends ViewDataBinding> extends RecyclerView.Adapter<DataBindingViewHolder<DB>> {
    private final String TAG = BindingMultiTypeAdapter.class.getSimpleName();
    /**
     * Created only by the two-argument constructors. With the no-argument constructor it stays
     * null, and setData then neither unregisters nor registers anything.
     */
    protected BindingMultiTypeAdapter<T, DB>.ListChangedCallback itemsChangeCallback;
    private IOnBindItem<T> binder;
    private ObservableArrayList<T> datas = new ObservableArrayList<>();
    @LayoutRes
    private int resLayoutId;
    /**
     * getItemViewType scans this in ascending key order, and the first Linker whose matcher
     * accepts the item supplies the view type.
     */
    private SparseArrayCompat<Linker<T>> linkerList;
    private RecyclerView mRecyclerView;
    private boolean nestBind;
    private ILinkerView<T> linkerView;

    public BindingMultiTypeAdapter() {
    }

    public BindingMultiTypeAdapter(@LayoutRes int layoutId, IOnBindItem<T> binder) {
        this.resLayoutId = layoutId;
        this.binder = binder;
        this.itemsChangeCallback = new ListChangedCallback();
    }

    public BindingMultiTypeAdapter(SparseArrayCompat<Linker<T>> list, IOnBindItem<T> binder) {
        this.linkerList = list;
        this.binder = binder;
        this.itemsChangeCallback = new ListChangedCallback();
    }

    /**
     * 创建 holder
     */
    @Override
    public DataBindingViewHolder<DB> onCreateViewHolder(ViewGroup parent, int viewType) {
        mRecyclerView = (RecyclerView) parent;
        // viewType is the layout resource id returned by getItemViewType, so it is passed straight
        // to inflate.
        return new DataBindingViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<DB> holder, int position) {
        LogUtil.d(TAG + " :: onBindViewHolder---------------------");
        // Marks the holder as not recyclable, so RecyclerView will not return it to the pool for
        // reuse at another position.
        holder.setIsRecyclable(false);
        DB binding = holder.dataBinding;
        T data = datas.get(position);
        //绑定数据
        binding.setVariable(BR.data, data);
        binding.setVariable(BR.position, position);
        if (binder != null) {
            binder.bind(binding, datas, data, position);
            // Nest mode takes effect only when a binder is present. The layout then also receives
            // the binder and linkerView.
            if (nestBind){
                //嵌套使用，binder和列表控制通知
                binding.setVariable(BR.nestBind, binder);
                binding.setVariable(BR.linkerView, linkerView);
            }
        }
        // Forces the variables set above to be applied now rather than on the next frame, so the
        // row is laid out with its data.
        binding.executePendingBindings();
    }

    /**
     * 获取 item 个数
     */
    @Override
    public int getItemCount() {
        // datas is null after setData(null), so the count falls back to 0.
        return datas == null ? 0 : datas.size();
    }

    /**
     * view type 主要用于区分 布局 并关联到 对应的布局适配器
     */
    @Override
    public int getItemViewType(int position) {
        // Linkers are skipped in nest mode. For example, with linker 1 matching Strings to layout
        // A and linker 2 matching Integers to layout B, a String item gets A. An item neither
        // accepts gets resLayoutId, which is 0 if it was never set.
        if (!nestBind && linkerList != null) {
            for (int index = 0; index < linkerList.size(); index++) {
                Linker<T> linker = linkerList.valueAt(index);
                if (linker.getMatcher().apply(datas.get(position))) {
                    return linker.getLayoutId();
                }
            }
        }
        return resLayoutId;
    }

    public void setNestBind(boolean nestBind) {
        this.nestBind = nestBind;
    }

    public void onBindItem(IOnBindItem<T> binder) {
        this.binder = binder;
    }

    public void setLayoutId(int layoutId) {
        this.resLayoutId = layoutId;
    }

    /**
     * @param convert 按照规则关联 数据 key 和  layoutId value
     */
    public void setLinks(ILinkerView<T> convert) {
        if (convert != null) {
            linkerView = convert;
            // A null convert keeps the current linkers. Otherwise linkerList is replaced by
            // whatever linkerViews returns, and linkerView is kept for nest binding.
            linkerList = linkerView.linkerViews();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setData(ObservableArrayList<T> mvm) {
        // Takes effect only while the current list is empty; once a non-empty list is installed,
        // later calls are ignored.
        if (this.datas.size() == 0) {
            if (itemsChangeCallback != null) {
                // Moves the callback from the old list to the new one, so the hooks fire only for
                // the list being shown.
                this.datas.removeOnListChangedCallback(itemsChangeCallback);
                if (mvm != null) {
                    mvm.addOnListChangedCallback(itemsChangeCallback);
                }
            }
            this.datas = mvm;
        }
    }

    public ObservableArrayList<T> getItems() {
        return datas;
    }

    /**
     * Routes list events to the protected hooks. The move event passes on only the sender,
     * dropping its positions and count.
     */
    class ListChangedCallback extends ObservableList.OnListChangedCallback<ObservableArrayList<T>> {
        @Override
        public void onChanged(ObservableArrayList<T> sender) {
            BindingMultiTypeAdapter.this.onChanged(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableArrayList<T> sender, int positionStart, int itemCount) {
            BindingMultiTypeAdapter.this.onItemRangeChanged(sender, positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableArrayList<T> sender, int positionStart, int itemCount) {
            BindingMultiTypeAdapter.this.onItemRangeInserted(sender, positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableArrayList<T> sender, int fromPosition, int toPosition, int itemCount) {
            BindingMultiTypeAdapter.this.onItemRangeMoved(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableArrayList<T> sender, int positionStart, int itemCount) {
            BindingMultiTypeAdapter.this.onItemRangeRemoved(sender, positionStart, itemCount);
        }
    }

    /**
     * These hooks do nothing here, and no notify call is made on list changes; subclasses override
     * them to react.
     */
    protected void onChanged(ObservableArrayList<T> sender) {

    }

    protected void onItemRangeChanged(ObservableArrayList<T> sender, int positionStart, int itemCount) {

    }

    protected void onItemRangeInserted(ObservableArrayList<T> sender, int positionStart, int itemCount) {

    }

    protected void onItemRangeMoved(ObservableArrayList<T> sender) {

    }

    protected void onItemRangeRemoved(ObservableArrayList<T> sender, int positionStart, int itemCount) {

    }

}
