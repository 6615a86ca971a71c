/*
 * Shows AppInfo entries as tiles with a random background colour, the app title and an icon loaded
 * by the shared bitmap loader. The adapter works on the list object passed in, and getView removes
 * apps that are no longer installed from it and then refreshes itself. The caller's list therefore
 * shrinks too.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.AppInfo;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.view.RoundedImageView;

import java.util.List;

public class InstalledAppsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Must not be null, since getCount reads its size directly.
     */
    private List<AppInfo> mDatas;

    public InstalledAppsAdapter(Context context, List<AppInfo> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_installed_app, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.id.tag_view_hold, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.tag_view_hold);
        }

        // Each channel is a random value from position up to 254. At position 0 it spans 0 to 254,
        // and at position 100 it spans 100 to 254. A new colour is drawn on every bind, so a tile
        // changes colour whenever it is rebound.
        int r = (int) (Math.random() * (255 - position) + position);
        int g = (int) (Math.random() * (255 - position) + position);
        int b = (int) (Math.random() * (255 - position) + position);
        ColorDrawable bg = new ColorDrawable(Color.rgb(r, g, b));
        viewHolder.setItemBg(bg);
        final AppInfo appInfo = getItem(position);
        boolean isInstalled = GlobalMethod.isInstalledApp(mContext, appInfo.apkpkgname);
        // An app that is no longer installed is removed from the shared list and a refresh is
        // requested once the grid has laid out its rows, so the positions still to be laid out
        // stay in the list. This bind still shows it one last time.
        if (!isInstalled) {
            parent.post(new Runnable() {
                @Override
                public void run() {
                    mDatas.remove(appInfo);
                    notifyDataSetChanged();
                }
            });
        }
        viewHolder.setItemAppName(appInfo.title);
        // The placeholder and failure images are set on the shared loader right before display, so
        // they apply to this icon.
        BitmapHelp.getBitmapUtils(mContext).configDefaultLoadingImage(
                R.drawable.a_all_load1_on);
        BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(
                R.drawable.a_all_load1_wrong);
        BitmapHelp.getBitmapUtils(mContext).display(
                viewHolder.itemAppIcon, appInfo.poster);

        return convertView;
    }

    /**
     * Holds the three child views of a tile, found once when the view is inflated and stored under
     * R.id.tag_view_hold.
     */
    public class ViewHolder {
        private RoundedImageView itemBg;
        public ImageView itemAppIcon;
        private TextView itemAppName;

        public ViewHolder(View view) {
            itemBg = (RoundedImageView) view.findViewById(R.id.item_bg_iv);
            itemAppIcon = (ImageView) view.findViewById(R.id.app_icon);
            itemAppName = (TextView) view.findViewById(R.id.app_name);
        }

        public void setItemBg(Drawable bg) {
            itemBg.setImageByDrawable(bg);
        }

        public void setItemAppIcon(Bitmap icon) {
            itemAppIcon.setImageBitmap(icon);
        }

        public void setItemAppName(String name) {
            itemAppName.setText(name);
        }
    }
}
