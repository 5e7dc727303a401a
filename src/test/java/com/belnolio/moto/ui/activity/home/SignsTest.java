/*
 * Drives the sign screens under Robolectric with the shipped asset data, tapping list rows and
 * reading the intents those taps start. Each test builds an activity, lays its RecyclerView out by
 * hand so its rows get view holders, and clicks one row. It then takes the next started intent
 * from the shadow activity and, where the flow goes on, builds the next activity from that same
 * intent. Category rows lead to an item list or back to a fuller category list. Item rows lead to
 * the detail screen, which shows either an image pager or an HTML page.
 */
package com.belnolio.moto.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.moto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign categories, their items and the detail pages, from the shipped assets. */
@RunWith(RobolectricTestRunner.class)
public class SignsTest {

    /** Lays the list out and taps its row at position. */
    private static void tapRow(RecyclerView list, int position) {
        // A RecyclerView in a test has no size until it is measured and laid out, so this one gets
        // a fixed 1080 by 4000 pixels first; without that no row is bound and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void categoryOpensItsItemsAndTheFullSetReopensTheList() {
        SignsActivity activity = Robolectric.buildActivity(SignsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());

        tapRow(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignsItemsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("jgbz", next.getStringExtra("type"));
        assertEquals("警告标志", next.getStringExtra("title"));

        // The fourth category does not open an item list; it starts SignsActivity again with type
        // jtbz, and the activity rebuilt below shows the full set under its own title.
        tapRow(list, 3);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("jtbz", next.getStringExtra("type"));

        SignsActivity full = Robolectric.buildActivity(SignsActivity.class, next).setup().get();
        assertEquals("交通标志大全", ((TextView) full.findViewById(R.id.title_text)).getText().toString());
        assertEquals("signs_jtbz_jg", full.signsList.get(0).getType());
    }

    @Test
    public void itemOpensTheDetailPagerAtItsPage() {
        Intent intent = new Intent().putExtra("title", "警告标志").putExtra("type", "jgbz");
        SignsItemsActivity activity = Robolectric.buildActivity(SignsItemsActivity.class, intent).setup().get();
        assertEquals(4, activity.signsItems.size());
        assertEquals("signs/jgbz/3.webp", activity.signsItems.get(2).getImagePath());

        // Row index 2 is the third item, and the intent carries position 3, so the position extra
        // counts from 1; the pager below lands on index 2 and the title reads 3/4.
        tapRow(activity.findViewById(R.id.recycler_view), 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignsItemsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("position", 0));

        SignsItemsDetailActivity detail = Robolectric.buildActivity(SignsItemsDetailActivity.class, next).setup().get();
        // Idling the main looper runs the work ViewPager2 has posted, so the current item is set
        // and the page fragments exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = detail.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/4", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
        View page = detail.getSupportFragmentManager().findFragmentByTag("f3").getView();
        assertEquals("注意落石", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertTrue(((BitmapDrawable) ((ImageView) page.findViewById(R.id.image_view)).getDrawable()).getBitmap() != null);
    }

    @Test
    public void gestureItemOpensItsContentPage() {
        Intent intent = new Intent().putExtra("title", "新版交警手势图解").putExtra("type", "jjss");
        SignsItemsActivity activity = Robolectric.buildActivity(SignsItemsActivity.class, intent).setup().get();
        tapRow(activity.findViewById(R.id.recycler_view), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("停止信号", next.getStringExtra("title"));

        SignsItemsDetailActivity detail = Robolectric.buildActivity(SignsItemsDetailActivity.class, next).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.view_pager).getVisibility());
        assertEquals("停止信号", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
        android.webkit.WebView web = detail.findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The HTML is loaded with the item type's asset folder as base URL, so the relative img
        // src 1.webp resolves to a file inside that folder.
        assertEquals("file:///android_asset/signs/signs_jjss/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<img src=\"1.webp\""));
    }
}
