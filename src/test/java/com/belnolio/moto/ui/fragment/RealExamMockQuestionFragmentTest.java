/*
 * Shows the exam-room question page for a parsed question in a new FragmentActivity and checks its
 * text, its options and its font size. The big-font switch is a string in KeyValueStore that the
 * page reads when it is built. The test therefore writes it between building the normal page and
 * the big one, then compares the two sizes in sp.
 */
package com.belnolio.moto.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belnolio.moto.model.vo.QuestionVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import common.JsonUtils;
import storage.KeyValueStore;

/** The exam room's question page: the entry page's big-font switch reaches it; judge questions have no options. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LearnFragmentTest.App.class)
public class RealExamMockQuestionFragmentTest {

    private RealExamMockQuestionFragment show(String json) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RealExamMockQuestionFragment page = RealExamMockQuestionFragment.Companion.newInstance(3,
                JsonUtils.fromJson(json, QuestionVO.Question.class));
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static float sp(RealExamMockQuestionFragment page) {
        // Dividing the pixel size by scaledDensity gives the size in sp, independent of the
        // screen's density.
        return page.binding.typeText.getTextSize() / page.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void bigFontSwitchEnlargesTheQuestionAndJudgeHasNoOptions() {
        String choice = "{questionId:1,questionType:1,questionText:'q',option1:'one',option2:'two',option3:'three',option4:'four',answer:32}";
        RealExamMockQuestionFragment normal = show(choice);
        // The serial 3 given to newInstance prefixes the question text, and option2 is shown after
        // the letter B.
        assertEquals("3、q", normal.binding.typeText.getText().toString());
        assertEquals("B、two", normal.binding.option2Text.getText().toString());
        assertEquals(View.VISIBLE, normal.binding.optionLayout.getVisibility());

        KeyValueStore.prefs().putString("real_exam_mock_enable_big_fontsize", "Y");
        // questionType 0 is a judge question, which has no option texts, so the option layout is
        // hidden.
        RealExamMockQuestionFragment big = show("{questionId:2,questionType:0,questionText:'j',answer:16}");
        assertEquals(View.GONE, big.binding.optionLayout.getVisibility());
        assertEquals(true, sp(big) > sp(normal));
    }
}
