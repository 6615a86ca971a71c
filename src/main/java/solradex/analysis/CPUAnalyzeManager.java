/*
 * Per-area manager for CPU analysis. getInstance creates the single instance lazily, and release
 * does nothing.
 */
package solradex.analysis;

public class CPUAnalyzeManager extends BaseAnalyzeManager {

    private static final String TAG = "Analyze:Memory:";
    private static CPUAnalyzeManager instance;

    /**
     * The instance is created once, on the first call, under the class lock.
     */
    public static CPUAnalyzeManager getInstance() {
        synchronized (CPUAnalyzeManager.class) {
            if (instance == null) {
                instance = new CPUAnalyzeManager();
            }
        }
        return instance;
    }

    private CPUAnalyzeManager() {

    }

    @Override
    void release() {

    }
}
