/*
 * Holds its input from construction, and TaskExecutor passes that same input to payOrder.
 */
package task

/**
 * A payment step run by [executor.TaskExecutor]: [payOrder] off the UI thread, then
 * [handlePayResult] on it.
 */
abstract class AbstractPayTask<P, R>(val input: P) {
    abstract fun payOrder(orderInfoStr: P): R

    abstract fun handlePayResult(payResult: R)
}
