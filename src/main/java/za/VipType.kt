package za

/**
 * The VIP plans; the goods code is the constant's name, as the goods and the token's vipType carry it.
 */
enum class VipType {
    FOREVER_VIP,
    DAY90_VIP,
    DAY30_VIP;

    val goodsCode: String get() = name

    fun goodsCode(): String = name
}
