/*
 * Each test starts from a later launch. The first-open flag is stored as false, LaunchActivity
 * runs until it starts an activity, and that intent builds MainActivity, whose HomeFragment
 * binding the tests then read. AccountFlow supplies the server and the helpers used throughout:
 * click, await on a condition, settle, and code login. opened taps a view and returns the class of
 * the activity it started. pullToRefresh fakes a downward drag on the refresh layout.
 */
package com.belnolio.moto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.baselib.util.user.UserTokenHelper;
import com.belnolio.moto.databinding.FragmentHomeBinding;
import com.belnolio.moto.model.vo.QuestionVO;
import com.belnolio.moto.model.vo.WxPayReqVO;
import com.belnolio.moto.ui.account.AccountFlow;
import com.belnolio.moto.ui.activity.LaunchActivity;
import com.belnolio.moto.ui.activity.MainActivity;
import com.belnolio.moto.ui.activity.home.CityListSelectActivity;
import com.belnolio.moto.ui.activity.home.ClassifyActivity;
import com.belnolio.moto.ui.activity.home.CourseVideoActivity;
import com.belnolio.moto.ui.activity.home.ErrorCollecActivity;
import com.belnolio.moto.ui.activity.home.ExamPreActivity;
import com.belnolio.moto.ui.activity.home.KnackActivity;
import com.belnolio.moto.ui.activity.home.KnackLearnActivity;
import com.belnolio.moto.ui.activity.home.KnackVideoListActivity;
import com.belnolio.moto.ui.activity.home.KnackVideoPlayActivity;
import com.belnolio.moto.ui.activity.home.LearnActivity;
import com.belnolio.moto.ui.activity.home.LiveActivity;
import com.belnolio.moto.ui.activity.home.LoginCodeActivity;
import com.belnolio.moto.ui.activity.home.MockExamActivity;
import com.belnolio.moto.ui.activity.home.RealExamMockActivity;
import com.belnolio.moto.ui.activity.home.SignsActivity;
import com.belnolio.moto.ui.activity.home.SimplifyActivity;
import com.belnolio.moto.ui.activity.mine.MyProfileActivity;
import com.belnolio.moto.ui.fragment.HomeFragment;
import com.belnolio.moto.viewmodel.HomeViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.core.QuestionStore;
import storage.KeyValueStore;

