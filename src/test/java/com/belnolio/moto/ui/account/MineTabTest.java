/*
 * Tests the Mine tab of the main screen, reached through a real later launch. setUp marks the app
 * as opened before, lets LaunchActivity sign in a temp user and start MainActivity, then builds
 * that screen from the captured intent. Helpers open the tab as a user does, start whichever
 * screen a tap opened, and buy a plan by paying the stub order and pulling the home tab to refresh
 * until the user is VIP. The hot-start test puts the settings screen in the background past the
 * threshold on the looper clock, then looks for an "AD" view in its window.
 */
package com.belnolio.moto.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.android.baselib.util.user.UserTokenHelper;
import com.belnolio.moto.R;
import com.belnolio.moto.databinding.FragmentMineBinding;
import com.belnolio.moto.dialog.OpenVipV2Dialog;
import com.belnolio.moto.dialog.UpdateDialog;
import com.belnolio.moto.model.dto.RefundApplyDTO;
import com.belnolio.moto.model.vo.WxPayReqVO;
import com.belnolio.moto.ui.activity.LaunchActivity;
import com.belnolio.moto.ui.activity.MainActivity;
import com.belnolio.moto.ui.activity.home.ErrorCollecActivity;
import com.belnolio.moto.ui.activity.home.ExamRecordActivity;
import com.belnolio.moto.ui.activity.home.LoginCodeActivity;
import com.belnolio.moto.ui.activity.mine.MyProfileActivity;
import com.belnolio.moto.ui.activity.mine.MySetActivity;
import com.belnolio.moto.ui.activity.mine.RefundActivity;
import com.belnolio.moto.ui.activity.mine.RefundApplyActivity;
import com.belnolio.moto.ui.activity.mine.RefundResultActivity;
import com.belnolio.moto.ui.fragment.HomeFragment;
import com.belnolio.moto.ui.fragment.MineFragment;
import com.belnolio.moto.viewmodel.HomeViewModel;
import com.belnolio.moto.viewmodel.MineViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.SdkInitializer;
import storage.KeyValueStore;

