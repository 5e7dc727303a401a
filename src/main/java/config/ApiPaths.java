/*
 * Holds the server endpoints as string constants: two base URLs, three complete addresses for
 * agreement pages, and relative request paths shaped as module, version and action. Each relative
 * path has no leading slash and both base URLs end in one. So a base followed by a path reads as
 * one well-formed address, for example WORK_BASE_URL plus REFRESH_TOKEN_PATH.
 */
package config;

/**
 * 描述：接口地址
 */
@SuppressWarnings("SpellCheckingInspection")
public class ApiPaths {
    /**
     * Paths in this class are relative and mean nothing alone; each must be appended to one of the
     * base URLs below.
     */
    public final static String EXAM_RECORD_INSERT_PATH          = "examRecord/v1/insertExamRecord";
    public final static String LIVE_ROOM_LIST_PATH = "liveRoom/v1/queryList";
    public final static String EXAM_DATA_QUERY_PATH = "examRecord/v1/queryExamData";
    public final static String EXAM_RECORD_LIST_PATH = "examRecord/v1/queryExamRecordList";
    public final static String MSA_CERT_PATH = "appConfig/v1/getMsaCert";
    public final static String REFUND_STATE_PATH = "usersRefund/v1/queryRefundState";
    public final static String OSS_SIGN_URL_PATH = "oss/v1/getOssSignUrl";
    public final static String REFUND_APPLY_PATH = "usersRefund/v1/insertRefundApply";
    public final static String KNACK_QUERY_PATH = "knack/v1/queryKnack";
    public final static String KNACK_EXAMPLE_QUESTION_PATH = "knack/v1/queryExampleQuestion";
    /**
     * The by-knack, by-classify-type and by-classify-id question lookups each come as a pair of
     * paths, one ending in getIdsWithNewRuleFlag and one in getPageQuestion, differing only in
     * that action segment.
     */
    public final static String QUESTION_IDS_BY_KNACK_PATH = "question/v1/getIdsWithNewRuleFlagByKnackId";
    public final static String QUESTION_PAGE_BY_KNACK_PATH = "question/v1/getPageQuestionByKnackId";
    public final static String KNACK_VIDEO_LIST_PATH = "knackVideo/v1/queryKnackVideoList";
    public final static String QUESTION_COUNT_BY_CLASSIFY_TYPE_PATH = "question/v1/getQuestionCountByClassifyType";
    public final static String COURSE_VIDEO_LIST_PATH = "courseVideo/v1/queryCourseVideoList";
    public final static String CLIENT_CONFIG_LIST_PATH = "appConfig/v1/queryClientConfigList";
    /**
     * The two base URLs differ only in the host name. Both end with the moto-app segment and a
     * trailing slash, which the relative paths rely on since they begin without one.
     */
    public final static String TEST_BASE_URL                = "https://test.app-server.example/moto-app/";
    public final static String WORK_BASE_URL                = "https://work.app-server.example/moto-app/";

    // 用户协议
    public static final String USER_AGREEMENT_URL           = "https://cdn.app-server.example/moto/html/yszc-xy/yhxy.html";
    // 隐私政策
    public static final String PRIVACY_POLICY_URL           = "https://cdn.app-server.example/moto/html/yszc-xy/yszc.html";
    // 会员协议
    public static final String MEMBER_AGREEMENT_URL         = "https://cdn.app-server.example/moto/html/yszc-xy/hyxy.html";

    /**
     * Request paths resume here; unlike the three agreement addresses above, these are relative
     * and need a base URL in front.
     */
    public final static String TEMP_LOGIN_PATH              = "device/v1/tempLogin";
    public final static String REFRESH_TOKEN_PATH           = "users/v1/refreshToken";
    /**
     * These two goods list paths are identical apart from the version segment, v1 against v2, so
     * each addresses its own server version of the same action.
     */
    public final static String VIP_GOODS_V1_LIST_PATH       = "vipGoods/v1/queryGoodsList";
    public final static String VIP_GOODS_V2_LIST_PATH       = "vipGoods/v2/queryGoodsList";
    public final static String USER_LOCATE_PATH             = "users/v1/getLocate";
    public final static String QUESTION_IDS_BY_CLASSIFY_TYPE_PATH = "question/v1/getIdsWithNewRuleFlagByClassifyType";
    public final static String QUESTION_PAGE_BY_CLASSIFY_TYPE_PATH = "question/v1/getPageQuestionByClassifyType";
    public final static String QUESTION_IDS_BY_CLASSIFY_ID_PATH = "question/v1/getIdsWithNewRuleFlagByClassifyId";
    public final static String QUESTION_PAGE_BY_CLASSIFY_ID_PATH = "question/v1/getPageQuestionByClassifyId";
    public final static String CLASSIFY_LIST_PATH           = "classify/v1/queryClassify";
    public final static String LAST_VERSION_PATH            = "version/v1/queryLastVersion";
    public final static String UPDATE_USER_PATH             = "users/v1/updateUser";
    public final static String UPDATE_PHONE_PATH            = "users/v1/updatePhone";
    public final static String LOGIN_BY_AUTH_NUMBER_PATH    = "users/v1/loginByAuthNumber";
    public final static String LOGOFF_ACCOUNT_PATH          = "users/v1/logoffAccount";
    public final static String SEND_VERIFY_MSG_PATH         = "users/v1/sendVerifyMsg";
    public final static String LOGIN_BY_VERIFY_CODE_PATH    = "users/v1/loginByVerifyCode";
    public final static String FEEDBACK_INSERT_PATH         = "feedback/v1/insert";
    public final static String WX_TRADE_INFO_PATH           = "wx/v1/addTradeInfo";
    public final static String ALIPAY_TRADE_INFO_PATH       = "alipay/v1/addTradeInfo";
    /**
     * Unlike the examRecord paths above, this one sits under the examRegular module.
     */
    public final static String EXAM_QUESTION_LIST_PATH      = "examRegular/v1/queryExamQuestionList";
}
