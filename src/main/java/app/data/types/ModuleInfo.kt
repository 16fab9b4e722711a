package app.data.types

/** A product's tax type; id is the tax type code sent for the product (1 = exempt). */
enum class ModuleInfo(val id: Int, val title: String) {
    Exempt(1, "معاف از مالیات"),
    Taxable(20, "مشمول مالیات"),
}
