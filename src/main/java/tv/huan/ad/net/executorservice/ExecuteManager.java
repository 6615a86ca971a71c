package tv.huan.ad.net.executorservice;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the ad SDK's network tasks (exposure pings, error reports) one after another off the main
 * thread.
 */
public class ExecuteManager {
    private static ExecuteManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized ExecuteManager getInstance() {
        if (instance == null) {
            instance = new ExecuteManager();
        }
        return instance;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }
}
