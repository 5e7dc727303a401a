/*
 * Shows a pre-exam screen labelled with the stored city and the current month, and opens the VIP
 * purchase dialog when its background is tapped. The purchase callback stores the chosen goods and
 * the source code. A later WxPayResult from the default EventBus is handled only when that source
 * is KQMJ and the code is 0. On success the view model fetches the user as a string, which is
 * saved as the token, a payment-success dialog shows the goods code and VIP expiry date, and
 * RefreshUserView is posted. That event, received here too, opens LearnActivity and closes this
 * screen once the user is a VIP.
 */
package com.belnolio.moto.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.baselib.util.user.UserTokenHelper;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.belnolio.moto.R;
import com.belnolio.moto.base.MotoBaseActivity;
import com.belnolio.moto.databinding.ActivityExamPreBinding;
import com.belnolio.moto.dialog.OpenVipV2Dialog;
import com.belnolio.moto.dialog.PaySuccessDialog;
import com.belnolio.moto.model.bo.EventObject;
import com.belnolio.moto.model.vo.GoodsVO;
import com.belnolio.moto.viewmodel.HomeViewModel;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

import storage.KeyValueStore;

import listener.ClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.OpenVipSource;

public class ExamPreActivity extends MotoBaseActivity<HomeViewModel<ExamPreActivity>, ActivityExamPreBinding> {
    /**
     * Stays null until a purchase is chosen; the payment handler then shows empty goods text if it
     * is null or its code is empty.
     */
    public GoodsVO selectedGoods = null;
    /**
     * Null until the dialog reports a purchase, so payment results that arrive earlier never match
     * KQMJ and are ignored.
     */
    public String openVipSource;

    public ExamPreActivity() {
        super(R.layout.activity_exam_pre);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ExamPreActivity.class);
        // NEW_TASK lets start be called from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Sizes the placeholder view to the status bar height so the content sits below the status
        // bar.
        binding.contentView.getLayoutParams().height = getStatusBarHeight(getActivity());

        String cityName = KeyValueStore.getInstance().getString("city_name", "选择城市");
        // The stored default text means no city was chosen, so the label falls back to 全国; with
        // nothing stored, the label reads 全国 followed by the month.
        if ("选择城市".equals(cityName)) cityName = "全国";
        // Calendar.MONTH is zero-based, so March (2) becomes 3 in the label.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        binding.typeText.setText(cityName + " " + month + "月份摩托车");

        binding.bgLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                OpenVipV2Dialog.Companion.show(getActivity(), OpenVipSource.KQMJ, new OpenVipV2Dialog.PurchaseListener() {
                    @Override
                    public void onPurchase(@NonNull String source, @NonNull GoodsVO goods) {
                        selectedGoods = goods;
                        openVipSource = source;
                    }
                });
            }
        });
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
        // The isRegistered guard keeps a second register call away from EventBus, which rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserView(EventObject.RefreshUserView refreshUserView) {
        // Does nothing unless the user is now VIP, so a refresh for a non-VIP user keeps this
        // screen open.
        if (UserTokenHelper.isVip()) {
            LearnActivity.Companion.start(getActivity(), "exam_pre");
            finishWithoutAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayResult(EventObject.WxPayResult wxPayResult) {
        if (OpenVipSource.KQMJ.getCode().equals(openVipSource)) {
            // Only code 0 goes on to the fetch; getResultCode is unboxed here.
            if (wxPayResult.getResultCode() == 0) {
                ((HomeViewModel<ExamPreActivity>) super.getViewModel()).fetchText(new Consumer<String>() {
                    @Override
                    public void accept(String user) throws Exception {
                        String sdf = "yyyy年MM月dd日";
                        // saveToken stores the fetched user string, and its result supplies the
                        // VIP expiry date, which is formatted with the year-month-day pattern
                        // above.
                        String vipExpiredTime = TimeUtils.date2String(UserTokenHelper.saveToken(user).getUser().getUserVipObj().getVipExpiredTime(), sdf);
                        String goodsTime = "";
                        if (selectedGoods != null && !StringUtils.isEmpty(selectedGoods.getGoodsCode())) {
                            goodsTime = selectedGoods.getGoodsCode();
                        }

                        // The confirm callback is empty, so confirming the dialog triggers nothing
                        // further.
                        PaySuccessDialog.Companion.show(getActivity(), goodsTime, vipExpiredTime, new PaySuccessDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        });

                        // This post also reaches onRefreshUserView in this activity, which moves
                        // on to LearnActivity if the saved user is VIP.
                        EventBus.getDefault().post(new EventObject.RefreshUserView());
                    }
                }, new Consumer<Throwable>() {
                    // Fetch errors are swallowed, so neither the dialog nor the refresh happens.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }
        }
    }
}
