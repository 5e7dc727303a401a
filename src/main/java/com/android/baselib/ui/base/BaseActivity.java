/*
 * Activity base that inflates the layout, using data binding when the layout supports it and plain
 * inflation otherwise, then runs initView, afterViews and initData in that order during onCreate.
 * attachBaseContext swaps in a context whose font scale is 1 and whose density is the stable
 * device density, so user font and display-size settings are not applied. A single lazily created
 * loading dialog is shown and hidden through showLoading and hideLoading, and every show or hide
 * also sets the presenter's loading flag when a presenter exists.
 */
package com.android.baselib.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import storage.KeyValueStore;

import androidx.activity.result.ActivityResultCallback;

import v2.AbstractActivity;
import v2.BaseView;
import v2.ViewListenerBinder;

import w2.LoadingDialog;

import logging.LogUtils;

/**
 * 【描述】 BaseActivity
 *
 */
public abstract class BaseActivity<P extends BasePresent>
        extends AbstractActivity<P>
        implements ViewListenerBinder, BaseView {

    /**
     * Root view returned by inflateContentView and set as the content in onCreate.
     */
    public View contentView;
    /**
     * Stays null when the layout has no data binding; setBinding can replace it.
     */
    public ViewDataBinding binding;
    /**
     * Created on the first showLoading, reused afterwards, and dismissed and cleared in onDestroy.
     */
    public LoadingDialog loadingDialog;
    /**
     * Only ever assigned by startActivityForResult in this class.
     */
    public ActivityResultCallback<Intent> activityResultCallback;

    /**
     * @param resId 待显示的内容在R文件中的ID
     */
    public static void showToast(int resId) {
        KeyValueStore.showToast(resId);
    }

    public static void showToast(String toastMessage) {
        KeyValueStore.showToast(toastMessage);
    }

    // 取消修改字体和UI尺寸
    public static Context applyDensityConfig(Context context) {

        // This configuration object is changed in place and then passed to
        // createConfigurationContext.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        //如果系统字体不为1就强制改成1
        if (resources.getConfiguration().fontScale != 1) {

            configuration.fontScale = 1;
        }

        int densityDpi = resources.getDisplayMetrics().densityDpi;
        // DENSITY_DEVICE_STABLE is the device density before any user display-size change.
        int stableDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
        if (densityDpi != stableDpi) {

            //将DPI改为标准值
            configuration.densityDpi = stableDpi;
        }

        // attachBaseContext hands this new context to super, so the overrides apply to the whole
        // activity.
        return context.createConfigurationContext(configuration);
    }

    @Override
    public void setClickListener(int resId, View.OnClickListener listener) {
        setClickListener(findViewById(resId), listener);
    }

    @Override
    public void showLoading() {
        // No message and not cancelable.
        showLoading(null, false);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(applyDensityConfig(newBase));
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The presenter's loading flag is cleared even when no dialog was ever created.
        setPresenterLoading(false);
    }

    @Override
    public void setLongClickListener(View view, View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, so it happens before the presenter setup in the parent
        // class.
        t.a_2.i().k(this);

        super.onCreate(savedInstanceState);

        // Order matters: the view must exist and be set before initView, afterViews and initData
        // run, and the loading check comes last.
        contentView = inflateContentView();
        setContentView(contentView);

        initView(savedInstanceState, contentView);

        afterViews(savedInstanceState);

        initData();

        // Loading is shown only when a presenter exists and asks for it on create.
        if (getPresenter() != null) {
            if (getPresenter().shouldShowLoadingOnCreate()) {
                showLoading();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Cleared so that a later showLoading creates a new dialog.
        loadingDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public View inflateContentView() {
        int layoutId = getLayoutId();
        // When the layout is not a data-binding layout this yields null, and the layout is
        // inflated a second time without binding.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                layoutId, null, false
        );

        View contentView;
        if (binding == null) {
            contentView = LayoutInflater.from(getActivity())
                    .inflate(layoutId, null, false);
        } else {
            // Lets LiveData in binding expressions follow the activity lifecycle.
            binding.setLifecycleOwner(this);
            contentView = binding.getRoot();
        }
        LogUtils.i(getClass().getSimpleName(), "dataBinding = " + binding);
        return contentView;
    }

    public int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the framework dimen by name; an id of 0 means it is absent, and 0 is returned.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public <T> T getBinding() {
        // Unchecked cast; a wrong T shows up as a ClassCastException at the caller.
        return (T) binding;
    }

    /**
     * 是否使用沉浸式,
     */
    public boolean isTranslucent() {
        return false;
    }

    /**
     * A null target returns without touching activityResultCallback.
     */
    public void startActivityForResult(Intent target, ActivityResultCallback<Intent> resultCallback) {
        if (target == null) {
            return;
        }
        activityResultCallback = resultCallback;
    }

    @Override
    public void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * 订阅，在页面销毁时自动取消订阅
     */
    public <T> void subscribeUntilDestroy(T data, Consumer<? super T> onNext) {
        // Emits data once and completes; bindUntilEvent ends the stream early if DESTROY comes
        // first.
        Observable.just(data)
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(onNext);
    }

    public void setLoadingMessage(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
        }
    }

    public final void setPresenterLoading(boolean loading) {
        if (getPresenter() != null) {
            getPresenter().setLoading(loading);
        }
    }

    /**
     * set customer binding
     */
    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public LoadingDialog showLoading(String msg, boolean cancelable) {
        try {
            if (loadingDialog == null) {
                // The dialog kind is chosen only on first creation: a first call with a null
                // message makes a plain dialog, and a later call with "Saving" reuses it and only
                // sets the message. cancelable is used only for the message variant.
                loadingDialog = TextUtils.isEmpty(msg)
                        ? LoadingDialog.create(this)
                        : LoadingDialog.createWithMessage(this, cancelable);
            }
            loadingDialog.setMessage(msg);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // Any exception is printed and swallowed, and the current dialog, which may be null,
            // is still returned.
            setPresenterLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadingDialog;
    }

    public void showLoading(String msg) {
        showLoading(msg, false);
    }

    /**
     * Returns this, so code shared with the fragment base can call getActivity the same way.
     */
    public Activity getActivity() {
        return this;
    }
}
