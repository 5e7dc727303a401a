/*
 * Shows PaySuccessDialog over a plain activity, once for a 90-day plan with an expiry text and
 * once for the forever plan with an empty one, and reads its views by id. For the timed plan the
 * expiry line shows and j7 is hidden; for the forever plan the two swap. Tapping the confirm
 * button dismisses the dialog and posts one RefreshUserView on the default EventBus. The
 * collecting subscriber is unregistered in finally, so it never receives events from other tests.
 */
package com.belnolio.moto.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.belnolio.moto.R;
import com.belnolio.moto.model.bo.EventObject;
import com.belnolio.moto.ui.account.AccountFlow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The pay-success confirmation names the plan bought and its expiry, and its button refreshes the user views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaySuccessDialogTest {

    public static class Refreshes {
        public final List<Object> list = new ArrayList<>();

        @Subscribe
        public void on(EventObject.RefreshUserView refresh) {
            list.add(refresh);
        }
    }

    @Test
    public void showsThePlanAndExpiryThenRefreshesTheUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before show, so the dialog inflates its views against an AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        try {
            PaySuccessDialog dialog = PaySuccessDialog.Companion.show(activity, "DAY90_VIP", "2027年03月15日", new PaySuccessConfirmListener());
            assertEquals("您已成功开通90天会员", ((TextView) dialog.findViewById(R.id.m6)).getText().toString());
            assertEquals("到期时间：2027年03月15日", ((TextView) dialog.findViewById(R.id.Y5)).getText().toString());
            // For a timed plan j7 is hidden; the forever case below shows the reverse.
            assertEquals(View.GONE, dialog.findViewById(R.id.j7).getVisibility());
            View ok = dialog.findViewById(R.id.C);
            // 0xFF1E88E5 is an opaque ARGB colour, read from the button's GradientDrawable
            // background.
            assertEquals(0xFF1E88E5, ((GradientDrawable) ok.getBackground()).getColor().getDefaultColor());
            // tap sends a real touch at the button's centre, so it must be laid out, shown and on
            // top.
            AccountFlow.tap(ok);
            assertFalse(dialog.isShowing());
            // Exactly one refresh event, posted by the confirm tap.
            assertEquals(1, refreshes.list.size());

            // An empty expiry string is passed for the forever plan.
            PaySuccessDialog forever = PaySuccessDialog.Companion.show(activity, "FOREVER_VIP", "", new PaySuccessConfirmListener());
            assertEquals(View.VISIBLE, forever.findViewById(R.id.j7).getVisibility());
            assertEquals(View.GONE, forever.findViewById(R.id.Y5).getVisibility());
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }
    }
}
