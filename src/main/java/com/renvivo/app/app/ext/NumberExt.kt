/*
 * Formats numbers for display: cent strings become yuan, doubles are truncated to fixed decimals,
 * and 0..99 becomes Chinese numerals.
 */
package com.renvivo.app.app.ext

import com.renvivo.app.app.utils.log.ALog

import java.math.BigDecimal
import java.math.RoundingMode

fun String?.fenToYuan(scale: Int? = null): String {
    if (this.isNullOrEmpty()) {
        return "0"
    }
    return try {
        val decimal = BigDecimal(this)
        val divisor = BigDecimal("100")
        // 根据scale是否为null选择相应的计算方式
        if (scale == null) {
            // Dividing by 100 without a scale is exact because the result always terminates, so
            // "1250" gives 12.50, which is stripped to "12.5".
            decimal.divide(divisor).stripTrailingZeros().toPlainString()
        } else {
            // DOWN truncates toward zero, so "1299" with scale 1 gives "12.9".
            decimal.divide(divisor, scale, RoundingMode.DOWN).toPlainString()
        }
    } catch (e: Exception) {
        // A non-numeric input such as "abc" makes BigDecimal throw; the error is logged to file
        // and "0" is returned instead.
        ALog.eToFile("NumberExt", "金额转换出错: input=$this, error=", e)
        "0" // 默认返回"0"
    }
}

/**
 * 格式化数字，保留指定小数位数但不进行四舍五入（通过截断实现）
 * 例如：12.999 -> 12.99
 *
 * @param number 要格式化的数字
 * @param decimalPlaces 保留的小数位数，默认为2
 * @return 格式化后的字符串
 */
fun formatWithoutRounding(number: Double, decimalPlaces: Int = 2): String {
    // Going through toString takes the Double's short decimal text, so 12.999 is truncated as
    // 12.999 and not as its longer binary expansion.
    return BigDecimal(number.toString())
        .setScale(decimalPlaces, RoundingMode.DOWN) // 使用DOWN模式进行截断
        .toPlainString()
}


// 0..99 转为中文数字，超出范围时返回原数字字符串
fun Int.intToChineseSimple(): String {
    val chineseNums = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    if (this !in 0..99) return this.toString()
    val chineseStr = when {
        this < 10 -> chineseNums[this]
        this == 10 -> "十"
        this < 20 -> "十" + chineseNums[this % 10]
        else -> {
            val tens = this / 10
            val ones = this % 10
            val prefix = chineseNums[tens] + "十"
            if (ones == 0) prefix else prefix + chineseNums[ones]
        }
    }
    return chineseStr
}
