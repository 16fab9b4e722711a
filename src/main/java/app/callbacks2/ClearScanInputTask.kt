/*
 * Empties the scanner screen's scannedCode when a Timer fires this task, on the timer's thread.
 */
package app.callbacks2

import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.SelectProductsViaBarcodeScanner
import java.util.TimerTask

internal class ClearScanInputTask(

    private val sp: SelectProductsViaBarcodeScanner

) : TimerTask(){

    override fun run() {

        sp.scannedCode=""

    }

}
