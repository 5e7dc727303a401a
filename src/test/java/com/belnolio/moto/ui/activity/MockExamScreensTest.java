/*
 * Exercises the mock-exam flow under Robolectric: the gate screen, the timed paper in
 * MockExamLearnActivity, the result screen, the record list and a record's detail. Each test
 * starts as a temporary user on car type 4 and course 1 and launches screens from a bare
 * FragmentActivity host or from home; launches are followed with ErrorBookScreensTest.next. The
 * answer helper finds a single-answer page, works out its correct option from the question's
 * answer bits and taps it or another option. tearDown closes the open screens and then stops the
 * account flow. VIP state is reached through a paid order on the stub server and a refreshed
 * token.
 */
package com.belnolio.moto.ui.activity;

import static com.belnolio.moto.ui.activity.ErrorBookScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnolio.moto.R;
import com.belnolio.moto.adapter.MockExamLearnAdapter;
import com.belnolio.moto.databinding.ActivityMockExamLearnBinding;
import com.belnolio.moto.dialog.LearnSettingDialog;
import com.belnolio.moto.dialog.OpenVipV2Dialog;
import com.belnolio.moto.dialog.SubmitExamDialog;
import com.belnolio.moto.model.vo.QuestionVO;
import com.belnolio.moto.ui.account.AccountFlow;
import com.belnolio.moto.ui.activity.home.ExamRecordActivity;
import com.belnolio.moto.ui.activity.home.ExamRecordDetailActivity;
import com.belnolio.moto.ui.activity.home.LearnActivity;
import com.belnolio.moto.ui.activity.home.LoginCodeActivity;
import com.belnolio.moto.ui.activity.home.MockExamActivity;
import com.belnolio.moto.ui.activity.home.MockExamLearnActivity;
import com.belnolio.moto.ui.activity.home.MockResultActivity;
import com.belnolio.moto.ui.fragment.MockExamLearnFragment;
import com.belnolio.moto.viewmodel.HomeViewModel;
import com.belnolio.moto.viewmodel.MineViewModel;
import com.belnolio.moto.model.vo.WxPayReqVO;
import com.android.baselib.util.user.UserTokenHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.QuestionStore;
import storage.KeyValueStore;

