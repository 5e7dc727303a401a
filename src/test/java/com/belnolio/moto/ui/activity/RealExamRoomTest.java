/*
 * Drives the app under Robolectric through the shared VipPurchaseTest fixture, which owns the stub
 * server, the app start, the user token and the last order placed. A screen is followed by reading
 * the intent the app just started and building that activity from it. The first test opens the
 * exam room from the home tab and checks that the big-font choice survives a reopen. A temp user
 * then logs in from the pay sheet, pays by WeChat once the stub marks the order paid, and runs
 * four questions to a failing result whose record is read back from the stub. The second test pays
 * from the same sheet by Alipay with a scripted answer and checks the overlay for the plan picked.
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
import android.widget.TextView;

import com.belnolio.moto.R;
import com.belnolio.moto.databinding.ActivityRealExamMockLearnBinding;
import com.belnolio.moto.databinding.FragmentHomeBinding;
import com.belnolio.moto.dialog.OpenVipPayDialog;
import com.belnolio.moto.dialog.RealExamMockResultDialog;
import com.belnolio.moto.dialog.RealExamMockSubmitDialog;
import com.belnolio.moto.dialog.VipPurchaseTest;
import com.belnolio.moto.ui.account.AccountFlow;
import com.belnolio.moto.ui.activity.home.LoginCodeActivity;
import com.belnolio.moto.ui.activity.home.RealExamMockActivity;
import com.belnolio.moto.ui.activity.home.RealExamMockLearnActivity;
import com.android.baselib.util.user.UserTokenHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.core.QuestionStore;
import com.alipay.sdk.app.PayTask;
import storage.KeyValueStore;

/**
 * The exam room from the home tab: title by course, the big-font switch kept, the pay sheet
 * for a user who is not VIP; once the stub's order is paid, the room's exam to its result, which
 * reaches the server as a record of source 2.
 */
@RunWith(RobolectricTestRunner.class)
public class RealExamRoomTest {
    /**
     * setUp and tearDown only delegate here, so every test starts with its own stub server and
     * clean state, and the fixture's flow gives access to that server.
     */
    private final VipPurchaseTest vip = new VipPurchaseTest();

    @Before
    public void setUp() throws Exception {
        vip.setUp();
    }

    @After
    public void tearDown() {
        vip.tearDown();
    }

    /** The activity the app has just started, created as the system would. */
    private <A extends Activity> A next(Class<A> cls) {
        // The one-element array lets the lambda keep the intent once found, and the leading null
        // check stops it from calling getNextStartedActivity again, which would take the next
        // started intent off Robolectric's list and lose it.
        Intent[] next = new Intent[1];
        AccountFlow.await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails when the app started another screen, for example the login screen where the room
        // was expected.
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return vip.build(cls, next[0]);
    }

    private RealExamMockActivity openRoom(FragmentHomeBinding home) {
        // Every call taps the home entry anew and builds a fresh room, which is how the test
        // checks that the font switch state outlives finishing the first room.
        AccountFlow.click(home.brlRealExamMock);
        return next(RealExamMockActivity.class);
    }

