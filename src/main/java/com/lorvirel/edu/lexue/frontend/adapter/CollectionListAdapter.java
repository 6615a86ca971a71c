/*
 * Binds collection entries into a list of named posters. Each poster image is loaded
 * asynchronously through BitmapHelp, with one placeholder drawable used both while loading and on
 * error. The base class receives the application context, while the activity is kept separately
 * for image loading.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.CollectionModel;

public class CollectionListAdapter extends CommonRecyclerViewAdapter<CollectionModel> {

    private Activity mActivity;
    public CollectionListAdapter( Activity context) {
        // The base adapter is given the application context rather than the activity itself.
        super(context.getApplicationContext());
        setBindListener(false);
        this.mActivity = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_collection_list;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, CollectionModel item, int position) {
        helper.getHolder().setText(R.id.item_name, item.name);

        ImageView posterImage = (ImageView) helper.getHolder().getView(R.id.item_poster);
        // The poster loads with the activity kept in the constructor, and the same drawable serves
        // as both the loading and the error image.
        BitmapHelp.loader().load(mActivity, item.poster, R.drawable.c_jiazai2, R.drawable.c_jiazai2, posterImage);
    }
}
