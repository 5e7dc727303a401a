/*
 * Drives the wrong-question and collection book through its own start method, with questions put
 * straight into QuestionStore under car type 4. Helpers build questions from JSON, advance the
 * main looper, build the screen an activity has just started and record it in opened, and tap an
 * option after giving the option list a layout. Tests follow the book into the learn pager, where
 * pages are found by question id, and compare the counts on screen with QuestionStore. Every
 * opened screen is destroyed in closeScreens.
 */
package com.belnolio.moto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.moto.R;
import com.belnolio.moto.model.vo.QuestionVO;
import com.belnolio.moto.ui.activity.home.ErrorCollecActivity;
import com.belnolio.moto.ui.activity.home.ErrorCollectEmptyActivity;
import com.belnolio.moto.ui.activity.home.ErrorCollectLearnActivity;
import com.belnolio.moto.ui.activity.home.LearnActivity;
import com.belnolio.moto.ui.account.AccountFlow;
import com.belnolio.moto.ui.fragment.ErrorCollectLearnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.QuestionStore;
import common.JsonUtils;
import storage.KeyValueStore;

/** The error and collection book from its start method, re-practice, removal, clearing. */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookScreensTest {

    /** The screens a test opened: destroyed after it, so none stays on the event bus. */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Every test starts on car type 4; the store keeps collections per car type, as the second
        // test shows.
        KeyValueStore.mmkv.putInt("car_type", 4);
    }

    @After
    public void closeScreens() {
        // The list is static, so it must be cleared once its screens are destroyed, or the next
        // test would destroy them again.
        for (ActivityController<?> c : opened) c.destroy();
        opened.clear();
    }

    static QuestionVO.Question question(long id, int answer) {
        // The JSON uses unquoted keys and single quotes; each question gets four fixed options and
        // a text built from its id, such as "q1" for id 1.
        return JsonUtils.fromJson("{questionId:" + id + ",questionType:1,questionText:'q" + id
                + "',option1:'one',option2:'two',option3:'three',option4:'four',officialExpl:'e',knackText:'k',answer:" + answer + "}", QuestionVO.Question.class);
    }

    static void idle() {
        // Moves the looper clock 600 ms, so work delayed by up to that much has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The screen the activity has just started, created from its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        // Idles first because the start may be posted with a delay.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        opened.add(c);
        return c;
    }

    /** Taps option `index` of a page's option list. */
    static void tapOption(RecyclerView options, int index) {
        // An exact 720 by 1280 measure and layout make the RecyclerView bind its rows; without a
        // layout it has no children and getChildAt would return null.
        options.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 720, 1280);
        // index counts laid-out rows from the top, so it must be below the number of options
        // shown.
        options.getChildAt(index).performClick();
        idle();
    }

    private static ErrorCollectLearnFragment page(FragmentActivity a, long questionId) {
        idle();
        // Pages are looked up by the tag "f" followed by the question id; null means that page has
        // not been created.
        return (ErrorCollectLearnFragment) a.getSupportFragmentManager().findFragmentByTag("f" + questionId);
    }

    private static ActivityController<ErrorCollecActivity> openBook() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ErrorCollecActivity.Companion.start(host);
        return next(host, ErrorCollecActivity.class);
    }

    @Test
    public void wrongAnswersAreRepractisedRemovedAndTheEmptyBookLeadsToPractice() {
        QuestionStore.addErrorQuestion(question(1, 16));
        QuestionStore.addErrorQuestion(question(2, 32));
        // Two wrong questions are recorded before the book opens, and none are collected.
        ActivityController<ErrorCollecActivity> bookController = openBook();
        ErrorCollecActivity book = bookController.get();
        assertEquals("2", book.getBinding().tvErrorCount.getText().toString());
        assertEquals("0", book.getBinding().tvCollectCount.getText().toString());

        book.getBinding().llyError.performClick();
        ErrorCollectLearnActivity learn = next(book, ErrorCollectLearnActivity.class).get();
        // The pager starts on the first of two pages, which holds question 2, the newest.
        assertEquals("1/2", learn.binding.tevTimuNumber.getText().toString());
        ErrorCollectLearnFragment newest = page(learn, 2);
        // Tapping the second option counts as right and moves the pager on to the second page.
        tapOption(newest.binding.recyclerView, 1);
        assertEquals("1", learn.binding.tevTrue.getText().toString());
        assertEquals("2/2", learn.binding.tevTimuNumber.getText().toString());
        // clearing the record goes back to the first page
        AccountFlow.tap(learn.binding.lly);
        AccountFlow.tap(learn.binding.tvClearLearnRecord);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();
        // Confirming the clear puts the pager back on page 0 and the right count back to 0.
        assertEquals(0, learn.binding.mViewPager.getCurrentItem());
        assertEquals("0", learn.binding.tevTrue.getText().toString());
        // Collecting question 2 here keeps it in the collection after it leaves the wrong list
        // below.
        AccountFlow.tap(newest.binding.collectLayout);
        assertEquals("已收藏", newest.binding.collectText.getText().toString());
        AccountFlow.tap(newest.binding.removeLayout);
        idle();
        // Removing question 2 leaves one page and one wrong question in the store.
        assertEquals("1/1", learn.binding.tevTimuNumber.getText().toString());
        assertEquals(1, QuestionStore.getErrorCount());

        ErrorCollectLearnFragment last = page(learn, 1);
        AccountFlow.tap(last.binding.removeLayout);
        idle();
        // Removing the last wrong question closes the learn screen.
        assertTrue(learn.isFinishing());

        // Pause and resume make the book re-read its counts: no wrong questions left and one
        // collected.
        bookController.pause().resume();
        assertEquals("0", book.getBinding().tvErrorCount.getText().toString());
        assertEquals("1", book.getBinding().tvCollectCount.getText().toString());
        idle();
        book.getBinding().llyError.performClick();
        // With no wrong questions, the wrong entry opens the empty screen instead of the learn
        // screen.
        ErrorCollectEmptyActivity empty = next(book, ErrorCollectEmptyActivity.class).get();
        assertEquals("我的错题", empty.binding.topTitleText.getText().toString());
        empty.binding.goLearnButton.performClick();
        Intent learnIntent = shadowOf(empty).getNextStartedActivity();
        assertEquals(LearnActivity.class.getName(), learnIntent.getComponent().getClassName());
        // The empty screen's button starts practice with classifyType knack_learn and closes the
        // empty screen itself.
        assertEquals("knack_learn", learnIntent.getStringExtra("classifyType"));
        assertTrue(empty.isFinishing());
    }

    @Test
    public void collectionsAreKeptPerCarTypeAndClearedThroughTheDialog() {
        // Question 3 is both wrong and collected under car type 4; question 4 is collected only
        // under car type 1.
        QuestionStore.addErrorQuestion(question(3, 16));
        QuestionStore.addCollectQuestion(question(3, 16));
        KeyValueStore.mmkv.putInt("car_type", 1);
        QuestionStore.addCollectQuestion(question(4, 16));
        KeyValueStore.mmkv.putInt("car_type", 4);

        ErrorCollecActivity book = openBook().get();
        // Only car type 4's collection counts, so the count is 1, not 2.
        assertEquals("1", book.getBinding().tvCollectCount.getText().toString());
        book.getBinding().llyCollect.performClick();
        ErrorCollectLearnActivity learn = next(book, ErrorCollectLearnActivity.class).get();
        // Opened from the collection, the page offers to uncollect.
        assertEquals("取消收藏", page(learn, 3).binding.collectText.getText().toString());

        idle();
        book.getBinding().tvClearCollect.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Clearing empties car type 4's collection, keeps the wrong question, and leaves car type
        // 1's collection holding question 4.
        assertEquals("0", book.getBinding().tvCollectCount.getText().toString());
        assertEquals(0, QuestionStore.getCollectCount());
        assertEquals(1, QuestionStore.getErrorCount());
        KeyValueStore.mmkv.putInt("car_type", 1);
        assertEquals(4L, QuestionStore.getCollectQuestions().get(0).getQuestionId());
        KeyValueStore.mmkv.putInt("car_type", 4);

        idle();
        book.getBinding().llyCollect.performClick();
        // With the collection now empty, the collect entry leads to the empty screen.
        assertEquals("我的收藏", next(book, ErrorCollectEmptyActivity.class).get().binding.topTitleText.getText().toString());
    }

    @Test
    public void aTouchOnUncollectEmptiesTheCollectionAndClosesIt() {
        QuestionStore.addCollectQuestion(question(7, 16));
        ErrorCollecActivity book = openBook().get();
        book.getBinding().llyCollect.performClick();
        ErrorCollectLearnActivity learn = next(book, ErrorCollectLearnActivity.class).get();
        ErrorCollectLearnFragment page = page(learn, 7);
        // A single tap uncollects the only collected question; with nothing left the learn screen
        // closes.
        AccountFlow.tap(page.binding.collectLayout);
        assertEquals(0, QuestionStore.getCollectCount());
        assertTrue(learn.isFinishing());
    }
}
