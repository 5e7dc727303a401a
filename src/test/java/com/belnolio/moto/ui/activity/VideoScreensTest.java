/*
 * Tests the training videos, knack videos and live rooms reached from the home tab, each for a
 * fresh non-VIP temp user set up and stopped by AccountFlow around every test. A new MainActivity
 * gives the home tab's binding. Taps then go through start, which clears stale intents, builds the
 * activity the tap started and runs the main looper so its first load has happened. Players are
 * found as the VideoPlayer child of a container and waited on until they play. A VIP gate is seen
 * as the OpenVipV2Dialog being the latest dialog and showing. payVip turns the same user VIP by
 * placing a WeChat order through HomeViewModel, marking its prepay id paid at the stub, then
 * refreshing and saving the token.
 */
package com.belnolio.moto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.util.user.UserTokenHelper;
import com.belnolio.moto.R;
import com.belnolio.moto.adapter.base.BaseViewHolder;
import com.belnolio.moto.databinding.FragmentHomeBinding;
import com.belnolio.moto.databinding.ItemKnackVideoBinding;
import com.belnolio.moto.dialog.LiveRoomMoreDialog;
import com.belnolio.moto.dialog.OpenVipV2Dialog;
import com.belnolio.moto.model.bo.EventObject;
import com.belnolio.moto.model.vo.WxPayReqVO;
import com.belnolio.moto.ui.account.AccountFlow;
import com.belnolio.moto.ui.activity.home.CourseVideoActivity;
import com.belnolio.moto.ui.activity.home.CourseVideoPlayActivity;
import com.belnolio.moto.ui.activity.home.KnackVideoListActivity;
import com.belnolio.moto.ui.activity.home.KnackVideoPlayActivity;
import com.belnolio.moto.ui.activity.home.LiveActivity;
import com.belnolio.moto.ui.fragment.HomeFragment;
import com.belnolio.moto.viewmodel.HomeViewModel;
import com.belnolio.moto.viewmodel.MineViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import player.VideoPlayer;
import state.PlayerState;

