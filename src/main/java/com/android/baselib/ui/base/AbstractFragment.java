/*
 * Fragment base that hands presenter creation, state restore, lifecycle pause, resume and destroy,
 * and permission results to a PresenterDelegate built for the concrete subclass. In onCreate the
 * delegate picks a bundle from the saved state or the arguments, and onRestoreInstanceState runs
 * only when that bundle is non-null. onSaveInstanceState nests the presenter lifecycle's saved
 * bundle under the subclass's simple name.
 */
package com.android.baselib.ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.baselib.nucleus.presenter.Presenter;
import com.trello.rxlifecycle3.components.support.RxFragment;

import l2.PermissionCallback;

import r2.PresenterFactory;

import t2.PresenterOwner;

import v2.PresenterDelegate;

/**
 * 【描述】使用PresenterDelegate来实现Presenter的注入，减少代码重复
 * Fragment基类
 *
 */

public class AbstractFragment<P extends Presenter> extends RxFragment implements PresenterOwner<P> {

    /**
     * Simple name of the runtime subclass; onSaveInstanceState uses it as the key for the nested
     * presenter bundle.
     */
    public final String className = getClass().getSimpleName();

    /**
     * Built from getClass() during construction, so the delegate receives the concrete subclass
     * rather than AbstractFragment.
     */
    public PresenterDelegate<P> presenterDelegate = new PresenterDelegate<>(getClass());

    @SuppressWarnings("unchecked")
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

        kb.b_2.c(this, savedInstanceState);

        // A null result means there is nothing to restore, and onRestoreInstanceState is then
        // skipped.
        Bundle restoredState = presenterDelegate.resolveRestoredState(savedInstanceState, getArguments());
        if (restoredState != null) {
            onRestoreInstanceState(restoredState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is fully destroyed only when the activity is not changing configuration
        // and shouldKeepPresenter is false; on a rotation the argument is false. getActivity()
        // must still be non-null here.
        presenterDelegate.getPresenterLifecycle()
                .destroy(!getActivity().isChangingConfigurations()
                        && !shouldKeepPresenter());
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterDelegate.getPresenterLifecycle().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterDelegate.getPresenterLifecycle().resume(this, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        kb.b_2.f(this, outState);

        outState.putBundle(className, presenterDelegate.getPresenterLifecycle().saveState(this));
    }

    //扩展一个在fragment中直接调用requestPermissions的功能
    public void requestPermissions(PermissionCallback callback, String... pers) {
        presenterDelegate.requestPermissions(this, callback, pers);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the grant results are forwarded; requestCode and the permission names are dropped,
        // and super is not called.
        presenterDelegate.onRequestPermissionsResult(grantResults);
    }

    /**
     * Each call goes through providePresenter with this fragment as the ViewModelStoreOwner.
     */
    public P getPresenter() {
        return providePresenter(this);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Override to return true to make onDestroy pass false to destroy().
     */
    public boolean shouldKeepPresenter() {
        return false;
    }
}
