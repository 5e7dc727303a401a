/*
 * Covers the ways a temp user becomes a phone user, and the in-app web page. Each test starts from
 * a temp user signed in by AccountFlow. codeLogin drives LoginCodeActivity either with the code
 * the stub sent (null) or with a given code. The one-key test calls LoginHelper directly with a
 * bare FragmentActivity as host and records which callbacks fire. The web test starts WebActivity
 * through its Launcher and rebuilds it from the captured intent.
 */
package com.belnolio.moto.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.android.baselib.util.user.UserTokenHelper;
import com.belnolio.moto.ui.activity.home.LoginCodeActivity;
import com.belnolio.moto.ui.activity.home.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.LoginHelper;

/** One-key login with its fallback, SMS-code login against the stub, web pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndWebTest {
    private AccountFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
        flow.tempLogin();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void codeLoginTurnsTheTempUserIntoThePhoneUser() {
        // Precondition: tempLogin alone leaves a temp user.
        assertTrue(UserTokenHelper.isTempUser());
        LoginCodeActivity a = flow.codeLogin("13800138001", null);
        assertTrue(a.isFinishing());
        assertFalse(UserTokenHelper.isTempUser());
        assertEquals("13800138001", UserTokenHelper.getTokenUser().getUser().getPhone());
    }

    @Test
    public void wrongCodeKeepsTheTempUser() {
        String token = UserTokenHelper.getToken();
        // A fixed wrong code, so the page must stay open and the token and temp status must not
        // change.
        LoginCodeActivity a = flow.codeLogin("13800138002", "000000");
        // Settles pending work first, so the assertions see the answer to the failed attempt
        // rather than the state before it arrived.
        AccountFlow.settle();
        assertFalse(a.isFinishing());
        assertEquals(token, UserTokenHelper.getToken());
        assertTrue(UserTokenHelper.isTempUser());
        // the code from the SMS still works on the same page
        a.binding.codeEdit.setText(flow.lastCode("13800138002"));
        AccountFlow.click(a.binding.loginText);
        AccountFlow.await(a::isFinishing);
        assertFalse(UserTokenHelper.isTempUser());
    }

    @Test
    public void oneKeyLoginFallsBackToTheCodePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        LoginHelper.INSTANCE.precheck(host, new LoginHelper.Callback() {
            @Override
            public void onPrecheckSuccess(String token) {
                calls.add("precheck ok");
            }

            @Override
            public void onSuccess(String body) {
                calls.add("token");
            }

            @Override
            public void onError(String token) {
                calls.add("error");
            }
        });
        // Waits for the first callback; the exact list then shows that error was the only one,
        // with neither precheck success nor a token.
        AccountFlow.await(() -> !calls.isEmpty());
        assertEquals(List.of("error"), calls);
        // The fallback shows up as an intent started from the host toward the code login page.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void webPageOpensWithItsTitle() {
        String url = flow.server.baseUrl() + "agreement.html";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebActivity.Launcher.start(host, "用户协议", url);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Building the page from the captured intent carries the title and URL exactly as
        // Launcher.start put them.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals("用户协议", page.binding.webTitle.getText().toString());
        assertEquals(url, shadowOf(page.binding.webView).getLastLoadedUrl());
        AccountFlow.tap(page.binding.backLayout);
        assertTrue(page.isFinishing());
    }
}
