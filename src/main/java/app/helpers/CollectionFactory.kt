/*
 * Gathers unrelated helpers behind one class. The instance side implements several single-method
 * interfaces, one of which sends a request through a synchronous binder transaction, while the
 * companion holds static utilities. These cover hash smearing, vector arithmetic on two floats
 * packed into a Long, caching paged LiveData in a scope, collecting exceptions from an element
 * handler, HTTP parameter lookups, splitting a header element into name-value pairs, amount-string
 * parsing, and small view-tag and reflection setters. The static helpers share no state;
 * sharedInstance is the only mutable field.
 */
package app.helpers

import android.content.Context
import android.os.Parcel
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyridex.sefaro.R
import com.google.android.gms.internal.measurement.b5
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.gms.internal.measurement.c5_2
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.util.ArrayDeque
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import app.helpers.x_2
import r0.o_2
import r9.t_2
import u4.P_2
import U8.N_2

class CollectionFactory(code: Int) : N_2, Y5.j, W3.j, P_2 {

    /**
     * Ignores networkService and always uses code 24.
     */
    constructor(networkService: i4.k_2) : this(24)

    val layoutCodes = code

    /**
     * Only code 12 gets a custom name; code 24 from the secondary constructor falls through to the
     * default.
     */
    override fun toString(): String = when (layoutCodes) {
        12 -> "SharingStarted.Eagerly"
        else -> super.toString()
    }

