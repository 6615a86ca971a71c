package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;

import java.util.List;

/**
 * Callbacks for the detail screen; DetailActivity implements them on the UI side. go2Buy receives
 * the activity button type and id; the implementation turns 02 to 06 into a price list or web
 * page.
 */
public interface DetailView {

    /**
     * 关闭对话框
     */
    void cancelProgressDialog();

    /**
     * 弹出对话框
     */
    void showProgressDialog();

    /**
     * 跳转至套餐列表
     *
     * @param classId
     * @param subClassKeyId
     */
    void breakToBuy(String classId, String subClassKeyId);

    /**
     * @param pid
     */
    void breakToBuy(String pid);

    /**
     * 播放视频
     *
     * @param model
     * @param position
     */
    void playVideo(ProductDetailModel model, int position);

    /**
     * 更新单个视图
     *
     * @param result
     */
    void setSingleView(ProductDetailModel result);

    /**
     * 列表数据
     *
     * @param list
     * @param isFree
     */
    void setListView(List<MediaModel> list, boolean isFree);

    /**
     * 相关
     *
     * @param list
     */
    void setCorrelationView(List<PackageModel> list);

    /**
     * 下架
     */
    void productOffline();

    /**
     * 空视图展示
     */
    void showErrorView();

    /**
     * 点赞动画
     */
    void showPraiseAnim();

    /**
     * 隐藏相关加载
     */
    void hideLastLoading();

    /**
     * 相关无数据
     */
    void showLastEmptyView();

    /**
     * 福利专辑购买
     *
     * @param type
     * @param id
     */
    void go2Buy(String type, int id);
}
