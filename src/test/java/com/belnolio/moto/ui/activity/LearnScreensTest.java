/*
 * Drives the question-practice screens end to end under Robolectric, from the home tab, the
 * ordered-question screen, the category list and the knack library down to the LearnActivity
 * pager. Every test starts as a temporary user through an AccountFlow and stops it afterwards;
 * screens are followed by taking each recorded start intent in turn and building that activity
 * from it. Helpers reach the pager's adapter, the answer-card cells and the LearnFragment the
 * pager shows. Waits on loaded data go through AccountFlow.await, while posted UI work is run by
 * idling the main looper. Progress the pager saves in KeyValueStore is checked again after the
 * screen is destroyed and reopened.
 */
package com.belnolio.moto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnolio.moto.R;
import com.belnolio.moto.model.vo.QuestionVO;
import com.belnolio.moto.adapter.BottomSheetItemAdapter;
import com.belnolio.moto.adapter.LearnAdapter;
import com.belnolio.moto.databinding.ActivityLearnBinding;
import com.belnolio.moto.databinding.FragmentHomeBinding;
import com.belnolio.moto.dialog.ChangeCourseDialog;
import com.belnolio.moto.dialog.CommonDialog;
import com.belnolio.moto.dialog.KnackDialog;
import com.belnolio.moto.dialog.LearnSettingDialog;
import com.belnolio.moto.dialog.OpenVipV2Dialog;
import com.belnolio.moto.ui.activity.home.CityListSelectActivity;
import com.belnolio.moto.ui.activity.home.ClassifyActivity;
import com.belnolio.moto.ui.activity.home.ExamPreActivity;
import com.belnolio.moto.ui.activity.home.KnackActivity;
import com.belnolio.moto.ui.activity.home.KnackDetaliActivity;
import com.belnolio.moto.ui.activity.home.KnackLearnActivity;
import com.belnolio.moto.ui.activity.home.LearnActivity;
import com.belnolio.moto.ui.activity.home.LoginCodeActivity;
import com.belnolio.moto.ui.activity.home.SimplifyActivity;
import com.belnolio.moto.ui.account.AccountFlow;
import com.belnolio.moto.ui.fragment.HomeFragment;
import com.belnolio.moto.ui.fragment.KnackFragment;
import com.belnolio.moto.ui.fragment.LearnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.core.QuestionStore;
import common.JsonUtils;
import storage.KeyValueStore;

