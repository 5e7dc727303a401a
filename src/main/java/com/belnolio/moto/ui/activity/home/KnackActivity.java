/*
 * Builds a tabbed screen: the view model fetches a list, and each item becomes a tab plus a
 * KnackFragment page in a ViewPager2. Two listeners keep the tabs and the pager in step: selecting
 * a tab moves the pager and restyles the titles, and swiping the pager selects the matching tab.
 * The fragments list is shared with the PagerAdapter, and addTabs appends to it and notifies the
 * adapter. So the fetch result must arrive after initView has created the adapter. Tab titles use
 * a custom view that is blue and bold when selected and grey and normal otherwise.
 */
package com.belnolio.moto.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.baselib.network.protocol.BaseListInfo;
import com.google.android.material.tabs.TabLayout;
import com.belnolio.moto.R;
import com.belnolio.moto.adapter.PagerAdapter;
import com.belnolio.moto.base.MotoBaseActivity;
import com.belnolio.moto.databinding.ActivityKnackBinding;
import com.belnolio.moto.model.vo.KnackVO;
import com.belnolio.moto.ui.fragment.KnackFragment;
import com.belnolio.moto.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class KnackActivity extends MotoBaseActivity<HomeViewModel<KnackActivity>, ActivityKnackBinding> {
    public PagerAdapter pagerAdapter;
    /**
     * Shared with PagerAdapter; addTabs appends one fragment per item in tab order, so tab index i
     * always maps to page i.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public KnackActivity() {
        super(R.layout.activity_knack);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, KnackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Swiping the pager selects the tab, which calls back into tabSelectedListener and asks the
     * pager for the page it already shows.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // getTabAt returns null for a position with no tab, for example before addTabs has
            // run.
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(position);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    };

    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Selecting a tab that is already selected goes to onTabReselected, which is empty, so
            // the two listeners stop after one round.
            binding.viewPager.setCurrentItem(tab.getPosition(), true);

            // The custom view is set in addTabs before each tab is added, so it is present for
            // every tab created there.
            TextView textView = tab.getCustomView().findViewById(R.id.tab_title);
            textView.setTextSize(Dimension.SP, 18);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(Color.parseColor("#1578FF"));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_title);
            textView.setTextSize(Dimension.SP, 18);
            textView.setTextColor(Color.parseColor("#555151"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {


        }
    };

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.view.getLayoutParams().height = getStatusBarHeight(getActivity());

        ((HomeViewModel<KnackActivity>) super.getViewModel()).fetchKnacks((activity, zhuanTiList) -> addTabs(activity, zhuanTiList));

        // -1 is ViewPager2's default limit, which leaves offscreen pages to the inner
        // RecyclerView's own caching.
        binding.viewPager.setOffscreenPageLimit(-1);
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow at the first and last pages.
        final View child = binding.viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        pagerAdapter = new PagerAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public final void addTabs(KnackActivity activity, BaseListInfo baseListInfo1) throws Exception {
        // The raw BaseListInfo items are read as KnackVO; an empty list adds no tabs or fragments.
        List<KnackVO> zhuanTiList = baseListInfo1.getItems();
        for (int i = 0; i < zhuanTiList.size(); i++) {
            TabLayout.Tab newTab = binding.tabLayout.newTab();
            newTab.setCustomView(R.layout.item_knack_tab);
            binding.tabLayout.addTab(newTab);
            TextView textView = (TextView) newTab.getCustomView().findViewById(R.id.tab_title);
            textView.setText(zhuanTiList.get(i).getTitle());

            // Styles index 0 as selected and the rest as unselected, matching the pager's starting
            // page 0.
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#1578FF"));
                textView.setTextSize(18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextColor(Color.parseColor("#555151"));
                textView.setTextSize(18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // 为Tab添加Fragment
            fragments.add(KnackFragment.Companion.newInstance(zhuanTiList.get(i)));
            // Notifies after each append, so with 3 items the pager grows by one page three times.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
