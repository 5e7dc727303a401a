package com.belnolio.moto.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;
import com.belnolio.moto.adapter.base.Adapter;
import com.belnolio.moto.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayerTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void screenLayoutBindsUnderItsNameAndItsObfuscatedName() {
        for (int layout : new int[] {R.layout.activity_learn, R.layout.u}) {
            ActivityLearnBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertTrue(binding instanceof ActivityLearnBindingImpl);
            assertEquals(R.id.mViewPager, binding.mViewPager.getId());
            assertEquals(R.id.tv_clear_learn_record, binding.tvClearLearnRecord.getId());
            assertSame(binding, binding.getRoot().getTag());
            // LearnActivity takes its answer card sheet by this id.
            assertNotNull(BottomSheetBehavior.from(binding.getRoot().findViewById(R.id.o)));
        }
    }

    @Test
    public void layoutTheMapperDoesNotKnowGivesNull() {
        assertNull(DataBindingUtil.inflate(inflater, R.layout.support_simple_spinner_dropdown_item, null, false));
    }

    @Test
    public void itemLayoutBindsInTheAdapter() {
        final ArrayList<ViewDataBinding> bound = new ArrayList<>();
        Adapter<String> adapter = new Adapter<String>(1, R.layout.F0, new ArrayList<>(Arrays.asList("A"))) {
            @Override
            public void bindItem(ViewDataBinding binding, String item, int position) {
                bound.add(binding);
            }
        };
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        ItemRealExamMockGridBinding binding = (ItemRealExamMockGridBinding) bound.get(0);
        assertSame(holder.getDataBinding(), binding);
        assertNotNull(binding.answerText);
        assertNotNull(binding.itemBackground);
    }
}
