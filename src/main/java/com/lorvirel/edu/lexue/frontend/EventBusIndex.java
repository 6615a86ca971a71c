/*
 * Builds a fixed lookup table that tells EventBus which named methods of five subscriber classes
 * handle which event type, all on ThreadMode.MAIN. The static block fills the map through putIndex
 * when the class loads, and getSubscriberInfo only reads it, so new subscribers must be added in
 * that block.
 */
package com.lorvirel.edu.lexue.frontend;

import com.lorvirel.edu.lexue.frontend.dynamic.view.DynamicViewManager;
import com.lorvirel.edu.lexue.frontend.event.HistoryChangeEvent;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage;
import com.lorvirel.edu.lexue.frontend.view.activity.CommonWebActivity;
import com.lorvirel.edu.lexue.frontend.view.activity.PayTypeActivity;
import com.lorvirel.edu.lexue.frontend.view.activity.PlayHistoryActivity;
import com.lorvirel.edu.lexue.frontend.view.activity.SingleBuyActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; it is written only during static initialisation and read
     * afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each SubscriberMethodInfo pairs a method name with the event class it takes; the true
        // flag tells EventBus to check superclasses too.
        putIndex(new SimpleSubscriberInfo(DynamicViewManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginChange", SignUpMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CommonWebActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("payResult", PayResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginChanged", SignUpMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PayTypeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPayResult", PayResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginChange", SignUpMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PlayHistoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRegetData", HistoryChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SingleBuyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPayResult", PayResultEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Uses the info's own subscriber class as the key, so a second entry for the same class would
     * replace the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Matches the exact class only, so a class not registered above, or null, gets null back.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