/** The home tab's entries, VIP sheet, pull-to-refresh and error count, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    private AccountFlow flow;
    private ActivityController<MainActivity> main;
    private FragmentHomeBinding home;

    /** A later launch: LaunchActivity signs in as a temp user and opens MainActivity on the home tab. */
    @Before
    public void startApp() throws Exception {
        flow = new AccountFlow();
        KeyValueStore.mmkv.Y("first_open_flag", false);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] next = {null};
        // The array lets the lambda keep the intent once it has been seen. The short-circuit stops
        // a later poll from calling getNextStartedActivity again, which would consume the next
        // start and lose this one.
        AccountFlow.await(() -> next[0] != null || (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // Only the binding is kept; if no HomeFragment is attached, home stays null and the
            // tests fail on first use.
            if (f instanceof HomeFragment) home = ((HomeFragment) f).binding;
        }
    }

    @After
    public void stop() {
        flow.stop();
    }

    /** Taps the view and returns the class of the screen it starts. */
    private String opened(View view) {
        AccountFlow.click(view);
        Intent[] next = {null};
        // Only the intent is read; the started activity itself is never built.
        AccountFlow.await(() -> next[0] != null || (next[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    private void pullToRefresh() {
        long t = SystemClock.uptimeMillis();
        // Down at y 10, move to y 400, up at y 400, all at x 50 and with one timestamp, so the
        // layout sees a 390-pixel pull with no time elapsed.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            home.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
    }

    @Test
    public void eachEntryShowsAndOpensItsScreenForTheGuest() {
        // the special-practice list comes after the city lookup; until then the entry only toasts
        AccountFlow.await(() -> {
            // peek leaves the intent queued, so the next line can consume and check it, and the
            // taps stop once one start has been seen.
            if (shadowOf(main.get()).peekNextStartedActivity() == null) AccountFlow.click(home.llZxlx);
            return shadowOf(main.get()).peekNextStartedActivity() != null;
        });
        assertEquals(ClassifyActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // The video list needs a row before entries is built, because its first child is one of
        // the views tapped.
        AccountFlow.await(() -> home.mRecyclerView.getChildCount() > 0);
        Object[][] entries = {
                {home.tvLocateCity, CityListSelectActivity.class}, {home.tvCity, CityListSelectActivity.class},
                {home.llySection2, CourseVideoActivity.class}, {home.bllMock, MockExamActivity.class},
                {home.bllKnackLearn, KnackLearnActivity.class}, {home.brlVideo, LiveActivity.class},
                {home.brlJjt, SimplifyActivity.class}, {home.brlYct, LearnActivity.class},
                {home.brlSjkj, KnackActivity.class}, {home.llKqmj, ExamPreActivity.class},
                {home.llTbsj, SignsActivity.class}, {home.llCtsc, ErrorCollecActivity.class},
                {home.brlRealExamMock, RealExamMockActivity.class},
                {home.tvMoreKnackVideo, KnackVideoListActivity.class},
                {home.mRecyclerView.getChildAt(0), KnackVideoPlayActivity.class},
                {home.llyMydata, LoginCodeActivity.class},
        };
        for (Object[] entry : entries) {
            View view = (View) entry[0];
            String name = ((Class<?>) entry[1]).getSimpleName();
            // Each entry must be laid out and visible before it is tapped; the simple class name
            // labels any failure.
            assertTrue(name, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            // Entries are tapped in table order on the same MainActivity, and opened consumes each
            // start, so every check sees only its own.
            assertEquals(name, ((Class<?>) entry[1]).getName(), opened(view));
        }
        // The login prompt is still shown after all the taps, so the session is still a guest.
        assertTrue(home.tvLogin.isShown());
    }

    @Test
    public void aPaidOrderShowsOnTheHeaderAfterPullToRefresh() {
        pullToRefresh();
        // The first refresh is let finish, so the non-VIP header with its open-VIP button is the
        // baseline.
        AccountFlow.settle();
        assertFalse(UserTokenHelper.isVip());
        assertEquals(View.VISIBLE, home.tvOpneVip.getVisibility());

        List<Object> got = new ArrayList<>();
        // Creates a pay order through the home view model; the server then marks its prepay id
        // paid, and markPaid must report success.
        new HomeViewModel<Object>().requestWxPay(2L, got::add);
        AccountFlow.await(() -> !got.isEmpty());
        assertTrue(flow.server.markPaid(((WxPayReqVO) got.get(0)).getPrepayId()));
        pullToRefresh();
        // A second pull must reload the user. The header then swaps the open-VIP button for the
        // plan row, with the renew text and 90 days left.
        AccountFlow.await(() -> home.llyVipType.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.tvOpneVip.getVisibility());
        assertEquals("立即续费", home.tevVipType.getText().toString());
        assertEquals("会员剩余90天", home.tevVipTime.getText().toString());
    }

    @Test
    public void signedInUserOpensTheProfileAndTheErrorCountShowsOnResume() {
        // Signs in by code with no second argument. The nickname appearing replaces the login
        // prompt, and the same data entry now opens the profile.
        flow.codeLogin("13800138000", null);
        AccountFlow.await(() -> home.tvNickname.isShown());
        assertFalse(home.tvLogin.isShown());
        assertEquals(MyProfileActivity.class.getName(), opened(home.llyMydata));

        QuestionVO.Question question = new QuestionVO.Question();
        question.setQuestionId(7);
        QuestionStore.addErrorQuestion(question);
        // An error question added to QuestionStore does not show at once: the count stays 0 until
        // the activity is paused and resumed, which refreshes it to 1.
        assertEquals("0", home.btvErrorCount.getText().toString());
        main.pause().resume();
        assertEquals("1", home.btvErrorCount.getText().toString());
    }
}
