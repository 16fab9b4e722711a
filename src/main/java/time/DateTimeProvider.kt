package time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The current date and time, as the request keys and ids take them.
 */
class DateTimeProvider {

    fun getCurrentDateTime(): String =
        SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(Date())

    fun getCurrentUnixMillisecond(): Long = System.currentTimeMillis()
}
