/*
 * Robolectric tests of BasePresent and the fragment permission path: callbacks append to a shared
 * list, and background work is waited for by polling while draining the main looper. The request
 * tests check that results reach the main thread and that requestWithView holds a value until a
 * view is taken; the last one checks that denied and already held permissions are answered with
 * false and true.
 */
package com.android.baselib.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import storage.KeyValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePresentTest {

    /**
     * JUnit makes a new test instance per test, so each test starts with an empty list.
     */
    private final List<String> delivered = new ArrayList<>();

    @Before
    public void giveTheStoreItsContext() {
        KeyValueStore.init(RuntimeEnvironment.getApplication());
    }

    private void idleUntilDelivered(int count) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, stopping as soon as count items
        // arrived; idle() runs the tasks posted to the main looper.
        for (int i = 0; i < 500 && delivered.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void requestDeliversOnMainThread() throws Exception {
        BasePresent<String> presenter = new BasePresent<>();
        presenter.request(Observable.fromCallable(() -> Thread.currentThread().getName()), worker -> {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            delivered.add(worker);
        });
        idleUntilDelivered(1);
        assertEquals(1, delivered.size());
        // RxCachedThreadScheduler is the thread name prefix of RxJava's io scheduler, so the
        // callable ran off the main thread; the name itself is the failure message.
        assertTrue(delivered.get(0), delivered.get(0).contains("RxCachedThreadScheduler"));
    }

    @Test
    public void requestWithViewWaitsForTheView() throws Exception {
        BasePresent<String> presenter = new BasePresent<>();
        CountDownLatch done = new CountDownLatch(1);
        // The latch shows the source has finished before the view is taken, so any delay in
        // delivery comes from waiting for the view.
        presenter.requestWithView(Observable.just(42).doOnComplete(done::countDown),
                (view, value) -> delivered.add(view + value));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        // With no view yet, the finished value must still be held back.
        assertEquals(0, delivered.size());

        presenter.takeView("screen");
        idleUntilDelivered(1);
        // The view string and the value are concatenated: "screen" + 42.
        assertEquals("[screen42]", delivered.toString());
    }

    @Test
    public void aFragmentLearnsTheAnswerToItsPermissionRequest() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AbstractFragment<BasePresent<Object>> fragment = new AbstractFragment<>();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        // The camera is not held yet, so a request goes out and the callback waits.
        fragment.requestPermissions(granted -> delivered.add("camera " + granted), Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Feeding a denial through the activity reaches the fragment and gives "camera false".
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Now the check passes, so the callback answers true at once without a new request.
        fragment.requestPermissions(granted -> delivered.add("again " + granted), Manifest.permission.CAMERA);
        assertEquals("[camera false, again true]", delivered.toString());
    }
}
