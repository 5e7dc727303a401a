/*
 * Declares the server calls as Retrofit methods. Each annotation takes its path from ApiPaths, and
 * ResponseConverterFactory's request converter turns each @Body argument into JSON. Each return
 * type says what the envelope's data field is decoded into. Like any Retrofit call adapted for
 * RxJava, every method returns an Observable that makes the request only when it is subscribed.
 * BasePresent's request methods do the subscribing. An envelope whose code is not 200 arrives as
 * an ApiException in onError.
 */
package api;

import com.android.baselib.network.protocol.BaseListInfo;
import com.belnolio.moto.model.bo.UpdateUser;
import com.belnolio.moto.model.dto.RefundApplyDTO;
import com.belnolio.moto.model.dto.TempLoginDTO;
import com.belnolio.moto.model.vo.AppConfigVO;
import com.belnolio.moto.model.vo.ClassifyVO;
import com.belnolio.moto.model.vo.CourseVideoVO;
import com.belnolio.moto.model.vo.ExamRecordVO;
import com.belnolio.moto.model.vo.GoodsVO;
import com.belnolio.moto.model.vo.KnackVO;
import com.belnolio.moto.model.vo.KnackVideoVO;
import com.belnolio.moto.model.vo.LiveRoomVO;
import com.belnolio.moto.model.vo.LocateVO;
import com.belnolio.moto.model.vo.NewRuleFlagVO;
import com.belnolio.moto.model.vo.OssVO;
import com.belnolio.moto.model.vo.QuestionVO;
import com.belnolio.moto.model.vo.RefundStateVO;
import com.belnolio.moto.model.vo.VersionVO;
import com.belnolio.moto.model.vo.WxPayReqVO;

import java.util.Map;

import config.ApiPaths;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app server's API. Every call is a JSON POST under the base URL; the answer's envelope is
 * unwrapped by {@link ResponseConverterFactory}; core.BaseApplication's client sends the user token.
 */
public interface ApiService {

    /**
     * Gson decodes the data field into a String, and the same holds for every Observable<String>
     * below.
     */
    @POST(ApiPaths.TEMP_LOGIN_PATH)
    Observable<String> tempLogin(@Body TempLoginDTO dto);

    @POST(ApiPaths.REFRESH_TOKEN_PATH)
    Observable<String> refreshToken();

    @POST(ApiPaths.MSA_CERT_PATH)
    Observable<String> getStartInfo();

    /**
     * The map becomes one flat JSON object through the request converter, with its keys as given.
     */
    @POST(ApiPaths.CLIENT_CONFIG_LIST_PATH)
    Observable<BaseListInfo<AppConfigVO>> getAppConfig(@Body Map<String, String> params);

    /** The two time-limited plans that the purchase sheets offer. */
    @POST(ApiPaths.VIP_GOODS_V2_LIST_PATH)
    Observable<BaseListInfo<GoodsVO>> getGoodsList();

    /**
     * Answers the same GoodsVO list type as getGoodsList, but from the V1 path instead of V2.
     */
    @POST(ApiPaths.VIP_GOODS_V1_LIST_PATH)
    Observable<BaseListInfo<GoodsVO>> getRecommendGoodsList();

    @POST(ApiPaths.LAST_VERSION_PATH)
    Observable<VersionVO> getVersion(@Body Map<String, String> params);

    @POST(ApiPaths.USER_LOCATE_PATH)
    Observable<LocateVO> locate();

    @POST(ApiPaths.CLASSIFY_LIST_PATH)
    Observable<BaseListInfo<ClassifyVO>> getClassifyList(@Body Map<String, Object> params);

    /**
     * These three flag queries share one shape, a free-form map in and a list of NewRuleFlagVO
     * out, and differ only in path.
     */
    @POST(ApiPaths.QUESTION_IDS_BY_CLASSIFY_TYPE_PATH)
    Observable<BaseListInfo<NewRuleFlagVO>> getNewRuleFlags(@Body Map<String, Object> params);

    @POST(ApiPaths.QUESTION_IDS_BY_CLASSIFY_ID_PATH)
    Observable<BaseListInfo<NewRuleFlagVO>> getClassifyNewRuleFlags(@Body Map<String, Object> params);

    @POST(ApiPaths.QUESTION_IDS_BY_KNACK_PATH)
    Observable<BaseListInfo<NewRuleFlagVO>> getKnackNewRuleFlags(@Body Map<String, Object> params);

    /**
     * The same pattern holds for pages: each call answers one QuestionVO, and the path decides
     * which.
     */
    @POST(ApiPaths.QUESTION_PAGE_BY_CLASSIFY_TYPE_PATH)
    Observable<QuestionVO> getQuestions(@Body Map<String, Object> params);

