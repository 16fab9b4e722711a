/*
 * The kinds of payment a treasury article can record; TreasuryArticle defaults to Cash.
 */
package app.treasury.model

enum class ArticleType {
    Cash,
    Bank,
    Cheque,
    Remit
}
