package tasks

import java.util.concurrent.Executor
import java.util.logging.Logger

/**
 * The parts of okhttp's TaskRunner that TaskRunnable kind 20 reads (kind 20 is a copy of the
 * runner's private worker loop). okhttp runs its own loop, so nothing in this app extends this;
 * it only names what kind 20 reads.
 */
abstract class TaskRunner {
    abstract val backend: Backend

    /** The next task that is due, or null when none is. */
    abstract fun nextTask(): Task?

    /** Runs one task and files it back in its queue when it asks to run again. */
    abstract fun runOne(task: Task)

    interface Backend {
        val executor: Executor
    }

    interface Task {
        val queue: Any?
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)

        @JvmStatic
        fun runTask(runner: TaskRunner, task: Task) = runner.runOne(task)
    }
}
