/*
 * Runs the start sequence under Robolectric with native graphics against a local API server, then
 * reports what is on screen. Before points the application at the server through a system property
 * and After clears it, so the base URL is in place before the application reads it. settle drives
 * the main looper and swaps in each activity that gets started. collectTexts walks the visible
 * view tree for the printed output.
 */
package com.belnolio.moto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnolio.moto.ui.activity.LaunchActivity;
import com.belnolio.moto.ui.activity.MainActivity;
import com.belnolio.moto.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import core.BaseApplication;

/**
 * The app's start (README): LaunchActivity from the manifest with the stand-in API server, the
 * consent accepted, the temporary login and client config, then MainActivity on the home tab.
 * Prints the screen's texts and saves a screenshot to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(BaseApplication.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(BaseApplication.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Runs the main looper while the network answers, following each started activity. */
    static Activity settle(Activity current, long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Real time is needed for replies arriving from other threads; each 10 ms round then idles
        // the main looper so their posted callbacks run.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Starts are looked for on the application first, then on the current activity. Each
            // intent found is built, set up and becomes the new current activity, while an intent
            // without a component is dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    current = Robolectric.buildActivity(cls, next).setup().get();
                } catch (ClassNotFoundException e) {
                    // A started class that cannot be loaded fails the test rather than being
                    // skipped.
                    throw new AssertionError(e);
                }
            }
        }
        return current;
    }

    static void collectTexts(View view, List<String> out) {
        // A hidden or gone view prunes its whole subtree. Only non-empty TextView texts are kept,
        // in depth-first order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void startsThroughConsentAndTempLoginToTheHomeTab() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tvAgree).performClick();

        Activity current = settle(launch, 3000);
        // Advancing looper time by four seconds runs delayed posts that settle's plain idle does
        // not reach. A second settle then follows whatever those posts started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        current = settle(current, 1000);

        assertEquals(MainActivity.class, current.getClass());
        Fragment home = null;
        // The last resumed HomeFragment is taken, and the home tab counts as shown only if its
        // view is actually on screen.
        for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.isResumed()) home = f;
        }
        assertTrue("home tab shown", home != null && home.getView().isShown());

        View decor = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("Resumed activity: " + current.getClass().getName());
        System.out.println("Visible texts: " + texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog other than consent is printed separately, because its views are not in the
        // activity's decor tree.
        if (dialog != null && dialog.isShowing() && dialog != consent) {
            List<String> dialogTexts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("Dialog on top: " + dialogTexts);
        }

        // Draws the decor view into a bitmap of its own size; NATIVE graphics mode makes this
        // produce real pixels. The target directory must exist for the file to be written.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
