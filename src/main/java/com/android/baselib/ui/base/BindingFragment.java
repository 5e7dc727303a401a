/*
 * Adapts BaseFragment for screens that work with a typed binding. onAttach records the context and
 * the host activity. initView(Bundle, View) then casts the base binding to T and fetches the
 * presenter. Only after those steps do the no-argument hooks run, so binding and viewModel can be
 * used from initView() onward.
 */
package com.android.baselib.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base of the data-binding screens. BaseFragment.onCreateView calls initView(Bundle, View),
 * initData and afterViews; this class hands the typed binding, presenter and host activity to the
 * screen under the names screens read, then calls initView() and, after the data, initListener().
 */
public abstract class BindingFragment<P extends BasePresent<?>, T extends ViewBinding> extends BaseFragment<P> {

    public T binding;
    /**
     * Holds the same object as binding under a second name. Both are set in the same statement in
     * initView.
     */
    public T mViewDataBinding;
    public P viewModel;
    public FragmentActivity mActivity;
    public FragmentActivity hostActivity;
    public Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The fragment is attached at this point, so requireActivity returns the host. mActivity
        // and hostActivity both refer to that same activity.
        mActivity = hostActivity = requireActivity();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // The cast is unchecked. If T does not match the layout's binding class, this line does
        // not fail; a ClassCastException appears later, where a field is read as T.
        binding = mViewDataBinding = (T) super.binding;
        viewModel = getPresenter();
        initView();
    }

    @Override
    public void afterViews(Bundle savedInstanceState) {
        initListener();
    }

    public void initView() {
    }

    public void initListener() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getBinding() {
        // Returns null until initView(Bundle, View) has run.
        return binding;
    }
}
