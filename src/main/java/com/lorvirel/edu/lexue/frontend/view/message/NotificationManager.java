/*
 * Shows server-provided messages as full-screen dialogs, one after another, limiting how many
 * times each message id may appear in total and per calendar day. A single shared instance must
 * get init with an Activity before showNotification or cancelNotification is called.
 * showNotification asks MessageProvider for messages and ignores any reply that is not for the
 * newest request. For each message it stores the limits, checks them, shows the dialog and then
 * raises the counters. All counts and dates live in SharedPreferences under keys that end with the
 * message id, so messages with the same id share limits and shown counts.
 */
package com.lorvirel.edu.lexue.frontend.view.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;

import com.lorvirel.edu.lexue.frontend.app3rdutil.App3rdDispatcher;
import com.lorvirel.edu.lexue.frontend.models.MessageBean;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.lexue.frontend.view.message.provider.IProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 使用方式：初始化后，即可开启消息提示
 */

public class NotificationManager {
    public static final String TAG = "NotificationManager  ";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile NotificationManager instance;
    /**
     * Used to build dialogs, find the window service and launch deeplinks; set by init and set to
     * null by release.
     */
    private Activity context;
    private MessageProvider messageProvider;
    private DialogManager dialogManager;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Formats a timestamp down to the day, so two timestamps give equal strings only when they
     * fall on the same calendar day in the default time zone.
     */
    private String timeStr = "yyy-MM-dd";
    private boolean notificationEnable;
    /**
     * Time of the most recent provide request; callbacks for older requests compare against it and
     * drop their result.
     */
    private volatile Long latestRequestTime;

    /**
     * Each key is combined with messageBean.id, so every message id has its own set of five stored
     * values.
     */
    private static final String SP_KEY_MESSAGE_TOTAL_COUNT = "message_total_count_";//通知的总预算
    private static final String SP_KEY_MESSAGE_DAY_COUNT = "message_day_count_";//通知每天的限额
    private static final String SP_KEY_MESSAGE_SHOW_TOTAL_COUNT = "message_show_total_count_";//通知总共展示的次数
    private static final String SP_KEY_MESSAGE_SHOW_DAY_COUNT = "message_show_day_count_";//通知今日展示的次数
    private static final String SP_KEY_MESSAGE_SHOW_DAY_TIME = "message_show_day_time_";//通知最近一次记录的时间

    private NotificationManager() {

    }

