/*
 * The code, value, type and source accessors all return the constant's name, so renaming a
 * constant changes what is reported for that entry point.
 */
package vip

/**
 * Where a VIP purchase was started; the code is the constant's name.
 */
enum class OpenVipSource {
    HOME_OPEN_VIP,
    EXAM_RECORD,
    EXAM_RECORD_DETAIL,
    LEARN_BOTTOM_KNACK,
    LEARN_KNACK_DIALOG,
    LEARN_LISTEN_KNACK,
    LEARN_LOOK_KNACK,
    MOCK_EXAM_LEARN_LOOK_KNACK,
    MOCK_EXAM_RESULT_UP_SCORE,
    REAL_EXAM_MOCK,
    KNACK_VIDEO,
    KQMJ,
    SIMPLIFY,
    REFUND,
    LIVE_ROOM;

    val code: String get() = name
    val value: String get() = name

    fun code(): String = name
    fun type(): String = name
    fun source(): String = name
}
