/*
 * Calls the view models' API methods against a local ApiServer, started anew for each test, and
 * checks what their callbacks deliver. Callbacks only append to a shared results list. awaitResult
 * pumps the main looper until something has arrived and then takes the oldest entry, so a test
 * issues one call, awaits it, then issues the next. Tokens go through UserTokenHelper.saveToken,
 * so the helper's later checks see the new guest, VIP or phone user.
 */
package com.belnolio.moto.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.baselib.util.user.TokenUser;
import com.android.baselib.util.user.UserTokenHelper;
import com.belnolio.moto.model.dto.TempLoginDTO;
import com.belnolio.moto.model.vo.ExamRecordVO;
import com.belnolio.moto.model.vo.QuestionVO;
import com.belnolio.moto.model.vo.WxPayReqVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import api.ApiService;
import apiserver.ApiServer;
import core.BaseApplication;

/** The view models' API calls against the running stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewModelApiTest.App.class)
public class ViewModelApiTest {

    /**
     * Same settings as LearnFragmentTest.App; each test also sets the base URL property to the
     * server's address.
     */
    public static class App extends BaseApplication {
        @Override
        public String testBaseUrl() {
            return null;
        }

        @Override
        public String workBaseUrl() {
            return "http://127.0.0.1:9/moto-app/";
        }

        @Override
        public Class<?> apiServiceClass() {
            return ApiService.class;
        }
    }

    private ApiServer server;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        // The server's base URL is published as a system property for this test and cleared in
        // stopServer, so it does not carry over to other tests.
        System.setProperty(BaseApplication.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(BaseApplication.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the call has delivered, and returns what it delivered. */
    private Object awaitResult() throws InterruptedException {
        // Sleeps 5 ms and runs the main looper, up to 1000 times or about five seconds, because
        // results are delivered on the main thread and arrive only while the looper is idled;
        // taking the oldest entry consumes results in call order.
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("no result", results.isEmpty());
        return results.remove(0);
    }

    private String tempLogin() throws InterruptedException {
        // Success and failure both append to results, so a failure would surface as a
        // ClassCastException on the String cast below.
        new LaunchViewModel<Object>().tempLogin(new TempLoginDTO(), results::add, results::add);
        String token = (String) awaitResult();
        UserTokenHelper.saveToken(token);
        return token;
    }

    @Test
    public void questionPageComesFromTheServer() throws Exception {
        new HomeViewModel<Object>().fetchQuestions(2, "knack_learn", results::add);
        QuestionVO page = (QuestionVO) awaitResult();
        assertEquals(2, page.getPageNum());
        // 33 national questions of course 1: page 2 holds the last 3
        assertEquals(3, page.getRecords().size());
        assertEquals(32L, page.getRecords().get(0).getQuestionId());
        assertEquals(0x10, page.getRecords().get(0).getAnswer());
    }

    @Test
    public void tempLoginThenRefreshCarriesAPaidOrder() throws Exception {
        tempLogin();
        assertTrue(UserTokenHelper.isTempUser());
        Long userId = UserTokenHelper.getTokenUser().getUser().getUserId();
        new HomeViewModel<Object>().requestWxPay(2L, results::add);
        // The prepay id of the returned pay request is the order number that the server's markPaid
        // accepts.
        String orderNo = ((WxPayReqVO) awaitResult()).getPrepayId();

        MineViewModel<Object> vm = new MineViewModel<>();
        vm.refreshToken(results::add, results::add);
        UserTokenHelper.saveToken((String) awaitResult());
        // A refresh before payment gives a token without VIP; after markPaid the next refresh
        // grants VIP, while the user id stays that of the guest.
        assertFalse("an order stays unpaid", UserTokenHelper.isVip());

        assertTrue(server.markPaid(orderNo));
        vm.refreshToken(results::add, results::add);
        UserTokenHelper.saveToken((String) awaitResult());
        assertTrue(UserTokenHelper.isVip());
        assertEquals(userId, UserTokenHelper.getTokenUser().getUser().getUserId());
    }

    @Test
    public void verifyCodeLoginTurnsTheGuestIntoThePhoneUser() throws Exception {
        List<String> log = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The server logs the code it sends. A handler on its logger captures the messages, and
        // the finally block removes it so later tests are not affected.
        ApiServer.LOG.addHandler(handler);
        try {
            tempLogin();
            MineViewModel<String> vm = new MineViewModel<>();
            // The callbacks of sendVerifyCode and verifyPhone take a view as their first argument,
            // so a view is attached first.
            vm.takeView("screen");
            vm.sendVerifyCode("13800138000", 1, (view, sent) -> results.add(sent));
            assertEquals(true, awaitResult());
            String line = log.get(log.size() - 1);
            // The code is read as the last six characters of the last logged line.
            String code = line.substring(line.length() - 6);

            vm.verifyPhone("13800138000", code, (view, token) -> results.add(token));
            TokenUser user = UserTokenHelper.saveToken((String) awaitResult());
            assertFalse(UserTokenHelper.isTempUser());
            assertEquals("13800138000", user.getUser().getPhone());
        } finally {
            ApiServer.LOG.removeHandler(handler);
        }
    }

    @Test
    public void examRecordIsCountedInTheSummary() throws Exception {
        tempLogin();
        HomeViewModel<Object> vm = new HomeViewModel<>();
        // Two records with scores 96 and 80: one passes, the predicted score 88 equals (96 + 80) /
        // 2, and the pass rate is 1 / 2 = 50 percent.
        vm.submitExamResult("30分0秒", 96, 1, 50, 1, results::add);
        awaitResult();
        vm.submitExamResult("40分0秒", 80, 1, 50, 1, results::add);
        awaitResult();

        vm.fetchExamRecords(results::add);
        ExamRecordVO summary = (ExamRecordVO) awaitResult();
        assertEquals(2, summary.getExamCount());
        assertEquals(1, summary.getExamPassCount());
        assertEquals(88, summary.getPredictExamScore());
        assertEquals(50, summary.getPredictPassRate());
    }

    @Test
    public void errorsReachTheCallerAsApiExceptions() throws Exception {
        // refused by the server: no token to refresh
        new LaunchViewModel<Object>().loadToken(results::add, results::add);
        // With no token saved, the server refuses the refresh and its message reaches the failure
        // callback as the Throwable's message.
        assertEquals("登录已失效，请重新登录", ((Throwable) awaitResult()).getMessage());

        // server unreachable
        server.stop();
        // With the server stopped the call cannot connect, and the message comes from the base
        // library's string a.
        new LaunchViewModel<Object>().loadToken(results::add, results::add);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(com.android.baselib.R.string.a), ((Throwable) awaitResult()).getMessage());

        // no network at all
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the call fail with an ApiException whose message is
        // the base library's string d.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new LaunchViewModel<Object>().loadToken(results::add, results::add);
        Throwable offline = (Throwable) awaitResult();
        assertTrue(offline instanceof exception.ApiException);
        assertEquals(context.getString(com.android.baselib.R.string.d), offline.getMessage());
    }
}
