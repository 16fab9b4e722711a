package app.print

import android.print.PrintAttributes
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.File

/**
 * Once the page has loaded, prints the WebView's content as a PDF on the given page size; the
 * margin is in mils on every side.
 */
class PrintWebViewClient(
    private val media: PrintAttributes.MediaSize?,
    private val path: File,
    private val webView: WebView,
    private val callback: PdfPrinter.PrintCallback,
    private val margin: Float
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val margins = margin.toInt()
        val attributes = PrintAttributes.Builder()
            .setMediaSize(media ?: PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins(margins, margins, margins, margins))
            .build()
        PdfPrinter(attributes).print(webView.createPrintDocumentAdapter(path.name), path, callback)
    }
}
