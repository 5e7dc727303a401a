/*
 * Drives the account screens under Robolectric, each test starting from a fresh AccountFlow that
 * signs in a temp user and then logs in with an SMS code, so every case begins as a phone user. A
 * test builds one screen at a time and taps through it. AccountFlow.await then blocks until the
 * server round trip shows as the screen finishing, a toast or a callback. stop in tearDown ends
 * the flow after each test.
 */
package com.belnolio.moto.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.android.baselib.util.user.UserTokenHelper;
import com.belnolio.moto.R;
import com.belnolio.moto.ui.activity.MainActivity;
import com.belnolio.moto.ui.activity.mine.ChangeNameActivity;
import com.belnolio.moto.ui.activity.mine.FeedbackActivity;
import com.belnolio.moto.ui.activity.mine.LogoffAccountActivity;
import com.belnolio.moto.ui.activity.mine.MyProfileActivity;
import com.belnolio.moto.viewmodel.MineViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Profile, nickname, log out, deregister and feedback against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private AccountFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
        // tempLogin must come first, because the code login turns the signed-in temp user into the
        // phone user, as LoginAndWebTest checks.
        flow.tempLogin();
        // A null code still logs in successfully, so the tests below run as the user with this
        // number.
        flow.codeLogin("13900139000", null);
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /** Confirms the CommonDialog the screen has just shown. */
    private static void confirmDialog() {
        // Relies on the confirm dialog being the most recently shown one; calling this before the
        // screen has shown it would click an older dialog or fail on a null one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void changedNicknameShowsInTheProfile() {
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        change.mBinding.nameEdit.setText("骑手小王");
        AccountFlow.click(change.mBinding.confirmText);
        // Waiting for the change screen to finish means the rename has been answered before the
        // profile screen is built and reads the name.
        AccountFlow.await(change::isFinishing);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertEquals("骑手小王", profile.mBinding.nameText.getText().toString());
        assertEquals("13900139000", profile.mBinding.phoneText.getText().toString());
    }

    @Test
    public void logOutLeavesATempUser() {
        // Kept so the final check proves that a different user took its place, not just that the
        // temp flag is set.
        long userId = UserTokenHelper.getTokenUser().getUser().getUserId();
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        AccountFlow.click(profile.mBinding.logoutButton);
        confirmDialog();
        AccountFlow.await(profile::isFinishing);
        assertTrue(UserTokenHelper.isTempUser());
        // The cast selects the long overload of assertNotEquals, so the ids are compared by value.
        assertNotEquals(userId, (long) UserTokenHelper.getTokenUser().getUser().getUserId());
    }

    @Test
    public void deregisterLogsOffAndRestartsTheMainScreen() {
        String phoneUser = UserTokenHelper.getToken();
        LogoffAccountActivity logoff = Robolectric.buildActivity(LogoffAccountActivity.class).setup().get();
        AccountFlow.click(logoff.mBinding.logoffAccountButton);
        confirmDialog();
        AccountFlow.await(logoff::isFinishing);
        assertTrue(UserTokenHelper.isTempUser());
        Intent next = shadowOf(logoff).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags checks that both are set while ignoring any other flags the
        // intent carries.
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals("clear task needs new task", task, next.getFlags() & task);
        // the old account is gone: its token is refused
        UserTokenHelper.saveToken(phoneUser);
        List<Object> answer = new ArrayList<>();
        // Success and error both go into the same list, so the type of the first entry tells which
        // callback ran.
        new MineViewModel<Object>().refreshToken(answer::add, answer::add);
        AccountFlow.await(() -> !answer.isEmpty());
        assertTrue(answer.get(0) instanceof Throwable);
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackIsRefused() {
        ActivityController<FeedbackActivity> c = Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity a = c.get();
        AccountFlow.click(a.mBinding.tevSubmit);
        // An empty submit is refused at once with a toast and the screen stays open, so no wait is
        // needed.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.mBinding.edit.setText("题目解析很清楚");
        // The counter shows the length of the text: the seven characters just entered give "7".
        assertEquals("7", a.mBinding.editLength.getText().toString());
        AccountFlow.click(a.mBinding.tevSubmit);
        AccountFlow.await(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
