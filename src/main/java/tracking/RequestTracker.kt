package tracking

import requests.TrackedRequest

/** The running tracked requests (see TaskRunnable kind 24); lock the set itself to touch it. */
object RequestTracker {
    @JvmField
    val registry: MutableSet<TrackedRequest> = HashSet()
}
