/*
 * An instance is passed as the onError Consumer of a subscribe call. Each error is then logged
 * through LogUtils.e with the instance's tag, the throwable's message (which may be null) and the
 * throwable itself.
 */
package app.log;

import io.reactivex.functions.Consumer;

import logging.LogUtils;

/**
 * Error handler of the Rx subscriptions: logs the error under the given tag.
 */
public class ErrorLogger implements Consumer<Throwable> {
    public final String tag;

    public ErrorLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void accept(Throwable throwable) {
        LogUtils.e(tag, throwable.getMessage(), throwable);
    }
}
