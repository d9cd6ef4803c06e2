package lock;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock that keeps two launcher-shortcut updates from running at once (TaskRunnable kind 18).
 */
public abstract class LockHolder {
    public static final ReentrantLock lock = new ReentrantLock();
}
