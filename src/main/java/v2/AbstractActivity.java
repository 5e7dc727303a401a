/*
 * Forwards presenter access to a PresenterDelegate and passes each lifecycle step to its presenter
 * lifecycle. The steps are restore in onCreate, resume, pause, save under the class name, and
 * destroy in onDestroy. Every override calls super first.
 */
package v2;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.baselib.nucleus.presenter.Presenter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import r2.PresenterFactory;
import t2.PresenterOwner;

/**
 * Activity base that gets its presenter through a PresenterDelegate, as AbstractFragment does for
 * fragments.
 */
public class AbstractActivity<P extends Presenter> extends RxAppCompatActivity implements PresenterOwner<P> {

    /**
     * The simple class name, used as the key of the presenter's bundle in the saved state.
     */
    public final String className = getClass().getSimpleName();

    /**
     * Made from the runtime class, so a subclass's delegate is built for that subclass.
     */
    public PresenterDelegate<P> presenterDelegate = new PresenterDelegate<>(getClass());

    @Override
    public P providePresenter(ViewModelStoreOwner owner) {
        return presenterDelegate.providePresenter(owner);
    }

    @Override
    public void setPresenterFactory(PresenterFactory<P> factory) {
        presenterDelegate.setPresenterFactory(factory);
    }

    @Override
    public PresenterFactory<P> getPresenterFactory() {
        return presenterDelegate.getPresenterFactory();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on a first start.
        presenterDelegate.resolveRestoredState(savedInstanceState, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this activity as both arguments.
        presenterDelegate.getPresenterLifecycle().resume(this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterDelegate.getPresenterLifecycle().pause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(className, presenterDelegate.getPresenterLifecycle().saveState(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes true only when the activity is not being recreated for a configuration change
        // such as rotation.
        presenterDelegate.getPresenterLifecycle().destroy(!isChangingConfigurations());
    }

    public P getPresenter() {
        // Uses this activity as the ViewModelStoreOwner.
        return providePresenter(this);
    }
}
