/*
 * Builds, shows and tracks the app's full-screen modal dialogs: confirm prompts, a server-address
 * picker, dynamic-layout pages, a scrolling web agreement, a login agreement with checkboxes, a
 * boot poster, exit ad and exit recommendation screens, a parent-control hint and a timed image
 * popup. Most of them share one static slot, _instance.commonDialog, so only one shows at a time:
 * each show method returns null while that slot is showing, otherwise builds a new Dialog into it,
 * shows it and then stretches its window to the display. cancelDialog and release empty the slot
 * again. The loading spinner has its own slot, loadingDialog, driven by showProgressDialog and
 * cancelProgressDialog. Button presses reach callers through DialogInterface.OnClickListener with
 * a which code that differs per dialog, so each method's codes must be read before handling them.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.dynamic.IDynamicLayout;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapLoader;
import com.lorvirel.edu.lexue.frontend.models.ExitAdInfo;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.widget.ScrollChangeLisWebView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.huan.ad.bean.Content;

/**
 * All state lives in the one static _instance, so the static methods behave like a process-wide
 * dialog manager; callers on the UI thread share it.
 */
public class DialogUtil {

    /**
     * Created when the class loads; every static method reads and writes the dialog fields of this
     * object only.
     */
    private final static DialogUtil _instance = new DialogUtil();
    /**
     * Slot for the one shared dialog; public, so callers can inspect it, and null after
     * cancelDialog or release has removed a showing dialog.
     */
    public Dialog commonDialog = null;
    /**
     * Spinner slot, separate from commonDialog, so a loading indicator can show on top of a common
     * dialog.
     */
    private Dialog loadingDialog;

    /**
     * Instance method that returns the static holder rather than the receiver; an object made with
     * new DialogUtil() has its own fields, which no static method touches.
     */
    public DialogUtil getInstance() {
        return _instance;
    }

    public DialogUtil() {
    }

    /**
     * Read only by showUnsubscribeDialog of the same instance; null makes its confirm button do
     * nothing.
     */
    private ConfirmListener mConfirmListener;

