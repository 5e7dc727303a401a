/*
 * Tests picking the exam city from the city list shipped with the app, with a stub ApiServer on a
 * free port set as the base URL through a system property for each test. Rows are read back as
 * CitySort names from the ListView adapter. The tests cover a tap that stores the city and posts a
 * locate event, which the test catches by registering itself on EventBus. They also cover the
 * search filter, side-bar letter touches that jump or smooth-scroll the enclosing
 * NestedScrollView, and the activity's private sort comparator, reached by reflection.
 */
package com.belnolio.moto.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.belnolio.moto.R;
import com.belnolio.moto.model.bo.CitySort;
import com.belnolio.moto.model.bo.EventObject;
import com.belnolio.moto.ui.account.AccountFlow;
import com.belnolio.moto.widget.citylist.SideBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import apiserver.ApiServer;
import core.BaseApplication;
import storage.KeyValueStore;

/** Picking the exam city from the shipped city list. */
@RunWith(RobolectricTestRunner.class)
public class CityListSelectTest {

    private ApiServer server;
    /**
     * Collects the posts only while the tap test has this object registered on EventBus.
     */
    private final List<EventObject.RefreshLocateView> events = new ArrayList<>();

    @Subscribe
    public void onRefreshLocateView(EventObject.RefreshLocateView event) {
        events.add(event);
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the stub pick a free port; the base URL is set only after the server has
        // started.
        server = ApiServer.start(0);
        System.setProperty(BaseApplication.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops, so later tests never see this server's
        // URL.
        System.clearProperty(BaseApplication.BASE_URL_PROPERTY);
        server.stop();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((CitySort) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void tapStoresTheCityAndFinishes() {
        CityListSelectActivity activity = Robolectric.buildActivity(CityListSelectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.P);
        List<String> names = names(list);
        // All 18 shipped cities appear unfiltered, with the first one at row 0.
        assertEquals(18, names.size());
        assertEquals("北京市", names.get(0));

        // Registered only around the click, and unregistered in finally so a failing click leaves
        // no subscriber behind for other tests.
        EventBus.getDefault().register(this);
        try {
            int shenzhen = names.indexOf("深圳市");
            // Builds the row for that city's position and clicks it, which runs the row's
            // selection and closes the screen.
            list.getAdapter().getView(shenzhen, null, list).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The defaults "0" and "" mean a missing write fails these checks instead of passing.
        assertEquals("440300", KeyValueStore.mmkv().getString("city_code", "0"));
        assertEquals("深圳市", KeyValueStore.mmkv().getString("city_name", ""));
        assertEquals("深圳市", events.get(0).getCityName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchMatchesNameOrPinyinPrefixAndEmptyShowsNone() {
        CityListSelectActivity activity = Robolectric.buildActivity(CityListSelectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.P);
        EditText input = activity.findViewById(R.id.N);

        // As asserted, Latin input matches by pinyin prefix and Chinese input by characters
        // anywhere in the name; "zhou" starts no city's pinyin, so nothing matches, and empty
        // input restores all 18.
        input.setText("hang");
        assertEquals(Arrays.asList("杭州市"), names(list));
        input.setText("州");
        assertEquals(Arrays.asList("广州市", "杭州市", "苏州市", "郑州市"), names(list));
        input.setText("zhou");
        assertEquals(0, list.getAdapter().getCount());
        input.setText("");
        assertEquals(18, list.getAdapter().getCount());
    }

    @Test
    public void sideBarLetterWhoseFirstCityIsTheLastRowJumpsThere() {
        CityListSelectActivity activity = Robolectric.buildActivity(CityListSelectActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.N)).setText("州");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.P);
        assertEquals(4, list.getChildCount());
        SideBar bar = activity.findViewById(R.id.o3);
        // Slot k of the bar spans k to k+1 letter heights, so length minus 1.5 is the centre of
        // the next-to-last slot; touching there shows "Z" on R.
        float z = bar.getHeight() * (SideBar.LETTERS.length - 1.5f) / SideBar.LETTERS.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, z, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Z", ((TextView) activity.findViewById(R.id.R)).getText().toString());
    }

    @Test
    public void sideBarLetterScrollsItsSectionToTheTopRow() {
        CityListSelectActivity activity = Robolectric.buildActivity(CityListSelectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.P);
        NestedScrollView scroll = activity.findViewById(R.id.m3);
        SideBar bar = activity.findViewById(R.id.o3);
        List<String> names = names(list);
        String[] letters = {"C", "H", "N"};
        String[] firstRows = {"重庆市", "杭州市", "宁波市"};
        for (int i = 0; i < letters.length; i++) {
            int letter = Arrays.asList(SideBar.LETTERS).indexOf(letters[i]);
            // Taps the centre of the letter's slot: for index 3 and ten pixels per slot, the y is
            // 35.
            AccountFlow.tap(bar, bar.getHeight() * (letter + 0.5f) / SideBar.LETTERS.length);
            // Sixty 16 ms frames is about a second; computeScroll after each frame steps the
            // scroller on to where the smooth scroll ends.
            for (int frame = 0; frame < 60; frame++) { // the frames that draw the smooth scroll
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                scroll.computeScroll();
            }
            int top = 0;
            while (list.getTop() + list.getChildAt(top).getBottom() <= scroll.getScrollY()) top++;
            assertEquals(letters[i], firstRows[i], names.get(top));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sortPutsAtFirstAndHashLast() throws Exception {
        // Built but not set up, since only the comparator field is needed.
        CityListSelectActivity activity = Robolectric.buildActivity(CityListSelectActivity.class).get();
        Field field = CityListSelectActivity.class.getDeclaredField("sortComparator");
        field.setAccessible(true);
        List<CitySort> cities = new ArrayList<>(Arrays.asList(new CitySort("b", "B"), new CitySort("x", "#"),
                new CitySort("a", "A"), new CitySort("at", "@")));
        cities.sort((Comparator<CitySort>) field.get(activity));
        List<String> letters = new ArrayList<>();
        for (CitySort city : cities) {
            letters.add(city.getSortLetters());
        }
        // Sorting with the activity's comparator puts "@" first, letters in order, and "#" last.
        assertEquals(Arrays.asList("@", "A", "B", "#"), letters);
    }
}
