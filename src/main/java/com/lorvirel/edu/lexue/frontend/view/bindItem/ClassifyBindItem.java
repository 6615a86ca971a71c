/*
 * Click handler for category list items. On click it reports the chosen product via PortUtil,
 * together with the channel and category stored through the setters, then routes to the detail
 * page. The list comes from bind, and classId and keyId fill the detail URL, so setInfo and both
 * parameter setters must be called before clicks.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.ProductListModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.utils.PortUtil;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.huan.port_library.entity.params.CategoryProduct;

public class ClassifyBindItem implements IOnBindItem {

    private String classId;
    private String keyId;
    private String port_categoryId;
    private String port_categoryName;
    private String port_channelId;
    private String port_channelName;

    /**
     * Starts empty and is replaced by the adapter's list in bind; onItemClick reads the item at
     * the clicked position from it.
     */
    private List mDatas = new ArrayList();

    public void setInfo(String classId,String keyId) {
        this.classId = classId;
        this.keyId = keyId;
    }

    public void setPortParamsFixed(String port_channelId,String port_channelName){
        this.port_channelId = port_channelId;
        this.port_channelName = port_channelName;
    }

    public void setProtParams(String port_categoryId,String port_categoryName){
        this.port_categoryId = port_categoryId;
        this.port_categoryName = port_categoryName;
    }

    @Override
    public void bind(ViewDataBinding binding, List mDatas, Object bean, int position) {
        this.mDatas = mDatas;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        CategoryProduct categoryProduct = new CategoryProduct();
        // Items are expected to be ProductListModel.Product; any other type throws
        // ClassCastException here.
        ProductListModel.Product product = (ProductListModel.Product) mDatas.get(position);
        categoryProduct.setCid(product.getId());
        // Category type is always sent as the fixed "0".
        categoryProduct.setCtype("0");
        categoryProduct.setCname(product.getName());
        categoryProduct.setChannelid(port_channelId);
        categoryProduct.setChannelname(port_channelName);
        categoryProduct.setCategoryid(port_categoryId);
        categoryProduct.setCategoryname(port_categoryName);
        PortUtil.portCategoryProductClick(categoryProduct);
        // Fills the detail_action format with the product id, keyId and classId, leaves the last
        // two slots empty, then appends a from_scene query parameter naming this list.
        String url = String.format(ContextWrapper.getString(R.string.detail_action), product.getId(),
                keyId, classId, "", "") + "&from_scene="+"分类列表页";
        NavHelper.router(parent.getContext(), Uri.parse(url));
    }
}
