package tasks

import java.util.concurrent.Executor

/**
 * An [Executor] implementation for running tasks on the current thread.
 */
object DirectExecutor : Executor {
    /**
     * Runs synchronously on the caller's thread, so exceptions reach the caller.
     */
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
