/*
 * Collects unrelated static helpers in the companion. There are argument checks that build index
 * messages, wrappers over System.arraycopy, Arrays.copyOfRange and Arrays.fill, and reflection
 * helpers for method signatures and annotations. Others look up Cursor columns, resume a
 * continuation while swapping thread-context elements, test MediaStore URIs and canonicalize host
 * names. An instance implements ActivityEvents with empty callbacks and TimeProvider with the
 * system clock, and bind only checks that two child views exist. The companion helpers keep no
 * shared state.
 */
package app.ui.binding

import android.app.Activity
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.collections.Slot
import app.coroutines.context.DispatchedFrame
import app.coroutines.context.ThreadContextState
import app.coroutines.frames.FrameContinuation
import app.coroutines.tasks.CoroutineContexts
import app.coroutines.tasks.PendingTask
import app.coroutines.tasks.UndispatchedFrame
import app.lifecycle.ActivityEvents
import app.names.QualifiedName
import app.net.HostAddresses
import app.properties.PropertyHandle
import app.reflect.ClassDescriptors
import app.reflect.ReflectAnnotation
import app.text.TemplateFormatter
import app.text.TextBuffer
import app.time.TimeProvider
import app.values.LazyValue
import app.views.ViewLookup
import com.cyridex.sefaro.R
import com.google.android.material.textview.MaterialTextView
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Declares no fields, so every instance behaves the same.
 */
class ShapeHelper : ActivityEvents, TimeProvider {

    /**
     * All three lifecycle callbacks are empty, so registering an instance for activity events has
     * no effect.
     */
    override fun onActivity(activity: Activity) {}
    override fun onFinish() {}
    override fun onStart() {}

    /**
     * Reads the wall clock in milliseconds, which moves if the device time is changed, so the
     * difference between two calls is not a reliable duration.
     */
    fun now() = System.currentTimeMillis()

