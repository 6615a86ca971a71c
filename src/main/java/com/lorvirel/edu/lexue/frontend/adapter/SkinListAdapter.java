/*
 * Adapts a list of AppInfo skin entries into poster tiles and marks the entry whose apkpkgname
 * equals the package name SkinManager reports as current. The list is handed in at construction
 * and read directly by getCount and getView. Each getView call rebinds a recycled view whose
 * holder is kept in the plain view tag.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.AppInfo;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.view.RoundedImageView;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class SkinListAdapter extends BaseAdapter {

	private Activity context;
	private LayoutInflater mInflater;
	private List<AppInfo> skins = null;
	
	public SkinListAdapter(Activity con,List<AppInfo> skins) {
		context = con;
		mInflater = LayoutInflater.from(con);
		this.skins = skins;
	}

	@Override
	public int getCount() {
		return skins.size();
	}

	@Override
	public AppInfo getItem(int position) {
		return skins.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHold mViewHold;
		if(view==null){
			view = mInflater.inflate(R.layout.skin_list_item_lalyut, parent,false);
			mViewHold = new ViewHold();
			mViewHold.layout = (ViewGroup)view.findViewById(R.id.item_layout);
			mViewHold.poster = (RoundedImageView) view.findViewById(R.id.item_child_poster);
			mViewHold.skinTag=(ImageView) view.findViewById(R.id.item_skin_using_tag);
			view.setTag(mViewHold);			
		}else{
			mViewHold=(ViewHold) view.getTag();
		}		
		// Reset on every bind because views are recycled; only the current skin's entry turns it
		// back on at the end.
		mViewHold.skinTag.setVisibility(View.INVISIBLE);
		AppInfo app = getItem(position);
		SkinManager.setViewBackgroundWithCurrentSkin(context, mViewHold.layout, false);
		// Entry 0 always shows the bundled poster drawable. Later entries load their poster value
		// with the set-2 placeholder and failure images configured just before display.
		if(position>0){
			BitmapHelp.getBitmapUtils(context).configDefaultLoadFailedImage(R.drawable.a_all_load2_wrong);
			BitmapHelp.getBitmapUtils(context).configDefaultLoadingImage(R.drawable.a_all_load2_on);
			BitmapHelp.getBitmapUtils(context).display(mViewHold.poster,app.poster);
		}else{
			mViewHold.poster.setImageResource(R.drawable.a_skin_poster_1);	
		}
		
		String skinPackageName = SkinManager.getCurrentSkinPackageName(context);
		LogUtils.i("skinPackageName==" + skinPackageName);
		LogUtils.i("app.apkpkgname==" + app.apkpkgname);
		
		// The comparison calls equals on the current package name, so an entry with a null
		// apkpkgname simply stays unmarked.
		if(skinPackageName.equals(app.apkpkgname)){
			mViewHold.skinTag.setVisibility(View.VISIBLE);
		}
				
		return view;
	}
	
	public class ViewHold{
		public ViewGroup layout;
		public RoundedImageView poster;
		public ImageView skinTag;
	}
}
