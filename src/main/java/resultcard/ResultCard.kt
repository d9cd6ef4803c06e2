package resultcard

/** Takes a finished result on the main thread. */
fun interface ResultCallback {
    fun onResult(result: Any?)
}

/**
 * A page that hands its finished result to its callback on the main thread (TaskRunnable kind 27).
 * No page of this app is one (the air-quality page is mapview.AirQualityPageView).
 */
interface AirQualityPageView {
    val callback: Any?
    val result: Any?
}
