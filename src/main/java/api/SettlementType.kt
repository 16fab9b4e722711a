package api

import app.treasury.model.ArticleType
import app.treasury.model.TreasuryArticle

/** The kind of settlement an article is sent as. */
val TreasuryArticle.kind: ArticleType
    get() = status

/** The settlement type code the back end takes: 1 cash, 2 bank, 3 cheque, 4 remit. */
val ArticleType.value: Long
    get() = ordinal + 1L
