/*
 * Generic over the request type, so one interface serves both Observable and Disposable requests.
 */
package r2;

/**
 * Creates a request (an Observable or a Disposable) each time a restartable starts.
 */
public interface RequestFactory<T> {
    T create();
}
