/*
 * Builds the screen's presenter on first demand, by reflection over the screen class's generic
 * supertypes unless a factory was set, and keeps it in a ViewModelStore under the screen class's
 * name so it can outlive the screen. Only a presenter built on that call gets restoreState, and it
 * gets the bundle resolveRestoredState picked, so that method must run before the first
 * providePresenter. PresenterLifecycle forwards the screen's lifecycle steps to the presenter,
 * creating it on resume. One permission callback at a time waits between requestPermissions and
 * onRequestPermissionsResult.
 */
package v2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.baselib.nucleus.presenter.Presenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import l2.PermissionCallback;
import r2.PresenterFactory;

/**
 * Creates, keeps and drives the presenter of a screen: the presenter class is the screen's
 * presenter type argument, built with its no-argument constructor unless a factory is set. The
 * presenter lives in the screen's ViewModelStore and gets its saved state back when it is created.
 */
public class PresenterDelegate<P extends Presenter> {

    /**
     * Supplies the presenter type and both keys: its full name keys the ViewModel, its simple name
     * keys the presenter's saved bundle.
     */
    private final Class<?> viewClass;
    /**
     * By default the reflective newPresenter, which may return null.
     */
    private PresenterFactory<P> presenterFactory;
    /**
     * Cached after the first providePresenter; only a final destroy clears it.
     */
    private P presenter;
    /**
     * Handed to restoreState as it is, so it may be null.
     */
    private Bundle presenterState;
    /**
     * Only one callback is pending; a second request before the answer replaces the first.
     */
    private PermissionCallback permissionCallback;
    private final PresenterLifecycle lifecycle = new PresenterLifecycle();

    public PresenterDelegate(Class<?> viewClass) {
        this.viewClass = viewClass;
        this.presenterFactory = this::newPresenter;
    }

    @SuppressWarnings("unchecked")
    private P newPresenter() {
        // A null here means no Presenter type argument was found, so providePresenter returns null
        // and the lifecycle calls do nothing.
        Class<P> type = (Class<P>) presenterClass(viewClass);
        if (type == null) {
            return null;
        }
        try {
            // A no-argument constructor is required; a missing or inaccessible one surfaces as
            // IllegalStateException.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }

    private static Class<?> presenterClass(Class<?> type) {
        // Walks from the given class upward, so the nearest declaration wins; for a class declared
        // "extends Base<Foo<Object>, Bar>", Foo<Object> is reduced to Foo and returned if Foo is a
        // Presenter.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type generic = c.getGenericSuperclass();
            if (generic instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) generic).getActualTypeArguments()) {
                    // Type variables and wildcards are neither a Class nor parameterized, so they
                    // are skipped.
                    Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                    if (raw instanceof Class && Presenter.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public P providePresenter(ViewModelStoreOwner owner) {
        if (presenter == null) {
            // A new instance is made whenever the field is null, even when the store already holds
            // one; in that case the new one is dropped.
            P created = presenterFactory.createPresenter();
            if (created == null) {
                return null;
            }
            presenter = (P) new ViewModelProvider(owner, new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    return (T) created;
                }
            }).get(viewClass.getName(), created.getClass());
            // Identity shows the store took the fresh instance; a kept presenter keeps its
            // in-memory state and is not restored again.
            if (presenter == created) {
                presenter.restoreState(presenterState);
            }
        }
        return presenter;
    }

    public void setPresenterFactory(PresenterFactory<P> factory) {
        // Becomes allowed again after a final destroy nulls the presenter.
        if (presenter != null) {
            throw new IllegalArgumentException("setPresenterFactory() must be called before the presenter is created");
        }
        this.presenterFactory = factory;
    }

    public PresenterFactory<P> getPresenterFactory() {
        return presenterFactory;
    }

    /**
     * Picks the saved state, else the arguments, and keeps the presenter's part of it for
     * creation.
     */
    public Bundle resolveRestoredState(Bundle savedInstanceState, Bundle arguments) {
        // Saved state wins; the arguments count only when nothing was saved.
        Bundle state = savedInstanceState != null ? savedInstanceState : arguments;
        if (state != null) {
            // A missing entry sets null; when both bundles are null the earlier value stays.
            presenterState = state.getBundle(viewClass.getSimpleName());
        }
        return state;
    }

    public PresenterLifecycle getPresenterLifecycle() {
        return lifecycle;
    }

    /**
     * Asks through the fragment, so that the answer comes back to it; the callback waits for
     * onRequestPermissionsResult.
     */
    public void requestPermissions(Fragment fragment, PermissionCallback callback, String... permissions) {
        for (String permission : permissions) {
            // The first permission not yet held sends the whole array, including those already
            // held.
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionCallback = callback;
                // The request code is fixed at 0 and onRequestPermissionsResult does not look at
                // it.
                fragment.requestPermissions(permissions, 0);
                return;
            }
        }
        // An empty permission list also answers true at once.
        callback.onResult(true);
    }

    public void onRequestPermissionsResult(int[] grantResults) {
        // Cleared before the call, so the callback may start a new request; an answer with nothing
        // pending is ignored.
        PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        if (callback != null) {
            // An empty result array, as for a cancelled request, counts as denied.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            callback.onResult(allGranted);
        }
    }

    /**
     * The screen's lifecycle steps as the presenter sees them.
     */
    public class PresenterLifecycle {

        @SuppressWarnings("unchecked")
        public void resume(Object view, ViewModelStoreOwner owner) {
            P p = providePresenter(owner);
            if (p != null) {
                p.takeView(view);
            }
        }

        public void pause() {
            if (presenter != null) {
                presenter.detachView();
            }
        }

        /**
         * resolveRestoredState reads the presenter's part under the screen class's simple name, so
         * the returned bundle must be stored under that key to come back.
         */
        public Bundle saveState(Object view) {
            Bundle bundle = new Bundle();
            if (presenter != null) {
                presenter.saveState(bundle);
            }
            return bundle;
        }

        /**
         * A non-final destroy keeps the presenter for the next screen instance; a final one ends
         * it, and the next providePresenter builds a new one.
         */
        public void destroy(boolean isFinal) {
            if (presenter != null && isFinal) {
                presenter.destroy();
                presenter = null;
            }
        }
    }
}
