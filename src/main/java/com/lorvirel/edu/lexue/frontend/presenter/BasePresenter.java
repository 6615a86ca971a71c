/*
 * Base for presenters: attach stores the view, detach cancels HTTP requests tagged with this
 * presenter's hashCode and clears the view, and existsView lets callbacks skip work once detached.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;

/**
 * 基类Presenter
 *
 * @param <V>
 */
public abstract class BasePresenter<V> {
    protected V mView;

    /**
     * 界面绑定
     *
     * @param mView
     */
    public void attach(V mView) {
        this.mView = mView;
    }

    /**
     * detach时，可生命周期结束，可解绑View和网络
     */
    public void detach() {//可解绑View和Http
        //http取消
        HttpApi.handler().cancel(this.hashCode());
        this.mView = null;
    }

    /**
     * view是否存在
     *
     * @return
     */
    public boolean existsView() {
        return mView != null;
    }

}
