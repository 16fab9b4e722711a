package app.ui.list

import android.view.View

class DetailsAdapter {
    /** A row whose details part opens and closes on a tap. */
    class UserDetailDrawer(@JvmField val details: View)
}
