/*
 * Shows one category of sign items as a two-column grid and opens a detail screen when an item is
 * tapped. launch passes a title and a type through the intent. initData reads a "|"-separated
 * asset text file named after the type, builds SignsItems into the signsItems list and hands that
 * list to SignsItemsAdapter, which decodes each item's webp image from assets when it binds. The
 * click handler passes either the tapped item's title and content, or a 1-based position plus the
 * whole list, to SignsItemsDetailActivity.
 */
package com.belnolio.moto.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.belnolio.moto.R;
import com.belnolio.moto.adapter.base.Adapter;
import com.belnolio.moto.base.MotoBaseActivity;
import com.belnolio.moto.databinding.ActivitySignsItemsBinding;
import com.belnolio.moto.databinding.ItemSignsItemsBinding;
import com.belnolio.moto.model.bo.SignsItems;
import com.belnolio.moto.viewmodel.HomeViewModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import logging.LogUtils;

public class SignsItemsActivity extends MotoBaseActivity<HomeViewModel<SignsItemsActivity>, ActivitySignsItemsBinding> {
    /**
     * Filled in initData and passed by reference to both the adapter and the detail launcher, so
     * the grid and the detail screen read the same entries.
     */
    public final ArrayList<SignsItems> signsItems = new ArrayList<>();

    public SignsItemsActivity() {
        super(R.layout.activity_signs_items);
    }

    public static void launch(Context context, String title, String type) {
        Intent intent = new Intent(context, SignsItemsActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("type", type);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onPrepare(Bundle bundle) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

        binding.statusBarView.getLayoutParams().height = getStatusBarHeight(getActivity());

        String title = this.getIntent().getStringExtra("title");

        binding.titleText.setText(title);

        String type = getIntent().getStringExtra("type");

        // Each line has the form id|title|image[|content]; for example "3|Stop|stop_01|text" gives
        // id "3", title "Stop", image name "stop_01" and content "text". Every line needs at least
        // three fields, because indices 0 to 2 are read unconditionally.
        List<String> list = ResourceUtils.readAssets2List("signs/txt/" + type + ".txt");
        for (String it : list) {
            String[] datas = it.split("\\|");
            final SignsItems obj = new SignsItems();
            obj.setId(datas[0]);
            obj.setTitle(datas[1]);
            obj.setImgs(datas[2]);
            // Types containing "signs_jtbz" sit one directory deeper. For example, type
            // "signs_jtbz_x" with image "a" resolves to "signs/signs_jtbz/signs_jtbz_x/a.webp",
            // while other types resolve to "signs/<type>/a.webp".
            if (type.contains("signs_jtbz")) {
                obj.setImagePath("signs/signs_jtbz/" + type + "/" +datas[2] + ".webp");
            } else {
                obj.setImagePath("signs/" + type + "/" +datas[2] + ".webp");
            }
            // The fourth field is optional; without it the item's content is left unset.
            if (datas.length >= 4) {
                obj.setContent(datas[3]);
            }
            signsItems.add(obj);
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        SignsItemsAdapter adapter = new SignsItemsAdapter(getApplicationContext(), signsItems);

        binding.recyclerView.setAdapter(adapter);
        adapter.setClickListener((v, data, pos) -> {
            // Only the screen whose title equals this literal hands over title and content
            // directly. Every other screen passes the list and the tapped index plus one, so the
            // detail screen receives a 1-based position.
            if ("新版交警手势图解".equals(title)) {
                SignsItemsDetailActivity.Launcher.startWithContent(getActivity(), data.getTitle(), data.getContent());
            } else {
                SignsItemsDetailActivity.Launcher.startWithPosition(getActivity(), pos + 1, signsItems);
            }
        });
    }

    @Override
    public void initListeners() {

    }

    public static class SignsItemsAdapter extends Adapter<SignsItems> {

        public SignsItemsAdapter(Context context, ArrayList<SignsItems> data) {
            super(1, R.layout.item_signs_items, data);
        }

        @Override
        public void bindItem(ViewDataBinding itemBinding, SignsItems item, int position) {
            super.bindItem(itemBinding, item, position);
            ItemSignsItemsBinding binding = (ItemSignsItemsBinding) itemBinding;
            binding.titleText.setText(item.getTitle());
            // Decodes the asset on the calling thread for each bind. try-with-resources closes the
            // stream, and a missing or unreadable asset is only logged, leaving the image view as
            // it was.
            if (!StringUtils.isEmpty(item.getImagePath())) {
                try (InputStream ims = Utils.getApp().getAssets().open(item.getImagePath())) {
                    binding.imageView.setImageBitmap(BitmapFactory.decodeStream(ims));
                } catch (Exception e) {
                    LogUtils.e("SignItemsActivity", e.getMessage(), e);
                }
            }
        }
    }
}