/** The Mine tab of MainActivity, the hot-start ad switch, the refund entry. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private AccountFlow flow;
    /**
     * Shared with tearDown, which must take the main screen down in step with how far each test
     * moved its lifecycle.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
        // a later launch: LaunchActivity signs in a temp user, stores the goods and opens the main screen
        KeyValueStore.mmkv.putBoolean("first_open_flag", false);
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // LaunchActivity works asynchronously, so the test waits until it has started something
        // before reading the intent.
        AccountFlow.await(() -> shadowOf(launch.get()).peekNextStartedActivity() != null);
        mainController = next(launch.get(), MainActivity.class);
        // The launch screen is fully taken down so that only the main screen stays alive in the
        // test.
        launch.pause().stop().destroy();
        main = mainController.get();
        // Lets the main screen finish its startup work before any test reads its views.
        AccountFlow.settle();
    }

    @After
    public void tearDown() {
        // Read once, because some tests have already paused or stopped the main screen and pausing
        // or stopping again from a lower state is not valid for the controller.
        Lifecycle.State state = main.getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) mainController.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) mainController.stop();
        mainController.destroy();
        flow.stop();
    }

    /** Taps the second tab as a user does and hands back the Mine tab's views. */
    private FragmentMineBinding mineTab() {
        // Clicks the tab's own view so the tab layout's selection handling runs, rather than
        // switching fragments directly.
        main.binding.tabLayout.getTabAt(1).view.performClick();
        // Runs the fragment work the tab switch queued; without it the Mine fragment may not be
        // resumed yet.
        shadowOf(Looper.getMainLooper()).idle();
        // Several fragments may be attached; only a resumed MineFragment counts as the shown tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.isResumed()) return ((MineFragment) f).binding;
        }
        throw new AssertionError("Mine tab not shown");
    }

    /** The screen the tap opened, started as the system would. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap opened a different screen than expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Buys a plan with the sheets' order call; only the test pays it; the home tab is pulled to refresh. */
    private void buy(long goodsId) {
        List<WxPayReqVO> order = new ArrayList<>();
        new HomeViewModel<Object>().requestWxPay(goodsId, order::add);
        AccountFlow.await(() -> !order.isEmpty());
        // Marks that order paid on the stub; a false result would mean the stub does not know the
        // prepay id.
        assertTrue(flow.server.markPaid(order.get(0).getPrepayId()));
        View refresh = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If more than one HomeFragment is attached, the last one in the list wins; refresh
            // stays null if none is.
            if (f instanceof HomeFragment) refresh = ((HomeFragment) f).binding.smartRefreshLayout;
        }
        long t = SystemClock.uptimeMillis();
        // Each row holds an action and a y position: down at 10, then move and up at 400, all at x
        // 50. That is a 390-pixel downward drag, which the refresh layout takes as a pull.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        // VIP status only shows after the refresh reloads the user, so the wait ends once the
        // purchase has taken effect.
        AccountFlow.await(UserTokenHelper::isVip);
    }

    @Test
    public void tempUserHeaderLeadsToTheLoginPage() {
        FragmentMineBinding mine = mineTab();
        assertEquals(View.VISIBLE, mine.loginLayout.getVisibility());
        assertEquals(View.GONE, mine.userLayout.getVisibility());
        // A temp user on a fresh launch has no wrong or collected questions.
        assertEquals("0", mine.errorCountText.getText().toString());
        assertEquals("0", mine.collectCountText.getText().toString());
        assertEquals("V1.0.2", mine.versionCodeText.getText().toString());
        AccountFlow.click(mine.myDataLayout);
        // The header click goes through asynchronous work before it starts the next screen, so the
        // test waits for the intent.
        AccountFlow.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginCodeActivity.class);
    }

    @Test
    public void loggedInHeaderShowsTheUserAndTheServersMockCount() {
        FragmentMineBinding mine = mineTab();
        flow.codeLogin("13700137000", null);
        assertEquals(View.GONE, mine.loginLayout.getVisibility());
        // The expected nickname ends in the last four digits of the number: 7000 for 13700137000.
        assertEquals("用户7000", mine.nicknameText.getText().toString());
        assertEquals("13700137000", mine.phoneText.getText().toString());
        List<String> saved = new ArrayList<>();
        // Stores one exam result on the server through the same view model call the app uses.
        new HomeViewModel<Object>().submitExamResult("12:00", 92, 1, 50, 1, saved::add);
        AccountFlow.await(() -> !saved.isEmpty());
        // The pause and resume are what make the header pick up the new count; the wait below then
        // sees it reach 1.
        mainController.pause().resume();
        AccountFlow.await(() -> "1".equals(mine.mockCountText.getText().toString()));
        // Now that the user is logged in, the same header opens the profile instead of the login
        // page.
        AccountFlow.click(mine.myDataLayout);
        next(main, MyProfileActivity.class);
    }

    @Test
    public void eachEntryStartsItsScreen() {
        FragmentMineBinding mine = mineTab();
        // Each row pairs an entry's view with the screen its click must start; the wrong and
        // collected entries both open the same screen.
        Object[][] entries = {
                {mine.mySetLayout, MySetActivity.class},
                {mine.myErrorLayout, ErrorCollecActivity.class},
                {mine.myCollectLayout, ErrorCollecActivity.class},
                {mine.mockRecordLayout, ExamRecordActivity.class},
                {mine.functionText, RefundActivity.class},
        };
        for (Object[] entry : entries) {
            AccountFlow.click((View) entry[0]);
            // getNextStartedActivity consumes the intent, so each row checks only the screen its
            // own click started.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        AccountFlow.click(mine.lxkfLayout);
        // The customer-service entry is checked through the log it writes under that tag, not
        // through a started screen.
        assertFalse(ShadowLog.getLogsForTag("CustomerService").isEmpty());
        // Counted before the click because an update dialog may already have been shown; the wait
        // needs exactly one more.
        long updates = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog).count();
        AccountFlow.click(mine.updateLayout);
        AccountFlow.await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog).count() == updates + 1);
    }

    @Test
    public void nonVipOpensTheVipSheet() {
        FragmentMineBinding mine = mineTab();
        assertEquals("立即开通", mine.nowGetText.getText().toString());
        AccountFlow.click(mine.nowGetText);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is showing as soon as the click returns, so no wait is needed.
        assertTrue(sheet instanceof OpenVipV2Dialog && sheet.isShowing());
        assertEquals("90天会员", ((OpenVipV2Dialog) sheet).viewBinding.foreverTitleText.getText().toString());
    }

    private static boolean showsAd(Activity a) {
        // Only direct children of the decor view are checked, so an ad view must be added straight
        // to the window's decor.
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View v = decor.getChildAt(i);
            if (v instanceof TextView && "AD".contentEquals(((TextView) v).getText())) return true;
        }
        return false;
    }

    /** Leaves the app for more than 40 s from the settings screen and comes back to it. */
    private static boolean hotStartShowsAd(ActivityController<MySetActivity> set) {
        // Backgrounds the settings screen; the test has already stopped the main screen, so this
        // is the only started one.
        set.pause().stop();
        // 41 s on the looper clock, just past the 40 s the method's comment gives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        set.restart().resume();
        // Runs what the resume posted, so any ad view is already attached when the window is
        // scanned.
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = showsAd(set.get());
        // Runs four more seconds of the looper after the check, so the next step starts with the
        // work queued by this resume done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shown;
    }

    /** MyApplication's tracker reads System.currentTimeMillis: instrumented, it follows the looper's clock. */
    @Test
    @Config(instrumentedPackages = "com.belnolio.moto.base")
    public void hotStartAdSwitchIsReadAtTheNextHotStart() {
        // Buys the plan with goods id 2 first, so the user is VIP before the settings screen is
        // opened.
        buy(2);
        FragmentMineBinding mine = mineTab();
        AccountFlow.click(mine.mySetLayout);
        ActivityController<MySetActivity> set = next(main, MySetActivity.class);
        // Stops the main screen so that the settings screen is the one whose hot start is
        // measured.
        mainController.pause().stop();
        SdkInitializer.initAdSdk(RuntimeEnvironment.getApplication());
        // The label offers to turn ads off, so the switch starts out on.
        assertEquals("关闭应用广告", set.get().binding.closeAdText.getText().toString());
        AccountFlow.click(set.get().binding.closeAdLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // The read defaults to true, so false here means confirming the dialog wrote the key.
        assertFalse(KeyValueStore.mmkv.getBoolean("show_hot_start_advert", true));
        // The switch takes effect at the very next hot start.
        assertFalse(hotStartShowsAd(set));
        AccountFlow.click(set.get().binding.closeAdLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Turning it back on brings the ad back at the following hot start.
        assertTrue(hotStartShowsAd(set));
    }

    @Test
    public void refundForANonPermanentVipOffersTheVipSheetAndHasNoRecord() {
        AccountFlow.click(mineTab().functionText);
        RefundActivity refund = next(main, RefundActivity.class).get();
        AccountFlow.click(refund.binding.applyRecordText);
        // The record query is answered asynchronously, so the test waits for the toast.
        AccountFlow.await(() -> "暂无申请记录".equals(ShadowToast.getTextOfLatestToast()));
        AccountFlow.click(refund.binding.applyButton);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您还未开通永久会员，无法申请退款", ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
        ask.findViewById(R.id.tvConfirm).performClick();
        // Confirming the dialog for a non-permanent member opens the VIP sheet instead of the
        // form.
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipV2Dialog);
    }

    @Test
    public void permanentVipGoesToTheFormThenToTheResult() {
        // Goods id 1 makes the user a permanent VIP, shown below by the benefits text and the
        // hidden open-now button.
        buy(1);
        FragmentMineBinding mine = mineTab();
        assertEquals("永久会员", mine.benefitsDescText.getText().toString());
        assertEquals(View.GONE, mine.nowGetText.getVisibility());
        AccountFlow.click(mine.functionText);
        RefundActivity refund = next(main, RefundActivity.class).get();
        AccountFlow.click(refund.binding.applyButton);
        // For a permanent VIP with no record, the apply button closes this screen and opens the
        // form.
        AccountFlow.await(refund::isFinishing);
        next(refund, RefundApplyActivity.class);

        // Skips the form screen and sends the request through the view model, using a file URL on
        // the stub server as the failing-result screenshot.
        RefundApplyDTO dto = new RefundApplyDTO();
        dto.setUserName("张三");
        dto.setPhone("13800138000");
        dto.setIdCard("110101199001011234");
        dto.setExamDate("2025-6-1");
        dto.setExamRegion("北京");
        dto.setFailImgUrl(flow.server.baseUrl() + "oss/object/x.jpg");
        List<Object> sent = new ArrayList<>();
        MineViewModel<Object> vm = new MineViewModel<>();
        // The view model is given this test as its view before the request is made.
        vm.takeView(this);
        // Only the state argument of the callback is kept; its arrival ends the wait.
        vm.applyRefund(dto, (v, state) -> sent.add(state));
        AccountFlow.await(() -> !sent.isEmpty());

        AccountFlow.click(mine.functionText);
        RefundActivity again = next(main, RefundActivity.class).get();
        AccountFlow.click(again.binding.applyButton);
        AccountFlow.await(again::isFinishing);
        // With a request on record, the same button now leads to the result page, which shows the
        // request under review.
        RefundResultActivity result = next(again, RefundResultActivity.class).get();
        assertEquals("审核中", result.binding.stateText.getText().toString());
    }
}
