package app.ui.actions

import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetTrsArticlesResponse

/**
 * The articles of a treasury document answer, as the voucher's Trs_Rizsanad rows.
 */
class DocumentItemMapper(private val voucher: Trs_SanadS) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        (input as GetTrsArticlesResponse).result.orEmpty().map { article ->
            article.toRizSanad().also { it.codeSanads = voucher.code }
        }
}
