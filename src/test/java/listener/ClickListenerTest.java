package listener;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.android.baselib.ui.base.BaseFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickListenerTest {

    @Test
    public void secondClickWithinHalfASecondIsDropped() {
        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        view.performClick();
        assertEquals(1, clicks[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void fragmentDebounceFiresOnlyOnTwoClicksWithinHalfASecond() {
        int[] clicks = {0};
        long[] hits = new long[2];
        View view = new View(RuntimeEnvironment.getApplication());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        BaseFragment.onDebounceClick(hits, v -> clicks[0]++, view);
        assertEquals(0, clicks[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        BaseFragment.onDebounceClick(hits, v -> clicks[0]++, view);
        assertEquals(1, clicks[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        BaseFragment.onDebounceClick(hits, v -> clicks[0]++, view);
        assertEquals(1, clicks[0]);
    }
}
