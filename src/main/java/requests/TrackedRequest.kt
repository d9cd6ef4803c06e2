package requests

/**
 * A request kept in tracking.RequestTracker.registry while it runs; TaskRunnable kind 24 drops it.
 * Nothing in this app makes one.
 */
interface TrackedRequest
