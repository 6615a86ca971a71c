/*
 * Binds PackageInfo entries to recharge tiles, cycling through three background images by position
 * and showing price, name and bonus count. Focus, click and long-click on a tile are forwarded to
 * one OnItemClickLitener, always using the holder's current layout position. That listener is
 * wrapped by FocusedSoundProxy before it is stored. A focused tile is scaled to 1.1 times its size
 * and marked selected.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiAdapter extends RecyclerView.Adapter<ChongZhiAdapter.ChongZhiViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
  /**
   * Backing list that getItemCount and getItem read; it starts empty, so nothing is shown until
   * setDatas is called.
   */
  private List<PackageInfo> datas = new ArrayList<PackageInfo>();

    public ChongZhiAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        // The proxy returned by bind is cast back to the interface and stored instead of the
        // listener passed in, so every callback goes through it.
        this.mOnItemClickLitener = (OnItemClickLitener) new FocusedSoundProxy().bind(mOnItemClickLitener, mContext);
    }
    public void setDatas(List<PackageInfo> datas){
        // Appends instead of replacing, so calling it twice keeps both batches; callers must still
        // call notifyDataSetChanged.
        this.datas.addAll(datas);
    }


    @Override
    public ChongZhiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChongZhiViewHolder(mContext,mInflater.inflate(R.layout.item_chongzhi, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChongZhiViewHolder holder, int position) {
        // Picks one of three backgrounds in turn; for example, position 4 gives 4 % 3 = 1 and uses
        // a_p2_congzhi_2.
        switch (position % 3) {
            case 0:
                holder.setItemBg(R.drawable.a_p2_congzhi_1);
                break;
            case 1:
                holder.setItemBg(R.drawable.a_p2_congzhi_2);
                break;
            case 2:
                holder.setItemBg(R.drawable.a_p2_congzhi_3);
                break;
            default:
                break;
        }
        PackageInfo packageInfo = getItem(position);
        if(packageInfo != null){
            // The price is cast to int before formatting, so any fractional part is dropped.
            holder.setItemAmount((int) packageInfo.price);
            holder.setItemChongCount(packageInfo.pname);
            holder.setItemSongCount(packageInfo.giveShell);
        }
        // Listeners are attached only once a listener is set, and each bind replaces the previous
        // ones on the recycled view.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Grows the focused tile by 10% over 130 ms; losing focus animates it back
                        // to 1.0.
                        v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130).start();
                        v.setSelected(true);
                        // The position is read when the event fires rather than captured at bind
                        // time, because a recycled or moved holder no longer matches the bound
                        // position.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemSelected(holder.itemView, pos);
                    } else {
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(130).start();
                        v.setSelected(false);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view's normal
                    // handling continues after the callback.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
       return datas.size();
    }
    public PackageInfo getItem(int position){
        // Returns null for any position at or past the end of the list, so callers must check the
        // result.
        return position < datas.size() ? datas.get(position) : null;
    }

    class ChongZhiViewHolder extends RecyclerView.ViewHolder{

        private Context context;
        private ImageView itemBg;
        private TextView itemSongCount;
        private TextView itemChongCount;
        private TextView itemAmount;
        public ChongZhiViewHolder(Context context,View itemView) {
            super(itemView);
            this.context = context;
            itemBg = (ImageView) itemView.findViewById(R.id.item_bg_iv);
            itemSongCount = (TextView) itemView.findViewById(R.id.song_lebei_count_tv);
            itemChongCount = (TextView) itemView.findViewById(R.id.chong_lebei_count_tv);
            itemAmount = (TextView) itemView.findViewById(R.id.chong_amount_tv);
        }
        public void setItemBg(int resId) {
            itemBg.setBackgroundResource(resId);
        }
        public void setItemAmount(int itemAmount) {
            // Formats the whole-number amount through the chongzhi_item_amount_text string
            // resource, which needs the context kept by the holder.
            this.itemAmount.setText(context.getString(R.string.chongzhi_item_amount_text,itemAmount));
        }
        public void setItemChongCount(String itemChongCount) {
            this.itemChongCount.setText(itemChongCount);
        }
        public void setItemSongCount(String itemSongCount) {
            this.itemSongCount.setText(""+itemSongCount);
        }
    }
    /**
     * onItemSelected fires when a tile gains focus, and the activity uses it to scroll that tile
     * into view.
     */
    public interface OnItemClickLitener
    {
        void onItemSelected(View view, int position);
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

}
