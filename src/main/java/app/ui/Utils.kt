/*
 * Gathers unrelated static helpers in one class that also acts as a Glide DiskCache and an Apache
 * ContentLengthStrategy. The helpers cover Kotlin reflection type bounds and enhancements, OkHttp
 * response and method checks, a base-62 character code, date format patterns and a storage path.
 * They also include a UTF-8 validator whose unfinished results are packed into an Int state by
 * incompleteStateFor and combineIncompleteState. Each instance carries a mode that selects the
 * call d() makes, and getInstance shares one instance with mode 0. determineLength works out an
 * HTTP body length from the Transfer-Encoding and Content-Length headers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.reflect.jvm.internal.impl.types.FlexibleType as y_2
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.KotlinType as E_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as M_2
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement as t0_2
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as u0_2

import androidx.graphics.shapes.Cubic
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskCache.Writer as s

import android.os.Environment
import android.view.View
import android.view.ViewGroup

import okhttp3.Response as A_2
import okhttp3.ResponseBody as B_2
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ByteString

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzrf

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import org.apache.http.HttpMessage
import org.apache.http.ParseException as v_2
import org.apache.http.ProtocolException as w_2
import org.apache.http.entity.ContentLengthStrategy as d_2

class Utils(@JvmField val mode: Int) : DiskCache, d_2 {

    companion object {
        private var instance: Utils? = null

        const val DEFAULT_STATE = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_TYPE = 0
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_OFFSET = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_COUNT = 0

        @JvmStatic
        @Synchronized
        fun getInstance(): Utils {
            if (instance == null) {
                instance = Utils(0)
            }
            return instance!!
        }

        // Keeps a single element as is and collects further elements into a list.
        @JvmStatic
        fun appendElement(current: Any?, element: Any?): Any? {
            var result = current
            if (result == null) {
                result = element
            } else if (result is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (result as ArrayList<Any?>).add(element)
            } else {
                val list = ArrayList<Any?>(4)
                list.add(result)
                list.add(element)
                result = list
            }
            return result
        }

        // -1234567890 marks a value that has to be taken from the source.
        @JvmStatic
        fun resolveValue(source: ByteString, value: Int): Int {
            // Any other value, including other negatives, is returned unchanged; only the sentinel
            // is replaced by the byte length of source.
            if (value == -1234567890) {
                return source.size
            }
            return value
        }

        @JvmStatic
        fun stripBody(response: A_2): A_2 {
            val builder = response.newBuilder()
            val body: B_2 = response.body!!
            builder.body(Buffer().asResponseBody(body.contentType(), body.contentLength()))
            return builder.build()
        }

        @JvmStatic
        fun upperBound(type: E_2): M_2 {
            val unwrapped = type.unwrap()
            val bound: M_2
            if (unwrapped is y_2) {
                bound = unwrapped.upperBound
            } else {
                if (unwrapped !is M_2) {
                    throw NoWhenBranchMatchedException()
                }
                bound = unwrapped
            }
            return bound
        }

        @JvmStatic
        fun wrapEnhancement(type: u0_2, enhancement: E_2?): u0_2 {
            if (type is t0_2) {
                return wrapEnhancement(type.origin, enhancement)
            }
            if (enhancement != null && enhancement != type) {
                val wrapped: u0_2
                if (type is M_2) {
                    wrapped = SimpleTypeWithEnhancement(type, enhancement)
                } else {
                    if (type !is y_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    wrapped = FlexibleTypeWithEnhancement(type, enhancement)
                }
                return wrapped
            }
            return type
        }

        @JvmStatic
        fun fromPoints(
            x1: Float, y1: Float, x2: Float, y2: Float,
            x3: Float, y3: Float, x4: Float, y4: Float
        ): Cubic {
            return Cubic(floatArrayOf(x1, y1, x2, y2, x3, y3, x4, y4))
        }

        @JvmStatic
        fun rangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing offset and byteCount sets the sign bit when either one is negative. Comparing
            // size - offset with byteCount avoids the overflow that offset + byteCount could
            // cause. Example: size 10, offset 8, byteCount 3 fails because 2 < 3.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun checkResponse(response: A_2?, name: String) {
            if (response != null) {
                if (response.networkResponse != null) {
                    throw IllegalArgumentException(name + ".networkResponse != null")
                }
                if (response.cacheResponse != null) {
                    throw IllegalArgumentException(name + ".cacheResponse != null")
                }
                if (response.priorResponse != null) {
                    throw IllegalArgumentException(name + ".priorResponse != null")
                }
            }
        }

        @JvmStatic
        fun shortenYear(year: String): String {
            var result = year
            if (result.length > 2) {
                if (result.startsWith("13")) {
                    result = result.substring(2, 4)
                } else if (result.startsWith("14")) {
                    result = result.substring(0, 4)
                } else {
                    result = result.substring(0, 2)
                }
            }
            return result
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): kotlin.enums.EnumEntries<E> {
            return kotlin.enums.enumEntries(entries)
        }

        @JvmStatic
        fun findViewByIdRecursive(view: View?, id: Int): View? {
            if (view !is ViewGroup) return null
            for (i in 0 until view.childCount) {
                val child: View? = view.getChildAt(i).findViewById<View>(id)
                if (child != null) return child
            }
            return null
        }

        @JvmStatic
        fun toApiException(status: Status): ApiException {
            if (status.resolution != null) {
                return ResolvableApiException(status)
            }
            return ApiException(status)
        }

        @JvmStatic
        fun getEnhancement(type: E_2): E_2? {
            return if (type is t0_2) type.enhancement else null
        }

        @JvmStatic
        fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            val dateBuilder = builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            val pattern = dateBuilder.append(timePattern).toString()
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun combineIncompleteState(byte1: Int, byte2: Int): Int {
            // Keeps the first byte in the low bits and shifts the second left by 8 before the xor;
            // -1 marks a pair that fails the checks.
            return if (byte1 <= -12 && byte2 <= -65) byte1 xor (byte2 shl 8) else -1
        }

        // State of a UTF-8 sequence that is cut off at the limit.
        @JvmStatic
        fun incompleteStateFor(bytes: ByteArray, index: Int, limit: Int): Int {
            // index points one past the lead byte, so remaining counts the bytes that follow it.
            // With 0 the lead alone is returned, 1 packs two bytes through combineIncompleteState,
            // and 2 packs three bytes with the third shifted by 16. partialIsValidUtf8 only calls
            // this with 0 to 2 remaining; any other count raises AssertionError.
            val lead = bytes[index - 1].toInt()
            val remaining = limit - index
            val invalid = -1
            if (remaining != 0) {
                if (remaining != 1) {
                    if (remaining != 2) {
                        throw AssertionError()
                    }
                    val second = bytes[index].toInt()
                    val third = bytes[index + 1].toInt()
                    return if (lead <= -12 && second <= -65 && third <= -65) {
                        ((second shl 8) xor lead) xor (third shl 16)
                    } else {
                        invalid
                    }
                }
                return combineIncompleteState(lead, bytes[index].toInt())
            }
            return if (lead > -12) -1 else lead
        }

        @JvmStatic
        fun inheritEnhancement(type: u0_2, origin: E_2): u0_2 {
            return wrapEnhancement(type, getEnhancement(origin))
        }

        // Encodes the number with the digits 0-9, A-Z and a-z.
        @JvmStatic
        fun charCode(number: Char): String {
            // Digits come out least significant first and are prepended. Example: 'A' has code 65,
            // which gives remainder 3 and then 1, so the result is "13". Code 0 skips the loop and
            // gives "0".
            var value = number.code
            var result = ""
            while (value != 0) {
                var digit = value % 62
                value /= 62
                if (digit >= 0 && digit <= 9) {
                    digit += 48
                } else if (digit >= 10 && digit <= 35) {
                    digit += 55
                } else if (digit >= 36 && digit <= 61) {
                    digit += 61
                }
                result = digit.toChar() + result
            }
            return if (result.isEmpty()) "0" else result
        }

        @JvmStatic
        fun isBodyMethod(method: String) = method == "POST" || method == "PATCH" ||
                method == "PUT" || method == "DELETE" || method == "MOVE"

        @JvmStatic
        fun isFlexible(type: E_2): Boolean {
            return type.unwrap() is y_2
        }

        @JvmStatic
        fun defaultKind(source: kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationConfiguration): kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion {
            return kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion.INSTANCE
        }

        @JvmStatic
        fun lowerBound(type: E_2): M_2 {
            val unwrapped = type.unwrap()
            val bound: M_2
            if (unwrapped is y_2) {
                bound = unwrapped.lowerBound
            } else {
                if (unwrapped !is M_2) {
                    throw NoWhenBranchMatchedException()
                }
                bound = unwrapped
            }
            return bound
        }

        /**
         * Example: a folderName of "exports" gives the external storage root followed by
         * Documents, SampleStore and exports, ending with a separator.
         */
        fun getAppStoragePath(config: ExportFolder): String {
            val builder = StringBuilder().append(Environment.getExternalStorageDirectory())
            val separator = File.separator
            return builder.append(separator).append("Documents").append(separator).append("SampleStore")
                    .append(separator).append(config.folderName).append(separator).toString()
        }

        // Returns 0 when the range is complete, -1 when it is malformed,
        // otherwise the state of the unfinished last character.
        @JvmStatic
        fun partialIsValidUtf8(bytes: ByteArray, start: Int, limit: Int): Int {
            var index = start
            while (index < limit && bytes[index] >= 0) {
                index++
            }
            val complete = 0
            if (index < limit) {
                while (index < limit) {
                    val next = index + 1
                    val lead = bytes[index].toInt()
                    if (lead < 0) {
                        if (lead < -32) {
                            if (next >= limit) {
                                return lead
                            }
                            if (lead >= -62) {
                                index += 2
                                // Continuation bytes are those of -65 or less as signed values.
                                // Any failed check falls through to return -1.
                                if (bytes[next] <= -65) {
                                    continue
                                }
                            }
                        } else if (lead < -16) {
                            if (next >= limit - 1) {
                                return incompleteStateFor(bytes, next, limit)
                            }
                            val third = index + 2
                            val second = bytes[next].toInt()
                            // Besides the continuation check, the second byte has its range
                            // limited for two particular lead values before the third byte is
                            // tested.
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                index += 3
                                if (bytes[third] <= -65) {
                                    continue
                                }
                            }
                        } else {
                            if (next >= limit - 2) {
                                return incompleteStateFor(bytes, next, limit)
                            }
                            val third = index + 2
                            var second = bytes[next].toInt()
                            if (second <= -65) {
                                second += 112
                                // The adjusted second byte and the lead shifted into the top bits
                                // must leave the two highest bits zero; this limits which second
                                // bytes a given lead allows.
                                if ((second + (lead shl 28)) shr 30 == 0) {
                                    val fourth = index + 3
                                    if (bytes[third] <= -65) {
                                        index += 4
                                        if (bytes[fourth] <= -65) {
                                            continue
                                        }
                                    }
                                }
                            }
                        }
                        return -1
                    }
                    index = next
                }
                return complete
            }
            return complete
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // Every method except GET and HEAD may carry a body, including unknown methods; the
            // comparison is case-sensitive.
            return method != "GET" && method != "HEAD"
        }
    }

    fun shortenCode(year: String): String = shortenYear(year)

    fun getAppStoragePath(config: ExportFolder): String = Companion.getAppStoragePath(config)

    override fun put(key: Key?, writer: s?) {
    }

    override fun delete(key: Key?) {
    }

    override fun clear() {
    }

    @Throws(w_2::class)
    override fun determineLength(message: HttpMessage?): Long {
        if (message == null) {
            throw IllegalArgumentException("HTTP message may not be null")
        }

        val strict = message.getParams().isParameterTrue("http.protocol.strict-transfer-encoding")
        val transferEncodingHeader = message.getFirstHeader("Transfer-Encoding")
        val contentLengthHeader = message.getFirstHeader("Content-Length")

        if (transferEncodingHeader != null) {
            val codecs = try {
                transferEncodingHeader.getElements()
            } catch (e: v_2) {
                throw w_2("Invalid Transfer-Encoding header value: $transferEncodingHeader", e)
            }
            // Strict mode accepts only the chunked and identity codecs, and skips null or empty
            // names. Example: "gzip, chunked" throws here in strict mode but returns -2 in lax
            // mode.
            if (strict) {
                for (i in 0 until codecs.size) {
                    val codec = codecs[i].getName()
                    if (codec != null && codec.isNotEmpty() && !codec.equals("chunked", ignoreCase = true)
                        && !codec.equals("identity", ignoreCase = true)
                    ) {
                        throw w_2("Unsupported transfer encoding: $codec")
                    }
                }
            }
            val len = codecs.size
            // Compares the whole header value, so only a lone identity value returns -1 here.
            if ("identity".equals(transferEncodingHeader.getValue(), ignoreCase = true)) {
                return -1
            }
            // Chunked must be the last codec applied; when it is not, lax mode falls back to -1.
            if (len > 0 && "chunked".equals(codecs[len - 1].getName(), ignoreCase = true)) {
                return -2
            }
            if (strict) {
                throw w_2("Chunk-encoding must be the last one applied")
            }
            return -1
        }

        if (contentLengthHeader != null) {
            val headers = message.getHeaders("Content-Length")
            if (strict && headers.size > 1) {
                throw w_2("Multiple content length headers")
            }

            var contentlen: Long = -1

            // Headers are tried from last to first, and the first one that parses wins; lax mode
            // skips any that do not parse. Example: "42" followed by "abc" gives 42. A parsed
            // negative such as -5 ends the loop and makes the result -1.
            var i = headers.size - 1
            while (i >= 0) {
                val header = headers[i]
                try {
                    contentlen = java.lang.Long.parseLong(header.getValue())
                    break
                } catch (e: NumberFormatException) {
                    if (strict) {
                        throw w_2("Invalid content length: " + header.getValue())
                    }
                }
                i--
            }

            return if (contentlen >= 0) {
                contentlen
            } else {
                -1
            }
        }
        return -1
    }

    /**
     * Every lookup is a miss, consistent with put, delete and clear doing nothing.
     */
    override fun get(key: Key?): File? = null

    /**
     * mode picks the call. 24 uses zzrf, 25 to 28 use zzow members, with the results for 25 and 28
     * converted to Int. Every other mode, including the 0 from getInstance, uses zzan.
     */
    fun d(): Any? {
        return when (this.mode) {
            24 -> zzrf.zzd()
            25 -> zzow.zzy().toInt()
            26 -> zzow.zzc()
            27 -> zzow.zzau()
            28 -> zzow.zzk().toInt()
            else -> zzow.zzan()
        }
    }
}
