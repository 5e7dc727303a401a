/*
 * Tests the refund application form and the result page. The full-request test serves a small JPEG
 * from a content URI registered on the shadow content resolver and publishes that URI under the
 * moto.picker.image system property. It grants the image permission, picks each of the four
 * screenshots through the select sheet, and polls the stub until every uploaded URL serves a body,
 * then submits. The check test submits with fields missing one by one. The result test starts
 * RefundResultActivity from a RefundStateVO for each state.
 */
package com.belnolio.moto.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.belnolio.moto.dialog.RefundSelectDialog;
import com.belnolio.moto.databinding.ActivityRefundApplyBinding;
import com.belnolio.moto.model.vo.RefundStateVO;
import com.belnolio.moto.ui.activity.mine.RefundApplyActivity;
import com.belnolio.moto.ui.activity.mine.RefundResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The refund form with its four screenshot uploads, its checks, and the result page. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    private AccountFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
        flow.tempLogin();
    }

    @After
    public void tearDown() {
        // Cleared after every test so that the image URI set by one test does not reach the next.
        System.clearProperty("moto.picker.image");
        flow.stop();
    }

    /**
     * Fills the text fields the form checks before it looks at the screenshots.
     */
    private static void fillText(ActivityRefundApplyBinding b) {
        b.nameEdit.setText("张三");
        b.phoneEdit.setText("13800138000");
        b.cardEdit.setText("110101199001011234");
        b.examDateText.setText("2025-6-1");
    }

    /** The prompt text of a screenshot → the sheet's album entry → permission → picker → upload. */
    private static void pickScreenshot(TextView prompt, View preview) {
        AccountFlow.click(prompt);
        // The sheet must be the latest dialog; its album entry leads on through the permission
        // step and the picker.
        AccountFlow.click(((RefundSelectDialog) ShadowDialog.getLatestDialog()).viewBinding.albumText);
        // The preview becomes visible once the picked image is in place, which ends the wait for
        // this prompt.
        AccountFlow.await(() -> preview.getVisibility() == View.VISIBLE);
    }

    private static int uploadedBytes(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 counts as not uploaded yet, and the caller keeps polling.
        if (c.getResponseCode() != 200) return 0;
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body only to measure it; an empty body also counts as not uploaded.
            return in.readAllBytes().length;
        }
    }

    @Test
    public void completeRequestReachesTheServerWithItsFourImages() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 40 by 60 bitmap compressed to JPEG at quality 90 gives real image bytes for the
        // resolver to serve.
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri shot = Uri.parse("content://com.belnolio.moto.test/shot.jpg");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(shot, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        System.setProperty("moto.picker.image", shot.toString());
        // Granting the permission up front lets the album entry pass the permission step without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        RefundApplyActivity a = Robolectric.buildActivity(RefundApplyActivity.class).setup().get();
        ActivityRefundApplyBinding b = a.binding;
        fillText(b);
        pickScreenshot(b.scoreNoPassText, b.scoreNoPassImage);
        pickScreenshot(b.examCertText, b.examCertImage);
        pickScreenshot(b.myInfoText, b.myInfoImage);
        pickScreenshot(b.vipText, b.vipImage);
        // Names of RefundApplyActivity's private fields that hold each screenshot's URL, read
        // through reflection.
        for (String field : new String[]{"scoreNoPassShowUrl", "examCertShowUrl", "personInfoShowUrl", "vipShowUrl"}) {
            java.lang.reflect.Field f = RefundApplyActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            String url = (String) f.get(a);
            AccountFlow.await(() -> {
                try {
                    // Each URL is polled until the stub serves a non-empty body; a failed
                    // connection counts as not yet.
                    return uploadedBytes(url) > 0;
                } catch (Exception e) {
                    return false;
                }
            });
        }
        AccountFlow.click(b.applyButton);
        AccountFlow.await(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMissingFieldStopsTheSubmitInScreenOrder() {
        RefundApplyActivity a = Robolectric.buildActivity(RefundApplyActivity.class).setup().get();
        ActivityRefundApplyBinding b = a.binding;
        AccountFlow.click(b.applyButton);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        b.nameEdit.setText("张三");
        AccountFlow.click(b.applyButton);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        fillText(b);
        // fillText also sets the date, so the date is blanked to reach the date check with name,
        // phone and card filled.
        b.examDateText.setText("");
        AccountFlow.click(b.applyButton);
        assertEquals("请选择考试日期", ShadowToast.getTextOfLatestToast());
        b.examDateText.setText("2025-6-1");
        AccountFlow.click(b.applyButton);
        // With every text field set, the first screenshot is the next missing item, and the form
        // still does not close.
        assertEquals("请上传成绩不合格截图", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    private static RefundResultActivity result(int state) {
        // Only the state varies; the reason and review time are the same for every call.
        RefundStateVO vo = new RefundStateVO(state, "材料不清晰", "2025-06-02");
        // Any activity serves as host, because the intent it records is what builds the result
        // page.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RefundResultActivity.ResultStarter.start(host, vo);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(RefundResultActivity.class, started).setup().get();
    }

    @Test
    public void resultPageShowsReviewingRefundedAndRejected() {
        assertEquals("审核中", result(1).binding.stateText.getText().toString());
        RefundResultActivity refunded = result(2);
        assertEquals("退款成功", refunded.binding.stateText.getText().toString());
        AccountFlow.click(refunded.binding.actionButton);
        // For a refunded request the action button just closes the page.
        assertTrue(refunded.isFinishing());

        RefundResultActivity rejected = result(3);
        assertEquals("审核不通过", rejected.binding.stateText.getText().toString());
        // A rejected request shows its reason behind a prefix, along with the review time.
        assertEquals("原因：材料不清晰", rejected.binding.tipText.getText().toString());
        assertEquals(View.VISIBLE, rejected.binding.reviewTimeText.getVisibility());
        // For a rejection the action opens the form again for a new application.
        AccountFlow.click(rejected.binding.actionButton);
        Intent again = shadowOf(rejected).getNextStartedActivity();
        assertEquals(RefundApplyActivity.class.getName(), again.getComponent().getClassName());
    }
}
