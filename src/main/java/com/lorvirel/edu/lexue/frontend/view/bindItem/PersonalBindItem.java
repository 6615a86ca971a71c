/*
 * Drives focus and click behaviour for category rows bound with ItemPersonalCategoryBinding,
 * acting as an IOnBindItem for a TvRecyclerView. On bind it sizes each row's nested recycler from
 * the plate's details. On focus changes it toggles the superscript badge and scales the item view.
 * On click it reads the item view's string tag and takes one of three paths: it shows a log-upload
 * confirmation dialog, passes help and contact actions to an optional OnBottomItemClick listener,
 * or routes the decoded tag as a URI through NavHelper, sending login-gated tags to the login
 * route when the user is not signed up.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.databinding.ItemPersonalCategoryBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.widget.PlateSuperscriptView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.net.URLDecoder;
import java.util.List;

import tv.huan.liblogupload.UploadLogUtil;

public class PersonalBindItem implements IOnBindItem {
    /**
     * Context for the log-upload dialog and its toast.
     */
    private Activity activity;

    /**
     * Stays null until setOnBottomItemClick is called; while null, help and contact clicks do
     * nothing.
     */
    private OnBottomItemClick mOnBottomItemClick;

    public PersonalBindItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(ViewDataBinding binding, List data, Object viewModel,int position) {
        // Other binding types are ignored. For this layout, viewModel has to be a PlateModel, or
        // the cast throws.
        if (binding instanceof ItemPersonalCategoryBinding) {
            ItemPersonalCategoryBinding categoryBinding = (ItemPersonalCategoryBinding) binding;
            childRecyclerViewHeight(categoryBinding.recycler,(PlateModel) viewModel);
        }
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        // Returns the item that lost focus to normal size and switches its badge off.
        showSuperscript(itemView, false);
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        showSuperscript(itemView, true);
        itemView.animate().scaleX(1.14f).scaleY(1.14f).setDuration(100).start();

    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // The tag must be a String or null; any other tag type throws ClassCastException here.
        String pageTag = (String) itemView.getTag();
        if (TextUtils.isEmpty(pageTag)) {
            return;
        }
        // USER_LOGOUT is ignored here, so no navigation happens for it.
        if (pageTag.equals("USER_LOGOUT")) {
            return;
        }
        if (pageTag.equals("PERSONAL_LOG_UPLOAD")){
            // The upload only starts from the positive button. The handler cancels the dialog,
            // calls startUpload and then shows a short toast.
            DialogUtil.showCommonDialog(activity, "",
                    ContextWrapper.getString(R.string.confirm_upload_log),
                    ContextWrapper.getString(R.string.sure_pay),
                    ContextWrapper.getString(R.string.cancel), (dialog, which) -> {
                        dialog.cancel();
                        UploadLogUtil.INSTANCE.startUpload();
                        Toast.makeText(activity,"日志上报成功！",Toast.LENGTH_SHORT).show();

                    });
            return;
        }
        // The decoded text is used only for routing, while the switch below matches the raw tag,
        // so an encoded tag reaches the default branch.
        String actionTag = URLDecoder.decode(pageTag);
        switch (pageTag) {
            case "PERSONAL_HELP":
                if (mOnBottomItemClick != null) {
                    mOnBottomItemClick.onBottomClick("HELP_CENTER");
                }
                break;
            case "PERSONAL_CONTACT_US":
                if (mOnBottomItemClick != null) {
                    mOnBottomItemClick.onBottomClick("CONTACT_US");
                }
                break;
            case "USER_LOGIN":
            case "PAID":
            case "COLLECTION":
            case "ERRORS_COLLECTION":
                // If the user is not signed up, all four tags route to USER_LOGIN. If signed up,
                // USER_LOGIN routes to Uri.parse(""), and the other three route to their own
                // decoded tag.
                if (!UserService.getInstance().isSignedUp()) {
                    //进入登录页面
                    actionTag = "USER_LOGIN";
                } else {
                    //进入相应内容页面
                    if (TextUtils.equals(pageTag, "USER_LOGIN")) {
                        //不做响应
                        actionTag = "";
                    }
                }

                NavHelper.router(parent.getContext(), Uri.parse(actionTag));
                break;
            default:
                // Any other tag is treated as a route URI after decoding, so a tag "a%3Fb" is
                // parsed as "a?b".
                NavHelper.router(parent.getContext(), Uri.parse(actionTag));
                break;
        }
    }

    private void showSuperscript(View itemView, boolean hasFocus) {
        // Layouts without img_superscript are skipped.
        PlateSuperscriptView imgSuperscript = itemView.findViewById(R.id.img_superscript);
        if (imgSuperscript != null) {
            imgSuperscript.change(hasFocus);
        }
    }

    /**
     * Adds up getSizeY for every detail whose getCol() is 1, converts the total to pixels with
     * getPlateWidth and adds one decorationHeight. Example: sizes 2 and 1, plate width 100 and
     * decorationHeight 20 give 3*100+20 = 320.
     */
    private void childRecyclerViewHeight(TvRecyclerView recyclerView, PlateModel plate) {
        List<PlateDetailModel> plateDetails = plate.getPlateDetails();
        if (plateDetails == null || plateDetails.size() == 0) {
            return;
        }
        recyclerView.setSpacingWithMargins(PlateBinding.decorationWidth, PlateBinding.decorationHeight);

        int height = 0;
        for (int i = 0, len = plateDetails.size(); i < len; i++) {
            PlateDetailModel plateDetail = plateDetails.get(i);
            if (plateDetail.getCol() == 1) {
                height += plateDetail.getSizeY();
            }
        }
        height = height * PlateBinding.getPlateWidth() + PlateBinding.decorationHeight;
        // Zero only when the product plus decorationHeight is zero, as with no column-1 details
        // and a zero decorationHeight. The row is then hidden instead of being given zero height.
        if (height == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // Edits the recycler's existing params in place, so getLayoutParams must not be null;
            // the recycler needs a parent layout.
            layoutParams.height = height;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off help and contact actions.
     */
    public void setOnBottomItemClick(OnBottomItemClick onBottomItemClick) {
        mOnBottomItemClick = onBottomItemClick;
    }

    /**
     * Receives HELP_CENTER or CONTACT_US, not the raw item tag.
     */
    public interface OnBottomItemClick {

        void onBottomClick(String action);
    }
}
