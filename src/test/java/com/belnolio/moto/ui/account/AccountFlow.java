/*
 * A java.util.logging Handler that owns the stub ApiServer for the account tests and keeps every
 * message it logs. Construction starts the server on a free port, points the app's base URL at it
 * and attaches itself to ApiServer.LOG; stop undoes these steps in reverse. Static helpers drive
 * the UI: await pumps the main looper until a condition holds, click and tap deliver taps past the
 * screens' double-tap guard, and settle waits for silent server work. codeLogin reads the texted
 * code from the log through lastCode, so the instance must be alive when the server logs it.
 */
package com.belnolio.moto.ui.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.baselib.util.user.UserTokenHelper;
import com.belnolio.moto.databinding.ActivityLoginCodeBinding;
import com.belnolio.moto.ui.activity.home.LoginCodeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import app.core.AppUtils;
import apiserver.ApiServer;
import core.BaseApplication;
import com.belnolio.moto.viewmodel.MineViewModel;

/** The stub server for the account tests, and the steps a user takes on its screens. */
public class AccountFlow extends Handler {
    public final ApiServer server;
    /**
     * Written on server threads, so every access synchronizes on the list.
     */
    private final List<String> log = new ArrayList<>();

    public AccountFlow() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(BaseApplication.BASE_URL_PROPERTY, server.baseUrl());
        // Attached after the base URL is set, so the log covers every request the app sends here.
        ApiServer.LOG.addHandler(this);
    }

    public void stop() {
        ApiServer.LOG.removeHandler(this);
        System.clearProperty(BaseApplication.BASE_URL_PROPERTY);
        server.stop();
    }

    @Override
    public void publish(LogRecord record) {
        synchronized (log) {
            log.add(record.getMessage());
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void await(BooleanSupplier done) {
        // At most 1000 rounds of idle plus 5 ms sleep, about 5 s, then one last idle and check;
        // the test fails with "timed out".
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A tap, past the screens' 500 ms double-tap guard. */
    public static void click(View v) {
        // Advances looper time by 600 ms, more than the 500 ms guard since any earlier click; it
        // does not wait in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    /** A finger's tap at the middle of the view as the screen shows it: shown, sized and on top there. */
    public static void tap(View v) {
        // Half the height is the vertical middle: a view 48 px high is tapped 24 px below its top.
        tap(v, v.getHeight() / 2f);
    }

    /** A finger's tap dy below the view's top, half way across, once the view is scrolled into sight. */
    public static void tap(View v, float dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Immediate scrolling, so the view is in place before its position is read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        // Window coordinates: a view at (100, 200), 80 wide, with dy 24, gets its tap at (140,
        // 224).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + dy;
        assertTrue("on screen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && x < root.getWidth() && y < root.getHeight());
        long t = SystemClock.uptimeMillis();
        // Both events share down time t; the up comes 50 ms later, which makes a tap and not a
        // long press.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the touch posted, such as click handlers, before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the server time to answer a request that shows nothing. */
    public static void settle() {
        // For 500 ms of real time the looper is pumped repeatedly; an always-true await only idles
        // once and checks.
        long end = System.nanoTime() + 500_000_000L;
        while (System.nanoTime() < end) await(() -> true);
    }

    /** A device's first start: a temp user. */
    public void tempLogin() {
        String before = UserTokenHelper.getToken();
        // Errors are dropped, so a failed sign-in shows only as a timeout in the await below.
        new MineViewModel<Object>().tempLogin(AppUtils.buildLoginDto(BaseApplication.getInstance()),
                UserTokenHelper::saveToken, e -> { });
        await(() -> !UserTokenHelper.getToken().equals(before));
    }

    /** The code the server "texted" to the phone: the last one it logged. */
    public String lastCode(String phone) {
        synchronized (log) {
            for (int i = log.size() - 1; i >= 0; i--) {
                String line = log.get(i);
                // The newest matching line wins, so a resent code replaces older ones; the code is
                // its last six characters.
                if (line.startsWith("verify code for " + phone)) return line.substring(line.length() - 6);
            }
        }
        return null;
    }

    /** Code login on LoginCodeActivity as a user does it; code null = the code from the SMS. */
    public LoginCodeActivity codeLogin(String phone, String code) {
        ActivityController<LoginCodeActivity> c = Robolectric.buildActivity(LoginCodeActivity.class).setup();
        LoginCodeActivity a = c.get();
        ActivityLoginCodeBinding b = a.binding;
        b.phoneEdit.setText(phone);
        click(b.sendSmsText);
        await(() -> lastCode(phone) != null);
        // A null code uses the one the server logged for this phone.
        b.codeEdit.setText(code != null ? code : lastCode(phone));
        // The agreement box is ticked before login, as a user must do.
        click(b.agreeImage);
        String before = UserTokenHelper.getToken();
        click(b.loginText);
        // The wait for the screen to finish happens only with the logged code, so a caller passing
        // a code gets the activity back at once to check.
        if (code == null) await(a::isFinishing);
        return a;
    }
}
