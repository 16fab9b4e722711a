package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The program's start under Robolectric, its host here: `mvn -B test -Dtest=StartProgram`.
 * Launches the launcher activity through the application as Android would, prints what each screen shows and which
 * activity it goes on to, and saves a screenshot of each under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        // the back end's stand-in, with the app's base URLs pointed at it
        val server = stubs.backend.BackendServer.start(0)
        System.setProperty(app.remote.ServerUrls.PROPERTY, server.baseUrl())
        println("== back end stand-in at ${server.baseUrl()}")
        @Suppress("UNCHECKED_CAST")
        var type = Class.forName(System.getProperty("start.activity", LAUNCHER)) as Class<Activity>
        var intent: android.content.Intent? = null
        for (step in 1..Integer.getInteger("start.screens", 3)) {
            val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
            val activity = controller.setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            println("== screen $step: ${type.name}")
            printTree(activity.window.decorView, "  ")
            screenshot(activity, "$step-${type.simpleName}")
            val next = shadowOf(activity).nextStartedActivity ?: break
            println("-> goes on to ${next.component?.className ?: next.action}")
            if (next.component == null) break // a system screen (a permission request), not one of the app's
            @Suppress("UNCHECKED_CAST")
            type = Class.forName(next.component!!.className) as Class<Activity>
            intent = next
        }
        server.stop()
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (text != null) println("$indent${view.javaClass.simpleName}: $text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), indent)
    }

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }

    companion object {
        const val LAUNCHER = "com.cyridex.gheyasintegrated.presentation.main.SplashScreen"
    }
}
