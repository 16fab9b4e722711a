/*
 * Two checks on the data-binding classes. The first takes every layout id in
 * DataBinderMapperImpl.layoutCodes and inflates it through DataBindingUtil; failures are collected
 * into one list asserted empty, so every broken layout is reported at once. The second scans the
 * compiled classes in each directory named *binding and calls every static inflate with a
 * supported signature under the app's theme.
 */
package com.cyridex.gheyasintegrated

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

/** Every layout the app's binding mapper knows inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Keyed by layout resource id; keyAt walks the keys by position from 0 to size() − 1.
        val codes = DataBinderMapperImpl.layoutCodes
        // a navigation host starts its screen's own pages: CharactersActivityTest and OnlineLoginTest inflate these
        val hostsOfTheirScreen = setOf("activity_characters_new", "activity_online_login")
        // mapNotNull keeps a message only for layouts that fail; a passing or skipped layout
        // yields null.
        val failed = (0 until codes.size()).map { codes.keyAt(it) }.mapNotNull { layout ->
            val name = activity.resources.getResourceEntryName(layout)
            if (name in hostsOfTheirScreen) return@mapNotNull null
            try {
                // attachToRoot is false, so the throwaway FrameLayout only supplies layout
                // parameters and the view is not added to it.
                val binding: ViewDataBinding? =
                    DataBindingUtil.inflate(activity.layoutInflater, layout, FrameLayout(activity), false)
                // A layout that inflates but yields no binding counts as a failure too.
                if (binding == null) "$name: no binding" else null
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        assertEquals(emptyList<String>(), failed)
    }

    /** The bindings the code inflates itself (XBinding.inflate), found in every binding package, under the app's theme. */
    @Test
    fun everyBindingWithItsOwnInflateInflates() {
        val loader = javaClass.classLoader!!
        // Goes three directories up from the app/ui/binding resource to the class-output root, so
        // each file's relative path maps to a fully qualified class name.
        val root = File(loader.getResource("app/ui/binding")!!.toURI()).parentFile.parentFile.parentFile
        // Only .class files lying directly in a directory whose name ends in binding are scanned.
        val classes = root.walk().filter { it.isDirectory && it.name.endsWith("binding") }
            .flatMap { dir -> dir.listFiles()!!.filter { it.name.endsWith(".class") } }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.'), false, loader) }.toList()
        // The theme wrapper lets layouts that read theme attributes resolve them during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        // The two accepted shapes: inflate(LayoutInflater) and inflate(LayoutInflater, ViewGroup,
        // boolean). Boolean::class.java is the primitive boolean type.
        val forms = listOf(listOf(LayoutInflater::class.java), listOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java))
        val inflated = classes.flatMap { it.methods.toList() }
            .filter { Modifier.isStatic(it.modifiers) && it.name == "inflate" && it.parameterTypes.toList() in forms }
            .map { m ->
                val args = if (m.parameterCount == 1) arrayOf(inflater) else arrayOf(inflater, FrameLayout(inflater.context), false)
                // The reflective call wraps a failure in InvocationTargetException, so its cause
                // is rethrown under the class name.
                try { m.invoke(null, *args) } catch (e: Throwable) { throw AssertionError(m.declaringClass.name, e.cause ?: e) }
                m.declaringClass.simpleName
            }
        // If the scan found no class, every check would pass without running; this guards against
        // that.
        assertTrue("no binding with its own inflate found", inflated.isNotEmpty())
    }
}