    /**
     * Must be set before the user confirms, since the click reads the field at that moment, not
     * when the dialog is built.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    /**
     * Asks whether to cancel the auto-renewal; confirm hands the dialog to the listener set by
     * setConfirmListener, which closes it.
     */
    public Dialog showUnsubscribeDialog(Context c) {
        // Goes through the shared common slot, so this returns null and shows nothing while
        // another common dialog is showing.
        return showCommonDialog(c, "取消续订", "确定取消该产品的连续包月吗？", "确 定", "取 消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In showCommonDialog 0 is the confirm button and 1 the cancel button;
                        // cancel already closes the dialog itself, so only confirm is forwarded
                        // and the listener must close the dialog it is given.
                        if (which == 0 && mConfirmListener != null) {
                            mConfirmListener.confirm((Dialog) dialog);
                        }
                    }
                });
    }

    /** A question with a confirm button and, if showCancel, a cancel button. */
    public static Dialog showCommonDialog(final Context c, String title, String confirmBtnText, boolean showCancel,
                                          DialogInterface.OnClickListener btnListener) {
        // An empty content string renders an empty body, and a null cancel text hides the cancel
        // button; the content is centered through the Gravity.CENTER overload.
        return showCommonDialog(c, title, "", confirmBtnText, showCancel ? "取 消" : null, btnListener);
    }

    /**
     * 展示加载loading的Dialog
     *
     * @param activity Activity
     */
    public static synchronized void showProgressDialog(Activity activity) {
        // A finishing activity can no longer host a window, so nothing is built.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A spinner that is still showing is kept and the call returns, so repeated calls do not
        // stack spinners; a leftover hidden one is cancelled and dropped so the new one belongs to
        // the current activity.
        if (_instance.loadingDialog != null) {
            if (_instance.loadingDialog.isShowing()) {
                return;
            } else {
                _instance.loadingDialog.cancel();
                _instance.loadingDialog = null;
            }
        }

        // The dialog_loading layout is used with its own default hint text in this overload.
        _instance.loadingDialog = new Dialog(activity, R.style.common_dialog);
        _instance.loadingDialog.setContentView(R.layout.dialog_loading);

        // Checked again because the top test covers only isFinishing; an activity that is already
        // destroyed has no window to show the dialog in.
        if (!activity.isFinishing() && !isActivityDestroy(activity)) {
            _instance.loadingDialog.show();
        }
    }

    /**
     * 展示加载loading的Dialog
     *
     * @param activity Activity
     * @param hint     提示文字
     */
    public static synchronized void showProgressDialog(Activity activity, String hint) {
        // Same guard and reuse rule as the overload above; a showing spinner keeps its old hint
        // and the new hint is ignored.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (_instance.loadingDialog != null) {
            if (_instance.loadingDialog.isShowing()) {
                return;
            } else {
                _instance.loadingDialog.cancel();
                _instance.loadingDialog = null;
            }
        }

        _instance.loadingDialog = new Dialog(activity, R.style.common_dialog);
        _instance.loadingDialog.setContentView(R.layout.dialog_loading);
        // The loading_hint_tv view must exist in dialog_loading, or setText fails on a null view.
        TextView loadingHint = _instance.loadingDialog.findViewById(R.id.loading_hint_tv);
        loadingHint.setText(hint);
        if (!activity.isFinishing() && !isActivityDestroy(activity)) {
            _instance.loadingDialog.show();
        }
    }

    /**
     * 取消加载loading的Dialog
     */
    public static void cancelProgressDialog() {
        // Cancels only a spinner that is showing and whose decor view is still attached to a
        // window; a detached decor view means its window is already gone, and the try block keeps
        // a failing cancel from propagating.
        if (_instance.loadingDialog != null && _instance.loadingDialog.isShowing()) {
            View decorView = null;
            if (_instance.loadingDialog.getWindow() != null) {
                decorView = _instance.loadingDialog.getWindow().getDecorView();
            }
            if (decorView != null && decorView.getParent() != null) {
                try {
                    _instance.loadingDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The slot is emptied in every case, so the next showProgressDialog always builds a fresh
        // spinner.
        _instance.loadingDialog = null;
    }

    /**
     * 取消显示的Dialog
     */
    public static void cancelDialog() {
        // Only a showing dialog is cancelled and removed; a hidden one stays in the slot, and the
        // show methods then overwrite it on their next call. Handlers that call this before their
        // listener therefore pass the listener a null dialog.
        if (_instance.commonDialog != null && _instance.commonDialog.isShowing()) {
            _instance.commonDialog.cancel();
            _instance.commonDialog = null;
        }
    }

    /**
     * 展示简单对话框
     *
     * @param c                  Context
     * @param title              Dialog的标题
     * @param content            Dialog的提示内容
     * @param confirmBtnText     确认按钮上的文字，为空则隐藏确认按钮
     * @param cancelBtnText      取消按钮上的文字，为空则隐藏取消按钮
     * @param btnListener        按钮点击监听
     * @return
     */
    public static Dialog showCommonDialog(final Context c, String title, String content,
                                          String confirmBtnText, String cancelBtnText,
                                          DialogInterface.OnClickListener btnListener) {
        // Gravity.CENTER is positive, so both title and content are centered by the overload
        // below.
        return showCommonDialog(c, title, content, confirmBtnText, cancelBtnText, Gravity.CENTER, btnListener);
    }

    /**
     * 展示简单对话框
     *
     * @param c                  Context
     * @param title              Dialog的标题
     * @param content            Dialog的提示内容
     * @param confirmBtnText     确认按钮上的文字，为空则隐藏确认按钮
     * @param cancelBtnText      取消按钮上的文字，为空则隐藏取消按钮
     * @param contentGravity     Dialog的文字内容Gravity
     * @param btnListener        按钮点击监听
     * @return
     */
    public static Dialog showCommonDialog(final Context c, String title, String content,
                                          String confirmBtnText, String cancelBtnText,
                                          int contentGravity, final DialogInterface.OnClickListener btnListener) {
        // Each early return yields null with nothing shown: null context, a finishing or destroyed
        // activity, or a common dialog already showing. A plain non-activity context skips the
        // activity test.
        if (c == null) {
            return null;
        }
        if (c instanceof Activity) {
            if (((Activity) c).isFinishing() || isActivityDestroy((Activity) c)) {
                return null;
            }
        }

        if (_instance.commonDialog != null && _instance.commonDialog.isShowing()) {
            return null;
        }

        // The previous slot value, if it was a hidden dialog, is simply replaced here.
        _instance.commonDialog = new Dialog(c, R.style.common_dialog);
        _instance.commonDialog.setContentView(R.layout.dialog_common_hint);
        TextView titleTv = _instance.commonDialog.findViewById(R.id.dialog_title);
        TextView contentTv = _instance.commonDialog.findViewById(R.id.dialog_content);
        Button okBtn = _instance.commonDialog.findViewById(R.id.dialog_btn);
        Button cancelBtn = _instance.commonDialog.findViewById(R.id.dialog_btn_right);

        // The title is set as plain text, while the content below goes through Html.fromHtml.
        titleTv.setText(title);

        // Cancel closes first and then reports which 1. By then cancelDialog has set the slot to
        // null, so the listener receives null as the dialog argument.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
                if (btnListener != null) {
                    btnListener.onClick(_instance.commonDialog, 1);
                }
            }
        });
        // With no listener the confirm button is hidden for good; the else branch below only sets
        // text and focus and never makes it visible again.
        if (btnListener == null) {
            okBtn.setVisibility(View.GONE);
        }
        // The content is parsed as HTML, so markup such as line-break tags formats the text
        // instead of showing literally.
        contentTv.setText(Html.fromHtml(content));

        // Passing 0 or a negative value keeps the gravities defined in the layout; Gravity.CENTER
        // (17) applies to both views.
        if (contentGravity > 0) {
            titleTv.setGravity(contentGravity);
            contentTv.setGravity(contentGravity);
        }

        // When shown, confirm takes initial focus so the remote's OK key presses it at once.
        if (TextUtils.isEmpty(confirmBtnText)) {
            okBtn.setVisibility(View.GONE);
        } else {
            okBtn.setText(confirmBtnText);
            okBtn.requestFocus();
        }

        // When confirm is hidden and cancel is shown, neither button requests focus here; the view
        // system picks the first focusable one.
        if (TextUtils.isEmpty(cancelBtnText)) {
            cancelBtn.setVisibility(View.GONE);
        } else {
            cancelBtn.setText(cancelBtnText);
            cancelBtn.setFocusable(true);
            cancelBtn.setVisibility(View.VISIBLE);
        }

        // Confirm reports which 0 but does not close the dialog, so the listener must close it,
        // for example with cancelDialog.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnListener != null) {
                    btnListener.onClick(_instance.commonDialog, 0);
                }
            }
        });
        // Sizing runs after show, on the window that show has attached; every show method in this
        // class follows the same order.
        _instance.commonDialog.show();
        setDialogFitWindow(_instance.commonDialog, c);
        return _instance.commonDialog;
    }

    /**
     * 展示切换地址对话框
     *
     * @param c            Context
     * @param title        Dialog的标题
     * @param content      Dialog的提示内容
     * @param btnListener  按钮点击监听，which为按钮序号（0 release、1 debug、2 preview、3 取消）
     * @return
     */
    public static Dialog showChangeUrlDialog(final Context c, String title, String content,
                                             @NotNull final DialogInterface.OnClickListener btnListener) {
        // Same three null returns as showCommonDialog; nothing is shown in these cases.
        if (c == null) {
            return null;
        }
        if (c instanceof Activity) {
            if (((Activity) c).isFinishing() || isActivityDestroy((Activity) c)) {
                return null;
            }
        }

        if (_instance.commonDialog != null && _instance.commonDialog.isShowing()) {
            return null;
        }

        _instance.commonDialog = new Dialog(c, R.style.common_dialog);
        _instance.commonDialog.setContentView(R.layout.dialog_change_url);
        TextView titleTv = _instance.commonDialog.findViewById(R.id.dialog_title);
        TextView contentTv = _instance.commonDialog.findViewById(R.id.dialog_content);
        Button releaseBtn = _instance.commonDialog.findViewById(R.id.dialog_release_btn);
        // The tags 0, 1 and 2 are the which codes the three choice buttons report, read back with
        // getTag in their click handlers.
        releaseBtn.setTag(0);
        Button debugBtn = _instance.commonDialog.findViewById(R.id.dialog_debug_btn);
        debugBtn.setTag(1);
        Button previewBtn = _instance.commonDialog.findViewById(R.id.dialog_preview_btn);
        previewBtn.setTag(2);
        Button cancelBtn = _instance.commonDialog.findViewById(R.id.dialog_cancel_btn);

        titleTv.setText(title);

        // Cancel closes and reports which 3; as in showCommonDialog, the slot is already null when
        // the listener runs.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
                if (btnListener != null) {
                    btnListener.onClick(_instance.commonDialog, 3);
                }
            }
        });

        contentTv.setText(Html.fromHtml(content));

        // The default focus is on cancel, so pressing OK right after the dialog appears closes it
        // without choosing an address.
        cancelBtn.requestFocus();

        // The three choice buttons leave the dialog open; the listener decides whether to close it
        // after handling the chosen code.
        releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (btnListener != null) {
                    btnListener.onClick(_instance.commonDialog, (Integer) v.getTag());
                }
            }
        });

        debugBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnListener != null) {
                    btnListener.onClick(_instance.commonDialog, (Integer) v.getTag());
                }
            }
        });

        previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnListener != null) {
                    btnListener.onClick(_instance.commonDialog, (Integer) v.getTag());
                }
            }
        });

        _instance.commonDialog.show();
        setDialogFitWindow(_instance.commonDialog, c);
        return _instance.commonDialog;
    }

    /**
     * 展示选择学段对话框
     *
     * @param activity           Activity
     * @param isNeedJump         进入后是否需要跳转学习首页
     * @param callback           回调
     * @return
     */
    public static Dialog showSelectStudyDialog(final Activity activity, boolean isNeedJump, DialogCallback callback) {
        // Unlike showCommonDialog, a showing dialog does not make this call fail; the request is
        // queued until that dialog is dismissed.
        if (activity == null) {
            return null;
        }
        if (activity.isFinishing() || isActivityDestroy(activity)) {
            return null;
        }
        // Three cases: an empty slot builds the dialog now and returns it; a showing dialog defers
        // the build to its dismissal and returns null; a hidden leftover is overwritten at once.
        if (_instance.commonDialog == null) {
            _instance.commonDialog = createSelectPeriodDialog(activity, isNeedJump);
            if (callback != null) {
                callback.feedback(_instance.commonDialog);
            }
            return _instance.commonDialog;
        } else if (_instance.commonDialog.isShowing()) {
            // This replaces the dismiss listener that createSelectPeriodDialog or
            // createDynamicDialog installed, so releaseShownLayout repeats that cleanup first. A
            // second call while the same dialog is still showing replaces this listener again, so
            // only the last request is built.
            _instance.commonDialog.setOnDismissListener(dialog -> {
                releaseShownLayout((Dialog) dialog);
                _instance.commonDialog = createSelectPeriodDialog(activity, isNeedJump);
                if (callback != null) {
                    callback.feedback(_instance.commonDialog);
                }
            });
            // Null means deferred, not failed; the callback is the only way the caller receives
            // the dialog built on dismissal.
            return null;
        } else {
            // A hidden dialog left in the slot is dropped without cleanup; its own dismiss
            // listener stays in place for whenever it is dismissed.
            _instance.commonDialog = createSelectPeriodDialog(activity, isNeedJump);
            if (callback != null) {
                callback.feedback(_instance.commonDialog);
            }
            return _instance.commonDialog;
        }
    }

    /**
     * 请选择开始学习的学段
     *
     * @param activity           Activity
     * @param isNeedJump         进入后是否需要跳转学习首页
     */
    private static Dialog createSelectPeriodDialog(final Activity activity, boolean isNeedJump) {
        // Built and shown here but stored by the caller; this factory itself never touches the
        // common slot.
        Dialog dialog = new Dialog(activity, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_select_study);
        IDynamicLayout dynamicLayout = dialog.findViewById(R.id.dynamic_layout);
        // The flag is passed as a JSON string value, not a boolean: true gives
        // {"isNeedJump":"true"}.
        dynamicLayout.setDynamicParams("{\"isNeedJump\":\""+ isNeedJump + "\"}");
        // The dynamic layout is told it is destroyed on every dismissal; showSelectStudyDialog may
        // replace this listener, and releaseShownLayout then does the same step.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dynamicLayout.onLifecycle(IDynamicLayout.Events.EVENT_ON_DESTROY);
            }
        });
        dynamicLayout.setActivity(activity);
        // The layout gets its params and activity before show, so it is configured when it first
        // appears.
        dialog.show();
        setDialogFitWindow(dialog, activity);
        return dialog;
    }

    /**
     * 展示动态dialog
     *
     * @param activity           Activity
     * @param dialogPage         page名称
     * @param dialogParams       参数
     * @param callback           回调
     * @return
     */
    public static Dialog showDynamicDialog(final Activity activity, String dialogPage, String dialogParams, DialogCallback callback) {
        // Same three-case flow as showSelectStudyDialog, including the deferred build and the null
        // return while a dialog is showing.
        if (activity == null) {
            return null;
        }
        if (activity.isFinishing() || isActivityDestroy(activity)) {
            return null;
        }
        if (_instance.commonDialog == null) {
            _instance.commonDialog = createDynamicDialog(activity, dialogPage, dialogParams);
            if (callback != null) {
                callback.feedback(_instance.commonDialog);
            }
            return _instance.commonDialog;
        } else if (_instance.commonDialog.isShowing()) {
            // Replaces the current dialog's own dismiss listener, so releaseShownLayout stands in
            // for its cleanup before the next dynamic dialog is built.
            _instance.commonDialog.setOnDismissListener(dialog -> {
                releaseShownLayout((Dialog) dialog);
                _instance.commonDialog = createDynamicDialog(activity, dialogPage, dialogParams);
                if (callback != null) {
                    callback.feedback(_instance.commonDialog);
                }
            });
            return null;
        } else {
            _instance.commonDialog = createDynamicDialog(activity, dialogPage, dialogParams);
            if (callback != null) {
                callback.feedback(_instance.commonDialog);
            }
            return _instance.commonDialog;
        }
    }

    /**
     * What the replaced dismiss listener of a showing dynamic or study-period dialog did: its
     * dynamic layout is unregistered from the event bus (dynamic dialog) and destroyed.
     */
    private static void releaseShownLayout(Dialog dialog) {
        // Each lookup returns null for the other kind of dialog and for a plain common dialog, so
        // only the branch matching the shown layout runs.
        IDynamicLayout dynamicLayout = dialog.findViewById(R.id.dialog_dynamic_layout);
        if (dynamicLayout != null) {
            dynamicLayout.unRegisterEventBus();
            dynamicLayout.onLifecycle(IDynamicLayout.Events.EVENT_ON_DESTROY);
        }
        IDynamicLayout studyLayout = dialog.findViewById(R.id.dynamic_layout);
        if (studyLayout != null) {
            studyLayout.onLifecycle(IDynamicLayout.Events.EVENT_ON_DESTROY);
        }
    }

    private static Dialog createDynamicDialog(final Activity activity, String dialogPage, String dialogParams) {
        Dialog dialog = new Dialog(activity, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_dynamic);
        // The layout receives its activity, page name and params before show, the same order
        // createSelectPeriodDialog uses for its layout.
        IDynamicLayout dynamicLayout = dialog.findViewById(R.id.dialog_dynamic_layout);
        dynamicLayout.setActivity(activity);
        dynamicLayout.setDynamicPage(dialogPage);
        dynamicLayout.setDynamicParams(dialogParams);
        // On every dismissal the layout leaves the event bus and is then destroyed;
        // releaseShownLayout repeats these steps when this listener has been replaced.
        dialog.setOnDismissListener(dialogInterface -> {
            dynamicLayout.unRegisterEventBus();
            dynamicLayout.onLifecycle(IDynamicLayout.Events.EVENT_ON_DESTROY);
        });
        dialog.show();
        setDialogFitWindow(dialog, activity);
        return dialog;
    }

    /**
     * 展示网页对话框
     *
     * @param c                  Context
     * @param pageUrl            加载的页面地址
     * @param btnListener        点击事件监听
     * @return
     */
    public static Dialog showWebPageDialog(final Context c, @NotNull String pageUrl,
                                           @NotNull final DialogInterface.OnClickListener btnListener) {
        // Only null context and a showing common dialog are checked here; there is no finishing or
        // destroyed activity test in this method.
        if (c == null) {
            return null;
        }
        if (_instance.commonDialog != null && _instance.commonDialog.isShowing()) {
            return null;
        }

        _instance.commonDialog = new Dialog(c, R.style.common_dialog);
        _instance.commonDialog.setContentView(R.layout.dialog_user_priv_agreement);
        ScrollChangeLisWebView wv_user_priv_agreement = _instance.commonDialog.findViewById(R.id.wv_user_agreement);
        WebSettings webSettings = wv_user_priv_agreement.getSettings();
        // JavaScript must be on for the scroll listener injected in onPageFinished and for the
        // java bridge to run.
        webSettings.setJavaScriptEnabled(true);
        wv_user_priv_agreement.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // A one-element array lets the anonymous classes and lambdas below write the flag; it is
        // set both by the native scroll callback and by the JavaScript bridge, and the key
        // listener reads it.
        final boolean[] isScrollBottom = {false};
        wv_user_priv_agreement.setOnCustomScrollChangeListener(new ScrollChangeLisWebView.ScrollInterface() {
            @Override
            public void onScrollBottom(boolean isBottom) {
                isScrollBottom[0] = isBottom;
            }
        });

        // Every link followed inside the page loads in this same WebView, so the user never leaves
        // the dialog.
        wv_user_priv_agreement.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书有问题时不加载页面
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, a scroll listener is added to the element with id
                // user_agreement. It reports bottom when less than 20 px remain: scrollHeight
                // 1000, scrollTop 690 and clientHeight 300 leave 10, so open(true) is called. A
                // page without that element makes getElementById return null and the script fails
                // inside the page.
                super.onPageFinished(view, url);
                //添加事件监听
                String event = "\n"
                        + "document.getElementById(\"user_agreement\").addEventListener('scroll',function () {\n"
                        + "console.log(this.scrollHeight);\n"
                        + "console.log(this.scrollTop);\n"
                        + "console.log(this.clientHeight);\n"
                        + "if(this.scrollHeight-this.scrollTop - this.clientHeight < 20){\n"
                        + "console.log(\"到达底部\");\n"
                        + "window.java.open(true); \n"
                        + "} else { \n"
                        + "window.java.open(false); \n"
                        + "}\n"
                        + "});";
                // A javascript: URL runs the script in the loaded page instead of navigating away
                // from it.
                wv_user_priv_agreement.loadUrl("javascript:" + event);
            }
        });
        /* 向webView中添加一个javaScript接口
           这样webView可以执行事件(open)消息中的代码
         */
        wv_user_priv_agreement.addJavascriptInterface(new Object() {
            // The annotation is what makes open callable from page script. WebView calls such
            // bridge methods on its own thread, not on the UI thread.
            @JavascriptInterface
            public void open(boolean isBottom) {
                isScrollBottom[0] = isBottom;
            }
        }, "java");
        // Loading starts only after the client and the bridge are installed, so the first page
        // already gets the injected listener.
        wv_user_priv_agreement.loadUrl(pageUrl);
        // 0 is the fully transparent color, so the dialog background shows through the page.
        wv_user_priv_agreement.setBackgroundColor(0); // 设置背景色
        final Button confirmBtn = _instance.commonDialog.findViewById(R.id.dialog_login_agreement_confirm_btn);
        final Button cancelBtn = _instance.commonDialog.findViewById(R.id.dialog_login_agreement_cancel_btn);

        // The WebView starts focused so the D-pad first scrolls the text.
        wv_user_priv_agreement.requestFocus();

        // Here confirm reports which 1 and cancel 0, the reverse of showCommonDialog. Both close
        // first, so the listener receives a null dialog.
        confirmBtn.setOnClickListener(view -> {
            cancelDialog();
            if (btnListener != null) {
                btnListener.onClick(_instance.commonDialog, 1);
            }
        });

        cancelBtn.setOnClickListener(view -> {
            cancelDialog();
            if (btnListener != null) {
                btnListener.onClick(_instance.commonDialog, 0);
            }
        });
        _instance.commonDialog.show();
        // Not cancelable, so the back key and outside touches cannot close it; only the two
        // buttons can. It is set after show on the dialog that is already showing.
        _instance.commonDialog.setCancelable(false);
        setDialogFitWindow(_instance.commonDialog, c);

        // D-pad down moves focus to confirm once the page is scrolled to the bottom; left or right
        // while the WebView has focus jumps to confirm or cancel. Returning false lets the key
        // still do its normal work, such as scrolling the page.
        _instance.commonDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 按下键时焦点跳转
                if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN && isScrollBottom[0])
                        ||((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && wv_user_priv_agreement.isFocused())) {
                    confirmBtn.requestFocus();
                } else if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && wv_user_priv_agreement.isFocused()) {
                    cancelBtn.requestFocus();
                }
                return false;
            }
        });
        return _instance.commonDialog;
    }

    /**
     * 展示登录协议对话框
     *
     * @param c                  Context
     * @param btnListener        点击事件监听
     * @return
     */
    public static Dialog showLoginAgreementDialog(final Context c,
                                                  @NotNull final DialogInterface.OnClickListener btnListener) {
        // The same null returns as showCommonDialog, including for a finishing or destroyed
        // activity.
        if (c == null) {
            return null;
        }
        if (c instanceof Activity) {
            if (((Activity) c).isFinishing() || isActivityDestroy((Activity) c)) {
                return null;
            }
        }

        if (_instance.commonDialog != null && _instance.commonDialog.isShowing()) {
            return null;
        }

        _instance.commonDialog = new Dialog(c, R.style.common_dialog);
        _instance.commonDialog.setContentView(R.layout.dialog_login_agreement);
        TextView tv_user_agreement = _instance.commonDialog.findViewById(R.id.dialog_login_user_agreement_text);
        TextView tv_user_priv_agreement = _instance.commonDialog.findViewById(R.id.dialog_login_user_priv_agreement_text);

        final CheckBox cb_user_agreement = _instance.commonDialog.findViewById(R.id.cb_user_agreement);
        // Both checkboxes start checked, so confirm works immediately unless the user unchecks
        // one.
        cb_user_agreement.setChecked(true);
        final CheckBox cb_user_priv_agreement = _instance.commonDialog.findViewById(R.id.cb_user_priv_agreement);
        cb_user_priv_agreement.setChecked(true);
        final Button confirmBtn = _instance.commonDialog.findViewById(R.id.dialog_login_agreement_confirm_btn);
        final Button cancelBtn = _instance.commonDialog.findViewById(R.id.dialog_login_agreement_cancel_btn);

        // setFlags replaces all paint flags with the underline alone, so anti-aliasing must be
        // switched on again on the next line.
        tv_user_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_user_agreement.getPaint().setAntiAlias(true);

        tv_user_priv_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_user_priv_agreement.getPaint().setAntiAlias(true);

        // The agreement pages open through the router with the application-wide context from
        // ContextWrapper, not c, and the dialog stays open behind them.
        tv_user_agreement.setOnClickListener(view -> {
            NavHelper.router(ContextWrapper.getContext(), Uri.parse("lexue://huan.tv/com.lorvirel.edu.lexue.frontend.action.ACTIVITY?webUrl="
                    + "https://agreement.example/lexue/lexue_agreement5.5.14/user_agreement.html"));
        });
        tv_user_priv_agreement.setOnClickListener(view -> {
            NavHelper.router(ContextWrapper.getContext(), Uri.parse("lexue://huan.tv/com.lorvirel.edu.lexue.frontend.action.ACTIVITY?webUrl="
                    + "https://agreement.example/lexue/lexue_agreement5.5.14/privacyagreement.html"));
        });

        confirmBtn.requestFocus();

        confirmBtn.setOnClickListener(view -> {
            // The combined case is tested first, so with both unchecked only the message naming
            // both documents appears; every failed check returns with the dialog still open.
            if (!cb_user_agreement.isChecked() && !cb_user_priv_agreement.isChecked()) {
                Toast.makeText(c, "请阅读并同意《乐学教育用户协议》和《乐学教育隐私政策》", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!cb_user_agreement.isChecked()) {
                Toast.makeText(c, "请阅读并同意《乐学教育用户协议》", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!cb_user_priv_agreement.isChecked()) {
                Toast.makeText(c, "请阅读并同意《乐学教育隐私政策》", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only after both boxes are checked does confirm close the dialog and report which 1;
            // the listener then receives a null dialog.
            cancelDialog();
            if (btnListener != null) {
                btnListener.onClick(_instance.commonDialog, 1);
            }
        });

        // Cancel closes and reports which 0 whatever the checkboxes show.
        cancelBtn.setOnClickListener(view -> {
            cancelDialog();
            if (btnListener != null) {
                btnListener.onClick(_instance.commonDialog, 0);
            }
        });
        _instance.commonDialog.show();
        // Set after show, as in showWebPageDialog, so only the buttons close this dialog.
        _instance.commonDialog.setCancelable(false);
        setDialogFitWindow(_instance.commonDialog, c);
        return _instance.commonDialog;
    }

    /**
     * 展示升级后提示窗口
     *
     * @param context
     * @param resourceModel
     * @return
     */
    public static Dialog showBootWindow(Context context, ResourceModel resourceModel) {
        // A missing model or a poster that does not start with "http" (which covers https) skips
        // the window without touching the show counter.
        if (resourceModel == null) {
            return null;
        }
        String poster = resourceModel.poster;
        if (poster == null || poster.isEmpty() || !poster.startsWith("http")) {
            return null;
        }
        // The window appears at most three times: the stored count 0, 1 and 2 pass, each show adds
        // one, and at 3 the test 3 > 2 stops it for good.
        int showCount = SharedPreferencesUtils.getInt("boot_window_show_count_key", 0);
        if (showCount > 2) {
            return null;
        }
        // Null context is tested only after the preference read, but before anything is built or
        // counted.
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || isActivityDestroy((Activity) context)) {
                return null;
            }
        }
        // This method has no check for a common dialog already showing; the slot is overwritten by
        // the poster dialog.
        _instance.commonDialog = new Dialog(context, R.style.common_dialog);
        _instance.commonDialog.setContentView(R.layout.dialog_boot_window);
        ImageView posterImg = _instance.commonDialog.findViewById(R.id.upgrade_boot_dialog_bg);
        Button loginBtn = _instance.commonDialog.findViewById(R.id.upgrade_boot_login_btn);
        Button experienceBtn = _instance.commonDialog.findViewById(R.id.upgrade_boot_experience_btn);
        PlateBinding.displayImage(posterImg, resourceModel.poster);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Login starts an activity by an implicit action and then closes the dialog; the
                // experience button only closes it.
                Intent intent = new Intent("com.lorvirel.edu.lexue.frontend.action.USER_LOGIN");
                context.startActivity(intent);
                cancelDialog();
            }
        });
        experienceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                cancelDialog();
            }
        });
        _instance.commonDialog.show();
        setDialogFitWindow(_instance.commonDialog, context);
        // The counter grows only on an actual show, so guard returns never use up one of the three
        // showings.
        showCount ++;
        SharedPreferencesUtils.putInt("boot_window_show_count_key", showCount);
        return _instance.commonDialog;
    }

    /**
     * 展示退出广告对话框
     *
     * @param c                  Context
     * @param confirmBtnText     确认按钮上的文字
     * @param cancelBtnText      取消按钮上的文字，为空则隐藏取消按钮
     * @param exitAdInfo         退出广告信息
     * @param btnListener        按钮点击监听
     * @return
     */
    public static Dialog showExitAdDialog(final Context c, String confirmBtnText, String cancelBtnText,
                                          ExitAdInfo exitAdInfo,
                                          @NotNull final DialogInterface.OnClickListener btnListener) {
        // Same context and activity guards as the other show methods, applied before the ad is
        // examined.
        if (c == null) {
            return null;
        }
        if (c instanceof Activity) {
            if (((Activity) c).isFinishing() || isActivityDestroy((Activity) c)) {
                return null;
            }
        }
        // With no ad the exit path runs at once: the listener receives which 0 and a null dialog,
        // as if the user confirmed, and the method returns null.
        if (exitAdInfo == null || exitAdInfo.getAd() == null) {
            //退出无广告,直接走退出逻辑
            btnListener.onClick(null, 0);
            return null;
        }

        // This check comes after the no-ad branch, so that branch reports an exit even while
        // another dialog is showing.
        if (_instance.commonDialog != null && _instance.commonDialog.isShowing()) {
            return null;
        }

        _instance.commonDialog = new Dialog(c, R.style.common_dialog);
        _instance.commonDialog.setContentView(R.layout.dialog_exit_hint);
        final ImageView contentIv = _instance.commonDialog.findViewById(R.id.dialog_exit_content_iv);
        final Button okBtn = _instance.commonDialog.findViewById(R.id.dialog_exit_btn);
        final Button cancelBtn = _instance.commonDialog.findViewById(R.id.dialog_exit_btn_right);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        // Without an intent the ad image can neither take focus nor be clicked; with one, clicking
        // it closes the dialog and starts the intent.
        final Intent intent = exitAdInfo.getIntent();
        contentIv.setFocusable(intent != null);
        contentIv.setOnClickListener((view) -> {
            cancelDialog();
            c.startActivity(intent);
        });
        // Must follow setOnClickListener, which makes a view clickable; in the other order the
        // image would stay clickable when the intent is null.
        contentIv.setClickable(intent != null);
        List<Content> contents = exitAdInfo.getAd().getContent();
        // Only the first content item's image is used. A null or empty list falls through to the
        // exit path at the end.
        if (contents != null && contents.size() > 0) {
            PlateBinding.displayImage(contentIv, contents.get(0).getSrc());
            okBtn.setText(confirmBtnText);
            okBtn.requestFocus();

            if (TextUtils.isEmpty(cancelBtnText)) {
                cancelBtn.setVisibility(View.GONE);
            } else {
                cancelBtn.setText(cancelBtnText);
                cancelBtn.setFocusable(true);
                cancelBtn.setVisibility(View.VISIBLE);
            }

            // Confirm reports which 0 and leaves the dialog open; cancel only closes it and never
            // reaches the listener.
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnListener != null) {
                        btnListener.onClick(_instance.commonDialog, 0);
                    }
                }
            });
            _instance.commonDialog.show();
            setDialogFitWindow(_instance.commonDialog, c);
            return _instance.commonDialog;
        }
        // The built dialog is never shown; the slot is cleared and the listener is told to exit
        // with a null dialog, the same as the no-ad case.
        btnListener.onClick(null, 0);
        _instance.commonDialog = null;
        return null;
    }

    /**
     * 展示退出对话框
     *
     * @param c                  Context
     * @param confirmBtnText     确认按钮上的文字
     * @param cancelBtnText      取消按钮上的文字，为空则隐藏取消按钮
     * @param resource           退出推荐
     * @param btnListener        按钮点击监听
     * @return
     */
    public static Dialog showExitDialog(final Context c, String confirmBtnText, String cancelBtnText,
                                        ResourceModel resource, boolean clickable, DialogInterface.OnClickListener btnListener) {
        // Same guards as showExitAdDialog; here the btnListener may be null and every call to it
        // is guarded.
        if (c == null) {
            return null;
        }
        if (c instanceof Activity) {
            if (((Activity) c).isFinishing() || isActivityDestroy((Activity) c)) {
                return null;
            }
        }
        // With no recommendation the listener, if any, receives which 0 and a null dialog straight
        // away, so the caller exits without a dialog.
        if (resource == null) {
            if (btnListener != null) {
                btnListener.onClick(null, 0);
            }
            return null;
        }

        if (_instance.commonDialog != null && _instance.commonDialog.isShowing()) {
            return null;
        }

        _instance.commonDialog = new Dialog(c, R.style.common_dialog);
        _instance.commonDialog.setContentView(R.layout.dialog_exit_hint);
        final ImageView contentIv = _instance.commonDialog.findViewById(R.id.dialog_exit_content_iv);
        final Button okBtn = _instance.commonDialog.findViewById(R.id.dialog_exit_btn);
        final Button cancelBtn = _instance.commonDialog.findViewById(R.id.dialog_exit_btn_right);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        // clickable decides whether the poster is a target at all; the focus zoom and the click
        // routing below are installed only when it is true.
        contentIv.setFocusable(clickable);
        contentIv.setClickable(clickable);
        if (clickable) {
            // A focused poster grows to 1.1 times its size in 100 ms and shrinks back to 1 when
            // focus leaves.
            contentIv.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).start();
                } else {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                }
            });
            // A click closes the dialog and then routes by resource type; media only closes, and
            // an unsupported type shows a toast.
            contentIv.setOnClickListener((view) -> {
                cancelDialog();
                ResourceTypeUtils.checkResourceType(resource, new ResourceTypeUtils.IResourceTypeCallBack() {
                    // The action field is shared by the callback methods, each filling it just
                    // before routing.
                    String action;
                    @Override
                    public void media() {

                    }

                    @Override
                    public void product() {
                        // The detail template is filled with content id, parent key id, parent id
                        // and two empty strings; String.format ignores arguments beyond the
                        // template's placeholders.
                        action = String.format(ContextWrapper.getString(R.string.detail_action), resource.getContentId(), resource.getContentParentKeyId(),
                                resource.getContentParentId(), "", "");
                        NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
                    }

                    @Override
                    public void topic() {
                        // The topic route needs only the content id.
                        action = String.format(ContextWrapper.getString(R.string.topic_bolck_action), resource.getContentId());
                        NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
                    }

                    @Override
                    public void image() {
                        // The image, url and vip types all route to the resource's ready-made
                        // newAction without formatting.
                        action = resource.newAction;
                        NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
                    }

                    @Override
                    public void url() {
                        action = resource.newAction;
                        NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
                    }

                    @Override
                    public void vip() {
                        action = resource.newAction;
                        NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
                    }

                    @Override
                    public void error() {
                        // A resource type the checker does not recognise shows a not-supported
                        // message, and the dialog is already closed.
                        GlobalMethod.showToast(ContextWrapper.getContext(), ContextWrapper.getString(R.string.not_support_resource_type));
                    }
                });
            });
        }
        // The poster is loaded whether or not it is clickable.
        PlateBinding.displayImage(contentIv, resource.poster);
        // A null listener hides confirm; the text and focus request below still go to the hidden
        // button.
        if (btnListener == null) {
            okBtn.setVisibility(View.GONE);
        }
        okBtn.setText(confirmBtnText);
        okBtn.requestFocus();
        if (TextUtils.isEmpty(cancelBtnText)) {
            cancelBtn.setVisibility(View.GONE);
        } else {
            cancelBtn.setText(cancelBtnText);
            cancelBtn.setFocusable(true);
            cancelBtn.setVisibility(View.VISIBLE);
        }

        // Confirm reports which 0 and does not close the dialog, as in showExitAdDialog.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnListener != null) {
                    btnListener.onClick(_instance.commonDialog, 0);
                }
            }
        });
        _instance.commonDialog.show();
        setDialogFitWindow(_instance.commonDialog, c);
        return _instance.commonDialog;
    }

    /**
     * 展示家长控制提示对话框，返回键取消，其他按键确认
     *
     * @param c        Context
     * @param url      图片地址
     * @return
     */
    public static Dialog showParentControlHintDialog(final Context c, String url,
                                                     final ConfirmListener confirmListener,
                                                     final CancelListener cancelListener) {
        // Both listeners are later called without null checks, so callers must pass non-null ones.
        if (c == null) {
            return null;
        }
        if (c instanceof Activity) {
            if (((Activity) c).isFinishing() || isActivityDestroy((Activity) c)) {
                return null;
            }
        }

        if (_instance.commonDialog != null && _instance.commonDialog.isShowing()) {
            return null;
        }

        _instance.commonDialog = new Dialog(c, R.style.common_dialog);
        _instance.commonDialog.setContentView(R.layout.dialog_parent_control_hint);
        final ImageView contentIv = _instance.commonDialog.findViewById(R.id.hint_img);

        // Back or Escape calls cancel, any other key calls confirm, and the dialog then closes.
        // onKey runs for both key down and key up: the down event fires a listener and empties the
        // slot, so the matching up event finds it null and returns false.
        _instance.commonDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (_instance.commonDialog != null && _instance.commonDialog.isShowing()) {
                if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
                    confirmListener.confirm(_instance.commonDialog);
                } else {
                    cancelListener.cancel(_instance.commonDialog);
                }
                cancelDialog();
                return true;
            }
            return false;
        });

        // The hint image may load after show; the dialog is shown at once whatever the load state.
        PlateBinding.loadImage(contentIv, url);

        _instance.commonDialog.show();
        setDialogFitWindow(_instance.commonDialog, c);
        return _instance.commonDialog;
    }

    /**
     * 动态设置Dialog的宽高为全屏
     *
     * @param dialog
     * @param context
     */
    private static void setDialogFitWindow(Dialog dialog, Context context) {
        // The window is set to the default display's full width and height in pixels;
        // dialog.getWindow is assumed non-null because the dialog has been shown.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Receives the dialog itself, so the implementer can close it or read its views.
     */
    public static interface CancelListener {
        void cancel(Dialog dialog);
    }

    /**
     * Used by showUnsubscribeDialog through the instance field and by showParentControlHintDialog
     * as a parameter.
     */
    public static interface ConfirmListener {
        void confirm(Dialog dialog);
    }

    /**
     * Activity是否已经销毁
     *
     * @param activity Activity
     * @return
     */
    public static boolean isActivityDestroy(Activity activity) {
        // Activity.isDestroyed exists from API 17, hence the test > 16; on older systems an
        // activity always counts as not destroyed and only isFinishing guards the callers.
        if (Build.VERSION.SDK_INT > 16) {
            return activity.isDestroyed();
        } else {
            return false;
        }
    }

    /**
     * 展示全屏dialog
     *
     * @param c
     * @param layoutId
     * @return
     */
    public static Dialog createFullScreenDialog(final Context c, int layoutId) {
        // The dialog is built and sized but neither shown nor stored in the common slot; the
        // caller owns it and must show it.
        if (c == null) {
            return null;
        }
        if (c instanceof Activity) {
            if (((Activity) c).isFinishing() || isActivityDestroy((Activity) c)) {
                return null;
            }
        }
        Dialog dialog = new Dialog(c, R.style.common_dialog);
        dialog.setContentView(layoutId);
        fullScreen(c, dialog);
        return dialog;
    }

    /**
     * 全屏
     *
     * @param dialog
     */
    private static void fullScreen(Context c, Dialog dialog) {
        // Unlike setDialogFitWindow this takes its size from DensityUtil and skips a null window
        // instead of dereferencing it.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtil.getScreenWidth(c);
            layoutParams.height = DensityUtil.getScreenHeight(c);
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * 展示图片
     *
     * @param mContext
     * @param url
     * @return
     */
    public static Dialog showImgDialog(Activity mContext, String url) {
        // -1 is not positive, so no auto-close timer is started and only a key press closes the
        // popup.
        return showImgDialog(mContext, url, -1);
    }

    /**
     * 展示图片
     *
     * @param mContext
     * @param url
     * @return
     */
    public static Dialog showImgDialog(final Activity mContext, String url, int second) {
        // This dialog uses neither slot and is shown only when its image has loaded, so it may
        // never appear.
        final Dialog welcomDialog = new Dialog(mContext, R.style.common_dialog);
        welcomDialog.setContentView(R.layout.dialog_welcom_hint);
        final ImageView adIv = welcomDialog.findViewById(R.id.dialog_ad_iv);
        // The application context is passed to the loader; on failure the popup is cancelled if it
        // shows, and on success it is shown if the activity is not finishing.
        BitmapHelp.loader().load(mContext.getApplicationContext(), url, new BitmapLoader.BitmapCallback() {

            @Override
            public void onFailed(Exception e, Drawable errorDrawable) {
                // Normally the popup has not been shown yet when loading fails, so this usually
                // does nothing and the popup simply never appears.
                if (welcomDialog != null && welcomDialog.isShowing()) {
                    welcomDialog.cancel();
                }
            }

            @Override
            public void onSuccess(Drawable drawable) {
                // Only isFinishing is checked here, not isActivityDestroy as the other methods do.
                if (mContext != null && !mContext.isFinishing()) {
                    adIv.setImageDrawable(drawable);
                    welcomDialog.show();
                }
            }
        });
        // Any key closes a showing popup and is consumed, so the key does not reach the activity.
        welcomDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Dialog d = (Dialog) dialog;
                if (d != null && d.isShowing()) {
                    d.cancel();
                    return true;
                }
                return false;
            }
        });
        // The timer starts when the dialog is built, not when it appears: second = 5 cancels it
        // 5000 ms later. If the image arrives after the timer has run, the popup then shows and
        // stays until a key closes it.
        if (second > 0) {
            Runnable mRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mContext != null && !mContext.isFinishing() && welcomDialog != null && welcomDialog.isShowing()) {
                        welcomDialog.cancel();
                    }
                }
            };
            // Cancelling by key removes the pending timer, so it cannot run against this dialog
            // later.
            welcomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    adIv.removeCallbacks(mRunnable);
                }
            });
            // Posted on the image view, so the runnable runs on the UI thread.
            adIv.postDelayed(mRunnable, second * 1000);
        }
        return welcomDialog;
    }

    /**
     * 释放资源
     */
    public static void release() {
        // Each dialog is cancelled only if it is showing. The common dialog is cleared in any case,
        // the loading dialog only when it was showing. A failure on one does not
        // stop the other from being released.
        try {
            if (_instance.commonDialog != null) {
                if (_instance.commonDialog.isShowing()) {
                    _instance.commonDialog.cancel();
                }
                _instance.commonDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (_instance.loadingDialog != null) {
                if (_instance.loadingDialog.isShowing()) {
                    _instance.loadingDialog.cancel();
                    _instance.loadingDialog = null;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the dialog from showSelectStudyDialog or showDynamicDialog, at once or later when a
     * showing dialog was dismissed first.
     */
    public interface DialogCallback {
        void feedback(Dialog dialog);
    }
}
