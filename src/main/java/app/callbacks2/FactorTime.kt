package app.callbacks2

import java.util.Calendar
import java.util.Locale
import time.DateTimeProvider

/** The time of day an invoice is saved, as HH:mm:ss. */
internal fun DateTimeProvider.currentTimeStamp(): String = String.format(
    Locale.US, "%02d:%02d:%02d",
    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)
)