    companion object {
        const val placeholderA = 0

        const val placeholderB = 0

        const val placeholderC = 0

        const val placeholderD = 0

        const val placeholderE = 0

        const val placeholderF = 0

        const val placeholderG = 0

        const val placeholderH = 0

        const val placeholderI = 0

        /**
         * Runs [block] with [value] in [newContext] without dispatching, restoring the thread context afterwards.
         */
        @JvmStatic
        fun withContextUndispatched(
            newContext: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: suspend (Any?) -> Any?,
            frame: Continuation<Any?>
        ): Any? {
            // Keeps the previous thread-context value so the finally block can put it back even
            // when block throws.
            val oldValue = ThreadContextState.updateThreadContext(newContext, countOrElement)
            val result = try {
                // block receives a FrameContinuation built from frame and newContext, not frame
                // itself.
                val stackFrame = FrameContinuation(frame, newContext)
                // The cast works because a one-parameter suspend lambda takes its continuation as
                // a second argument. The call returns either a result or the suspension marker,
                // and that value is passed through unchanged.
                @Suppress("UNCHECKED_CAST")
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(value, stackFrame)
            } finally {
                ThreadContextState.restoreThreadContext(newContext, oldValue)
            }
            return result
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Passes only when 0 ≤ index < size. Index 5 with size 5 fails with the "must be less
            // than size" message. A negative index gets the "must not be negative" message
            // whatever the size is. A non-negative index with a negative size throws
            // IllegalArgumentException instead.
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = TemplateFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = TemplateFormatter.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkRange(start: Int, end: Int, size: Int) {
            // Valid only when 0 ≤ start ≤ end ≤ size. The message blames start first, then end,
            // then their order. Start 6, end 7, size 5 blames the start index. Start 3, end 2,
            // size 5 gives "end index (2) must not be less than start index (3)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start in 0..size) {
                        if (end in 0..size) {
                            TemplateFormatter.format(
                                "end index (%s) must not be less than start index (%s)", end, start
                            )
                        } else {
                            badIndexMessage(end, "end index", size)
                        }
                    } else {
                        badIndexMessage(start, "start index", size)
                    }
                )
            }
        }

        @JvmStatic
        fun badIndexMessage(index: Int, desc: String, size: Int): String {
            // A negative index is reported before size is checked, so a negative index with a
            // negative size still returns a message instead of throwing.
            if (index < 0) {
                return TemplateFormatter.format("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return TemplateFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        /**
         * Builds the method's name followed by its parameter and return type descriptors.
         */
        @JvmStatic
        fun methodSignature(method: Method): String {
            // Parameter descriptors are concatenated with no separator inside one pair of
            // parentheses. A method with no parameters yields its name, "()", then the return
            // descriptor.
            val name = method.name
            val parameterTypes = method.parameterTypes
            val parameters = parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")") {
                ClassDescriptors.desc(it)
            }
            val returnType = method.returnType
            return name + parameters + ClassDescriptors.desc(returnType)
        }

        // asList wraps the array without copying, so later writes to the array show up in the
        // list.
        @JvmStatic
        fun <T> Array<T>.asList2(): List<T> = this.asList()

        @JvmStatic
        fun bind(view: View): ShapeHelper {
            // id tracks which required view is being checked, so the exception names the first one
            // missing. general_show_chb_img is reported if it is absent, otherwise
            // general_show_name_chb_txt.
            var id = R.id.general_show_chb_img
            if ((ViewLookup.findChildViewById(view, R.id.general_show_chb_img) as AppCompatImageView?) != null) {
                id = R.id.general_show_name_chb_txt
                if ((ViewLookup.findChildViewById(view, R.id.general_show_name_chb_txt) as MaterialTextView?) != null) {
                    return ShapeHelper()
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun copyBytes(destinationOffset: Int, startIndex: Int, endIndex: Int, source: ByteArray, destination: ByteArray) {
            // Copies endIndex - startIndex elements starting at destination[destinationOffset];
            // for example, start 2 and end 5 copy three elements. arraycopy throws
            // IndexOutOfBoundsException if either range runs past its array or endIndex <
            // startIndex.
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        @JvmStatic
        fun copyInts(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        @JvmStatic
        fun copyObjects(
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            source: Array<Any?>,
            destination: Array<Any?>
        ) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Copies into the start of [destination]; bit 4 of [mask] uses 0 as start, bit 8 uses the source size as end.
         */
        @JvmStatic
        fun copyObjectsDefault(startIndex: Int, endIndex: Int, mask: Int, source: Array<Any?>, destination: Array<Any?>) {
            // Mask 12 copies all of source to the start of destination. Mask 4 with endIndex 3
            // copies source[0..2]. Other mask bits are ignored.
            copyObjects(
                0,
                if (mask and 4 != 0) 0 else startIndex,
                if (mask and 8 != 0) source.size else endIndex,
                source,
                destination
            )
        }

        @JvmStatic
        fun ByteArray.sliceBytes(begin: Int, endExclusive: Int): ByteArray {
            // Arrays.copyOfRange pads with zeros when the end passes the array, and this check
            // turns that case into an exception. copyOfRange itself still rejects a begin outside
            // the array or a begin greater than endExclusive.
            checkToIndex(endExclusive, size)
            return Arrays.copyOfRange(this, begin, endExclusive)
        }

        @JvmStatic
        fun Array<Any?>.sliceObjects(begin: Int, endExclusive: Int): Array<Any?> {
            // The same check applies here; without it, object slices would be padded with nulls
            // past the array's end.
            checkToIndex(endExclusive, size)
            return Arrays.copyOfRange(this, begin, endExclusive)
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size passes because the end is exclusive; negative values are not
            // checked here.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun fillRange(array: Array<Any?>, value: Slot, fromIndex: Int, toIndex: Int) {
            // The same Slot instance goes into every position of [fromIndex, toIndex). Arrays.fill
            // throws for a range outside the array or a reversed range.
            Arrays.fill(array, fromIndex, toIndex, value)
        }

        @JvmStatic
        fun fillAll(array: Array<Any?>, value: Slot) {
            // Covers the whole array; an empty array is left unchanged.
            fillRange(array, value, 0, array.size)
        }

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: QualifiedName): ReflectAnnotation? {
            var found: Annotation? = null
            for (annotation in annotations) {
                // Returns the first annotation whose class maps to fqName and ignores later
                // matches. No match, or an empty array, gives null.
                if (ClassDescriptors.classId(annotation.annotationClass.java).asQualifiedName() == fqName) {
                    found = annotation
                    break
                }
            }
            return if (found != null) ReflectAnnotation(found) else null
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<ReflectAnnotation> {
            // Sized to the input so the list never grows, and it keeps the order of annotations.
            val list = ArrayList<ReflectAnnotation>(annotations.size)
            for (annotation in annotations) {
                list.add(ReflectAnnotation(annotation))
            }
            return list
        }

        /**
         * Looks a column up by name, then quoted, then (on API 25 and below) by a table-qualified suffix.
         */
        @JvmStatic
        fun findColumnIndex(c: Cursor, name: String): Int {
            // Tries an exact match first; getColumnIndex returns -1 when the column is absent.
            var remaining = c.getColumnIndex(name)
            if (remaining >= 0) {
                return remaining
            }
            // Second attempt with the name wrapped in backticks.
            remaining = c.getColumnIndex("`$name`")
            if (remaining < 0) {
                // Any negative result becomes -1 before the fallback scan.
                remaining = -1
                // The suffix scan runs only on API 25 and below, and never for an empty name.
                if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                    val columnNames = c.columnNames
                    val endsWithDotColumnName = ".$name"
                    val endsWithDotQuotedColumnName = ".$name`"
                    var i = 0
                    for (columnName in columnNames) {
                        // For name "id", "user.id" matches the ".id" suffix. "`user.id`" matches
                        // because it starts with a backtick and ends in ".id`". The length test
                        // requires at least two characters more than the name. The first match
                        // wins.
                        if (columnName.length >= name.length + 2
                            && (columnName.endsWith(endsWithDotColumnName)
                                    || columnName[0] == '`' && columnName.endsWith(endsWithDotQuotedColumnName))
                        ) {
                            remaining = i
                            break
                        }
                        i++
                    }
                }
            }
            // Still -1 when no step found the column.
            return remaining
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            val index = findColumnIndex(c, name)
            if (index >= 0) {
                return index
            }
            // Column names are collected only for the error message. If that fails, the failure is
            // logged and "unknown" is used, so the exception still names the missing column.
            val availableColumns: String = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }

        @JvmStatic
        fun getValue(value: LazyValue, property: PropertyHandle): Any? {
            return value.invoke()
        }

        @JvmStatic
        fun isValidMode(mode: Int): Boolean {
            // Any value other than 1 or 2, including 0, returns false.
            return mode == 1 || mode == 2
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // A null uri, or a null scheme or authority, gives false; both the content scheme and
            // the MediaStore authority are required.
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

        /**
         * Resumes [delegate] with the task's result; when [undispatched], resumes in the task's thread context.
         */
        @JvmStatic
        fun resume(task: PendingTask, delegate: Continuation<Any?>, undispatched: Boolean) {
            // The state is taken once, and both the exception and the success value are read from
            // that same snapshot.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult(state))
            }
            if (undispatched) {
                // When undispatched is true, delegate must be a DispatchedFrame; any other type
                // throws ClassCastException here.
                val dispatched = delegate as DispatchedFrame
                val continuation = dispatched.continuation
                val context = continuation.context
                // Installs the continuation's context elements on this thread with the frame's
                // countOrElement, so the resumed code runs as if it had been dispatched.
                val oldValue = ThreadContextState.updateThreadContext(context, dispatched.countOrElement)
                val undispatchedCompletion: UndispatchedFrame? =
                    if (oldValue !== ThreadContextState.NO_THREAD_ELEMENTS) {
                        CoroutineContexts.updateUndispatchedCompletion(continuation, context, oldValue)
                    } else {
                        null
                    }
                try {
                    continuation.resumeWith(result)
                } finally {
                    // Restoration runs in finally even if resumeWith throws. It is skipped only
                    // when a completion frame exists and its clearThreadContext returns false.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        ThreadContextState.restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                // Resumes the delegate directly, with no context swap in this method.
                delegate.resumeWith(result)
            }
        }

        /**
         * Returns the canonical form of [host]: a compressed IPv6 address, the IPv4 address,
         * or the lowercase ASCII host name; null if it is invalid.
         */
        @JvmStatic
        fun toCanonicalHost(host: String): String? {
            var canonical: String? = null
            // A colon marks an IP literal, with or without brackets; for "[::1]" decoding skips
            // the first and last characters.
            if (host.contains(":")) {
                val address = if (host.startsWith("[") && host.endsWith("]")) {
                    HostAddresses.decodeIpv6(1, host, host.length - 1)
                } else {
                    HostAddresses.decodeIpv6(0, host, host.length)
                }
                // An undecodable literal yields null.
                if (address == null) {
                    return null
                }
                // getByAddress turns an IPv4-mapped 16-byte address into an IPv4 address, so bytes
                // can have length 4 below.
                val inetAddress = InetAddress.getByAddress(address)
                val bytes = inetAddress.address
                if (bytes.size == 16) {
                    // Find the longest run of zero groups to collapse into "::".
                    var longestRunOffset = -1
                    // Offsets and lengths count bytes, two per group.
                    var longestRunLength = 0
                    var i = 0
                    while (i < bytes.size) {
                        var runEnd = i
                        while (runEnd < 16 && bytes[runEnd] == 0.toByte() && bytes[runEnd + 1] == 0.toByte()) {
                            runEnd += 2
                        }
                        val runLength = runEnd - i
                        // Only runs of at least two zero groups (4 bytes) qualify, and a later run
                        // must be strictly longer to win, so ties keep the first. Zeros in groups
                        // 2–3 and 5–6 give offset 4 and length 4.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = i
                            longestRunLength = runLength
                        }
                        // Skips the group that ended the run, which is nonzero or past the end.
                        i = runEnd + 2
                    }
                    val buffer = TextBuffer()
                    var offset = 0
                    while (offset < bytes.size) {
                        // At the run a single ':' is written, and the next group adds its own
                        // separator to form "::". A run reaching the end gets a second ':' because
                        // no group follows. All zeros gives offset 0 and length 16, so ':' then
                        // ':' makes "::".
                        if (offset == longestRunOffset) {
                            buffer.writeByte(':'.code)
                            offset += longestRunLength
                            if (offset == 16) {
                                buffer.writeByte(':'.code)
                            }
                        } else {
                            if (offset > 0) {
                                buffer.writeByte(':'.code)
                            }
                            // Joins two bytes into one unsigned 16-bit group; masking with 0xff
                            // stops negative bytes from sign-extending.
                            val group = (bytes[offset].toInt() and 0xff) shl 8 or (bytes[offset + 1].toInt() and 0xff)
                            buffer.writeHexadecimalUnsignedLong(group.toLong())
                            offset += 2
                        }
                    }
                    return buffer.readUtf8()
                }
                if (bytes.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
                // Returns dotted IPv4 text, as for an IPv4-mapped input.
                return inetAddress.hostAddress
            }
            try {
                // IDN.toASCII converts an internationalized name to ASCII. It throws
                // IllegalArgumentException for invalid input, which the catch below turns into
                // null.
                val ascii = IDN.toASCII(host)
                // Locale.US keeps lowercasing independent of the device locale; under a Turkish
                // locale, for example, "I" would become a dotless i.
                val lowercase = ascii.lowercase(Locale.US)
                if (lowercase.isEmpty()) {
                    return null
                }
                for (i in 0 until lowercase.length) {
                    val c = lowercase[i]
                    // A control character, DEL or anything above it, or any of space # % / : ? @ [
                    // \ ] rejects the host; canonical is still null at this point.
                    if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                        return canonical
                    }
                }
                canonical = lowercase
            } catch (e: IllegalArgumentException) {
                // Not a valid internationalized host name.
            }
            return canonical
        }
    }

}