    public static NotificationManager getInstance() {
        if (instance == null) {
            synchronized (NotificationManager.class) {
                if (instance == null) {
                    instance = new NotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call creates a new MessageProvider and date format and keeps the given Activity,
     * replacing the ones from any earlier call.
     */
    public void init(Activity context) {
        this.context = context;
        this.messageProvider = new MessageProvider();
        this.dialogManager = DialogManager.getInstance();
        this.simpleDateFormat = new SimpleDateFormat(timeStr);
    }

    /**
     * Enables notifications and starts a request whose identity is its start time, so later
     * requests make earlier callbacks stale.
     */
    public void showNotification() {
        notificationEnable = true;
        final Long currentTimeMillis = System.currentTimeMillis();
        latestRequestTime = currentTimeMillis;
        messageProvider.provide(null, currentTimeMillis, new IProvider.Callback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> messageBeans, Object identity) {
                // The reply is used only if it carries this request's identity and no newer
                // request has started since; Long.equals compares by value.
                if (!currentTimeMillis.equals(identity) || !currentTimeMillis.equals(latestRequestTime)) {
                    LogUtil.d(TAG + "#----------数据过期，扔掉------------->>>>>");
                    return;
                }
                if (!isNotificationEnable()) {
                    LogUtil.d(TAG + "#--------通知不可用状态-------->>>>>");
                    return;
                }
                if (messageBeans == null || messageBeans.size() <= 0) {
                    LogUtil.d(TAG + "#--------通知数据为空-------->>>>>");
                    return;
                }
                // Each message is shown inside its own try so that an error on one still lets the
                // rest be shown.
                for (MessageBean messageBean : messageBeans) {
                    try {
                        showMessageDialog(messageBean);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, Object identity) {
                // Failures go through the same stale and enabled checks, so only a failure of the
                // newest live request is printed.
                if (!currentTimeMillis.equals(identity) || !currentTimeMillis.equals(latestRequestTime)) {
                    LogUtil.d(TAG + "#----------数据过期，扔掉------------->>>>>");
                    return;
                }
                if (!isNotificationEnable()) {
                    LogUtil.d(TAG + "#--------通知不可用状态-------->>>>>");
                    return;
                }
                t.printStackTrace();
            }
        });

    }

    /**
     * Sets the flag that in-flight callbacks check, then closes every dialog the DialogManager
     * holds.
     */
    public void cancelNotification() {
        notificationEnable = false;
        dialogManager.dismissAllDialog();
    }

    public boolean isNotificationEnable() {
        return notificationEnable;
    }

    /**
     * The order matters: limits are saved first, then both checks read them, and the shown
     * counters go up only after the dialog is shown.
     */
    private void showMessageDialog(final MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        // Writing the message's current limits before the checks means any limit change from the
        // server takes effect at once.
        setMessageTotalCount(messageBean);
        setMessageDayCount(messageBean);
        if (!canNotificationTotalShow(messageBean)) {
            LogUtil.d(TAG + "#--------通知被控频，不显示----所有的总数量超了---->>>>>");
            return;
        }
        if (!canNotificationDayShow(messageBean)) {
            LogUtil.d(TAG + "#--------通知被控频，不显示---当天的总数量超出了->>>>>");
            return;
        }
        //展示内容
        MessageDialog.MessageDialogType messageDialogType;
        // With either button text empty the dialog has no-button style; both texts are needed for
        // the normal style.
        if (TextUtils.isEmpty(messageBean.buttonText2) || TextUtils.isEmpty(messageBean.buttonText1)) {
            messageDialogType = MessageDialog.MessageDialogType.MESSAGE_DIALOG_TYPE_NO_BUTTON;
        } else {
            messageDialogType = MessageDialog.MessageDialogType.MESSAGE_DIALOG_TYPE_NORMAL;
        }
        // The negative button shows if either text is set, the positive one only when buttonText2
        // is set, and isNotCancelable is inverted to give setCancelable.
        MessageDialog messageDialog = new MessageDialog.Builder(context)
                .setBgImage(messageBean.img)
                .setTitle(messageBean.title)
                .setMessage(messageBean.content)
                .setMessageDialogType(messageDialogType)
                .showNegativeButton(!TextUtils.isEmpty(messageBean.buttonText1) || !TextUtils.isEmpty(messageBean.buttonText2))
                .showPositiveButton(!TextUtils.isEmpty(messageBean.buttonText2))
                .setCancelable(!messageBean.isNotCancelable())
                .setNegativeButton(messageBean.buttonText1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LogUtil.d(TAG + "#--------点击按钮-----setNegativeButton--->>>>>");
                        // Both buttons close the dialog through dialogManager so it can drop the
                        // dialog from its own tracking.
                        dialogManager.dismissDialog((Dialog) dialogInterface);
                    }
                })
                .setPositiveButton(messageBean.buttonText2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LogUtil.d(TAG + "#--------点击按钮----setPositiveButton---->>>>>");
                        dialogManager.dismissDialog((Dialog) dialogInterface);
                        // With no deeplink the positive button only closes the dialog.
                        if (messageBean.dplink == null) {
                            return;
                        }
                        try {
                            App3rdDispatcher.Companion.to3AppWithDeeplink(messageBean.dplink, context, false);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                })
                .build();
        dialogManager.showDialog(messageDialog);
        // The window size is set to fill the screen after the dialog has been shown.
        initWindow(messageDialog);
        setMessageShowTotalCount(messageBean);
        setMessageShowDayCount(messageBean);
    }

    private void initWindow(Dialog messageDialog) {
        WindowManager wm = (WindowManager) context.getApplication().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = messageDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        messageDialog.getWindow().setAttributes(lp);
    }

    /**
     * A deviceDayExpect of -1 means no daily limit. Otherwise the shown count for today is
     * compared with the daily limit.
     */
    private boolean canNotificationDayShow(MessageBean messageBean) {
        boolean canShowMessage = true;
        if (messageBean.deviceDayExpect == -1) {
            return true;
        }
        long messageDayTime = getMessageDayTime(messageBean);
        String messageDayTimeStr = simpleDateFormat.format(new Date(messageDayTime));
        String currentTimeStr = simpleDateFormat.format(new Date());
        LogUtil.d(TAG + messageDayTimeStr + "#--------日期比较----canNotificationDayShow--->>>>>" + currentTimeStr);
        // The stored day is missing (-1 formats as a day long past) or is not today, so today's
        // count is reset to 0 and the day is stamped as now.
        if (!messageDayTimeStr.equals(currentTimeStr)) {
            //如果日期不正确，则清零
            SharedPreferencesUtils.putInt(SP_KEY_MESSAGE_SHOW_DAY_COUNT + messageBean.id, 0);
            setMessageDayTime(messageBean);
            LogUtil.d(TAG + "#--------如果日期不正确，则清零------->>>>>");
        }
        int messageDayCount = getMessageDayCount(messageBean);
        int messageShowDayCount = getMessageShowDayCount(messageBean);
        // Example: a daily limit of 2 with 1 shown today gives 2 > 1, so it shows; after the count
        // reaches 2, 2 > 2 is false.
        canShowMessage = messageDayCount > messageShowDayCount;

        LogUtil.d(TAG + "#--------每日展示数量，是否显示消息---->>>>>" + canShowMessage);
        return canShowMessage;
    }

    private boolean canNotificationTotalShow(MessageBean messageBean) {
        boolean canShowMessage = true;
        // A deviceTotalExpect of -1 means no total limit, and the shown total is then never
        // counted either.
        if (messageBean.deviceTotalExpect == -1) {
            return true;
        }
        int messageTotalCount = getMessageTotalCount(messageBean);
        int messageShowTotalCount = getMessageShowTotalCount(messageBean);

        // Example: a total limit of 3 with 2 shown gives 3 > 2 and the message shows; the counter
        // becomes 3 and the next check gives 3 > 3, false.
        canShowMessage = messageTotalCount > messageShowTotalCount;
        LogUtil.d(TAG + "#--------总展示数量，是否显示消息---->>>>>" + canShowMessage);
        return canShowMessage;
    }

    private void setMessageTotalCount(MessageBean messageBean) {
        LogUtil.d(TAG + "#----------通知的总限额度------>>>>>" + messageBean.deviceTotalExpect);
        SharedPreferencesUtils.putInt(SP_KEY_MESSAGE_TOTAL_COUNT + messageBean.id, messageBean.deviceTotalExpect);
    }

    private void setMessageDayCount(MessageBean messageBean) {
        LogUtil.d(TAG + "#----------通知每天总限额------>>>>>" + messageBean.deviceDayExpect);
        SharedPreferencesUtils.putInt(SP_KEY_MESSAGE_DAY_COUNT + messageBean.id, messageBean.deviceDayExpect);
    }

    private void setMessageDayTime(MessageBean messageBean) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.d(TAG + "#----------消息的时间------>>>>>" + currentTimeMillis);
        SharedPreferencesUtils.putLong(SP_KEY_MESSAGE_SHOW_DAY_TIME + messageBean.id, currentTimeMillis);
    }

    private long getMessageDayTime(MessageBean messageBean) {
        long messageShowDayTime = SharedPreferencesUtils.getLong(SP_KEY_MESSAGE_SHOW_DAY_TIME + messageBean.id, -1L);
        LogUtil.d(TAG + "#----------获取消息的时间------>>>>>" + messageShowDayTime);

        return messageShowDayTime;
    }

    /**
     * Adds one to the lifetime shown count; skipped when there is no total limit, matching the
     * check.
     */
    private void setMessageShowTotalCount(MessageBean messageBean) {
        if (messageBean.deviceTotalExpect == -1) {
            return;
        }
        int messageShowTotalCount = getMessageShowTotalCount(messageBean) + 1;
        LogUtil.d(TAG + "#----------通知总共显示的次数------>>>>>" + messageShowTotalCount);
        SharedPreferencesUtils.putInt(SP_KEY_MESSAGE_SHOW_TOTAL_COUNT + messageBean.id, messageShowTotalCount);
    }

    /**
     * Adds one to today's count, or restarts it at 1 when the stored day is not today, then stamps
     * the day as now.
     */
    private void setMessageShowDayCount(MessageBean messageBean) {
        if (messageBean.deviceDayExpect == -1) {
            return;
        }
        long lastTime = getMessageDayTime(messageBean);
        // Taken only when no day stamp is stored; in the showMessageDialog path the day check has
        // already stamped it, so the next branch runs.
        if (lastTime <= 0) {
            //无日展示记录
            int messageShowDayCount = getMessageShowDayCount(messageBean) + 1;
            LogUtil.d(TAG + "#----------无日展示时间记录------>>>>>lastTime:" + lastTime);
            SharedPreferencesUtils.putInt(SP_KEY_MESSAGE_SHOW_DAY_COUNT + messageBean.id, messageShowDayCount);
        } else {
            String lastTimeStr = simpleDateFormat.format(new Date(lastTime));
            String currentTimeStr = simpleDateFormat.format(new Date());
            LogUtil.d(TAG + lastTimeStr + ":lastTimeStr----------时间比较------>>>>>currentTimeStr:" + currentTimeStr);
            if (lastTimeStr.equals(currentTimeStr)) {
                //记录后并未过一天
                int messageShowDayCount = getMessageShowDayCount(messageBean) + 1;
                LogUtil.d(TAG + "#----------通知一天内显示的总次数------>>>>>" + messageShowDayCount);
                SharedPreferencesUtils.putInt(SP_KEY_MESSAGE_SHOW_DAY_COUNT + messageBean.id, messageShowDayCount);
            } else {
                //记录后已经隔了一天
                LogUtil.d(TAG + "#----------通知一天内显示的总次数---重置为:1--->>>>>");
                // A new day has started since the last stamp, so this showing is the first of the
                // day.
                SharedPreferencesUtils.putInt(SP_KEY_MESSAGE_SHOW_DAY_COUNT + messageBean.id, 1);
            }
        }
        setMessageDayTime(messageBean);
    }

    private int getMessageTotalCount(MessageBean messageBean) {
        // -1 is returned when no limit is stored; a stored limit is a count to compare against.
        int messageTotalCount = SharedPreferencesUtils.getInt(SP_KEY_MESSAGE_TOTAL_COUNT + messageBean.id, -1);
        return messageTotalCount;
    }

    private int getMessageDayCount(MessageBean messageBean) {
        int messageDayCount = SharedPreferencesUtils.getInt(SP_KEY_MESSAGE_DAY_COUNT + messageBean.id, -1);
        return messageDayCount;
    }

    private int getMessageShowTotalCount(MessageBean messageBean) {
        // Shown counts start at 0 for a message id seen for the first time.
        int messageShowTotalCount = SharedPreferencesUtils.getInt(SP_KEY_MESSAGE_SHOW_TOTAL_COUNT + messageBean.id, 0);
        return messageShowTotalCount;
    }

    private int getMessageShowDayCount(MessageBean messageBean) {
        int messageShowDayCount = SharedPreferencesUtils.getInt(SP_KEY_MESSAGE_SHOW_DAY_COUNT + messageBean.id, 0);
        return messageShowDayCount;
    }

    /**
     * Clears the Activity and then cancels, so dialogs close and pending callbacks are ignored;
     * init must be called again before showing more.
     */
    public void release() {
        context = null;
        cancelNotification();
    }

}
