package com.cyridex.gheyasintegrated

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout the app's binding mapper knows inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val codes = DataBinderMapperImpl.layoutCodes
        // a navigation host starts its screen's own pages: CharactersActivityTest and OnlineLoginTest inflate these
        val hostsOfTheirScreen = setOf("activity_characters_new", "activity_online_login")
        val failed = (0 until codes.size()).map { codes.keyAt(it) }.mapNotNull { layout ->
            val name = activity.resources.getResourceEntryName(layout)
            if (name in hostsOfTheirScreen) return@mapNotNull null
            try {
                val binding: ViewDataBinding? =
                    DataBindingUtil.inflate(activity.layoutInflater, layout, FrameLayout(activity), false)
                if (binding == null) "$name: no binding" else null
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
