package app.data.types

/**
 * Product tax types; [id] is the tax type code a product is sent with (1 exempt, 20 taxable).
 */
enum class ModuleInfo(val id: Int, val title: String) {
    Exempt(1, "معاف از مالیات"),
    Taxable(20, "مشمول مالیات"),
}
