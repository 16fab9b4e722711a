/*
 * Connects callback and plug-in interfaces from several libraries to a single delegate, and each
 * method casts that delegate to the type its role needs. Retrofit results resume a coroutine
 * continuation. A file encoder copies a stream through a pooled buffer. Android socket matching
 * compares class names against a package prefix, and socket creation walks the class hierarchy.
 * HTTP routing reads request parameters and a scheme registry. A cursor is read into a string map,
 * and a code-validation screen swaps its panels with circular reveals. Calling a method whose
 * delegate has a different type throws ClassCastException.
 */
package app.net

import android.database.Cursor
import android.util.Log
import androidx.collection.ArrayMap
import app.api.ApiCallback
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import kotlinx.coroutines.CancellableContinuation
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.apache.http.HttpException
import org.apache.http.HttpHost
import org.apache.http.HttpRequest
import org.apache.http.conn.params.ConnRouteParams
import org.apache.http.conn.routing.HttpRoute
import org.apache.http.conn.routing.HttpRoutePlanner
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.protocol.HttpContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.view.View
import android.view.ViewAnimationUtils

import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.util.Collections

import javax.net.ssl.SSLSocket

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.hypot

import presentation.animation.RevealAnimatorListener

// The delegate's type depends on the role in use: a continuation, an array pool,
// a scheme registry, a socket package prefix, a settings source or a fragment.
class CallbackAdapter
constructor(val delegate: Any):
    HttpRoutePlanner, Encoder<Any>,
    Callback<Any?>, ApiCallback, DeferredSocketAdapter.Factory {

    // With no arguments the delegate is this package-prefix string, which matchesSocket compares
    // against.
    constructor() : this("com.google.android.gms.org.conscrypt")

    // A null registry fails here with IllegalArgumentException instead of failing later inside
    // determineRoute.
    constructor(registry: SchemeRegistry?) : this(requireNotNull(registry) { "SchemeRegistry must not be null." } as Any)

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (delegate as CancellableContinuation<Any?>).resumeWithException(t)
    }

    // The continuation is resumed in both branches: with the body, which may be null, for 2xx
    // codes, or with an HttpException that carries the failed response.
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            (delegate as CancellableContinuation<Any?>).resume(response.body())

        } else {
            val httpException = retrofit2.HttpException(response)
            (delegate as CancellableContinuation<Any?>).resumeWithException(httpException)
        }
    }


    override fun matchesSocket(socket: SSLSocket): Boolean {
        // The trailing dot means only classes inside the package match, e.g.
        // "com.google.android.gms.org.conscrypt.OpenSSLSocketImpl" matches but
        // "com.google.android.gms.org.conscryptX" does not.
        return socket.javaClass.name.startsWith("${delegate as String}.", false)
    }

    override fun encode(source: Any, file: File, options: Options): Boolean {
        val data = source as InputStream
        val arrayPool = delegate as ArrayPool
        // The 64 KiB buffer is borrowed from the pool, and the outer finally returns it on every
        // path, including exceptions.
        val buffer = arrayPool.get(65536, ByteArray::class.java)
        return try {
            var fos: OutputStream? = null
            try {
                fos = FileOutputStream(file)
                var len: Int
                // Copies until read returns -1, writing only the len bytes filled on each pass.
                while (data.read(buffer).also { len = it } != -1) {
                    fos.write(buffer, 0, len)
                }
                fos.close()
                true
            } catch (e: IOException) {
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
                // A copy failure is logged only when debug logging is on for this tag, and it is
                // reported as false rather than thrown.
                false
            } finally {
                fos?.let {
                    try {
                        it.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
        } finally {
            arrayPool.put(buffer)
        }
    }


    override fun create(socket: SSLSocket): SocketAdapter {

        val socketClass: Class<in SSLSocket> = socket.javaClass

        var possibleClass = socketClass

        // Climbs the superclass chain until it reaches the class named OpenSSLSocketImpl, so the
        // adapter is built on that base class rather than on the socket's concrete subclass.
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {

            val superclass = possibleClass.superclass

            if (superclass != null) {

                @Suppress("UNCHECKED_CAST")
                possibleClass = superclass as Class<in SSLSocket>

            } else {

                // Reaching the top of the hierarchy without finding the class ends in an
                // AssertionError.
                throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
            }
        }

        return AndroidSocketAdapter(possibleClass)
    }

    override fun determineRoute(target: HttpHost, request: HttpRequest, context: HttpContext?): HttpRoute {
        // A forced route in the request parameters overrides all other routing.
        val forced = ConnRouteParams.getForcedRoute(request.params)
        if (forced != null) {
            return forced
        }
        val params = requireNotNull(request.params) { "Parameters must not be null." }

        val local = params.getParameter("http.route.local-address") as InetAddress?
        val proxyParams = requireNotNull(request.params) { "Parameters must not be null." }

        val defaultProxy = proxyParams.getParameter("http.route.default-proxy") as HttpHost?
        val proxy = if (defaultProxy != null && ConnRouteParams.NO_HOST == defaultProxy) {
            null
        } else {
            defaultProxy
        }
        val scheme = try {
            (delegate as SchemeRegistry).getScheme(target.schemeName)
        } catch (ex: IllegalStateException) {
            // An unregistered scheme name makes the registry throw IllegalStateException, which is
            // rethrown as an HttpException.
            throw HttpException(ex.message)
        }
        // The route is marked layered when the scheme is layered, with a proxy hop added only when
        // one is set.
        return if  (proxy == null) {
            HttpRoute(target, local, scheme.isLayered)
        } else {
            HttpRoute(target, local, proxy, scheme.isLayered)
        }
    }

    fun queryProperties(): Any {
        val source = delegate as com.google.android.gms.internal.auth.l_2
        // Runs the delegate's query with no selection or sort order, then reads column 0 as the
        // key and column 1 as the value of each row.
        val cursor: Cursor? = source.a.query(source.b, com.google.android.gms.internal.auth.l_2.h, null, null, null)

        if (cursor != null) {
            try {
                val count = cursor.count

                return if (count == 0) {
                    Collections.emptyMap<String, String>()
                } else {

                    // Results of up to 256 rows use an ArrayMap. Larger ones use a HashMap with
                    // load factor 1.0, which never rehashes while filling, e.g. a HashMap(300,
                    // 1.0F) for 300 rows. A repeated key keeps the value from its last row.
                    val result: MutableMap<String, String> = if (count <= 256) ArrayMap(count) else HashMap<String, String>(count, 1.0F)

                    while (cursor.moveToNext()) {
                        val key = cursor.getString(0)
                        val value = cursor.getString(1)
                        result[key] = value
                    }
                    result
                }
            } finally {
                cursor.close()
            }
        } else {
            // A null cursor gives the same empty map as an empty result.
            return Collections.emptyMap<String, String>()
        }
    }

    override fun <T> onSuccess(result: T) {

        val fragment = delegate as CodeValidationFragment

        fragment.registrationActivity?.showLoading(false)
        fragment.binding.run {

            explainLayout.run {

                val cx = container.width / 2
                val cy = container.height / 2
                // The radius is half the container's diagonal, so the circle reaches the corners,
                // e.g. a 400×300 container gives cx 200, cy 150 and radius 250.
                val radius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

                // Shrinks the explanation panel from full radius to zero around the container's
                // centre.
                val anim = ViewAnimationUtils.createCircularReveal(
                    this, cx, cy, radius, 0f
                )

                anim.addListener(RevealAnimatorListener(this))
                anim.start()
            }

            inputLayout.run {

                val cx = container.width / 2
                val cy = container.height / 2
                val radius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

                val anim = ViewAnimationUtils.createCircularReveal(
                    this, cx, cy, 0f, radius
                )

                // The input panel is made visible before its reveal grows from zero to full
                // radius, so the animation can be seen.
                visibility = View.VISIBLE
                anim.start()
            }
        }
        result.toString()
    }
}
