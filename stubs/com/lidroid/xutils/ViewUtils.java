// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: sets each @ViewInject field of a
// handler to the view with that id, found in the activity or in the given view.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    public static void inject(Object handler, View view) {
        for (Class<?> c = handler.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.")) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View found = view.findViewById(inject.value());
                if (found != null) {
                    try {
                        field.setAccessible(true);
                        field.set(handler, found);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(field.toString(), e);
                    }
                }
            }
        }
    }
}
