/*
 * Fragment base on top of AbstractFragment that builds its root view once and caches it in
 * rootView. Later onCreateView calls reuse that view and skip initView, initData, the loading
 * check and afterViews, while onViewReady runs every time. Like the activity base, it keeps one
 * lazily created loading dialog that mirrors its visibility into the presenter's loading flag. It
 * also supports clicks that fire only on a quick double tap and ViewModels scoped to the host
 * activity.
 */
package com.android.baselib.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import storage.KeyValueStore;

import v2.BaseView;

import w2.LoadingDialog;

/**
 * 【描述】BaseFragment
 *
 */

public abstract class BaseFragment<P extends BasePresent>
        extends AbstractFragment<P> implements BaseView {

    /**
     * Created lazily on the first getViewModel call.
     */
    public ViewModelProvider viewModelProvider = null;
    public ViewDataBinding binding;
    public LoadingDialog loadingDialog;
    /**
     * A non-null value makes onCreateView return the cached view without running initialisation
     * again.
     */
    public View rootView;

    /**
     * mHits holds the times of the last N clicks: each call shifts left and writes the current
     * time at the end, and the listener fires only if the oldest time is within 500 ms. With two
     * slots, clicks at 1000 and 1300 give [1000, 1300], and 1000 >= 800 fires; a lone click at
     * 2000 gives [1300, 2000], and 1300 >= 1500 does not fire. The slots start at 0, so a single
     * first click never fires unless uptime is at most 500.
     */
    public static void onDebounceClick(long[] mHits, View.OnClickListener onClickListener, View v) {

        //mHits会一直往前复制
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //实现左移，末尾记录当前时间
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();

        // Reads the clock again, a moment after the value stored above.
        if (mHits[0] >= (SystemClock.uptimeMillis() - 500)) {

            if (onClickListener != null) {

                onClickListener.onClick(v);
            }
        }
    }

    public void onViewReady() {

    }

    public static void showToast(int resId) {
        KeyValueStore.showToast(resId);
    }

    public static void showToast(String msg) {

        KeyValueStore.showToast(msg);
    }


    /**
     * Each view gets its own two-slot array captured by the lambda, so the listener fires on the
     * second of two clicks within 500 ms.
     */
    public void setOnDebounceClickListener(View view, final View.OnClickListener onClickListener) {
        //连续点击两次才触发
        long[] mHits = new long[2];

        view.setOnClickListener(v -> onDebounceClick(mHits, onClickListener, v));
    }

    public void onPrepare() {

    }

    public <T extends View> T findView(int id) {
        // Searches the cached rootView, which is null until onCreateView has run.
        return findView(rootView, id);
    }

    public <T extends View> T findView(View rootView, int id) {
        return rootView.findViewById(id);
    }

    public RequestManager getRequestManager() {
        // The Glide requests follow this fragment's lifecycle.
        return Glide.with(this);
    }

    public View createRootView() {
        int layoutId = getLayoutId();

        // Binding inflation uses getContext(), and the fallback below uses getActivity().
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                layoutId,
                null, false
        );

        View rootView;
        if (binding == null) {
            rootView = LayoutInflater.from(getActivity()).inflate(layoutId, null, false);
        } else {
            // The owner is the fragment itself, not its view lifecycle owner, so binding observers
            // follow the fragment's lifecycle.
            binding.setLifecycleOwner(this);
            rootView = binding.getRoot();
        }
        return rootView;
    }

    public int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void initView(Bundle savedInstanceState, View mRootView) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void afterViews(Bundle saveInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Runs only on the first call. Unlike BaseActivity, initData runs before afterViews, and
        // the loading check sits between them.
        if (rootView == null) {
            rootView = createRootView();
            initView(savedInstanceState, rootView);
            initData();
            //弹出加载对话框
            if (getPresenter() != null) {
                if (getPresenter().shouldShowLoadingOnCreate()) {
                    showLoading();
                }
            }
            afterViews(savedInstanceState);

        }
        // Runs on every onCreateView, including when the cached view is reused.
        onViewReady();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed only here, not when the view is destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public <T> T getBinding() {
        return (T) binding;
    }

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> clazz) {
        // Locking on the fragment keeps two threads from each creating a provider; get() runs
        // outside the lock.
        synchronized (this) {
            if (viewModelProvider == null) {
                // Uses the activity as the owner, so ViewModels are shared with the activity and
                // its other fragments.
                viewModelProvider = new ViewModelProvider(getActivity());
            }
        }
        return viewModelProvider.get(clazz);
    }

    @Override
    public void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    @Override
    public void setClickListener(int resId, View.OnClickListener listener) {
        // Looks the id up in rootView, not the activity.
        setClickListener(findView(resId), listener);
    }

    @Override
    public void setLongClickListener(@NonNull View view, View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
    }

    public void postEvent(String tag, Bundle cb) {
        t.a_2.i().c(tag).R(cb).I();
    }

    /**
     * Same chain as postEvent(tag, cb), without the bundle step.
     */
    public void postEvent(String tag) {
        t.a_2.i().c(tag).I();
    }

    /**
     * 订阅，在页面销毁时自动取消订阅
     */
    public <T> void subscribeUntilDestroy(T data, Consumer<? super T> onNext) {
        // Delivery is cut off once the fragment reaches DESTROY.
        Observable.just(data)
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                .subscribe(onNext);
    }

    public void setLoadingMessage(String msg) {

        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
        }
    }

    /**
     * set customer binding
     */
    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    /**
     * Private here, while the activity version is public and final.
     */
    private void setPresenterLoading(boolean loading) {
        if (getPresenter() != null) {
            getPresenter().setLoading(loading);
        }
    }

    public LoadingDialog showLoading(String msg, boolean cancelable) {

        try {

            if (loadingDialog == null) {

                // As in the activity, the dialog kind is fixed at first creation; later messages
                // only update the text.
                loadingDialog = TextUtils.isEmpty(msg)
                        ? LoadingDialog.create(getActivity())
                        : LoadingDialog.createWithMessage(getActivity(), cancelable);
            }

            loadingDialog.setMessage(msg);
            if (!loadingDialog.isShowing()) {

                loadingDialog.show();
            }

            // Set only after a show that did not throw; exceptions are printed and the current
            // dialog, possibly null, is returned.
            setPresenterLoading(true);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return loadingDialog;
    }


    public void showLoading() {
        showLoading(null, false);
    }

    public void showLoading(String msg) {
        showLoading(msg, false);

    }

    public void hideLoading() {

        if (loadingDialog != null) {

            loadingDialog.dismiss();
        }

        // Cleared whether or not a dialog exists.
        setPresenterLoading(false);
    }


}
