package co.qualano.sprint.utils.kt

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.text.Regex

/**
 * 为了实现优雅的[when]正则匹配而做的封装，
 * 尽可能只能匹配字符串，其他非字符串的判断不在其中。
 * 演示：
 * ```kotlin
 * regexWhen("123") {
 *      matches("\\d+") to {
 *           // 匹配要执行的动作
 *      }
 *      matches("\\s") to{
 *           // 匹配要执行的动作
 *      }
 *      // 下面这个相当于else
 *      matches("[0-9|a-z|A-Z|_]+") to {
 *           // 匹配要执行的动作
 *      }
 * }
 * ```
 */
fun <R> regexWhen(string: String, block: RegexWhen.() -> R): R = RegexWhen(string).run {
    block()
}

/**
 * 返回第一个匹配结果中各捕获组的值，没有匹配时返回 null.
 */
fun Regex.capture(string: String): List<String>? {
    // Only the first match is used; groups that did not take part yield empty strings, and a
    // pattern with no groups gives an empty list.
    return find(string)?.destructured?.toList()
}

/**
 * 如果该字符串是 empty 或者 blank(空白，如空格) 字符串，则返回 false, 否则返回 true.
 */
fun String.hasContent(): Boolean {
    return if (isNotEmpty()) {
        this.isNotBlank()
    } else {
        false
    }
}

/**
 * 按 pointCut 位小数四舍五入输出，小数点固定为 '.'
 */
fun Number.round(pointCut: Int): String {
    // Pattern "#." plus pointCut '#' marks, e.g. 2 gives "#.##", so 3.14159 prints "3.14" and
    // trailing zeros are dropped.
    val pointCutConstructStr = StringBuilder().apply {
        append("#.")
        (1..pointCut).forEach { _ -> append("#") }
    }.toString()
    val df = DecimalFormat(pointCutConstructStr)
    val symbols = DecimalFormatSymbols()
    // Forces '.' so locales with a comma separator still print "3.14".
    symbols.decimalSeparator = '.'
    df.decimalFormatSymbols = symbols
    // HALF_UP rounds 2.345 at two places to "2.35" rather than the default half-even.
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this)
}
