/*
 * Shows the shell zone rules in a WebView. onViewCreated starts the presenter. loadUrl, the
 * ShellRulesView callback, opens in the injected WebView whatever address it is given.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.presenter.ShellRulesPresenter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Shell zone rules tab: the rules page whose address the presenter loads (image resource res_shellrule).
 */
@ContentView(R.layout.fragment_shell_rules)
public class ShellRulesFragment extends BaseFragment<ShellRulesView, ShellRulesPresenter> implements ShellRulesView {

    @ViewInject(R.id.wv_shell_rules)
    private WebView mWebView;

    /**
     * tagInfo goes into the arguments bundle under the key "tagInfo" rather than a field, because
     * arguments survive when the system re-creates the fragment.
     */
    public static ShellRulesFragment newInstance(String tagInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("tagInfo", tagInfo);
        ShellRulesFragment fragment = new ShellRulesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only here, once the view hierarchy exists, not when the fragment is
        // created.
        mPresenter.start();
    }

    @Override
    public ShellRulesPresenter initPresenter() {
        // The presenter gets the fragment's context. getContext() returns null while the fragment
        // is not attached.
        return new ShellRulesPresenter(getContext());
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
