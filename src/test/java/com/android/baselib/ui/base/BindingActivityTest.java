/*
 * Starts a BindingActivity whose presenter asks for loading at creation. It checks that the
 * presenter is the activity's view model, that the dialog is showing, that the presenter's loading
 * flag agrees, and that the activity is the presenter's view. hideLoading must clear both the
 * dialog and the flag.
 */
package com.android.baselib.ui.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingActivityTest {

    public static class LoadingPresenter extends BasePresent<Object> {
        @Override
        public boolean shouldShowLoadingOnCreate() {
            return true;
        }
    }

    public static class LoadingScreen extends BindingActivity<LoadingPresenter, ViewBinding> {
        public LoadingScreen() {
            // A platform list-item layout serves as content, since the test reads none of its
            // views.
            super(android.R.layout.simple_list_item_1);
        }
    }

    @Test
    public void loadingShownOnCreateUntilHidden() {
        LoadingScreen screen = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        assertSame(screen.getPresenter(), screen.viewModel);
        assertTrue(screen.loadingDialog.isShowing());
        assertTrue(screen.getPresenter().loading);
        assertSame(screen, screen.getPresenter().getView());

        screen.hideLoading();
        assertFalse(screen.loadingDialog.isShowing());
        assertFalse(screen.getPresenter().loading);
    }
}
