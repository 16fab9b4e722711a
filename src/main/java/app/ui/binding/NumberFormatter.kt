package app.ui.binding

class NumberFormatter {

    @JvmName("formatValue")
    fun formatNumber(value: Any?, limitDecimals: Boolean): String = ImageHelper.formatNumber(value, limitDecimals)

    @JvmName("formatText")
    fun format(value: Any?, limitDecimals: Boolean): String = ImageHelper.formatNumber(value, limitDecimals)

    fun getMimeType(path: String?): String = ImageHelper.getMimeType(path)

    companion object {
        @JvmField
        val instance = NumberFormatter()

        @JvmStatic
        fun getInstance(): NumberFormatter = instance

        @JvmStatic
        fun instance(): NumberFormatter = instance

        @JvmStatic
        fun formatNumber(value: Any?, limitDecimals: Boolean): String = ImageHelper.formatNumber(value, limitDecimals)

        @JvmStatic
        fun format(value: Any?, limitDecimals: Boolean): String = ImageHelper.formatNumber(value, limitDecimals)
    }
}
