/*
 * Queues pay tasks on one background thread, so they run one at a time in the order they were
 * submitted, then posts each result to the main looper.
 */
package executor

import android.os.Handler
import android.os.Looper
import task.AbstractPayTask
import java.util.concurrent.Executors

/**
 * Runs a pay task's blocking call on a background thread and hands its result to the main thread.
 */
object TaskExecutor {
    private val background = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun <P, R> execute(task: AbstractPayTask<P, R>) {
        background.execute {
            val result = task.payOrder(task.input)
            // Reached only when payOrder returns; if payOrder throws, handlePayResult is never
            // called.
            main.post { task.handlePayResult(result) }
        }
    }
}
