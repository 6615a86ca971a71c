package alien95.cn.http.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the queued requests one after another on a worker thread.
 */
public class HttpQueue {
    private static HttpQueue instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized HttpQueue getInstance() {
        if (instance == null) {
            instance = new HttpQueue();
        }
        return instance;
    }

    public void addQuest(Runnable quest) {
        executor.execute(quest);
    }
}
