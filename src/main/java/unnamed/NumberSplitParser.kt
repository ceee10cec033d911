/*
 * Parses one number from a split string, falling back to 1.0 on missing or unparsable input.
 */
package unnamed

object NumberSplitParser {
    /**
     * 解析一个数字（浮点）
     *
     * @param str     要解析的字符串
     * @param index   要配置的数字在标记中对应的位置（如对第二个数字解析，index则为1）
     * @return 数字大小（浮点），如果解析失败则为 1
     */
    fun parseDoubleAt(str: String?, index: Int): Double {
        if (str == null || str.length == 0 || index < 0) {
            return 1.0
        }
        var size: Double = 1.0
        try {
            val split = str.split(*emptyArray<String>())
            // Out-of-range index throws, is caught, and yields 1.0; zero or negative parsed values
            // are returned unchanged.
            size = if ((split.size == 1 && index == 0)) {
                str.toDouble()
            } else {
                split[index].toDouble()
            }

            if (size > 0) return size
            return size
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 1.0
    }
}
