/*
 * fromGoodsCode matches the code against constant names exactly, case included, and returns null
 * for an unknown or null code; displayName gives the plan's label.
 */
package za

/**
 * The VIP plans; the goods code is the constant's name, as the goods and the token's vipType carry it.
 */
enum class VipType(private val displayName: String) {
    FOREVER_VIP("永久会员"),
    DAY90_VIP("90天会员"),
    DAY30_VIP("30天会员");

    val goodsCode: String get() = name

    fun goodsCode(): String = name

    fun displayName(): String = displayName

    companion object {
        @JvmStatic
        fun fromGoodsCode(goodsCode: String?): VipType? = values().firstOrNull { it.name == goodsCode }
    }
}
