package listeners

/** TaskRunnable kind 22: the scene-page listener that PageTypes posts once its page is gone. */
typealias WeakPageListener = pagebase.WeakPageListener
