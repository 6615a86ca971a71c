/*
 * Shows a focusable TV list of settings entries and turns a click on an item into the matching
 * screen. init builds SettingsAdapter over the injected TvRecyclerView, sets item spacing and
 * wires the focus and click callbacks. Clicks go to handleItemClick, which maps the item position
 * to an Activity. The help entry first fetches a web address from the server through loadHelpUrl.
 * The item order in the adapter must match the position cases in handleItemClick.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.SettingsAdapter;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 设置页面
 */
@ContentView(R.layout.activity_settings)
public class SettingsActivity extends BaseActivity {

    /**
     * Page tag handed to setPageFlag in onCreate.
     */
    private static final String UMENG_TAG = "SettingsActivity";

    @ViewInject(R.id.tv_recyclerview)
    private TvRecyclerView mRecyclerView;

    private SettingsAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);

        init();
    }

    private void init() {

        // The adapter receives the list view itself as well as the application context.
        mAdapter = new SettingsAdapter(getApplicationContext(), mRecyclerView);

        // Item 之间的间距
        mRecyclerView.setSpacingWithMargins(getResources().getDimensionPixelOffset(R.dimen.x30), getResources().getDimensionPixelOffset(R.dimen.x30));
        mRecyclerView.setAdapter(mAdapter);

        // The item gaining selection grows to 110% over 130 ms and the one losing it shrinks back
        // to 100%, so only the focused tile looks enlarged.
        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
                itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(130).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
                itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130).start();
            }

            @Override
            public void onReviseFocusFollow(TvRecyclerView tvRecyclerView, View itemView, int position) {
                // Also enlarges the item when the list re-aligns focus onto it, keeping its size
                // in step with onItemSelected.
                itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130).start();
            }

            @Override
            public void onItemClick(TvRecyclerView tvRecyclerView, View itemView, int position) {
                handleItemClick(itemView, position);
            }
        });
    }

    /**
     * Positions are tied to the adapter's item order: 0 app info, 1 help, 2 manual update, 3
     * feedback, 4 contact. A case that sets intent has it launched after the switch. Help leaves
     * intent null because its page opens later from the network callback. Unknown positions do
     * nothing.
     */
    private void handleItemClick(View itemView, int position) {
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(getApplicationContext(), ApplicationInfoActivity.class);
                break;
            case 1:
                loadHelpUrl();
                break;
            case 2:
                intent = new Intent(getApplicationContext(), ManualUpdateActivity.class);
                break;
            case 3:
                intent = new Intent(getApplicationContext(), QuestionFeedbackActivity.class);
                break;
            case 4:
                // Contact is the only entry gated on connectivity; without a network it shows a
                // toast and returns before any launch.
                if (!GlobalMethod.isNetworkAvailable(this)) {
                    GlobalMethod.showLongToast(this, R.string.network_not_available);
                    return;
                }
                intent = new Intent(getApplicationContext(), ContactUsActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Asks the server for the "res_help" resource and opens its address in CommonWebActivity. A
     * progress dialog is shown on start and cancelled on both success and failure. A null result
     * or an empty address only closes the dialog, without navigating.
     */
    private void loadHelpUrl() {
        HttpApi.queryImgRes("res_help", new HttpHandler.HttpCallBack<ImageModel>() {
            @Override
            public void onStart() {
                DialogUtil.showProgressDialog(SettingsActivity.this);
            }

            @Override
            public void onSuccessed(ImageModel result) {
                DialogUtil.cancelProgressDialog();
                if(result != null && !TextUtils.isEmpty(result.address)) {
                    startActivity(CommonWebActivity.newIntent(getApplicationContext(), result.address));
                }
            }

            @Override
            public boolean onFailured(Exception error, String msg) {
                // On failure the dialog closes and the user stays on the settings list.
                DialogUtil.cancelProgressDialog();
                return false;
            }
        });
    }

    /**
     * No presenter is used; the screen drives everything itself.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
