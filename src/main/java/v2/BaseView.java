/*
 * Callbacks a base screen uses to build itself: layout id, view set-up, post-view work, data
 * loading, and showing or hiding loading.
 */
package v2;

import android.os.Bundle;
import android.view.View;

/**
 * A screen as its base classes drive it: layout, the set-up steps in order, and the loading dialog.
 */
public interface BaseView extends ViewListenerBinder {

    int getLayoutId();

    void initView(Bundle savedInstanceState, View rootView);

    void afterViews(Bundle savedInstanceState);

    void initData();

    void showLoading();

    void hideLoading();
}
