/*
 * Serializable sheet state. The @Transient drawable is skipped when the state is serialized and
 * reads back as null. The properties type, parentType and colorRes only mirror factorType and
 * color.
 */
package app.state

import android.graphics.drawable.Drawable
import app.model.FactorType
import java.io.Serializable

data class BottomSheetState(
    val code: Long,
    @Transient val drawable: Drawable?,
    val title: String,
    val factorType: FactorType?,
    val color: Int
) : Serializable {
    val type: FactorType? get() = factorType
    val parentType: FactorType? get() = factorType
    val colorRes: Int get() = color
}