    @POST(ApiPaths.QUESTION_PAGE_BY_CLASSIFY_ID_PATH)
    Observable<QuestionVO> getClassifyQuestions(@Body Map<String, Object> params);

    @POST(ApiPaths.QUESTION_PAGE_BY_KNACK_PATH)
    Observable<QuestionVO> getKnackQuestions(@Body Map<String, Object> params);

    /**
     * Gson reads data as a long, so a non-numeric value fails the call in onError.
     */
    @POST(ApiPaths.QUESTION_COUNT_BY_CLASSIFY_TYPE_PATH)
    Observable<Long> getLearnTime(@Body Map<String, Object> params);

    /**
     * Answers the nested QuestionVO.Question items themselves, not a QuestionVO page as
     * getQuestions does.
     */
    @POST(ApiPaths.EXAM_QUESTION_LIST_PATH)
    Observable<BaseListInfo<QuestionVO.Question>> getQuestionList(@Body Map<String, Object> params);

    /**
     * With Integer-valued maps, Gson writes every value as a JSON number.
     */
    @POST(ApiPaths.KNACK_QUERY_PATH)
    Observable<BaseListInfo<KnackVO>> getKnackList(@Body Map<String, Integer> params);

    @POST(ApiPaths.KNACK_EXAMPLE_QUESTION_PATH)
    Observable<BaseListInfo<QuestionVO.Question>> getKnackQuestionList(@Body Map<String, Object> params);

    @POST(ApiPaths.KNACK_VIDEO_LIST_PATH)
    Observable<BaseListInfo<KnackVideoVO>> getKnackVideoList(@Body Map<String, Integer> params);

    @POST(ApiPaths.COURSE_VIDEO_LIST_PATH)
    Observable<BaseListInfo<CourseVideoVO>> getCourseVideoList(@Body Map<String, Integer> params);

    @POST(ApiPaths.LIVE_ROOM_LIST_PATH)
    Observable<BaseListInfo<LiveRoomVO>> getLiveRoomList(@Body Map<String, Integer> params);

    @POST(ApiPaths.EXAM_RECORD_INSERT_PATH)
    Observable<String> submitExamResult(@Body Map<String, Object> params);

    @POST(ApiPaths.EXAM_DATA_QUERY_PATH)
    Observable<ExamRecordVO> getExamRecord(@Body Map<String, Object> params);

    @POST(ApiPaths.EXAM_RECORD_LIST_PATH)
    Observable<BaseListInfo<ExamRecordVO>> getExamRecordList(@Body Map<String, Object> params);

    /**
     * The WxPayReqVO answer is the type WxPayHelper.pay takes.
     */
    @POST(ApiPaths.WX_TRADE_INFO_PATH)
    Observable<WxPayReqVO> createWxPayOrder(@Body Map<String, Object> params);

    @POST(ApiPaths.ALIPAY_TRADE_INFO_PATH)
    Observable<String> createOrder(@Body Map<String, Object> params);

    @POST(ApiPaths.LOGIN_BY_AUTH_NUMBER_PATH)
    Observable<String> oneKeyLogin(@Body Map<String, String> params);

    @POST(ApiPaths.SEND_VERIFY_MSG_PATH)
    Observable<Boolean> sendVerifyCode(@Body Map<String, Object> params);

    @POST(ApiPaths.LOGIN_BY_VERIFY_CODE_PATH)
    Observable<String> verifyPhone(@Body Map<String, String> params);

    @POST(ApiPaths.UPDATE_PHONE_PATH)
    Observable<String> bindPhone(@Body Map<String, String> params);

    /**
     * A typed body: Gson writes the fields of UpdateUser as one JSON object.
     */
    @POST(ApiPaths.UPDATE_USER_PATH)
    Observable<String> updateUser(@Body UpdateUser updateUser);

    @POST(ApiPaths.LOGOFF_ACCOUNT_PATH)
    Observable<Boolean> checkAccountState();

    @POST(ApiPaths.FEEDBACK_INSERT_PATH)
    Observable<Boolean> submitFeedback(@Body Map<String, String> params);

    @POST(ApiPaths.OSS_SIGN_URL_PATH)
    Observable<OssVO> getOssPolicy(@Body Map<String, Object> params);

    @POST(ApiPaths.REFUND_STATE_PATH)
    Observable<RefundStateVO> getRefundState();

    /**
     * Answers the same RefundStateVO type that getRefundState reads.
     */
    @POST(ApiPaths.REFUND_APPLY_PATH)
    Observable<RefundStateVO> applyRefund(@Body RefundApplyDTO dto);
}
