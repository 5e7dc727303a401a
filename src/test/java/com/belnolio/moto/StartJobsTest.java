/*
 * Drives the app under Robolectric from its real entry points against a stub ApiServer that each
 * test starts on a free port and announces to the app through a system property. Tests cover
 * process start, the consent dialogs, silent sign-in on later launches, the splash and hot-start
 * ads, the main screen's update dialog and double-back exit, and the home tab. Server answers
 * arrive on other threads, so tests pump the main looper with AppStartTest.settle or a polling
 * loop before asserting. Tests that need to skip consent set first_open_flag to false themselves
 * before building LaunchActivity.
 */
package com.belnolio.moto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.baselib.util.user.UserTokenHelper;
import com.belnolio.moto.ad.csj.MediationSplashActivity;
import com.belnolio.moto.base.MyApplication;
import com.belnolio.moto.databinding.FragmentHomeBinding;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apiserver.ApiServer;
import app.core.SdkInitializer;
import core.BaseApplication;
import sdk.WechatSdk;
import storage.KeyValueStore;

/** Start-up, main shell and home tab from the app's own entry points. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * A fresh stub for every test, created in startServer and stopped in stopServer.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port; baseUrl then reports the one chosen.
        server = ApiServer.start(0);
        // Set before the test builds any activity, so requests made while the screens start go to
        // this stub.
        System.setProperty(BaseApplication.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so nothing read afterwards points at a port that is about to
        // close.
        System.clearProperty(BaseApplication.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void processStartRegistersWechatAndTheActivityTracker() {
        // The Robolectric application is the MyApplication singleton, so its start-up has run
        // before the test body.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertNotNull(WechatSdk.INSTANCE.getApi());
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(MyApplication.getInstance().getActivities().contains(launch));
    }

    @Test
    public void declinedConsentAsksAgainAndASecondNoFinishes() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // On a first launch the latest dialog is the consent one, and declining shows a second
        // dialog instead of finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDisagree).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.tvCancel).performClick();
        assertTrue(launch.isFinishing());
        // After two refusals the flag stays true, so the next launch again treats the app as
        // opened for the first time.
        assertTrue(KeyValueStore.mmkv.l("first_open_flag", true));
    }

    @Test
    public void laterLaunchesSignInSilentlyWithoutOrWithAToken() throws Exception {
        // Consent is marked as given, so the launch goes straight to the temp sign-in.
        KeyValueStore.mmkv.Y("first_open_flag", false);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // settle waits up to 2500 ms for the launch to hand over and returns the activity it ended
        // on.
        assertEquals(MainActivity.class, AppStartTest.settle(launch, 2500).getClass());
        String token = UserTokenHelper.getToken();
        assertFalse(token.isEmpty());
        // The sign-in also fetched goods and config, which are stored as JSON strings under these
        // keys.
        assertTrue(KeyValueStore.mmkv.getString("vip_goods", "").contains("goodsCode"));
        assertTrue(KeyValueStore.mmkv.getString("app_config_list", "").contains("first_startup_show_ad"));

        // This second launch starts with the token saved above, so it takes the path to the splash
        // ad instead of MainActivity.
        Activity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 2500;
        Intent next = null;
        // Polls in 10 ms steps for up to 2.5 s because the decision waits on a server answer; if
        // no activity starts, next stays null and the assertion below throws.
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(MediationSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void splashShowsThePlaceholderAdThenOpensMain() {
        // The intent carries the ad place id the splash reads; the placeholder still yields one ad
        // view in the container.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediationSplashActivity.class)
                .putExtra("adPlaceId", "YOUR_SPLASH_AD_ID");
        MediationSplashActivity splash = Robolectric.buildActivity(MediationSplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, splash.splashContainer.getChildCount());
        // Back is swallowed while the splash shows, so the activity keeps running.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // Four seconds of looper time let the splash time out, open MainActivity and finish
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hotStartShowsTheAdOverTheReturningScreen() {
        // Once the ad SDK is initialised, an activity coming to the front gets an ad view added on
        // top of its decor.
        SdkInitializer.initAdSdk(RuntimeEnvironment.getApplication());
        Activity back = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) back.getWindow().getDecorView();
        // The last child of the decor is the one drawn topmost.
        View ad = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("AD", ((TextView) ad).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds later the ad has removed itself from the decor.
        assertNull(ad.getParent());
    }

    @Test
    public void mainShowsTheUpdateThenBackTwiceExits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the main screen's update check 1500 ms to get the stub's answer and show its
        // dialog.
        AppStartTest.settle(main, 1500);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本v1.0.3", ((TextView) update.findViewById(R.id.N4)).getText().toString());
        assertEquals("修复已知问题\n优化答题体验", ((TextView) update.findViewById(R.id.I3)).getText().toString());
        // Clicking the view with id H3 starts an ACTION_VIEW intent and dismisses the dialog.
        update.findViewById(R.id.H3).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertFalse(update.isShowing());

        // The first back press only arms the exit; a second one finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsTheGuestAndSwitchesSubjectAndRefreshes() throws Exception {
        KeyValueStore.mmkv.Y("first_open_flag", false);
        // settle returns the activity the launch ended on, here MainActivity.
        Activity main = AppStartTest.settle(Robolectric.buildActivity(LaunchActivity.class).setup().get(), 2500);
        FragmentHomeBinding home = null;
        // If no HomeFragment is attached, home stays null and the next assertion throws.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = ((HomeFragment) f).binding;
        }
        // A guest sees both the login and the open-VIP prompts and no counted errors.
        assertEquals(View.VISIBLE, home.tvLogin.getVisibility());
        assertEquals(View.VISIBLE, home.tvOpneVip.getVisibility());
        assertEquals("0", home.btvErrorCount.getText().toString());
        // The stored car type defaults to 4 once home has started.
        assertEquals(4, KeyValueStore.mmkv.getInt("car_type", 0));

        // Clicking this section stores course 4 and retitles the exam-room text.
        home.llySection3.performClick();
        assertEquals(4, KeyValueStore.mmkv.getInt("course", 0));
        assertEquals("摩托车科四真实考场", home.tvRealExamRoom.getText().toString());

        String before = UserTokenHelper.getToken();
        long t = SystemClock.uptimeMillis();
        // A finger pulls down from y 10 to y 400 at x 50, all sharing down time t; the refresh
        // this starts signs in again, so the token changes.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            home.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        AppStartTest.settle(main, 1500);
        assertFalse(before.equals(UserTokenHelper.getToken()));
    }
}
