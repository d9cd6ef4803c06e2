/*
 * Wraps a ThreadPoolExecutor as an ExecutorService that also works with try-with-resources. Every
 * submission, query and shutdown call goes unchanged to the wrapped pool, which alone holds the
 * threads, the queue and the lifecycle state. Because shutdown and awaitTermination are forwarded
 * as well, the inherited close acts on that same pool.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ManagedExecutorService implements ExecutorService, AutoCloseable {

    /**
     * Ten seconds in milliseconds: 10 * 1000 = 10000.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);
    public static volatile int activeCount = 0;

    /**
     * The one pool that does all the work. It is public, so callers can also call its methods
     * directly, around this wrapper.
     */
    public final ThreadPoolExecutor executor;

    public ManagedExecutorService(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    /**
     * Closing runs ExecutorService's own close() on this wrapper, so try-with-resources shuts the
     * pool down and waits for its tasks rather than calling a direct shutdown here.
     */
    @Override
    public final void close() {
        // The inherited close returns at once if the pool has already terminated. Otherwise it
        // calls shutdown and keeps waiting through awaitTermination. If interrupted, it calls
        // shutdownNow and then restores the thread's interrupt flag.
        ExecutorService.super.close();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        this.executor.execute(command);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.executor.invokeAll(collection);
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.invokeAll(collection, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(collection);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(collection, timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // The returned list holds the tasks that were queued but never started. Running tasks are
        // only interrupted and are not in the list.
        List shutdownNow;
        shutdownNow = this.executor.shutdownNow();
        return shutdownNow;
    }

    @Override
    public final Future submit(Callable callable) {
        return this.executor.submit(callable);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        // The returned future yields the given result once the runnable finishes normally.
        return this.executor.submit(task, (Object)result);
    }

    @Override
    public final Future submit(Runnable command) {
        return this.executor.submit(command);
    }

    @Override
    public final String toString() {
        // Gives the wrapped pool's text, which includes its run state and its thread and task
        // counts.
        return this.executor.toString();
    }
}
