/*
 * Collects the string keys for locally stored values, each a fixed string. Two of them end in an
 * underscore and serve as prefixes that need a further part appended.
 */
package config;

/**
 * The class holds only constants and no behaviour. A stored value stays readable only while its
 * key string is unchanged, so constant names may be edited but the quoted values should not be.
 * Some names differ from their strings, such as REAL_EXAM_MOCK_BIG_FONT_ENABLE, so search by the
 * string.
 */
public class PrefKeys {

    // app第一次打开标志
    public static final String FIRST_OPEN_FLAG = "first_open_flag";

    // 会员价格列表
    public static final String VIP_GOODS = "vip_goods";

    // 当前车型
    public static final String CAR_TYPE = "car_type";

    // 课程
    public static final String COURSE = "course";

    // 课程进度
    public static final String LEARN_INDEX_PREFIX = "learn_index_";

    // 答题状态
    public static final String LEARN_ANSWER_STATUS_PREFIX = "learn_answer_status_";

    // 定位城市
    public static final String CITY_CODE = "city_code";
    /**
     * Stored beside CITY_CODE under the same located-city heading, keeping the city name apart
     * from its code.
     */
    public static final String CITY_NAME = "city_name";

    // oaid
    public static final String OAID = "oaid";

    // 开通会员来源
    public static final String OPEN_VIP_SOURCE = "open_vip_source";

    // 学练设置
    public static final String LEARN_SETTING = "learn_setting";

    // 免费秘决的题目id
    public static final String FREE_KNACK_QID = "free_knack_qid";

    // 免费秘决次数
    public static final String KNACK_FREE_COUNT = "knack_free_count";

    // 收藏题
    public static final String COLLECT_QUESTION = "collect_question";

    // 错题
    public static final String ERROR_QUESTION = "error_question";

    // 模拟考试切换大字体支持，标记新一轮模拟是否允许大字体切换
    public static final String REAL_EXAM_MOCK_BIG_FONT_ENABLE = "real_exam_mock_enable_big_fontsize";

    // MSA证书
    public static final String MSA_CERT = "msa_cert";

    // 秘决过渡页上次显示登录的时间
    public static final String KNACK_TRANSITION_LOGIN_LAST_TIME = "knack_transition_show_login_last_time";

    // 应用配置列表
    public static final String APP_CONFIG_LIST = "app_config_list";

    // 热启动广告
    public static final String SHOW_HOT_START_ADVERT = "show_hot_start_advert";
}
