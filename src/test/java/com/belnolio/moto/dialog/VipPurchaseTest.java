/*
 * Buys VIP through the app's real sheets and dialogs against AccountFlow's stub server. Every test
 * starts the app with startApp, which runs the second-launch sign-in and waits for the two goods
 * to be stored. A handler on ApiServer.LOG copies each logged order's id and goods code into
 * orders and orderGoods, which lastOrder and the assertions read. weChatAnswers plays WeChat's
 * reply into WXPayEntryActivity, and paySuccessOver finds the resulting dialog. Screens built
 * through build are destroyed in tearDown, and native graphics mode lets assertShown lay out
 * dialogs and save them as PNGs.
 */
package com.belnolio.moto.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.baselib.util.user.UserTokenHelper;
import com.belnolio.moto.R;
import com.belnolio.moto.databinding.DialogOpenVipBinding;
import com.belnolio.moto.databinding.DialogOpenVipV2Binding;
import com.belnolio.moto.databinding.FragmentHomeBinding;
import com.belnolio.moto.model.vo.GoodsVO;
import com.belnolio.moto.ui.account.AccountFlow;
import com.belnolio.moto.ui.activity.LaunchActivity;
import com.belnolio.moto.ui.activity.MainActivity;
import com.belnolio.moto.ui.activity.home.LoginCodeActivity;
import com.belnolio.moto.ui.fragment.HomeFragment;
import com.belnolio.moto.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import apiserver.ApiServer;
import app.core.AppUtils;
import storage.KeyValueStore;
import vip.OpenVipSource;
import com.belnolio.moto.viewmodel.LaunchViewModel;
import common.JsonUtils;

