/*
 * The three account sides, each paired with its Persian display label.
 */
package app.treasury.model

enum class AccountType(val label: String) {
    TarafHesab("طرف حساب"),
    CashDesk("صندوق"),
    Bank("بانک")
}