    /** The room's record at the stub, as the exam-record list gives it. */
    private JsonObject lastRecord() throws Exception {
        // Asks the stub for the current user's records, filtered by carType 4 and course 4, and
        // takes item 0 as the latest; with no records, JsonArray.get(0) throws and the test fails.
        HttpURLConnection c = (HttpURLConnection) new URL(vip.flow.server.baseUrl() + "examRecord/v1/queryExamRecordList").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", UserTokenHelper.getToken());
        // The body stream is closed by try-with-resources before getInputStream sends the request
        // and reads the reply.
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"carType\":4,\"course\":4}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return body.getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject();
        }
    }

    @Test
    public void roomAsksTempUserToPayThenRunsTheExamToItsResultForVip() throws Exception {
        MainActivity main = vip.startApp();
        FragmentHomeBinding home = VipPurchaseTest.home(main);
        // The home tab's course choice is made before the room opens, since the room title
        // asserted next depends on the course.
        home.llySection3.performClick();

        RealExamMockActivity room = openRoom(home);
        assertEquals("驾驶人科目四考试系统", room.binding.titleText.getText().toString());
        // The switch starts off; one tap stores "Y" under the big-font key, and the reopened room
        // reads it back as checked.
        assertFalse(room.binding.bgTextSwitch.isChecked());
        AccountFlow.click(room.binding.bgTextSwitch);
        assertEquals("Y", KeyValueStore.prefs().getString("real_exam_mock_enable_big_fontsize", ""));
        room.finish();
        room = openRoom(home);
        assertTrue(room.binding.bgTextSwitch.isChecked());

        // Not VIP: the pay sheet; a temp user logs in first, then pays by WeChat.
        AccountFlow.click(room.binding.confirmButton);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof OpenVipPayDialog && sheet.isShowing());
        assertEquals("真实考试模拟", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        AccountFlow.click(sheet.findViewById(R.id.tv_go_pay));
        // With a temp user the first go-pay tap opens the login screen instead of an order; after
        // the code login the same still-open sheet is tapped again.
        next(LoginCodeActivity.class).finish();
        vip.flow.codeLogin("13800138000", null);
        AccountFlow.click(sheet.findViewById(R.id.tv_go_pay));
        // Once an order exists the sheet has closed, but the user is still not VIP because the
        // stub has not marked the order paid yet.
        AccountFlow.await(() -> vip.lastOrder() != null);
        assertFalse(sheet.isShowing());
        AccountFlow.settle();
        assertFalse(UserTokenHelper.isVip());

        // The stub's order paid and WeChat's answer: the room refreshes the token; home's
        // subscriber (no purchase of its own) shows nothing.
        assertTrue(vip.flow.server.markPaid(vip.lastOrder()));
        VipPurchaseTest.weChatAnswers(0);
        AccountFlow.await(() -> "会员开通成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserTokenHelper.isVip());
        // main placed no purchase of its own, so no success overlay appears over it.
        assertNull(VipPurchaseTest.paySuccessOver(main));

        // VIP: the exam. Each question answered √/A; a wrong one stays on its page.
        AccountFlow.click(room.binding.confirmButton);
        ActivityRealExamMockLearnBinding exam = next(RealExamMockLearnActivity.class).binding;
        AccountFlow.await(() -> "第1题".equals(exam.tmText.getText().toString()));
        // getLocationInWindow fills x then y; x plus the width no larger than the root width means
        // the close button fits across the screen.
        int[] close = new int[2];
        exam.imgClose.getLocationInWindow(close);
        assertTrue("question and close on screen", exam.layoutTrueExamViewPager.getHeight() > 0
                && exam.timeText.isShown() && close[0] + exam.imgClose.getWidth() <= exam.getRoot().getWidth());
        // Trace: if option A is right for question 2, the label moves to question 3 by itself; if
        // wrong, it stays on question 2 and next is tapped, so after each pass the label shows
        // i+1, capped at 4 on the last page.
        for (int i = 1; i <= 4; i++) {
            exam.option1Text.performClick();
            AccountFlow.settle();
            if (i < 4 && exam.tmText.getText().toString().equals("第" + i + "题")) {
                exam.layoutTrueExamNextQuestion.performClick();
            }
            assertEquals("第" + Math.min(i + 1, 4) + "题", exam.tmText.getText().toString());
        }
        // Exactly one of the four answers was wrong, and the result below scores that run at 6.
        assertEquals(1, QuestionStore.getErrorCount());
        AccountFlow.click(exam.submitText);
        Dialog submit = ShadowDialog.getLatestDialog();
        assertTrue(submit instanceof RealExamMockSubmitDialog);
        // b4 confirms the submit dialog, which then gives way to the result dialog.
        submit.findViewById(R.id.b4).performClick();
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof RealExamMockResultDialog);
        assertEquals("考试不合格", ((TextView) result.findViewById(R.id.N4)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.I3)).getText().toString().contains("本次考试得分6分，不合格"));

        // settle lets the record upload finish before the stub is queried, so the list already
        // holds this exam.
        AccountFlow.settle();
        JsonObject record = lastRecord();
        assertEquals(2, record.get("source").getAsInt());
        assertEquals(6, record.get("examScore").getAsInt());
        assertEquals(4, record.get("answerCount").getAsInt());
    }

    @Test
    public void roomSheetPaidByAlipayShowsThePlanBought() throws Exception {
        MainActivity main = vip.startApp();
        vip.flow.codeLogin("13800138000", null);
        RealExamMockActivity room = openRoom(VipPurchaseTest.home(main));
        AccountFlow.click(room.binding.confirmButton);
        Dialog sheet = ShadowDialog.getLatestDialog();
        AccountFlow.click(sheet.findViewById(R.id.tv_month));
        AccountFlow.click(sheet.findViewById(R.id.lly_zfb));
        // This test needs the answer 9000, which leads to paid; finally puts 6001 back so later
        // tests don't inherit it.
        PayTask.answerForTest("9000");
        try {
            AccountFlow.click(sheet.findViewById(R.id.tv_go_pay));
            // The app's handling of the order waits on the main thread until the stub has it paid.
            for (int i = 0; i < 1000 && vip.lastOrder() == null; i++) Thread.sleep(5);
            assertTrue(vip.lastOrder().startsWith("ali"));
            assertTrue(vip.flow.server.markPaid(vip.lastOrder()));
            AccountFlow.await(() -> VipPurchaseTest.paySuccessOver(room) != null);
            // The text on m6 reflects the month plan picked by tv_month before paying.
            assertEquals("您已成功开通30天会员", ((TextView) VipPurchaseTest.paySuccessOver(room).findViewById(R.id.m6)).getText().toString());
            assertTrue(UserTokenHelper.isVip());
        } finally {
            PayTask.answerForTest("6001");
        }
    }
}
