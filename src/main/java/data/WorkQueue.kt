package data

import app.city.data.AppHelper
import java.util.concurrent.ExecutorService

/** The app's background executor (AppHelper.executors), as TaskRunnable kind 7 names it. */
object WorkQueue {
    @JvmField
    val executor: ExecutorService = AppHelper.executors.executor
}
