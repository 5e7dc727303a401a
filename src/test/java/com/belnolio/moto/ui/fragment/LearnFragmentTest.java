/*
 * Tests the practice question page, its knack dialog and its settings dialog under Robolectric,
 * against QuestionStore and KeyValueStore. Pages are LearnFragment instances for the knack_learn
 * classify type, shown one after another in the same FragmentActivity. A tap on an option is
 * graded against the question's answer mask and reported as a BottomAnswerStatus event carrying
 * running right and error counts. Requests for the VIP sheet arrive as LearnOpenVipDialog events,
 * collected separately from the answer statuses.
 */
package com.belnolio.moto.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.moto.R;
import com.belnolio.moto.dialog.KnackDialog;
import com.belnolio.moto.dialog.LearnSettingDialog;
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

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import app.core.QuestionStore;
import common.JsonUtils;
import core.BaseApplication;
import storage.KeyValueStore;
import vip.OpenVipSource;

/** A practice page grades taps by the option masks and keeps the answer card and the error book. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LearnFragmentTest.App.class)
public class LearnFragmentTest {

    public static class App extends BaseApplication {
        @Override
        public String testBaseUrl() {
            return null;
        }

        @Override
        public String workBaseUrl() {
            return "http://127.0.0.1:9/moto-app/";
        }

        @Override
        public Class<?> apiServiceClass() {
            return ApiService.class;
        }
    }

    /**
     * Collects answer statuses and VIP-sheet requests in separate lists, each kept in arrival
     * order.
     */
    public static class Statuses {
        public final List<EventObject.BottomAnswerStatus> list = new ArrayList<>();

        public final List<EventObject.LearnOpenVipDialog> vip = new ArrayList<>();

        @Subscribe
        public void on(EventObject.BottomAnswerStatus status) {
            list.add(status);
        }

        @Subscribe
        public void on(EventObject.LearnOpenVipDialog open) {
            vip.add(open);
        }
    }

    private final Statuses events = new Statuses();

    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    private static QuestionVO.Question question(long id, int answer) {
        return JsonUtils.fromJson("{questionId:" + id + ",questionType:1,questionText:'q" + id
                + "',option1:'one',option2:'two',option3:'three',option4:'four',answer:" + answer + "}", QuestionVO.Question.class);
    }

    private static LearnFragment page(FragmentActivity activity, QuestionVO.Question q, int serial) {
        // Each call builds a new page and replaces the previous one in android.R.id.content, so
        // only the latest page is showing; commitNow and the idle make its views and posted work
        // ready before it is returned.
        LearnFragment fragment = LearnFragment.Companion.newInstance(serial, q, "knack_learn", false);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void layOut(RecyclerView options) {
        // A fixed exact size gets the option rows bound, so getChildAt can find them.
        options.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 720, 1280);
    }

    /** Shows the question on a page and taps option B. */
    private void tapOptionB(FragmentActivity activity, QuestionVO.Question q, int serial) {
        RecyclerView options = page(activity, q, serial).getBinding().recyclerView;
        layOut(options);
        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rightThenWrongAnswerFillsCountsCardAndErrorBook() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // 0x20 is 32, the mask of B, so this tap is right: state 1, right count 1, error book
        // empty.
        tapOptionB(activity, question(11, 0x20), 1);
        assertEquals(1, (int) events.list.get(0).getState());
        assertEquals(1, (int) events.list.get(0).getRightCount());
        assertEquals(0, QuestionStore.getErrorCount());

        // 0x10 does not match B, so this tap is wrong. The counts run across pages, giving right 1
        // and error 1, and the error book records B's mask 0x20 as the user's answer.
        tapOptionB(activity, question(12, 0x10), 2);
        EventObject.BottomAnswerStatus wrong = events.list.get(1);
        assertEquals(2, (int) wrong.getState());
        assertEquals(1, (int) wrong.getRightCount());
        assertEquals(1, (int) wrong.getErrorCount());
        assertEquals(12L, QuestionStore.getErrorQuestions().get(0).getQuestionId());
        assertEquals(0x20, QuestionStore.getErrorQuestions().get(0).getAnswerYou());
        // the card of this classify type keeps both answers for the pager to resume with
        String card = KeyValueStore.getInstance().getString("learn_answer_status_1_5_knack_learn", "");
        assertTrue(card, card.contains("\"questionId\":11") && card.contains("\"questionId\":12"));
    }

    @Test
    public void freeKnackQuotaCountsDownToTheVipSheet() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each pass uses up one free knack before opening the dialog, so its counter reads 5 − id:
        // 4 after the first and 0 after the fifth.
        for (long id = 1; id <= 5; id++) {
            QuestionStore.addFreeKnackQid(id);
            KnackDialog dialog = KnackDialog.Companion.show(activity, question(id, 0x10), () -> { });
            TextView count = dialog.findViewById(R.id.tv_count);
            assertEquals(String.valueOf(5 - id), count.getText().toString());
            dialog.dismiss();
        }
        // a guest with no free knack left is offered the VIP sheet instead of the sixth knack
        page(activity, question(6, 0x10), 6).getBinding().knackLayout.performClick();
        // The request is posted as a LearnOpenVipDialog event with source LEARN_LOOK_KNACK,
        // instead of a knack dialog being opened.
        assertEquals(OpenVipSource.LEARN_LOOK_KNACK, events.vip.get(0).getOpenVipSourceEnum());
    }

    @Test
    public void themeChangeIsStoredAndRepaintsTheOptionsAndTheQuestion() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A light AppCompat theme is set before the page is built; under it an option reads
        // #333333.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        LearnFragment page = page(activity, question(21, 0x10), 1);
        RecyclerView options = page.getBinding().recyclerView;
        layOut(options);
        TextView option = options.getChildAt(0).findViewById(R.id.tev_aoption);
        assertEquals(Color.parseColor("#333333"), option.getCurrentTextColor());
        LearnSettingDialog dialog = LearnSettingDialog.Companion.show(activity, 1, null);
        // Tapping this item of the settings dialog stores theme type 3 in the learn settings.
        dialog.viewBinding.yjLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, QuestionStore.getLearnSetting().getThemeType());
        // The option list is laid out again before the same row is read for the new colour.
        layOut(options);
        assertEquals(Color.parseColor("#999999"), option.getCurrentTextColor());
        // the question text follows the theme and the font size too
        TextView question = page.getBinding().contentText;
        assertEquals(Color.parseColor("#999999"), question.getCurrentTextColor());
        float size = question.getTextSize();
        // This settings item raises the font size; the check only requires the question text to
        // grow and does not test an exact size.
        dialog.viewBinding.tdText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(question.getTextSize() > size);
    }
}
