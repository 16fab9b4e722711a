/*
 * Serves several unrelated callback and binding roles through one class, each tied to the object
 * held in value. With a CountDownLatch, success, failure and cancel of a Play services task each
 * count it down, so a waiting thread wakes however the task ends. With a CancellableContinuation,
 * Retrofit results resume a suspended coroutine, and with a Type, Gson gets EnumMaps built for it.
 * With a LottieAnimationView and a layout, it acts as the splash layout's view binding. A method
 * called on an instance built for another role fails with ClassCastException.
 */
package app.ui.binding

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import com.cyridex.sefaro.R
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

// What value holds depends on the role the instance was created for.
class SmsCodeListener(@JvmField val value: Any?) : Annotated, Callback<Any?>, ObjectConstructor<Any>,
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, com.squareup.picasso.Callback {

    /**
     * A count of one means a single task outcome releases every waiter.
     */
    constructor() : this(CountDownLatch(1))

    constructor(annotations: Annotations) : this(annotations as Any)

    /**
     * rootLayout is set in the body because the property initializer below, which stores null,
     * runs earlier, as part of the primary constructor.
     */
    constructor(layout: ConstraintLayout, animationView: LottieAnimationView) : this(animationView as Any) { rootLayout = layout }

    var rootLayout: ConstraintLayout? = null

    /**
     * Throws NullPointerException unless the instance was built through the layout constructor.
     */
    val root: ConstraintLayout get() = rootLayout!!

    val abraIntro: LottieAnimationView get() = value as LottieAnimationView

    /**
     * Network or conversion failures resume the coroutine by throwing t at its suspension point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (value as CancellableContinuation<Any?>).resumeWithException(t)
    }

    /**
     * Accepts only a parameterized type whose first argument is a class. EnumMap<Color, String>
     * gives an empty EnumMap keyed by Color, while a raw EnumMap or a wildcard key throws
     * JsonIOException.
     */
    override fun construct(): Any {
        val type = value as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        // the enum key type is only known at runtime
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(elementType as Class<Nothing>)
    }

    override fun onFailure(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = value as CancellableContinuation<Any?>
        // A 2xx reply with a body resumes with that body. A 2xx reply without one, such as a 204,
        // fails with a message naming the service method taken from the request's Invocation tag,
        // and any other status resumes with HttpException.
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val message = "Response from " + method.declaringClass.name + "." + method.name +
                    " was null but response body type was declared as non-null"
                continuation.resumeWithException(KotlinNullPointerException(message))
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    /**
     * Works only when value holds a CodeValidationFragment, and passes the code on to its code
     * view.
     */
    fun setCode(code: String) {
        val binding = (value as CodeValidationFragment).binding
        binding.codeView.setCode(code)
    }

    override fun getAnnotations(): Annotations =
        value as Annotations

    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    /** Picasso loaded the remote picture: it fills the circle without the placeholder's padding. */
    override fun onSuccess() {
        (value as com.example.fullmodulelist.ModuleViewHolder).circleImage.setPadding(0, 0, 0, 0)
    }

    /**
     * A failed load leaves the placeholder padding in place.
     */
    override fun onError(e: Exception) {}

    companion object {
        /**
         * Inflates without a parent and without attaching, then binds the result.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SmsCodeListener =
            bind(inflater.inflate(R.layout.activity_splash_screen, null, false))

        /**
         * Fails at once, naming the resource, when abra_intro is not found under the view. The
         * view itself must be a ConstraintLayout, or the cast throws.
         */
        @JvmStatic
        fun bind(view: View): SmsCodeListener {
            val abraIntro = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.abra_intro)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.abra_intro))
            return SmsCodeListener(view as ConstraintLayout, abraIntro)
        }
    }
}
