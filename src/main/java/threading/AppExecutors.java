package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** The background pool for data work, and a way to post to the main thread. */
public final class AppExecutors {
    public final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AppExecutors() {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "data-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /** Runs the task in the background. */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task in the background as well (the callers that say post also mean off-main). */
    public void post(Runnable task) {
        executor.execute(task);
    }

    public void postToMain(Runnable task) {
        main.post(task);
    }
}
