package app.util

import android.content.Context

import O4.b_2

import presentation.invoices.profile.DismissListener

import com.cyridex.sefaro.R

object ConstructionDialog {
    fun showConstruction(context: Context) {
        val dialog = b_2(context)

        val bundle = dialog.a

        bundle.c = R.drawable.construction
        bundle.e = "به زودی..."
        bundle.g = "این قسمت در دست توسعه است و به زودی قابل استفاده خواهد بود"
        dialog.h("باشه", DismissListener(2))

        dialog.b()
    }
}
