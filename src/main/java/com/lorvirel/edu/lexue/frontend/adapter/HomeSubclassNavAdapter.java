/*
 * Binds class models into the home subclass navigation list. Each item in the nav layout shows
 * only the class name, and the constructor turns off the base class's listener binding.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;

public class HomeSubclassNavAdapter extends CommonRecyclerViewAdapter<ClassModel> {

    public HomeSubclassNavAdapter( Context context) {
        super(context);
        setBindListener(false);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home_subclass_nav_list;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, ClassModel item, int position) {
        helper.getHolder().setText(R.id.tv_name, item.name);
    }
}
