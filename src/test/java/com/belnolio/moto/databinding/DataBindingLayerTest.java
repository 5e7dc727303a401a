/*
 * Robolectric tests of the data binding layer: BindingActivity must give a generated binding whose
 * root is the content view for a layout the mapper knows, and a plain inflated view with a null
 * binding for one it does not. Adapter must hand each row the holder's binding and report appended
 * and inserted rows to its observers as insertions at the list's end.
 */
package com.belnolio.moto.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.base.BasePresent;
import com.android.baselib.ui.base.BindingActivity;
import com.belnolio.moto.R;
import com.belnolio.moto.adapter.base.Adapter;
import com.belnolio.moto.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayerTest {

    public static class LearnScreen extends BindingActivity<BasePresent<Object>, ViewDataBinding> {
        public LearnScreen() {
            super(R.layout.u);
        }
    }

    /**
     * simple_list_item_1 is a framework layout with no generated binding.
     */
    public static class PlainScreen extends BindingActivity<BasePresent<Object>, ViewDataBinding> {
        public PlainScreen() {
            super(android.R.layout.simple_list_item_1);
        }
    }

    @Test
    public void screenLayoutBindsUnderItsObfuscatedNameAndItsName() {
        LearnScreen screen = Robolectric.buildActivity(LearnScreen.class).setup().get();
        // The cast passes only if this layout yields ActivityLearnBindingImpl.
        ActivityLearnBindingImpl binding = (ActivityLearnBindingImpl) screen.binding;
        // The content view must be the binding's root, not a second inflation.
        assertSame(binding.getRoot(), screen.contentView);
        assertSame(binding.mViewPager, screen.findViewById(R.id.mViewPager));
        // LearnActivity takes its answer card sheet by this id.
        assertNotNull(BottomSheetBehavior.from(screen.findViewById(R.id.o)));

        // Inflating activity_learn by its own id must give the same implementation class, so both
        // ids lead to one binding.
        ActivityLearnBinding plain = DataBindingUtil.inflate(LayoutInflater.from(screen), R.layout.activity_learn, null, false);
        assertTrue(plain instanceof ActivityLearnBindingImpl);
        assertNotNull(plain.tvClearLearnRecord);
    }

    @Test
    public void layoutTheMapperDoesNotKnowIsInflatedPlainly() {
        PlainScreen screen = Robolectric.buildActivity(PlainScreen.class).setup().get();
        // With no binding, the content view is the layout's root, a TextView for this framework
        // layout.
        assertNull(screen.binding);
        assertTrue(screen.contentView instanceof TextView);
    }

    @Test
    public void itemLayoutBindsInTheAdapter() {
        final ArrayList<ViewDataBinding> bound = new ArrayList<>();
        // The override only captures the binding it is handed, so the test can compare it with the
        // holder's.
        Adapter<String> adapter = new Adapter<String>(1, R.layout.F0, new ArrayList<>(Arrays.asList("A"))) {
            @Override
            public void bindItem(ViewDataBinding binding, String item, int position) {
                bound.add(binding);
            }
        };
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Creates the holder with row 0's own view type, then binds it, as RecyclerView would.
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        ItemRealExamMockGridBinding binding = (ItemRealExamMockGridBinding) bound.get(0);
        // The holder must keep the very binding passed to bindItem.
        assertSame(holder.getDataBinding(), binding);
        assertNotNull(binding.answerText);
        assertNotNull(binding.itemBackground);
    }

    @Test
    public void rowsAddedAtTheEndAreReportedAsInsertedThere() {
        Adapter<String> adapter = new Adapter<>(1, R.layout.F0, new ArrayList<>(Arrays.asList("A", "B", "C")));
        final ArrayList<String> events = new ArrayList<>();
        // Changes are recorded apart from insertions, so a change event would show up in the
        // result.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                events.add("changed " + start + "+" + count);
            }
        });
        adapter.append(Arrays.asList("D", "E"));
        adapter.insertItems(Arrays.asList("F"), 1);
        // Three rows plus two appended gives "inserted 3+2"; the list then holds five rows, so the
        // next insertion is reported at 5, and six rows remain.
        assertEquals("[inserted 3+2, inserted 5+1]", events.toString());
        assertEquals(6, adapter.getItemCount());
    }
}