    override fun b(
        params: V3.a_2.e_2,
        requestSink: y4.i_2
    ) {
        // Both casts throw ClassCastException when params or its w() result has another type.
        val rpc = (params as i4.c_2).w() as i4.e_2
        val request = N3.b_2(null, null)
        val callback = i4.j(requestSink)
        // Parcel contents are read back in write order, so these four writes must keep their
        // sequence.
        val dataParcel = Parcel.obtain().apply {
            writeInterfaceToken(rpc.c)
            // marks a non-null parcelable
            writeInt(1)
            request.writeToParcel(this, 0)
            writeStrongBinder(callback)
        }
        val reply = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 is a synchronous call that blocks until the reply
            // arrives.
            rpc.a.transact(1, dataParcel, reply, 0)
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException()
        } finally {
            // Recycled in finally so both parcels go back to the pool even when transact or
            // readException throws.
            dataParcel.recycle()
            reply.recycle()
        }
    }

    /**
     * Returns a fresh empty deque on each call.
     */
    override fun F0(): Any = ArrayDeque<Any?>()

    /**
     * The back-pressure policy is ignored.
     */
    override fun a(backPressurePolicy: U8.P_2): U8.f_2 = U8.i_2()

    override fun d(): Any? = (c5_2.b.get() as b5).d()

    companion object {
        // Starts null; @JvmField exposes it to Java as a plain mutable static field.
        @JvmField
        var sharedInstance: x_2? = null

        const val UNSET_C = 0
        const val UNSET_D = 0
        const val UNSET_E = 0
        const val UNSET_F = 0
        const val UNSET_G = 0
        const val UNSET_H = 0
        const val UNSET_I = 0
        const val UNSET_J = 0
        const val UNSET_K = 0
        const val UNSET_L = 0
        const val UNSET_M = 0

        // A null value hashes as 0, and smear(0) stays 0.
        @JvmStatic
        fun smearedHash(value: Any?): Int = smear(value?.hashCode() ?: 0)

        // spreads the bits of a hash code
        @JvmStatic
        fun smear(hashCode: Int): Int = Integer.rotateLeft(hashCode * -862048943, 15) * 461845907

        // an offset is packed as two floats: x in the high 32 bits, y in the low 32 bits
        @JvmStatic
        fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        // Masking keeps the low 32 bits; for packed 0x3F80000040000000, unpackX gives 1.0f and
        // unpackY gives 2.0f.
        @JvmStatic
        fun unpackY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        // Scales both components and passes them to y.c_2.a; offset (1, 2) times 3 yields
        // components (3, 6).
        @JvmStatic
        fun times(offset: Long, factor: Float): Long =
            y.c_2.a(unpackX(offset) * factor, unpackY(offset) * factor)

        // A divisor of 0 yields infinite or NaN components, as float division does, instead of
        // throwing.
        @JvmStatic
        fun div(offset: Long, divisor: Float): Long =
            y.c_2.a(unpackX(offset) / divisor, unpackY(offset) / divisor)

        // The transformer returns a packed Long, which is unpacked again so its two components can
        // be passed to y.c_2.a.
        @JvmStatic
        fun transform(offset: Long, transformer: o_2.a): Long {
            val transformed = transformer.a(unpackX(offset), unpackY(offset))
            return y.c_2.a(unpackX(transformed), unpackY(transformed))
        }

        // For (1, 2) and (3, 4) the result is 2*4 + 1*3 = 11.
        @JvmStatic
        fun dot(offset: Long, other: Long): Float =
            unpackY(other) * unpackY(offset) + unpackX(other) * unpackX(offset)

        // Divides by the Euclidean length: (3, 4) has length 5 and becomes (0.6, 0.8).
        @JvmStatic
        fun normalize(offset: Long): Long {
            val length = sqrt(unpackY(offset) * unpackY(offset) + unpackX(offset) * unpackX(offset))
            // A zero length throws IllegalArgumentException, and so does a NaN length, since NaN >
            // 0 is false.
            require(length > 0.0f) { "Can't get the direction of a 0-length vector" }
            return div(offset, length)
        }

        // Component-wise offset minus other; plus below adds in the same way.
        @JvmStatic
        fun minus(offset: Long, other: Long): Long =
            y.c_2.a(unpackX(offset) - unpackX(other), unpackY(offset) - unpackY(other))

        @JvmStatic
        fun plus(offset: Long, other: Long): Long =
            y.c_2.a(unpackX(other) + unpackX(offset), unpackY(other) + unpackY(offset))

        // shares the latest paged data within the given scope
        @JvmStatic
        fun <T : Any> LiveData<PagingData<T>>.stateInScope(scope: CoroutineScope): LiveData<PagingData<T>> =
            asFlow().cachedIn(scope).asLiveData()

        // Invokes handler with element. If it throws and there is no previous error, or previous
        // has this same exception as its cause, a new W8.E_2 wrapping it is returned. Otherwise
        // previous and the new exception go to c2_2.e and previous is returned. If the handler
        // does not throw, previous comes back unchanged.
        @JvmStatic
        fun callUndeliveredElementHandler(handler: z7.l_2, element: Any?, previous: W8.E_2?): W8.E_2? {
            try {
                handler.invoke(element)
            } catch (e: Throwable) {
                if (previous == null || previous.cause === e) {
                    return W8.E_2(B5.e_2.h(element, "Exception in undelivered element handler for "), e)
                }
                c2_2.e(previous, e)
            }
            return previous
        }

        // Throws NullPointerException for a null context and does nothing otherwise.
        @JvmStatic
        fun requireContext(context: Context?) {
            if (context == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        // Null data or an empty charset name throws IllegalArgumentException; an unsupported
        // charset falls back to the platform default encoding instead of failing.
        @JvmStatic
        fun getBytes(data: String?, charset: String): ByteArray {
            if (data == null) {
                throw IllegalArgumentException("data may not be null")
            }
            if (charset.length == 0) {
                throw IllegalArgumentException("charset may not be null or empty")
            }
            return try {
                (data as java.lang.String).getBytes(charset)
            } catch (e: UnsupportedEncodingException) {
                (data as java.lang.String).bytes
            }
        }

        // Reads the int under "http.socket.timeout", passing 0 to params.d with the key; null
        // params throw IllegalArgumentException.
        @JvmStatic
        fun getSoTimeout(params: O9.c_2?): Int {
            if (params == null) {
                throw IllegalArgumentException("HTTP parameters may not be null")
            }
            return params.d(0, "http.socket.timeout")
        }

        // Reads "http.connection.stalecheck", passing true to params.g with the key.
        @JvmStatic
        fun isStaleCheckingEnabled(params: O9.c_2?): Boolean {
            if (params == null) {
                throw IllegalArgumentException("HTTP parameters may not be null")
            }
            return params.g("http.connection.stalecheck", true)
        }

        // Only space, tab, CR and LF count; other whitespace such as form feed does not.
        @JvmStatic
        fun isWhitespace(ch: Char): Boolean = ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n'

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): kotlin.jvm.internal.a_2<T> = kotlin.jvm.internal.a_2(array)

        // The first pair supplies the element's name and value. Pairs read while cursor.a()
        // returns false become its parameters, and each read passes its end position to cursor.b.
        @JvmStatic
        fun parseHeaderElement(
            buffer: Q9.b_2,
            cursor: org.apache.http.message.r_2
        ): org.apache.http.message.c_2 {
            val first = parseNameValuePair(buffer, cursor)
            val params = ArrayList<t_2>()
            while (!cursor.a()) {
                params.add(parseNameValuePair(buffer, cursor))
            }
            return org.apache.http.message.c_2(first.a, first.b, params.toTypedArray())
        }

        // Scans buffer.a from cursor.c up to cursor.b. For "q=0.5;x" starting at 0, the name is
        // buffer.j(0, 1), the value is buffer.i(2, 5) and cursor.b gets 6, just past the ';'.
        @JvmStatic
        fun parseNameValuePair(
            buffer: Q9.b_2,
            cursor: org.apache.http.message.r_2
        ): org.apache.http.message.k_2 {
            val start = cursor.c
            var pos = start
            val upperBound = cursor.b
            var terminated = false
            // the name ends at '=' or at ';'
            while (pos < upperBound) {
                val ch = buffer.a[pos]
                if (ch == '=') {
                    break
                }
                if (ch == ';') {
                    terminated = true
                    break
                }
                pos++
            }
            val name: String
            // Hitting the bound takes the rest as the name; otherwise pos steps past the '=' or
            // ';' that ended it.
            if (pos == upperBound) {
                name = buffer.j(start, upperBound)
                terminated = true
            } else {
                name = buffer.j(start, pos)
                pos++
            }
            // A pair without '=' gets a null value, unlike "a=", whose value is buffer.i over an
            // empty range.
            if (terminated) {
                cursor.b(pos)
                return org.apache.http.message.k_2(name, null)
            }
            // the value runs up to the next ';'
            var end = pos
            var foundDelimiter = false
            while (end < upperBound) {
                if (buffer.a[end] == ';') {
                    foundDelimiter = true
                    break
                }
                end++
            }
            // Trims whitespace from both ends of the value range before extracting it.
            while (pos < end && isWhitespace(buffer.a[pos])) {
                pos++
            }
            var valueEnd = end
            while (valueEnd > pos && isWhitespace(buffer.a[valueEnd - 1])) {
                valueEnd--
            }
            val value = buffer.i(pos, valueEnd)
            // Steps past the ';' so the next call starts at the following pair.
            cursor.b(if (foundDelimiter) end + 1 else end)
            return org.apache.http.message.k_2(name, value)
        }

        // drops ',', ' ' and '.' before parsing
        @JvmStatic
        fun String.toAmountDouble(): Double {
            // "1,250" gives 1250.0 and "12 500" gives 12500.0; a blank result gives 0.0, and other
            // non-numeric text throws NumberFormatException.
            val digits = replace(",", "").replace(" ", "").replace(".", "")
            return if (digits.isBlank()) 0.0 else digits.toDouble()
        }

        // With no blank check, an empty or all-space string throws NumberFormatException, as does
        // a number beyond Int range.
        @JvmStatic
        fun String.toAmountInt(): Int =
            replace(",", "").replace(" ", "").replace(".", "").toInt()

        // Stores owner as a view tag under view_tree_saved_state_registry_owner; passing null
        // stores null.
        @JvmStatic
        fun View.setSavedStateRegistryOwner(owner: O0.e_2?) {
            setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        // IllegalAccessException is swallowed, but other failures from Field.set, such as
        // IllegalArgumentException for a value of the wrong type, still propagate.
        @JvmStatic
        fun Field.setQuietly(target: i7.d_2?, value: Any?) {
            try {
                set(target, value)
            } catch (e: IllegalAccessException) {
                // inaccessible fields are left unchanged
            }
        }

        // True when there is no previous value, or when previous is b_2 and this is a_2.
        // Otherwise, unless this is b_2 and previous is a_2, it is true when c or d differ or when
        // previous.a(loadType) exceeds this.a(loadType).
        @JvmStatic
        fun D0.d1_2.takesPriorityOver(previous: D0.d1_2?, loadType: D0.N_2): Boolean =
            previous == null ||
                previous is D0.d1_2.b_2 && this is D0.d1_2.a_2 ||
                (this !is D0.d1_2.b_2 || previous !is D0.d1_2.a_2) &&
                (this.c != previous.c || this.d != previous.d || previous.a(loadType) > this.a(loadType))
    }
}
