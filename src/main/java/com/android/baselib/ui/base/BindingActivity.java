/*
 * Extends BaseActivity with a typed binding and presenter, each copied into several public fields
 * so that screens can use whichever name they read. initView casts BaseActivity's binding to T,
 * fetches the presenter, then runs the empty set-up hooks in a fixed order. afterViews then runs
 * the listener, observer and data hooks. A subclass overrides only the hooks it needs; both
 * overloads of a hook, with and without a Bundle, run once each.
 */
package com.android.baselib.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.mmkv.MMKV;

import storage.KeyValueStore;

/**
 * Activity base of the data-binding screens. BaseActivity.onCreate calls initView(Bundle, View),
 * afterViews and initData; this class hands the typed binding and presenter to the screen under
 * the names screens read, then calls the screens' own set-up hooks in that order: arguments and
 * state, views, listeners, data.
 */
public abstract class BindingActivity<P extends BasePresent<?>, T extends ViewBinding> extends BaseActivity<P> {

    public final int layoutId;

    /**
     * Once initView has run, both binding fields hold the same object and all four presenter
     * fields the same presenter; before that they are null.
     */
    public T binding;
    public T mBinding;
    public P viewModel;
    public P vm;
    public P mViewModel;
    public P model;
    /**
     * Both fields hold KeyValueStore's MMKV instance, read when the activity object is
     * constructed.
     */
    public MMKV kv = KeyValueStore.mmkv;
    public MMKV mmkv = KeyValueStore.mmkv;

    public BindingActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // The cast is unchecked, so T must match the binding type BaseActivity created for
        // layoutId, or a ClassCastException surfaces later where a field is used as T.
        binding = mBinding = (T) super.binding;
        viewModel = vm = mViewModel = model = getPresenter();
        // The hooks run in this order, so a view hook can rely on the argument and state hooks
        // having run; e.g. initViews sees what initExtras stored.
        onContentViewCreated(savedInstanceState, rootView);
        initParams(savedInstanceState);
        initParams();
        initArgs(savedInstanceState);
        initArguments(savedInstanceState);
        initBundle(savedInstanceState);
        initExtras(savedInstanceState);
        onPrepare(savedInstanceState);
        onRestoreState(savedInstanceState);
        initState(savedInstanceState);
        onInitState(savedInstanceState);
        onInit(savedInstanceState);
        initView();
        initViews();
        // showExamResult runs last in the view phase, after both view hooks.
        showExamResult();
    }

    @Override
    public void afterViews(Bundle savedInstanceState) {
        // All listener hooks run before the data hooks, so views are wired before any loading
        // starts.
        initListeners();
        initListener();
        setListeners();
        bindListeners();
        setClickListeners();
        onBindEvents();
        initObservers();
        initObserver();
        initData(savedInstanceState);
        loadData();
        loadData(savedInstanceState);
    }

    /**
     * The no-argument initData from BaseActivity does nothing here; screens use initData(Bundle),
     * which afterViews calls.
     */
    @Override
    public void initData() {
    }

    public void onContentViewCreated(Bundle savedInstanceState, View view) {
    }

    public void initParams(Bundle savedInstanceState) {
    }

    public void initParams() {
    }

    public void initArgs(Bundle savedInstanceState) {
    }

    public void initArguments(Bundle savedInstanceState) {
    }

    public void initBundle(Bundle savedInstanceState) {
    }

    public void initExtras(Bundle savedInstanceState) {
    }

    public void onPrepare(Bundle savedInstanceState) {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void initState(Bundle savedInstanceState) {
    }

    public void onInitState(Bundle savedInstanceState) {
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void showExamResult() {
    }

    public void initListeners() {
    }

    public void initListener() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void setClickListeners() {
    }

    public void onBindEvents() {
    }

    public void initObservers() {
    }

    public void initObserver() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void loadData() {
    }

    public void loadData(Bundle savedInstanceState) {
    }

    /**
     * Null until initView has stored the binding.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T getBinding() {
        return binding;
    }

    public T viewBinding() {
        return binding;
    }

    public P getViewModel() {
        return viewModel;
    }

    /** True when the system shows the night (dark) theme. */
    public boolean isDarkTheme() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isDarkMode() {
        return isDarkTheme();
    }

    public boolean isNightMode() {
        return isDarkTheme();
    }

    public boolean isDarkStatusBar() {
        return isDarkTheme();
    }

    public boolean isStatusBarLight() {
        return isDarkTheme();
    }

    public boolean isButtonViewLight() {
        return isDarkTheme();
    }

    public boolean statusBarTarget() {
        return isDarkTheme();
    }

    public int getStatusBarColor() {
        return getWindow().getStatusBarColor();
    }
}