/**
 * The home VIP button's sheet for a temp user (sent to login first, as `pay_no_login` = N
 * says), then Alipay (unpaid), then WeChat: the order paid at the stub and WeChat's answer through
 * the pay-result activity make the user VIP.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipPurchaseTest {
    /**
     * Created in setUp, so every test gets its own stub server; startApp relies on it already
     * being up.
     */
    public AccountFlow flow;
    /**
     * Appended on server threads, so every access synchronizes on this list.
     */
    public final List<String> orders = new ArrayList<>();
    /** The goods code of each order, in order. */
    public final List<String> orderGoods = new ArrayList<>();
    /**
     * Only screens made through build are destroyed in tearDown; the launch activity in startApp
     * is not among them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Only messages starting with "order " count: split on single spaces, the second word is kept
     * as the order id and the fifth as its goods code.
     */
    private final Handler orderLog = new Handler() {
        @Override
        public void publish(LogRecord record) {
            String m = record.getMessage();
            if (m.startsWith("order ")) {
                // The same lock as lastOrder, since the server logs from its own threads.
                synchronized (orders) {
                    orders.add(m.split(" ")[1]);
                    orderGoods.add(m.split(" ")[4]);
                }
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Before
    public void setUp() throws Exception {
        // The constructor starts the stub and sets the base URL, so it must run before any
        // activity is built.
        flow = new AccountFlow();
        ApiServer.LOG.addHandler(orderLog);
    }

    @After
    public void tearDown() {
        // Screens left alive would still take the pay results of later tests.
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        ApiServer.LOG.removeHandler(orderLog);
        // Stopped last, once no screen is left to send requests.
        flow.stop();
    }

    /** The app started as on a second launch (consent given): temp login, goods and config, then home. */
    public <A extends Activity> A build(Class<A> cls, Intent intent) {
        // setup runs the activity through create, start and resume before it is recorded for
        // teardown.
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c.get();
    }

    public MainActivity startApp() {
        // Consent counts as given, so the launch signs in a temp user instead of showing the
        // dialog.
        KeyValueStore.mmkv.Y("first_open_flag", false);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] main = new Intent[1];
        // Once main[0] is set the lambda stops calling getNextStartedActivity, which would consume
        // another started intent.
        AccountFlow.await(() -> main[0] != null || (main[0] = shadowOf(launch).getNextStartedActivity()) != null);
        // The home VIP sheet reads the stored goods, so the test waits for both to arrive.
        AccountFlow.await(() -> AppUtils.getVipGoods().size() == 2);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // The started intent is only recorded, so MainActivity is built from it here and tracked
        // through build.
        launch.finish();
        return build(MainActivity.class, main[0]);
    }

    /**
     * Returns the binding of the attached HomeFragment, or fails the test when home is not
     * attached.
     */
    public static FragmentHomeBinding home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return ((HomeFragment) f).binding;
        }
        throw new AssertionError("no home tab");
    }

    /** WeChat's answer to a payment, sent as the WeChat app sends it, opened in the pay-result activity. */
    public static void weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
    }

    /** The pay-success dialog shown over the activity, if any. */
    public static PaySuccessDialog paySuccessOver(Activity activity) {
        // Returns the first showing PaySuccessDialog created on this activity, or null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (d instanceof PaySuccessDialog && d.isShowing() && c == activity) return (PaySuccessDialog) d;
        }
        return null;
    }

    public String lastOrder() {
        synchronized (orders) {
            // Null until the server has logged an order.
            return orders.isEmpty() ? null : orders.get(orders.size() - 1);
        }
    }

    /**
     * Opens the sheet from home, picks the 30-day plan and checks its price of 18; the cast fails
     * if the latest dialog is not an OpenVipV2Dialog.
     */
    private static OpenVipV2Dialog openSheet(FragmentHomeBinding home) {
        AccountFlow.click(home.tvOpneVip);
        OpenVipV2Dialog sheet = (OpenVipV2Dialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        AccountFlow.click(sheet.viewBinding.day30Layout);
        assertEquals("18", sheet.viewBinding.submitPriceText.getText().toString());
        return sheet;
    }

    @Test
    public void tempUserLogsInFirstAlipayStaysUnpaidWeChatPaidMakesVip() {
        MainActivity main = startApp();
        FragmentHomeBinding home = home(main);
        assertTrue(UserTokenHelper.isTempUser());

        // A temp user is sent to login; no order is placed.
        OpenVipV2Dialog sheet = openSheet(home);
        AccountFlow.click(sheet.viewBinding.zfbLayout);
        // Paying as a temp user opens the login screen instead of placing an order.
        AccountFlow.click(sheet.viewBinding.payLayout);
        Intent[] login = new Intent[1];
        // The first activity started after the pay click is kept and must be the code login
        // screen.
        AccountFlow.await(() -> login[0] != null || (login[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginCodeActivity.class.getName(), login[0].getComponent().getClassName());
        // Time for any order request to reach the stub; none must be logged.
        AccountFlow.settle();
        assertNull(lastOrder());
        // A null code makes codeLogin use the code the server logged, which turns the temp user
        // into a signed-in one.
        flow.codeLogin("13800138000", null);
        assertFalse(UserTokenHelper.isTempUser());

        // Alipay: an order at the stub, unpaid; the user is not VIP.
        AccountFlow.click(sheet.viewBinding.payLayout);
        assertFalse(sheet.isShowing());
        // The Alipay order is placed at the stub but never paid, which ends in a failure toast.
        AccountFlow.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lastOrder().startsWith("ali"));
        assertFalse(UserTokenHelper.isVip());

        // WeChat: the order goes to the WeChat SDK; nothing is paid until the stub's order is.
        sheet = openSheet(home);
        AccountFlow.click(sheet.viewBinding.wxLayout);
        AccountFlow.click(sheet.viewBinding.payLayout);
        // The WeChat order id starts with "wx"; the wait ends once the server has logged it.
        AccountFlow.await(() -> lastOrder().startsWith("wx"));
        AccountFlow.settle();
        assertFalse(UserTokenHelper.isVip());
        // A cancelled answer leaves the user without VIP and shows no success dialog.
        weChatAnswers(-2);
        AccountFlow.settle();
        assertFalse(UserTokenHelper.isVip());
        assertNull(paySuccessOver(main));

        // markPaid returns true for an order the stub knows; only after that does a success answer
        // make the user VIP.
        assertTrue(flow.server.markPaid(lastOrder()));
        weChatAnswers(0);
        AccountFlow.await(() -> paySuccessOver(main) != null);
        Dialog done = paySuccessOver(main);
        // The dialog names the 30-day plan that was paid.
        assertEquals("您已成功开通30天会员", ((TextView) done.findViewById(R.id.m6)).getText().toString());
        assertTrue(UserTokenHelper.isVip());
        // The confirm click refreshes home: the VIP button hides and the remaining days show.
        AccountFlow.click(done.findViewById(R.id.C));
        assertEquals(View.GONE, home.tvOpneVip.getVisibility());
        assertEquals("会员剩余30天", home.tevVipTime.getText().toString());
    }

    /** Each view shows on the dialog, sized and inside its window; the dialog is saved as target/NAME.png. */
    private static void assertShown(Dialog dialog, String name, View... views) throws Exception {
        // Lets pending layout and server answers settle before sizes are read.
        AccountFlow.settle();
        View decor = dialog.getWindow().getDecorView();
        // The window rectangle spans the decor view, whose visible rectangles are taken in window
        // coordinates.
        Rect window = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        for (View v : views) {
            Rect r = new Rect();
            assertTrue(v + " shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                    && v.getGlobalVisibleRect(r) && window.contains(r));
        }
        // Needs the class's native graphics mode to draw real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A signed-in user on home; the stored two goods are the forever and 90-day plans of the recommended list. */
    private MainActivity signedInWithForeverGoods() {
        MainActivity main = startApp();
        flow.codeLogin("13800138000", null);
        // The callback arrives later on the main looper; dropping DAY30_VIP leaves the forever and
        // 90-day plans to store.
        new LaunchViewModel<Object>().loadRecommendGoods(list -> {
            List<GoodsVO> goods = new ArrayList<>(list.getItems());
            goods.removeIf(g -> g.getGoodsCode().equals("DAY30_VIP"));
            KeyValueStore.mmkv.U("vip_goods", JsonUtils.toJson(goods));
        });
        // The stored goods change only when the callback runs, so the test waits until FOREVER_VIP
        // is first.
        AccountFlow.await(() -> AppUtils.getVipGoods().get(0).getGoodsCode().equals("FOREVER_VIP"));
        return main;
    }

    @Test
    public void homeSheetShowsAllPartsAndATouchOnItsPayBarOrders() throws Exception {
        MainActivity main = startApp();
        flow.codeLogin("13800138000", null);
        AccountFlow.click(home(main).tvOpneVip);
        OpenVipV2Dialog sheet = (OpenVipV2Dialog) ShadowDialog.getLatestDialog();
        DialogOpenVipV2Binding b = sheet.viewBinding;
        assertShown(sheet, "vip-sheet", b.foreverLayout, b.day30Layout, b.benefitsDescText, b.wxLayout, b.wxIcon,
                b.zfbLayout, b.zfbIcon, b.payLayout, b.submitPriceText, b.vipXyText);
        // The sheet preselects the plan priced 38, which the order below shows to be DAY90_VIP.
        assertEquals("38", b.submitPriceText.getText().toString());

        // A real touch on the pay bar, so the bar must be on screen and on top.
        AccountFlow.tap(b.payLayout);
        AccountFlow.await(() -> lastOrder() != null);
        // JUnit makes a new instance per test, so index 0 is this test's first order.
        assertEquals("DAY90_VIP", orderGoods.get(0));
        assertFalse(sheet.isShowing());
        assertFalse(UserTokenHelper.isVip());
    }

    @Test
    public void openVipDialogOrdersThePickedPlan() throws Exception {
        MainActivity main = signedInWithForeverGoods();
        // The listener is a no-op; the dialog starts with the forever plan, priced 88.
        OpenVipDialog dialog = OpenVipDialog.Companion.show(main, OpenVipSource.REFUND, (source, goods) -> { });
        DialogOpenVipBinding b = dialog.viewBinding;
        assertShown(dialog, "open-vip", b.foreverLayout, b.day90Layout, b.benefitsDescText,
                b.wxLayout, b.zfbLayout, b.payLayout, b.submitPriceText, b.vipXyText);
        assertEquals("88", b.submitPriceText.getText().toString());

        // The price follows the picked plan: 38 for 90 days, back to 88 for forever.
        AccountFlow.tap(b.day90Layout);
        assertEquals("38", b.submitPriceText.getText().toString());
        AccountFlow.tap(b.foreverLayout);
        // Picking Alipay leaves the plan, and so the price, unchanged.
        AccountFlow.tap(b.zfbLayout);
        assertEquals("88", b.submitPriceText.getText().toString());
        AccountFlow.tap(b.payLayout);
        // The unpaid Alipay order ends in a failure toast.
        AccountFlow.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lastOrder().startsWith("ali"));
        assertEquals("FOREVER_VIP", orderGoods.get(0));
        assertFalse(UserTokenHelper.isVip());
    }

    @Test
    public void vipPurchaseDialogOrdersThePickedPlan() throws Exception {
        MainActivity main = signedInWithForeverGoods();
        VipPurchaseDialog dialog = VipPurchaseDialog.Companion.show(main, OpenVipSource.REFUND, "开通会员", "全部题库、秘卷、技巧视频", (source, goods) -> { });
        TextView forever = dialog.findViewById(R.id.s7), month = dialog.findViewById(R.id.r6), pay = dialog.findViewById(R.id.f6);
        assertShown(dialog, "vip-purchase", dialog.findViewById(R.id.g7), forever, month, dialog.findViewById(R.id.O2),
                dialog.findViewById(R.id.Q2), pay, dialog.findViewById(R.id.W4), dialog.findViewById(R.id.K0));
        // The dialog opens on the forever plan at 88.
        assertEquals("永久会员88元", forever.getText().toString());
        assertEquals("￥88元 立即开通", pay.getText().toString());

        // Picking the other plan switches the pay text to 38.
        AccountFlow.tap(month);
        assertEquals("￥38元 立即开通", pay.getText().toString());
        AccountFlow.tap(pay);
        AccountFlow.await(() -> lastOrder() != null);
        // With no pay method picked, the order goes through WeChat, whose ids start with "wx".
        assertTrue(lastOrder().startsWith("wx"));
        assertEquals("DAY90_VIP", orderGoods.get(0));
        assertFalse(dialog.isShowing());
    }
}
