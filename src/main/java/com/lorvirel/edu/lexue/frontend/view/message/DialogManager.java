/*
 * Keeps one process-wide list of dialogs shown through it, so callers can later dismiss them one
 * at a time or all at once. The single instance is created lazily with double-checked locking on a
 * volatile field. The list is a synchronized wrapper. showDialog first drops tracked dialogs that
 * are no longer showing, then adds the new one once and shows it. Both dismiss methods take
 * dialogs out of the list as they close them.
 */
package com.lorvirel.edu.lexue.frontend.view.message;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DialogManager {

    /**
     * volatile makes a thread that passes the outer null check see a fully constructed instance,
     * not a partly published one.
     */
    private volatile static DialogManager instance;
    /**
     * The wrapper locks each single call, but a full iteration must hold the list's own monitor,
     * as showDialog does.
     */
    private List<Dialog> dialogList = Collections.synchronizedList(new ArrayList<>());

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                // The second check stops two threads that both passed the outer check from each
                // creating an instance.
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    public void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // Drop tracked dialogs that were closed without going through dismissDialog.
        synchronized (dialogList) {
            Iterator<Dialog> iterator = dialogList.iterator();
            while (iterator.hasNext()) {
                Dialog tracked = iterator.next();
                if (tracked != dialog && !tracked.isShowing()) {
                    iterator.remove();
                }
            }
        }
        // Without this check, showing the same dialog twice would track it twice.
        if (!dialogList.contains(dialog)) {
            dialogList.add(dialog);
        }
        dialog.show();
    }

    public void dismissDialog(Dialog dialog) {
        if (dialogList != null) {
            dialogList.remove(dialog);
        }
        dialog.dismiss();
    }


    public void dismissAllDialog() {
        if (dialogList != null && dialogList.size() > 0) {
            for (Dialog dialog : dialogList) {
                dialog.dismiss();
            }
            dialogList.clear();
        }
    }

}
