/*
 * A single method that builds a new presenter of the given type.
 */
package r2;

import com.android.baselib.nucleus.presenter.Presenter;

/**
 * Creates the presenter of a screen.
 */
public interface PresenterFactory<P extends Presenter> {
    P createPresenter();
}
