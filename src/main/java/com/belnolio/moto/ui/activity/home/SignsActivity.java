/*
 * Lists sign categories read from an asset text file and opens a detail screen for the tapped one.
 * The type extra chooses the source: jtbz loads the traffic-sign file and title, and any other
 * value loads the default list. initView parses each pipe-separated line into signsList, and
 * initListener hands that same list to SignsAdapter, so it relies on initView running first. Each
 * row shows a title, a count and four preview images from assets, and the image folder also
 * depends on type. Tapping the row titled 交通标志大全 reopens this activity in jtbz mode instead of the
 * detail screen.
 */
package com.belnolio.moto.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.belnolio.moto.R;
import com.belnolio.moto.adapter.base.Adapter;
import com.belnolio.moto.base.MotoBaseActivity;
import com.belnolio.moto.databinding.ActivitySignsBinding;
import com.belnolio.moto.databinding.ItemSignsListBinding;
import com.belnolio.moto.model.bo.SingsInfo;
import com.belnolio.moto.viewmodel.HomeViewModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import logging.LogUtils;

public class SignsActivity extends MotoBaseActivity<HomeViewModel<SignsActivity>, ActivitySignsBinding> {
    public String type;
    /**
     * Filled in initView and passed directly to the adapter, which shows whatever it holds.
     */
    public final ArrayList<SingsInfo> signsList = new ArrayList<>();

    public SignsActivity() {
        super(R.layout.activity_signs);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SignsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passing jtbz selects the traffic-sign file; start passes no extra, so getStringExtra yields
     * null and the default list is used.
     */
    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, SignsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.statusBarView.getLayoutParams().height = getStatusBarHeight(getActivity());

        List<String> lines;
        type = getIntent().getStringExtra("type");
        // Putting the constant first in equals keeps a null type from throwing.
        if ("jtbz".equals(type)) {
            lines = ResourceUtils.readAssets2List("signs/txt/signs_jtbz.txt");

            binding.titleText.setText("交通标志大全");
        } else {
            lines = ResourceUtils.readAssets2List("signs/txt/signs.txt");

            binding.titleText.setText("图标速记");
        }
        // each line: id|type|title|count|imgs
        for (String str : lines) {
            // split takes a regex, so the pipe is escaped, and a line with fewer than five fields
            // throws here; for example a|b|c|3|x,y,z,w gives id a, type b, title c, count 3 and
            // images x,y,z,w.
            String[] signInfo = str.split("\\|");
            SingsInfo sings = new SingsInfo();
            sings.setId(signInfo[0]);
            sings.setType(signInfo[1]);
            sings.setTitle(signInfo[2]);
            sings.setCount(signInfo[3]);
            sings.setImgs(signInfo[4]);
            signsList.add(sings);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SignsAdapter adapter = new SignsAdapter(getApplicationContext(), signsList);
        binding.recyclerView.setAdapter(adapter);

        adapter.setClickListener(new Adapter.ItemClickListener<SingsInfo>() {
            @Override
            public void onItemClick(@NonNull View view, SingsInfo item, int position) {
                // Matches by title rather than type, so this row opens a second SignsActivity in
                // jtbz mode.
                if ("交通标志大全".equals(item.getTitle())) {
                    SignsActivity.startWithType(getActivity(), "jtbz");
                    return;
                }
                SignsItemsActivity.launch(getActivity(), item.getTitle(), item.getType());
            }
        });
    }

    public class SignsAdapter extends Adapter<SingsInfo> {

        public SignsAdapter(Context context, ArrayList<SingsInfo> signsList) {
            super(1, R.layout.item_signs_list, signsList);
        }

        @Override
        public void bindItem(ViewDataBinding binding, SingsInfo item, int position) {
            super.bindItem(binding, item, position);
            ItemSignsListBinding binder = (ItemSignsListBinding) binding;
            binder.titleText.setText(item.getTitle());
            // The count string gets the 张 suffix, so 12 is shown as 12张.
            binder.countText.setText(item.getCount() + "张");

            // Needs at least four comma-separated names; with fewer, imgs[3] throws, the catch
            // below logs it, and no images are set.
            String[] imgs = item.getImgs().split(",");
            try {
                String dir;
                // jtbz rows take images from a per-type subfolder while the other rows share one
                // cover folder; for example, type 5 gives signs/signs_jtbz/5/.
                if ("jtbz".equals(type)) {
                    dir = "signs/signs_jtbz/" + item.getType() + "/";
                } else {
                    dir = "signs/cover/";
                }
                // All four streams are opened before any bitmap is set, so one failed open leaves
                // every image unset; try-with-resources closes the streams that did open.
                try (InputStream inputStream1 = Utils.getApp().getAssets().open(dir + imgs[0] + (".webp")); InputStream inputStream2 = Utils.getApp().getAssets().open(dir + imgs[1] + (".webp")); InputStream inputStream3 = Utils.getApp().getAssets().open(dir + imgs[2] + (".webp")); InputStream inputStream4 = Utils.getApp().getAssets().open(dir + imgs[3] + (".webp"))) {
                    binder.signImage1.setImageBitmap(BitmapFactory.decodeStream(inputStream1));
                    binder.signImage2.setImageBitmap(BitmapFactory.decodeStream(inputStream2));
                    binder.signImage3.setImageBitmap(BitmapFactory.decodeStream(inputStream3));
                    binder.signImage4.setImageBitmap(BitmapFactory.decodeStream(inputStream4));

                }
            } catch (Exception e) {
                // Errors are only logged; the row still shows its title and count.
                LogUtils.e("SignActivity", e.getMessage(), e);
            }
        }
    }
}
