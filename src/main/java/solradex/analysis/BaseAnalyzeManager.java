package solradex.analysis;

import android.content.Context;

/**
 * Common base of the analysis managers: each gets the application context once at init and
 * frees what it holds at release.
 */
public abstract class BaseAnalyzeManager {
    protected Context context;

    public void init(Context context) {
        this.context = context;
    }

    abstract void release();
}
