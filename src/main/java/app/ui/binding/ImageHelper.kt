/*
 * Gathers unrelated helpers behind one class: MIME type lookup by file extension, grouped number
 * formatting with local digit conversion, bounded system property reading, typed Bundle access,
 * required child view checks, turning a deferred result into a future, executor sizing and small
 * float math. An instance carries only kind, which get() switches on to choose which static holder
 * to read, while newInstance() hands out a fresh concurrent map. formatNumber calls
 * normalizeDigits before converting to Double and again over DecimalFormat's output, so both steps
 * depend on its character table. getInstance() lazily creates a shared instance with kind 20,
 * which get() sends to its default branch.
 */
package app.ui.binding

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.builtins.loader.BuiltinClasses
import app.futures.CancelHandler
import app.futures.DeferredFutures
import com.cyridex.sefaro.R
import com.google.android.gms.internal.auth.E_2
import com.google.android.gms.internal.auth.F_2
import com.google.android.gms.internal.auth.H_2
import com.google.android.gms.internal.measurement.C4_2
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.G5_2
import com.google.android.gms.internal.measurement.H5_2
import com.google.android.gms.internal.measurement.P5_2
import com.google.android.gms.internal.measurement.S5_2
import com.google.android.gms.internal.measurement.T5_2
import com.google.android.gms.internal.measurement.U5_2
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.gms.internal.measurement.f6_2
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import common.CompleterFuture
import common.FutureCompleter
import common.TextConcat
import descriptors.ClassEntry
import app.security.PasswordEncryptor
import formats.AllImmutableFormatsBuiltinTest
import http.HeaderedMessage
import lookup.ClassIds
import messages.MessageText
import names.ClassIdentifier
import ops.RegisterCreateOp
import app.util.format.PriceFormatter
import providers.InstanceProvider
import resolve.ClassChecks
import tasks.AsyncResult
import text.Builders
import threads.WorkerThreadFactory
import views.ChildViews
import java.io.IOException
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