/** The mock-exam gate, the timed paper, the result, the records and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class MockExamScreensTest {
    private AccountFlow flow;
    /**
     * A bare activity that only serves as the starting context for screens the tests launch
     * directly.
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
        flow.tempLogin();
        KeyValueStore.mmkv.putInt("car_type", 4);
        KeyValueStore.mmkv.putInt("course", 1);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Open screens are closed before the flow is stopped.
        new ErrorBookScreensTest().closeScreens();
        flow.stop();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** Waits for the paper from the stub; the questions of the pager. */
    private static List<QuestionVO.Question> paper(MockExamLearnActivity exam) {
        ActivityMockExamLearnBinding b = exam.binding;
        // The adapter is set once the paper has arrived; its questions list is the paper in page
        // order.
        AccountFlow.await(() -> b.viewPager.getAdapter() != null);
        return ((MockExamLearnAdapter) b.viewPager.getAdapter()).questions;
    }

    /** Turns to the next single-answer page from `from` and taps the right or a wrong option; its index. */
    private static int answer(MockExamLearnActivity exam, List<QuestionVO.Question> paper, int from, boolean right) {
        int i = from;
        while (paper.get(i).getQuestionType() == 2) i++;
        exam.binding.viewPager.setCurrentItem(i, false);
        ErrorBookScreensTest.idle();
        QuestionVO.Question q = paper.get(i);
        // The answer is a bit flag and the option index is its bit position less 4: an answer of
        // 16 (bit 4) gives option 0, 32 gives 1.
        int correct = Integer.numberOfTrailingZeros(q.getAnswer()) - 4;
        // The page fragment is found by the ViewPager2 tag "f" plus the item id, which here is the
        // question id.
        MockExamLearnFragment page = (MockExamLearnFragment) exam.getSupportFragmentManager().findFragmentByTag("f" + q.getQuestionId());
        // A wrong tap picks (correct + 1) % 2, so option 0 maps to 1 and any other to 0 or 1,
        // never the correct one when it is 0 or 1.
        AccountFlow.tap(page.mViewDataBinding.recyclerView.getChildAt(right ? correct : (correct + 1) % 2));
        ErrorBookScreensTest.idle();
        return i;
    }

    private static ExamRecordActivity records(Activity from) {
        ExamRecordActivity records = next(from, ExamRecordActivity.class).get();
        // Both the attempt count and the list rows load asynchronously, so the test waits for
        // both.
        AccountFlow.await(() -> !text(records.binding.cishuText).isEmpty() && records.getAdapter().getData().size() > 0);
        return records;
    }

    @Test
    public void tempUserLogsInTakesTheExamAndSeesTheResultTheRecordAndItsDetail() {
        MockExamActivity.Starter.start(host);
        MockExamActivity gate = next(host, MockExamActivity.class).get();
        assertEquals("摩托车-D/E/F", text(gate.binding.carTypeText));
        assertEquals("50题，45分钟", text(gate.binding.timeText));
        assertEquals("未登录", text(gate.binding.nameText));
        AccountFlow.click(gate.binding.startExamButton);
        // Start by a signed-out user opens code login; the launch is awaited because it happens
        // after the click returns.
        AccountFlow.await(() -> shadowOf(gate).peekNextStartedActivity() != null);
        next(gate, LoginCodeActivity.class);
        flow.codeLogin("13700137000", null);
        shadowOf(Looper.getMainLooper()).idle();
        // After codeLogin the gate no longer shows the signed-out name.
        assertTrue(!"未登录".equals(text(gate.binding.nameText)));

        AccountFlow.click(gate.binding.startExamButton);
        MockExamLearnActivity exam = next(gate, MockExamLearnActivity.class).get();
        List<QuestionVO.Question> paper = paper(exam);
        int first = answer(exam, paper, 0, true);
        answer(exam, paper, first + 1, false);
        assertEquals("1", text(exam.binding.trueCountText));
        assertEquals("1", text(exam.binding.wrongCountText));
        // One right and one wrong answer give 1 / 2 = 50%; the wrong one is also added to the
        // error book.
        assertEquals("50%", text(exam.binding.rightRateText));
        assertEquals(1, QuestionStore.getErrorCount());
        AccountFlow.click(exam.binding.collectText);
        assertEquals("已收藏", text(exam.binding.collectText));
        assertEquals(1, QuestionStore.getCollectCount());
        AccountFlow.click(exam.binding.collectText);
        assertEquals(0, QuestionStore.getCollectCount());

        AccountFlow.click(exam.binding.submitExamText);
        // P3 closes the submit dialog without submitting, so the exam stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.P3).performClick();
        assertTrue(!exam.isFinishing());
        AccountFlow.click(exam.binding.submitExamText);
        Dialog submit = ShadowDialog.getLatestDialog();
        assertEquals("50%", text(submit.findViewById(R.id.Q6)));
        assertEquals("入门学员", text(submit.findViewById(R.id.N4)));
        // G4 submits the paper, finishing the exam and opening the result.
        submit.findViewById(R.id.G4).performClick();
        assertTrue(exam.isFinishing());
        MockResultActivity result = next(exam, MockResultActivity.class).get();
        // One right answer gives a score of 2, and with 1 wrong and 2 answered the result fails
        // and offers the score upgrade.
        assertEquals("2", text(result.binding.examScoreText));
        assertEquals("抱歉，本次考试不及格！", text(result.binding.titleText));
        assertEquals("1题", text(result.binding.errorCountText));
        assertEquals("2题", text(result.binding.answerCountText));
        assertEquals(View.VISIBLE, result.binding.upScoreLayout.getVisibility());

        AccountFlow.click(result.binding.mockRecordingText);
        ExamRecordActivity records = records(result);
        assertEquals("1次", text(records.binding.cishuText));
        assertEquals("0次", text(records.binding.passCountText));
        assertEquals("提高考试分数", text(records.binding.operateText));
        AccountFlow.click(records.binding.operateLayout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipV2Dialog);

        // Measure and layout make the record list create its rows so the first row's D1 button can
        // be clicked.
        records.binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        records.binding.recyclerView.layout(0, 0, 720, 1280);
        AccountFlow.click(records.binding.recyclerView.getChildAt(0).findViewById(R.id.D1));
        ExamRecordDetailActivity detail = next(records, ExamRecordDetailActivity.class).get();
        assertEquals("1题", text(detail.binding.errorCountText));
        // The score colour for this failing record; a passing one is checked with a different
        // colour later.
        assertEquals(Color.parseColor("#FF4750"), detail.binding.examScoreText.getCurrentTextColor());
        AccountFlow.click(detail.binding.removeText);
        Dialog tip = ShadowDialog.getLatestDialog();
        // A non-VIP user cannot delete records; the dialog's button leads to the VIP sheet.
        assertEquals("开通会员后，即可删除考试记录", text(tip.findViewById(R.id.tvTip)));
        tip.findViewById(R.id.tvVip).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipV2Dialog);
    }

    @Test
    public void fromHomeTheExamTakesAnOptionAndItsControlsByTouch() {
        flow.codeLogin("13700137002", null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AccountFlow.click(LearnScreensTest.home(main).bllMock);
        MockExamActivity gate = next(main.get(), MockExamActivity.class).get();
        AccountFlow.tap(gate.binding.startExamButton);
        MockExamLearnActivity exam = next(gate, MockExamLearnActivity.class).get();
        answer(exam, paper(exam), 0, true);
        assertEquals("1", text(exam.binding.trueCountText));
        // One answer, right, gives 100%.
        assertEquals("100%", text(exam.binding.rightRateText));

        AccountFlow.tap(exam.binding.collectText);
        assertEquals("已收藏", text(exam.binding.collectText));
        AccountFlow.tap(exam.binding.questionNumberText); // the answer card opens over a mask
        assertEquals(View.VISIBLE, exam.binding.maskView.getVisibility());
        AccountFlow.tap(exam.binding.questionNumberText);
        assertEquals(View.GONE, exam.binding.maskView.getVisibility());
        AccountFlow.tap(exam.binding.settingText);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LearnSettingDialog);
        ShadowDialog.getLatestDialog().dismiss();
        AccountFlow.tap(exam.binding.submitExamText);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubmitExamDialog);
        ShadowDialog.getLatestDialog().dismiss();
        AccountFlow.tap(exam.binding.topBackImage);
        assertTrue(exam.isFinishing());
    }

    @Test
    public void theCountdownSubmitsThePaperWhenTimeRunsOut() {
        ExamRecordActivity.Companion.start(host);
        ExamRecordActivity records = next(host, ExamRecordActivity.class).get();
        AccountFlow.click(records.binding.kaoshiButton);
        MockExamLearnActivity exam = next(records, MockExamLearnActivity.class).get();
        paper(exam);
        assertEquals("45分", text(exam.binding.titleText));
        // Forty-six minutes passes the 45-minute limit shown in the title, so the countdown
        // submits the paper by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(46));
        assertTrue(exam.isFinishing());
        MockResultActivity result = next(exam, MockResultActivity.class).get();
        // An untouched paper scores 0 with no answers and still adds one record.
        assertEquals("0", text(result.binding.examScoreText));
        assertEquals("0题", text(result.binding.answerCountText));
        AccountFlow.click(result.binding.mockRecordingText);
        assertEquals("1次", text(records(result).binding.cishuText));
    }

    @Test
    public void aPassRateOf95OpensPracticeAndAPassingResultOffersARetake() {
        HomeViewModel<Object> vm = new HomeViewModel<>();
        // Five results are submitted through the view model before the records screen loads;
        // settle waits for them all.
        for (int i = 0; i < 5; i++) {
            vm.submitExamResult("20分", 96, 1, 50, 1, s -> { });
        }
        AccountFlow.settle();
        ExamRecordActivity.Companion.start(host);
        ExamRecordActivity records = records(host);
        assertEquals("继续练题", text(records.binding.operateText));
        AccountFlow.click(records.binding.operateLayout);
        // With these records the records screen offers further practice, which opens the
        // ordered-question pager.
        assertEquals("knack_learn", shadowOf(records).getNextStartedActivity().getStringExtra("classifyType"));

        // A score of 90 gives the passing title and the retake row, whose button returns to the
        // gate.
        MockResultActivity.MockResultLauncher.start(host, 90, 5, 50, "20分");
        MockResultActivity result = next(host, MockResultActivity.class).get();
        assertEquals("恭喜，本次考试及格了！", text(result.binding.titleText));
        assertEquals(View.VISIBLE, result.binding.reExamLayout.getVisibility());
        AccountFlow.click(result.binding.reExamButton);
        next(result, MockExamActivity.class);
    }

    @Test
    public void aVipPractisesFromTheRecordsAndAsksTheServiceToDeleteARecord() {
        List<Object> got = new ArrayList<>();
        // A stub payment for an order, marked paid on the server, then a token refresh, makes the
        // user a VIP.
        new HomeViewModel<Object>().requestWxPay(2L, got::add);
        AccountFlow.await(() -> !got.isEmpty());
        assertTrue(flow.server.markPaid(((WxPayReqVO) got.get(0)).getPrepayId()));
        new MineViewModel<Object>().refreshToken(UserTokenHelper::saveToken, got::add);
        AccountFlow.await(UserTokenHelper::isVip);

        ExamRecordActivity.Companion.start(host);
        ExamRecordActivity records = next(host, ExamRecordActivity.class).get();
        AccountFlow.await(() -> !text(records.binding.cishuText).isEmpty());
        assertEquals("继续练题", text(records.binding.operateText));
        AccountFlow.click(records.binding.operateLayout);
        assertEquals(LearnActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());

        ExamRecordDetailActivity.Companion.start(host, 1L, 60, "20分", 50);
        ExamRecordDetailActivity detail = next(host, ExamRecordDetailActivity.class).get();
        AccountFlow.click(detail.binding.removeText);
        Dialog tip = ShadowDialog.getLatestDialog();
        // For a VIP the delete tip instead points to customer service; its button logs one
        // CustomerService entry and leaves the same dialog on top.
        assertEquals("请联系客服删除记录", text(tip.findViewById(R.id.tvTip)));
        tip.findViewById(R.id.tvVip).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("CustomerService").size());
        assertTrue(ShadowDialog.getLatestDialog() == tip);
    }

    @Test
    public void detailCountsErrorsByTheCourseRuleAndColoursAPass() {
        ExamRecordDetailActivity.Companion.start(host, 1L, 90, "20分", 50);
        ExamRecordDetailActivity moto = next(host, ExamRecordDetailActivity.class).get();
        // 90 with 50 questions expects 5 errors and 92 with 100 questions on car type 1 expects 8,
        // matching missed points over points per question: 10 / 2 and 8 / 1.
        assertEquals("5题", text(moto.binding.errorCountText));
        assertEquals(Color.parseColor("#4DB73D"), moto.binding.examScoreText.getCurrentTextColor());

        KeyValueStore.mmkv.putInt("car_type", 1);
        ExamRecordDetailActivity.Companion.start(host, 2L, 92, "30分", 100);
        assertEquals("8题", text(next(host, ExamRecordDetailActivity.class).get().binding.errorCountText));
    }
}