/** Training videos, knack videos and their player and the live rooms, entered from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    /**
     * Made new for each test; tempLogin leaves a non-VIP user, which the sheet checks below rely
     * on.
     */
    private AccountFlow flow;

    @Before
    public void start() throws Exception {
        flow = new AccountFlow();
        flow.tempLogin();
    }

    @After
    public void stop() {
        flow.stop();
    }

    private FragmentHomeBinding home() {
        // Each call builds a new MainActivity and returns the binding of its attached
        // HomeFragment, or fails the test when none is attached.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return ((HomeFragment) f).binding;
        }
        throw new AssertionError("no home tab");
    }

    /** Taps v and opens the screen it starts. */
    private static <A extends Activity> ActivityController<A> start(View v, Class<A> type) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        AccountFlow.click(v);
        Intent[] next = new Intent[1];
        AccountFlow.await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup runs create, start and resume; idling the main looper then runs posted work such
        // as the first list load and player start.
        ActivityController<A> a = Robolectric.buildActivity(type, next[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static <A extends Activity> A open(View v, Class<A> type) {
        return start(v, type).get();
    }

    private static View item(RecyclerView rv, int position) {
        // Waits until the RecyclerView has laid out that adapter position, since a holder for a
        // position off screen or not yet bound is null.
        AccountFlow.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static VideoPlayer player(ViewGroup container) {
        // Returns the first direct child that is a VideoPlayer or null, and null is how a page
        // without a player attached is asserted.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof VideoPlayer) return (VideoPlayer) container.getChildAt(i);
        }
        return null;
    }

    private static void assertPlays(VideoPlayer player, String url) {
        // The source and isPlaying are only checked once the state has reached STATE_PLAY.
        AccountFlow.await(() -> player.getPlayerState() == PlayerState.STATE_PLAY);
        assertEquals(url, player.getDataSource());
        assertTrue(player.isPlaying());
    }

    private static boolean vipSheetShown() {
        // Only the latest dialog is checked, so a sheet hidden behind a later dialog counts as not
        // shown.
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof OpenVipV2Dialog && d.isShowing();
    }

    /** The user's own order, paid on the stub server, then the user refreshed. */
    private void payVip() {
        List<Object> got = new ArrayList<>();
        // The callback receives the WxPayReqVO of the new order; its prepay id is the key the stub
        // marks paid.
        new HomeViewModel<Object>().requestWxPay(2L, got::add);
        AccountFlow.await(() -> !got.isEmpty());
        assertTrue(flow.server.markPaid(((WxPayReqVO) got.remove(0)).getPrepayId()));
        // Both callbacks add into the same list, so whichever answer comes ends the wait; the cast
        // expects the success answer, a new token string.
        new MineViewModel<Object>().refreshToken(got::add, got::add);
        AccountFlow.await(() -> !got.isEmpty());
        // Saving the refreshed token is what makes isVip read true, without any screen being
        // involved.
        UserTokenHelper.saveToken((String) got.get(0));
        assertTrue(UserTokenHelper.isVip());
    }

    @Test
    public void courseVideosSplitByTitleAndTheTappedOnePlays() {
        CourseVideoActivity course = open(home().llySection2, CourseVideoActivity.class);
        // The third-course list loads first with two videos while the second-course list is empty,
        // and tapping the other tab swaps which list holds the items.
        AccountFlow.await(() -> course.binding.rvKm3.getAdapter().getItemCount() == 2);
        assertEquals(0, course.binding.rvKm2.getAdapter().getItemCount());
        assertEquals("科三", course.binding.btvThree.getText().toString());
        assertEquals("科二", course.binding.btvTwo.getText().toString());
        AccountFlow.click(course.binding.btvTwo);
        AccountFlow.await(() -> course.binding.rvKm2.getAdapter().getItemCount() == 2);
        assertEquals(0, course.binding.rvKm3.getAdapter().getItemCount());

        ActivityController<CourseVideoPlayActivity> play = start(item(course.binding.rvKm2, 1), CourseVideoPlayActivity.class);
        VideoPlayer player = player(play.get().binding.pagerPlayerContainer);
        assertPlays(player, "video/cv2.mp4");
        // Pausing the activity pauses its player as well, leaving it in STATE_ON_PAUSE.
        play.pause();
        assertEquals(PlayerState.STATE_ON_PAUSE, player.getPlayerState());
    }

    @Test
    public void knackVideosFourFreeThenTheSheetAndThePagerPlaysOnlyFreePages() {
        FragmentHomeBinding home = home();
        // The home tab shows four knack videos, while the full list shows five, and only index 4
        // shows the vip badge.
        AccountFlow.await(() -> home.mRecyclerView.getAdapter().getItemCount() == 4);
        KnackVideoListActivity list = open(home.tvMoreKnackVideo, KnackVideoListActivity.class);
        RecyclerView rv = list.binding.rvVideo;
        assertEquals(5, rv.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            item(rv, i);
            ItemKnackVideoBinding cell = (ItemKnackVideoBinding) ((BaseViewHolder) rv.findViewHolderForAdapterPosition(i)).getDataBinding();
            assertEquals(i > 3 ? View.VISIBLE : View.GONE, cell.vip.getVisibility());
        }

        // Tapping the locked fifth video shows the sheet and starts no activity.
        AccountFlow.click(item(rv, 4));
        assertTrue(vipSheetShown());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        // Opening the fourth video from the list places the pager on position 3, whose U2
        // container holds the player.
        KnackVideoPlayActivity play = open(item(rv, 3), KnackVideoPlayActivity.class);
        RecyclerView pager = play.binding.rvVideo;
        VideoPlayer first = player(item(pager, 3).findViewById(R.id.U2));
        assertPlays(first, "video/kv4.mp4");

        pager.smoothScrollToPosition(4);
        // Scrolling to the locked page resets the previous player and shows the sheet, and the
        // fifth page gets no player.
        AccountFlow.await(() -> pager.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && vipSheetShown());
        assertEquals(PlayerState.STATE_RESET, first.getPlayerState());
        assertNull(player(item(pager, 4).findViewById(R.id.U2)));
    }

    @Test
    public void aVipUserPlaysTheFifthKnackVideo() {
        FragmentHomeBinding home = home();
        AccountFlow.await(() -> home.mRecyclerView.getAdapter().getItemCount() == 4);
        // Paying before the list opens means the list and pager read the user as VIP, so the fifth
        // video plays with no sheet.
        payVip();
        KnackVideoListActivity list = open(home.tvMoreKnackVideo, KnackVideoListActivity.class);
        KnackVideoPlayActivity play = open(item(list.binding.rvVideo, 4), KnackVideoPlayActivity.class);
        assertPlays(player(item(play.binding.rvVideo, 4).findViewById(R.id.U2)), "video/kv5.mp4");
        assertFalse(vipSheetShown());
    }

    @Test
    public void liveRoomsLoopAtTheLivePositionAndAVipRoomWaitsForPayment() {
        FragmentHomeBinding home = home();
        // The expected live position is the current second within a 1800-second loop, in
        // milliseconds: at 3605 s, 3605 % 1800 = 5 gives 5000 ms.
        long before = System.currentTimeMillis() / 1000 % 1800 * 1000;
        ActivityController<LiveActivity> screen = start(home.brlVideo, LiveActivity.class);
        LiveActivity live = screen.get();
        VideoPlayer player = player(live.binding.pagerPlayerContainer);
        assertPlays(player, "video/live1.mp4");
        assertEquals("刘老师", live.binding.nameText.getText().toString());
        long at = player.getCurrentPosition();
        // The position must fall within five seconds after that estimate, unless the estimate is
        // past 1795000 ms, where the loop may wrap to zero meanwhile.
        assertTrue(at + " after " + before, at >= before && at < before + 5000 || before > 1795000);

        AccountFlow.click(live.binding.liveRoom);
        LiveRoomMoreDialog rooms = (LiveRoomMoreDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在观看：科一精讲", rooms.viewBinding.titleText.getText().toString());
        assertEquals(2, rooms.viewBinding.recyclerView.getAdapter().getItemCount());
        // The second room is VIP-only, so tapping it closes the room list and shows the sheet
        // while the player keeps the first source.
        AccountFlow.click(item(rooms.viewBinding.recyclerView, 1));
        assertFalse(rooms.isShowing());
        assertTrue(vipSheetShown());
        assertEquals("video/live1.mp4", player.getDataSource());

        payVip();
        // Paying alone doesn't switch rooms; the RefreshUserView event makes the screen load the
        // room that was waiting.
        EventBus.getDefault().post(new EventObject.RefreshUserView());
        assertPlays(player, "video/live2.mp4");
        assertEquals("王老师", live.binding.nameText.getText().toString());
        screen.pause();
        // Pausing the screen leaves the live player muted.
        assertTrue(player.isSoundMute());
    }
}