open class ImageHelper(@JvmField val kind: Int) : AllImmutableFormatsBuiltinTest,
    RegisterCreateOp, InstanceProvider {

    /**
     * Returns a new, empty ConcurrentHashMap on every call, so callers never share a map; like any
     * ConcurrentHashMap it rejects null keys and values.
     */
    override fun newInstance(): Any = ConcurrentHashMap<Any?, Any?>()

    /**
     * Each listed kind reads the current value from a different static holder, and kinds 22 and 25
     * narrow the result to Int; any other kind, including the 20 used by getInstance(), takes the
     * else branch.
     */
    override fun get(): Any? =
        when (kind) {
            21 -> (H5_2.b.get() as G5_2).c()
            22 -> (D4_2.b.get() as C4_2).Y().toInt()
            23 -> (D4_2.b.get() as C4_2).m()
            24 -> (P5_2.b.get() as S5_2).a()
            25 -> (D4_2.b.get() as C4_2).F().toInt()
            26 -> (U5_2.b.get() as T5_2).d()
            else -> (g6_2.b.get() as f6_2).f()
        }

    // Intentionally empty.
    fun visitClass(classId: ClassIdentifier) {}

    /** Returns the Keep-Alive "timeout" in milliseconds, or -1 if none is given. */
    fun getKeepAliveDuration(message: HeaderedMessage): Long {
        // Walks the Keep-Alive header elements in order and returns on the first element whose
        // name is timeout, ignoring case, and whose value parses as a Long; a value of 5 yields
        // 5000.
        val d = org.apache.http.message.d_2(message.headerIterator("Keep-Alive"))
        while (d.hasNext()) {
            if (d.b == null) {
                d.a()
            }
            val b = d.b
            if (b == null) throw NoSuchElementException("No more header elements available")
            // Clearing b before the element is used makes the next iteration call a() again, so
            // each element is handled once.
            d.b = null
            val b1 = b.b
            if (b1 != null && b.a.equals("timeout", ignoreCase = true)) {
                try {
                    return b1.toLong() * 1000
                } catch (e: NumberFormatException) {
                    // A non-numeric timeout does not end the search; a later timeout element can
                    // still match, and -1 is returned only when none parses.
                    continue
                }
            }
        }
        return -1L
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmField
        var fallbackInstance: ImageHelper? = null

        const val DEFAULT_MODE = 0
        const val DEFAULT_STATE = 0
        const val DEFAULT_STYLE = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0

        @JvmField
        var instance: ImageHelper? = null

        @JvmField
        var sharedSettings: c2_2? = null

        @JvmStatic
        fun createExecutor(factoryFlag: Boolean): ExecutorService {
            // With 8 processors the pool gets min(7, 4) = 4 threads; with 2 processors min(1, 4) =
            // 1 is raised to 2. Threads come from a WorkerThreadFactory built with the given flag.
            val factory = WorkerThreadFactory(factoryFlag)
            // One thread fewer than the processors, kept between 2 and 4.
            val availableProcessors: Int = Runtime.getRuntime().availableProcessors()
            return Executors.newFixedThreadPool(
                max(2, min(availableProcessors - 1, 4)), factory
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Appendable.appendElement(element: Any?, transform: ((Any?) -> Any?)?) {
            // A non-null transform takes precedence over the element's own type, and its result
            // must be a CharSequence or null or the cast throws ClassCastException; a Char is
            // appended as one character and every other value through toString().
            when {
                transform != null -> append(transform(element) as CharSequence?)
                element == null || element is CharSequence -> append(element as CharSequence?)
                element is Char -> append(element)
                else -> append(element.toString())
            }
        }

        @JvmStatic
        fun asListenableFuture(deferred: AsyncResult): CompleterFuture<Any?> {
            // Completer and future are linked before the handler is registered, so the handler can
            // complete the returned future. The tag is a class until registration succeeds and
            // then a descriptive string; if onCompletion throws, the exception is set on the
            // future's delegate instead of being propagated, and the future is still returned.
            val completer = FutureCompleter<Any?>()
            val future = CompleterFuture(completer)
            completer.future = future
            completer.tag = DeferredFutures::class.java
            try {
                deferred.onCompletion(CancelHandler(completer, deferred))
                completer.tag = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                future.delegate.setException(e)
            }
            return future
        }

        /** Throws if any of the factory image row's child views is missing. */
        @JvmStatic
        fun requireFactorImageViews(view: View) {
            // id always holds the child currently being looked up, so the exception names the
            // first missing one and the later lookups are skipped. When all four are found, the
            // cast of view to LinearLayout still throws ClassCastException if the root is another
            // type.
            var id = R.id.img_factor
            if ((ChildViews.find(view, R.id.img_factor) as ShapeableImageView?) != null) {
                id = R.id.img_time
                if ((ChildViews.find(view, R.id.img_time) as TextView?) != null) {
                    id = R.id.lin_img_background
                    if ((ChildViews.find(view, R.id.lin_img_background) as LinearLayout?) != null) {
                        id = R.id.txt_factor_number
                        if ((ChildViews.find(view, R.id.txt_factor_number) as MaterialTextView?) != null) {
                            view as LinearLayout
                            return
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun requireNonNullUpTo(n: Int, os: Array<Any?>) {
            // Only indices 0 until n are checked, so nulls past n are allowed; n of zero or less
            // checks nothing, and n larger than os.size throws ArrayIndexOutOfBoundsException once
            // the loop passes the end.
            for (i: Int in 0 until n) {
                os[i] ?: throw NullPointerException(MessageText.withNumber(i, "at index "))
            }
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float =
            hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()

        @JvmStatic
        fun getMimeType(path: String?): String {
            PasswordEncryptor.getInstance()
            var extension = ""
            val i = path!!.lastIndexOf('.')
            if (i > 0) {
                extension = path.substring(i + 1)
            } else {
                if (path.contains("//.") || !path.contains("/")) {
                    extension = path
                }
            }
            val contentType: String =
                when {
                    extension == "3gp" -> "video/*"
                    extension == "avi" || extension == "mpg" || extension == "mpeg" || extension == "mpe" || extension == "mp4" -> "video/*"
                    extension == "xls" || extension == "xlsx" -> "application/vnd.ms-excel"
                    extension == "ppt" || extension == "pptx" -> "application/vnd.ms-powerpoint"
                    extension == "zip" -> "application/zip"
                    extension == "rar" -> "application/x-rar-compressed"
                    extension == "rtf" -> "application/rtf"
                    extension == "wav" || extension == "mp3" -> "audio/x-wav"
                    extension == "gif" -> "image/gif"
                    extension == "jpg" || extension == "jpeg" || extension == "png" -> "image/jpeg"
                    extension == "txt" -> "text/plain"
                    extension == "doc" || extension == "docx" -> "application/msword"
                    extension == "pdf" -> "application/pdf"
                    else -> "*/*"
                }
            return contentType
        }

        @JvmStatic
        fun getInstance(): ImageHelper {
            // Created with kind 20 on the first call and returned from then on; assigning instance
            // directly changes what later calls return.
            if (instance == null) {
                instance = ImageHelper(20)
            }
            return instance!!
        }

        @JvmStatic
        fun isBuiltinClass(descriptor: ClassEntry): Boolean {
            // A descriptor counts only if it passes ClassChecks.isEligible and its id's name is in
            // BuiltinClasses.names; a null id passes a null name to contains.
            if (ClassChecks.isEligible(descriptor)) {
                val classId = ClassIds.idOf(descriptor)
                if (BuiltinClasses.names.contains(classId?.name())) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun lerp(a: Float, b: Float, t: Float): Float =
            t * b + (1.0f - t) * a

        /** Formats a number with grouping separators, keeping or limiting its decimals. */
        @JvmStatic
        fun formatNumber(value: Any?, limitDecimals: Boolean): String {
            // Null input, or input whose text is empty, returns "0".
            if (value != null && value.toString().isNotEmpty()) {
                val text = value.toString()
                val noFraction = ""
                // Grouping commas are dropped and one more separator character becomes a dot; a
                // leading dot then gets a 0 so ".5" parses as 0.5. Text that is still not a number
                // makes BigDecimal throw NumberFormatException.
                var number = text.replace(",", "").replace("\u066b", ".")
                if (number.startsWith(".")) {
                    number = "0" + number
                }
                val decimal = BigDecimal(number)
                // The sign is kept apart because the value is formatted from its absolute value.
                val sign = if (decimal.signum() < 0) "-" else ""
                // Takes the digits after the point of the absolute value: 1234.5 gives "0.5" and
                // then "5", while a whole number gives "0", whose toLong() is 0.
                val fraction = decimal.abs().remainder(BigDecimal.ONE).toPlainString().replace("0.", "")
                var decimals: Long
                // With limitDecimals, a nonzero fraction keeps up to two places ("5" gives 1,
                // "567" gives 2), and a zero fraction such as that of "100.00" gives -1, meaning
                // no fraction part. Without it, the fraction length is used whenever number has
                // any non-digit character and does not end with a dot.
                if (limitDecimals) {
                    if (fraction.toLong() > 0L) {
                        decimals = fraction.length.toLong()
                        if (decimals > 2L) {
                            decimals = 2L
                        }
                    } else {
                        decimals = -1L
                    }
                } else if (number.replace(Regex("\\d"), "").isNotEmpty() && !number.endsWith(".")) {
                    decimals = fraction.length.toLong()
                } else {
                    decimals = -1L
                }
                // decimals zeros follow the dot, so 2 gives ".00"; DecimalFormat then writes
                // exactly that many places with its default rounding, so 1234.567 becomes
                // 1,234.57, with separator symbols taken from the default locale.
                val fractionPattern =
                    if (decimals > -1L) "." + String(CharArray(decimals.toInt())).replace("\u0000", "0") else noFraction
                var formatted = normalizeDigits(
                    DecimalFormat(PriceFormatter.concat("###,###,###,###,###,###,###,###,###", fractionPattern))
                        .format(abs(normalizeDigits(number).toDouble()))
                )
                if (formatted.startsWith(".")) {
                    formatted = "0" + formatted
                }
                // A trailing dot in the input is put back after formatting, so "12." stays "12.";
                // the sign string is passed after the formatted text.
                return TextConcat.concat(
                    if (number.endsWith(".")) TextConcat.concat(formatted, ".") else formatted,
                    sign
                )
            }
            return "0"
        }

        @JvmStatic
        fun systemProp(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            // The default is returned without a range check when the property is missing or
            // reading it throws SecurityException; a set value must parse as a Long and lie within
            // minValue..maxValue, or IllegalStateException is thrown.
            var value = defaultValue
            var property: String? = null
            try {
                property = System.getProperty(name)
            } catch (e: SecurityException) {
                // Not readable; the default is used.
            }
            if (property != null) {
                val parsed = property.toLongOrNull()
                    ?: throw IllegalStateException("System property '$name' has unrecognized value '$property'")
                value = parsed
                if (minValue > value || value > maxValue) {
                    throw IllegalStateException(
                        "System property '$name' should be in range $minValue..$maxValue, but is '$value'"
                    )
                }
            }
            return value
        }

        @JvmStatic
        fun systemPropInt(name: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int =
            systemProp(name, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

        /** Replaces Persian and Arabic-Indic digits with ASCII digits. */
        @JvmStatic
        fun normalizeDigits(s: String): String {
            // Each character of localDigits is replaced by the character at the same index in
            // latinDigits, one pass per pair, so the two strings must stay aligned index by index
            // and latinDigits must be at least as long.
            val localDigits = "\u06f0\u0660\u0661\u06f2\u0662\u06f3\u0663\u06f4\u0664\u0665\u06f5\u06f6\u0666\u0667\u06f7\u06f8\u0668\u0669\u06f9\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".toCharArray()
            val latinDigits = "00122334455667788990123456789".toCharArray()
            var result = s
            for (i in localDigits.indices) {
                result = result.replace(localDigits[i], latinDigits[i])
            }
            // After the digit passes, one more separator character is mapped to a comma.
            return result.replace("\u066c", ",")
        }

        @JvmStatic
        fun memoize(supplier: E_2): E_2 {
            // A supplier that already is an H_2 or F_2 is returned as is, so a second call does
            // not wrap it again; otherwise a Serializable supplier is wrapped in F_2 and any other
            // one is stored in the a field of a new H_2.
            if (supplier !is H_2 && supplier !is F_2) {
                val memoized: E_2
                if (supplier is Serializable) {
                    memoized = F_2(supplier)
                } else {
                    val holder = H_2()
                    memoized = holder
                    holder.a = supplier
                }
                return memoized
            }
            return supplier
        }

        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String, type: Class<*>, defaultValue: Any?): Any? {
            // A missing key or a null value returns defaultValue without any type check; a value
            // whose class is neither type nor a subtype of it throws IllegalStateException naming
            // the key and both canonical class names.
            val value = bundle.get(key) ?: return defaultValue
            if (!type.isAssignableFrom(value.javaClass)) {
                val canonicalName = type.canonicalName
                val valueName = value.javaClass.canonicalName
                val message = Builders.finish(
                    StringBuilder("Invalid conditional user property field type. '").append(key)
                        .append("' expected [").append(canonicalName).append("] but was ["),
                    valueName,
                    "]"
                )
                throw IllegalStateException(message)
            }
            return value
        }

        @JvmStatic
        fun putValue(bundle: Bundle, value: Any) {
            // Double and Long keep their types under the key "value"; every other value, Int and
            // Float included, is stored as its toString() text, so 5 becomes "5".
            if (value is Double) {
                bundle.putDouble("value", value)
                return
            }
            if (value is Long) {
                bundle.putLong("value", value)
                return
            }
            bundle.putString("value", value.toString())
        }
    }
}
