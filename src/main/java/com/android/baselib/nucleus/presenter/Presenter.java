package com.android.baselib.nucleus.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

public class Presenter<View> extends ViewModel {

    /**
     * A copy-on-write list lets a listener remove itself from inside onDestroy while destroy() is
     * still iterating, without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<DestroyListener> destroyListeners =
            new CopyOnWriteArrayList<>();

    @Nullable
    public View view;

    public void addDestroyListener(DestroyListener l) {
        destroyListeners.add(l);
    }

    public void restoreState(@Nullable Bundle savedState) {
        onRestoreState(savedState);
    }

    /**
     * Listeners are told first, so they run while the subclass has not yet torn anything down in
     * onDestroyPresenter.
     */
    public void destroy() {

        //Notify everyone who was referencing the presenter of his destruction
        for (DestroyListener l : destroyListeners) {
            l.onDestroy();
        }

        onDestroyPresenter();
    }

    /**
     * The hook runs before view is cleared, so onDetachView can still read the outgoing view.
     */
    public void detachView() {
        onDetachView();
        view = null;
    }

    @Nullable
    public View getView() {
        return view;
    }

    /**
     * Called after presenter was restored or on creation of the presenter, if no previous state was
     * stored.
     *
     * @param savedState saved state or null (if no previous state was stored)
     */
    public void onRestoreState(@Nullable Bundle savedState) {
    }

    public void onDestroyPresenter() {
    }

    /**
     * Called when view is detached from the presenter.
     */
    public void onDetachView() {
    }

    /**
     * @param onSaveState bundle to save state
     */
    public void onSaveState(Bundle onSaveState) {
    }

    /**
     * Called when view is set on the presenter.
     *
     * @param view a view
     */
    public void onTakeView(View view) {
    }

    /**
     * Removes a destroy listener
     *
     * @param l Destroy Listener
     */
    public void removeDestroyListener(DestroyListener l) {
        destroyListeners.remove(l);
    }

    public void saveState(Bundle bundle) {
        onSaveState(bundle);
    }

    /**
     * The field is set before the hook, so getView() inside onTakeView already returns the new
     * view.
     */
    public void takeView(View view) {
        this.view = view;
        onTakeView(view);
    }

    public interface DestroyListener {
        void onDestroy();
    }

}
