/*
 * Lets a screen expose its presenter and replace the factory that builds it; providePresenter
 * takes a ViewModelStoreOwner, and AbstractActivity passes itself.
 */
package t2;

import androidx.lifecycle.ViewModelStoreOwner;

import com.android.baselib.nucleus.presenter.Presenter;

import r2.PresenterFactory;

/**
 * A screen that owns a presenter.
 */
public interface PresenterOwner<P extends Presenter> {

    P providePresenter(ViewModelStoreOwner owner);

    void setPresenterFactory(PresenterFactory<P> factory);

    PresenterFactory<P> getPresenterFactory();
}
