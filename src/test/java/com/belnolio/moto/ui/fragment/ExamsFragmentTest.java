/*
 * Checks the mock-exam and error-book question pages under Robolectric by tapping an option or a
 * button, then reading the events posted on the default EventBus and the contents of
 * QuestionStore. Each page is a fragment built from a question parsed out of a JSON string and
 * shown in a bare FragmentActivity. After every action the main looper gets time, so delayed work
 * has run before anything is checked. Events are gathered in one list in arrival order, so the
 * tests index it across both event kinds.
 */
package com.belnolio.moto.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.moto.model.bo.EventObject;
import com.belnolio.moto.model.vo.QuestionVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.QuestionStore;
import common.JsonUtils;

/** The error book's and the mock exam's pages: grading into the error book, collect, removal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LearnFragmentTest.App.class)
public class ExamsFragmentTest {

    /**
     * Subscriber for the two event kinds the pages post; both handlers append to the same list,
     * which keeps the order of arrival across kinds.
     */
    public static class Events {
        public final List<Object> list = new ArrayList<>();

        @Subscribe
        public void on(EventObject.BottomAnswerStatus status) {
            list.add(status);
        }

        @Subscribe
        public void on(EventObject.RemoveErrorCollect remove) {
            list.add(remove);
        }
    }

    private final Events events = new Events();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Registered before any fragment is shown so no event posted by a page is missed; tearDown
        // unregisters it so the default bus does not keep the instance of a finished test.
        EventBus.getDefault().register(events);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private static QuestionVO.Question question(long id, int answer) {
        // JsonUtils parses this lenient form, with unquoted keys and single-quoted values; the
        // answer field is the option mask that grading compares the tap against.
        return JsonUtils.fromJson("{questionId:" + id + ",questionType:1,questionText:'q" + id
                + "',option1:'one',option2:'two',option3:'three',option4:'four',officialExpl:'e',knackText:'k',knackTextKeyword:'k',answer:" + answer + "}", QuestionVO.Question.class);
    }

    private void show(Fragment fragment) {
        // commitNow runs the transaction at once, so the fragment's views exist when the test
        // continues.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        idle();
    }

    private static void idle() {
        // Advances the main looper clock by 600 ms, which runs pending tasks and any posted with
        // delays up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps option B (mask 32) of the page's option list. */
    private static void tapOptionB(RecyclerView options) {
        options.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 720, 1280);
        // Child 1 is the second option row, B; it exists only after the measure and layout above.
        options.getChildAt(1).performClick();
        idle();
    }

    @Test
    public void mockExamWrongAnswerGoesToErrorBookRightOneDoesNot() {
        MockExamLearnFragment right = MockExamLearnFragment.Companion.newInstance(1, question(21, 32));
        show(right);
        tapOptionB(right.mViewDataBinding.recyclerView);
        // Question 21 has answer 32, the mask of B, so the tap grades as right (state 1) and the
        // error book stays empty; question 22 has 16, so the same tap grades wrong (state 2) and
        // adds 22 to the book.
        assertEquals(1, (int) ((EventObject.BottomAnswerStatus) events.list.get(0)).getState());
        assertEquals(0, QuestionStore.getErrorCount());

        MockExamLearnFragment wrong = MockExamLearnFragment.Companion.newInstance(2, question(22, 16));
        show(wrong);
        tapOptionB(wrong.mViewDataBinding.recyclerView);
        assertEquals(2, (int) ((EventObject.BottomAnswerStatus) events.list.get(1)).getState());
        assertEquals(22L, QuestionStore.getErrorQuestions().get(0).getQuestionId());
    }

    @Test
    public void errorBookPageRegradesCollectsUncollectsAndRemoves() {
        QuestionVO.Question q = question(31, 16);
        QuestionStore.addErrorQuestion(q);
        ErrorCollectLearnFragment page = ErrorCollectLearnFragment.Companion.newInstance(1, q, false, 1);
        show(page);

        // Answering a question already in the error book wrongly again still leaves the count at
        // 1, so the question is not added a second time.
        tapOptionB(page.binding.recyclerView);
        assertEquals(2, (int) ((EventObject.BottomAnswerStatus) events.list.get(0)).getState());
        assertEquals(1, QuestionStore.getErrorCount());

        page.binding.collectLayout.performClick();
        idle();
        assertEquals(31L, QuestionStore.getCollectQuestions().get(0).getQuestionId());
        page.binding.collectLayout.performClick();
        idle();
        assertEquals(0, QuestionStore.getCollectCount());

        page.binding.removeLayout.performClick();
        idle();
        assertEquals(0, QuestionStore.getErrorCount());
        // This page was created with serial 1 and reports position 0; the collection page below,
        // with serial 3, reports 2. The position is the serial minus one.
        assertEquals(0, (int) ((EventObject.RemoveErrorCollect) events.list.get(1)).getPosition());
    }

    @Test
    public void collectionPageUncollectRemovesTheQuestion() {
        QuestionVO.Question q = question(41, 16);
        q.setUserCollectFlag(true);
        QuestionStore.addCollectQuestion(q);
        // With 2 as its last argument instead of 1, the page handles uncollecting by removing the
        // question from the collection and posting a removal event, as the asserts below show.
        ErrorCollectLearnFragment page = ErrorCollectLearnFragment.Companion.newInstance(3, q, false, 2);
        show(page);
        assertEquals("取消收藏", page.binding.collectText.getText().toString());
        page.binding.collectLayout.performClick();
        idle();
        assertEquals(0, QuestionStore.getCollectCount());
        assertEquals(2, (int) ((EventObject.RemoveErrorCollect) events.list.get(0)).getPosition());
    }
}
