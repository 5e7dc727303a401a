/*
 * Base for dialogs pinned full-width to the bottom of the screen, which inflate their content from
 * a layout id and act as their own lifecycle owner. onCreate inflates the layout, through data
 * binding when that yields a binding, and sets it as content. It then calls the subclass hooks
 * initView, initData and initListener in that order, and finally sizes, places and animates the
 * window. onStart and onStop move the lifecycle registry between resumed and stopped and attach or
 * detach the binding's owner, so bound observers run only while the dialog is started. show and
 * dismiss do nothing when the dialog is already in the wanted state.
 */
package com.android.baselib.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.android.baselib.R;

/**
 * <p> 实现底部对话框基类<p/>
 */
public abstract class BaseBottomDialog<T extends ViewBinding> extends AlertDialog implements LifecycleOwner {
    /**
     * Null until onCreate runs, and it stays null when the layout is not a data-binding layout,
     * since only a ViewDataBinding is ever stored here.
     */
    public T viewBinding;
    // The dialog is the binding's lifecycle owner: resumed while shown, stopped when hidden.
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewBinding instanceof ViewDataBinding) {
            ((ViewDataBinding) viewBinding).setLifecycleOwner(this);
        }
        // Moving straight to ON_RESUME makes the registry dispatch the create and start events it
        // skipped to its observers first.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (viewBinding instanceof ViewDataBinding) {
            ((ViewDataBinding) viewBinding).setLifecycleOwner(null);
        }
    }

    public Context context;
    public final int layoutId;

    public BaseBottomDialog(Context context,  int layout) {
        this(context, layout,R.style.b);
    }

    public BaseBottomDialog(Context context, int layoutId, int themeId) {
        super(context, themeId);
        this.context = context;
        this.layoutId=layoutId;
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
        View contentView;
        // A null result means the layout is not a data-binding layout, so it falls back to plain
        // inflation.
        if (binding == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        }else{
            binding.setLifecycleOwner(this);
            contentView = binding.getRoot();
        }
        viewBinding= (T) binding;
        setContentView(contentView);
        // The hooks run after setContentView so subclasses can look up views, and before the
        // window attributes are applied.
        initView();
        initData();
        initListener();

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);//通过窗口获得布局参数
        WindowManager.LayoutParams params = window.getAttributes();
        //通过布局参数对象设置dialog的位置和宽高
        params.x = 0;
        params.y = 0;
        // Full width, height of the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);

        window.setWindowAnimations(R.style.j);
        // 清除 FLAG_ALT_FOCUSABLE_IM | FLAG_NOT_FOCUSABLE，使输入框可弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }


    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 设置监听器
     */
    public abstract void initListener();


    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }
}