/**
 * The practice pager from LearnActivity.start; its entries from the home tab: all questions in
 * order, categories, error-prone, paywalls; the knack library to its practice.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnScreensTest {
    private AccountFlow flow;

    @Before
    public void setUp() throws Exception {
        // Each test begins as a temporary user; tests that need a phone on the token sign in on
        // top of this with codeLogin.
        flow = new AccountFlow();
        flow.tempLogin();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /** The next screen started: checks its class and opens it. */
    static <A extends Activity> ActivityController<A> next(Class<A> cls) {
        // getNextStartedActivity removes the intent it returns, so successive calls check launches
        // in the order they happened; if nothing was started the intent is null and the next line
        // throws instead of failing an assertion.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the launching intent,
        // so its extras reach it as in the app.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** LearnActivity as the given screen starts it, once its first page has come. */
    static ActivityController<LearnActivity> openLearn(Activity from, String classifyType) {
        LearnActivity.Companion.start(from, classifyType);
        ActivityController<LearnActivity> c = next(LearnActivity.class);
        // The adapter is set only once the first page of questions has arrived, so waiting for it
        // makes the counters and pages below readable.
        AccountFlow.await(() -> c.get().binding.mViewPager.getAdapter() != null);
        return c;
    }

    private static LearnAdapter pager(ActivityLearnBinding b) {
        return (LearnAdapter) b.mViewPager.getAdapter();
    }

    private static int card(ActivityLearnBinding b, int index) {
        // The status of a card cell, as the assertions use it: 0 unanswered, 1 answered right, 2
        // answered wrong.
        return ((BottomSheetItemAdapter) b.mRecyclerView.getAdapter()).getItems().get(index).getQuestionStatus();
    }

    /** The page the pager shows. */
    private static LearnFragment page(LearnActivity a) {
        long id = pager(a.binding).getItemId(a.binding.mViewPager.getCurrentItem());
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so the id at
        // the current position finds the LearnFragment on screen.
        return (LearnFragment) a.getSupportFragmentManager().findFragmentByTag("f" + id);
    }

    /** Taps an option on the page the pager shows. */
    private static void answer(LearnActivity a, int option) {
        // option is the child position in the page's option list (0 is A); idling the looper runs
        // the grading that the click posts.
        page(a).getBinding().recyclerView.getChildAt(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagerGradesKeepsTheCardAndResumesWhereItWasLeft() {
        // Car type 4 and course 1 select the question set and also make up the "4_1" part of the
        // saved-progress keys checked at the end.
        KeyValueStore.getInstance().putInt("car_type", 4);
        KeyValueStore.getInstance().putInt("course", 1);
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityController<LearnActivity> c = openLearn(home, "knack_learn");
        ActivityLearnBinding b = c.get().binding;
        // 33 national questions of subject one, the first page of 30 loaded
        assertEquals("1/33", b.tevTimuNumber.getText().toString());
        // Index 29 is the last question of the first page of 30; index 30 still has question id 0,
        // meaning its page is not fetched yet.
        assertNotEquals(0L, pager(b).questions.get(29).getQuestionId());
        assertEquals(0L, pager(b).questions.get(30).getQuestionId());

        answer(c.get(), 0); // question 1: A is right, the pager moves on after 600 ms
        // 700 ms passes the 600 ms delay after a right answer, so the pager has moved from page 0
        // to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1, b.mViewPager.getCurrentItem());
        // A wrong answer does not advance, so the pager stays on index 1; the right and wrong
        // counters both read 1.
        answer(c.get(), 0); // question 2: B is right, A is wrong
        assertEquals("1", b.tevTrue.getText().toString());
        assertEquals("1", b.tevWrong.getText().toString());
        assertEquals(1, card(b, 0));
        assertEquals(2, card(b, 1));
        // The wrongly answered question is also recorded in the error book.
        assertEquals(2L, QuestionStore.getErrorQuestions().get(0).getQuestionId());

        // the bottom knack button spends one of the guest's five free knacks
        b.llKnack.performClick();
        // The knack dialog shows the remaining free count: five minus the one just spent gives 4.
        assertEquals("4", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_count)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // a keyword list ending in "|" holds an empty keyword; the knack still shows
        KnackDialog knack = KnackDialog.Companion.show(c.get(),
                JsonUtils.fromJson("{knackText:'先减速',knackTextKeyword:'减速|'}", QuestionVO.Question.class), () -> {});
        assertEquals("先减速", ((TextView) knack.findViewById(R.id.tv_knack)).getText().toString());
        knack.dismiss();

        // Next moves from index 1 to index 2, shown as "3/33" because the counter is one-based.
        b.tevNextQuestion.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/33", b.tevTimuNumber.getText().toString());
        // "看答案" shows the unanswered question's explanation, and hides it again
        b.llyKandaan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page(c.get()).getBinding().wrongPromptLayout.getVisibility());
        b.llyKandaan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page(c.get()).getBinding().wrongPromptLayout.getVisibility());
        assertEquals(2, b.mViewPager.getCurrentItem());
        b.tevPreviousQuestion.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/33", b.tevTimuNumber.getText().toString());

        // a tap on card cell 30 jumps there, and the page after it is fetched, its collected question marked
        QuestionStore.addCollectQuestion(JsonUtils.fromJson("{questionId:32}", QuestionVO.Question.class));
        b.llyBottomItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's RecyclerView only creates view holders after measure and layout; position 29
        // is the 30th cell.
        b.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        b.mRecyclerView.layout(0, 0, 720, 4000);
        b.mRecyclerView.findViewHolderForAdapterPosition(29).itemView.performClick();
        // The jump triggers the fetch of the second page; index 30 getting a real id shows it
        // arrived.
        AccountFlow.await(() -> pager(b).questions.get(30).getQuestionId() != 0L);
        assertTrue(pager(b).questions.get(30).getUserCollectFlag());
        assertEquals("30/33", b.tevTimuNumber.getText().toString());
        b.tevNextQuestion.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying the screen with the pager on index 30 (after Next from "30/33") leaves the
        // position and answers saved for the next opening.
        c.pause().stop().destroy();

        c = openLearn(home, "knack_learn");
        ActivityLearnBinding again = c.get().binding;
        // The reopened pager resumes on index 30 ("31/33") with the earlier counts and the wrong
        // mark on cell 2 restored.
        assertEquals(30, again.mViewPager.getCurrentItem());
        assertEquals("31/33", again.tevTimuNumber.getText().toString());
        assertEquals("1", again.tevTrue.getText().toString());
        assertEquals("1", again.tevWrong.getText().toString());
        assertEquals(2, card(again, 1));

        AccountFlow.click(again.tvClearLearnRecord);
        // Clearing asks for confirmation first; tvConfirm is the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        AccountFlow.await(() -> again.mViewPager.getCurrentItem() == 0);
        assertEquals("1/33", again.tevTimuNumber.getText().toString());
        assertEquals("0", again.tevWrong.getText().toString());
        assertEquals(0, card(again, 1));
        // The saved index is reset to 0 and the answer status written as empty; the defaults -1
        // and "x" show the keys were written, not just absent.
        assertEquals(0, KeyValueStore.getInstance().getInt("learn_index_4_1_knack_learn", -1));
        assertEquals("", KeyValueStore.getInstance().getString("learn_answer_status_4_1_knack_learn", "x"));
    }

    /** The view under root showing text (a prefix of it), or null. */
    static TextView text(View root, String text) {
        // Depth-first over the tree, so the first match in child order wins; a TextView matching
        // by prefix is returned without looking further.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** MainActivity's home tab once its category list has come. */
    static FragmentHomeBinding home(ActivityController<MainActivity> main) {
        // settle lets pending work finish so the home tab's category list is in place before its
        // binding is used.
        AccountFlow.settle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return ((HomeFragment) f).binding;
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeEntriesOpenTheirSetsAndTheVipOnesTheirPaywall() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentHomeBinding home = home(main);
        // a category of the list opens the pager on its questions
        AccountFlow.click(home.llZxlx);
        ClassifyActivity classify = next(ClassifyActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView signals = text(classify.binding.rvClassify, "交通信号");
        // The count sits in the same row as the category title, so it is looked up from the
        // title's parent.
        assertEquals("7", ((TextView) ((View) signals.getParent()).findViewById(R.id.tv_question_count)).getText().toString());
        AccountFlow.click((View) signals.getParent());
        Intent learn = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // A category entry passes "classify_learn|" plus its id; peek leaves the intent in place
        // for next() to take.
        assertEquals("classify_learn|2", learn.getStringExtra("classifyType"));
        ActivityController<LearnActivity> c = next(LearnActivity.class);
        AccountFlow.await(() -> c.get().binding.mViewPager.getAdapter() != null);
        // "1/7" matches the seven questions counted for this category in the list.
        assertEquals("1/7", c.get().binding.tevTimuNumber.getText().toString());

        // the error-prone category found in the list
        AccountFlow.click(home.brlYct);
        // The error-prone entry uses the same extra format with id 3.
        assertEquals("classify_learn|3", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("classifyType"));

        // a temp user gets the paywall screens and their VIP sheet, not the sets
        AccountFlow.click(home.llKqmj);
        ExamPreActivity examPre = next(ExamPreActivity.class).get();
        assertTrue(examPre.binding.typeText.getText().toString().endsWith("月份摩托车"));
        AccountFlow.click(examPre.binding.bgLayout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipV2Dialog);
        AccountFlow.click(home.brlJjt);
        SimplifyActivity simplify = next(SimplifyActivity.class).get();
        AccountFlow.click(simplify.binding.openVipButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipV2Dialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // signing in (RefreshUserView) without paying leaves both on their paywall
        flow.codeLogin("13900139001", null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Passes when no activity was started or the started one carries no classifyType; the
        // intent is the failure message.
        assertNull(started == null ? null : started.getStringExtra("classifyType"), started);
        assertFalse(simplify.isFinishing() || examPre.isFinishing());
    }

    @Test
    public void aKnackOfTheLibraryShowsItsExampleAndPractisesItsQuestions() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AccountFlow.click(home(main).brlSjkj);
        KnackActivity library = next(KnackActivity.class).get();
        // The library's two tabs come from loaded data, so the test waits for them before reading
        // the second tab's title.
        AccountFlow.await(() -> library.binding.tabLayout.getTabCount() == 2);
        assertEquals("标志信号", ((TextView) library.binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_title)).getText().toString());
        View rows = ((KnackFragment) library.fragments.get(0)).getBinding().mRecyclerView;
        AccountFlow.click(text(rows, "速度与期限"));

        KnackDetaliActivity detail = next(KnackDetaliActivity.class).get();
        // The detail screen fills its example question asynchronously; non-empty question text
        // means it is ready.
        AccountFlow.await(() -> detail.binding.tvQuestionText.length() > 0);
        assertEquals("数字记忆", detail.binding.tvTitle.getText().toString());
        assertEquals("适用题目（4题）", detail.binding.tevGo.getText().toString());
        // the example question (answer C) has its correct option marked
        assertEquals(View.VISIBLE, detail.binding.imgSelectOptionC.getVisibility());
        assertNotEquals(View.VISIBLE, detail.binding.imgSelectOptionA.getVisibility());
        AccountFlow.click(detail.binding.rlGo);
        ActivityController<LearnActivity> c = next(LearnActivity.class);
        // The knack's practice pager receives "knack|" plus the knack id.
        assertEquals("knack|1", c.get().getIntent().getStringExtra("classifyType"));
        // 看答案 touched before the first page has come applies to that page
        c.get().binding.llyKandaan.performClick();
        AccountFlow.await(() -> c.get().binding.mViewPager.getAdapter() != null);
        assertEquals("1/4", c.get().binding.tevTimuNumber.getText().toString());
        assertEquals(View.VISIBLE, page(c.get()).getBinding().wrongPromptLayout.getVisibility());
    }

    @Test
    public void allQuestionsInOrderOfferSignInOnceADayThenStart() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AccountFlow.click(home(main).bllKnackLearn);
        KnackLearnActivity order = next(KnackLearnActivity.class).get();
        AccountFlow.await(() -> order.binding.tvQuestionTotal.length() > 0);
        assertEquals("摩托车", order.binding.tvCarType.getText().toString());
        // the home tab located the city, whose own question is counted with the national ones
        assertEquals(KeyValueStore.getInstance().getString("city_name", ""), order.binding.tvCityName.getText().toString());
        assertEquals("共34题", order.binding.tvQuestionTotal.getText().toString());
        AccountFlow.click(order.binding.llChangeCourse);
        ShadowDialog.getLatestDialog().findViewById(R.id.llSecondCourse).performClick();
        // Choosing the second course reloads the total to 4 and stores course 4.
        AccountFlow.await(() -> order.binding.tvQuestionTotal.getText().toString().equals("共4题"));
        assertEquals(4, KeyValueStore.getInstance().getInt("course", 0));

        // a guest without a phone is offered sign-in first (here: the code login), once a day
        order.binding.btnStart.performClick();
        // The first press of Start by a guest without a phone opens code login instead of the
        // pager.
        AccountFlow.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(LoginCodeActivity.class);
        // A second press on the same day skips the offer, opens the pager with "knack_learn" and
        // finishes this screen.
        order.binding.btnStart.performClick();
        assertEquals("knack_learn", next(LearnActivity.class).get().getIntent().getStringExtra("classifyType"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void knackLearnRowsAndThePagerItStartsAnswerTouches() {
        // With a phone on the token, Start opens the pager directly with no sign-in offer.
        flow.codeLogin("13900139002", null); // a phone on the token: 开始 opens the pager at once
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AccountFlow.click(home(main).bllKnackLearn);
        KnackLearnActivity order = next(KnackLearnActivity.class).get();
        AccountFlow.await(() -> order.binding.tvQuestionTotal.length() > 0);
        // The city, course and simplified-set rows each open their own screen or dialog.
        AccountFlow.tap(order.binding.tvCityName);
        next(CityListSelectActivity.class);
        AccountFlow.tap(order.binding.tvCourse);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChangeCourseDialog);
        ShadowDialog.getLatestDialog().dismiss();
        AccountFlow.tap(text(order.binding.llSimplify, "精简题"));
        next(SimplifyActivity.class);

        AccountFlow.tap(order.binding.btnStart);
        LearnActivity learn = next(LearnActivity.class).get();
        AccountFlow.await(() -> learn.binding.mViewPager.getAdapter() != null);
        ActivityLearnBinding b = learn.binding;
        // A right answer on question 1 counts one right and moves the pager to index 1; Next then
        // reaches index 2.
        AccountFlow.tap(page(learn).getBinding().recyclerView.getChildAt(0)); // question 1: A is right, on to 2
        assertEquals("1", b.tevTrue.getText().toString());
        AccountFlow.tap(b.tevNextQuestion);
        assertEquals(2, b.mViewPager.getCurrentItem());
        AccountFlow.tap(b.tevPreviousQuestion);
        assertEquals(1, b.mViewPager.getCurrentItem());
        AccountFlow.tap(b.llyKandaan);
        assertEquals(View.VISIBLE, page(learn).getBinding().wrongPromptLayout.getVisibility());
        AccountFlow.tap(b.imgSetting);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LearnSettingDialog);
        ShadowDialog.getLatestDialog().dismiss();
        AccountFlow.tap(b.llKnack);
        assertTrue(ShadowDialog.getLatestDialog() instanceof KnackDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // the answer card opens over a mask; a cell jumps there, 清空记录 asks first, a tap on the mask closes it
        AccountFlow.tap(b.tevTimuNumber);
        assertEquals(View.VISIBLE, b.maskView.getVisibility());
        AccountFlow.tap(b.mRecyclerView.getChildAt(4));
        assertEquals("5/", b.tevTimuNumber.getText().toString().substring(0, 2));
        assertEquals(View.GONE, b.maskView.getVisibility());
        AccountFlow.tap(b.tevTimuNumber);
        AccountFlow.tap(b.tvClearLearnRecord);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // The second argument places the tap in the strip of mask above the open sheet, which
        // closes it.
        AccountFlow.tap(b.maskView, 10); // the strip of page above the open sheet
        assertEquals(View.GONE, b.maskView.getVisibility());
        // Back is pressed only after the sheet is closed, and finishes the screen.
        AccountFlow.tap(b.ivTopBack); // back closes only a screen whose sheet is closed
        assertTrue(learn.isFinishing());
    }
}
