/*
 * Lists the invoice kinds, each with a numeric state code, a title, an icon, a color resource and
 * the treasury operation it implies, if any. toBottomSheetState turns a kind into its sheet entry,
 * and every other context method returns that same entry.
 */
package app.model

import android.content.Context
import androidx.core.content.ContextCompat
import app.state.BottomSheetState
import com.cyridex.sefaro.R

enum class FactorType(
    val state: Int,
    val title: String,
    val iconRes: Int,
    val colorRes: Int,
    private val operation: OperationType?
) {
    /**
     * SaleFactor and BuyRefund imply Receive, while BuyFactor, SaleRefund and Spend imply Pay.
     * PreFactor has no operation, and the state codes do not follow declaration order.
     */
    SaleFactor(2, "فروش", R.drawable.received, R.color.receive_background, OperationType.Receive),
    BuyFactor(1, "خرید", R.drawable.pay, R.color.pay_background, OperationType.Pay),
    PreFactor(17, "پیش فاکتور", R.drawable.product, R.color.md_blue_700, null),
    SaleRefund(8, "برگشت از فروش", R.drawable.pay, R.color.pay_background, OperationType.Pay),
    BuyRefund(7, "برگشت از خرید", R.drawable.received, R.color.receive_background, OperationType.Receive),
    Spend(3, "هزینه", R.drawable.wallet, R.color.md_orange_700, OperationType.Pay);

    /**
     * Each of these returns state, so SaleFactor gives 2 from all of them; parentStateCode widens
     * it to Long.
     */
    val stateCode: Int get() = state
    val code: Int get() = state
    val value: Int get() = state
    val rawValue: Int get() = state
    val parentStateCode: Long get() = state.toLong()
    val color: Int get() = colorRes

    fun operationType(): OperationType? = operation

    /**
     * The code is widened to Long, and the icon is loaded through the context so it resolves
     * against that context's theme.
     */
    fun toBottomSheetState(context: Context): BottomSheetState =
        BottomSheetState(state.toLong(), ContextCompat.getDrawable(context, iconRes), title, this, colorRes)

    fun getBottomSheetState(context: Context): BottomSheetState = toBottomSheetState(context)
    fun toSerializable(context: Context): BottomSheetState = toBottomSheetState(context)
    fun createIntent(context: Context): BottomSheetState = toBottomSheetState(context)
    fun createInvoice(context: Context): BottomSheetState = toBottomSheetState(context)
    fun resolve(context: Context): BottomSheetState = toBottomSheetState(context)
    fun chooseFactor(context: Context): BottomSheetState = toBottomSheetState(context)
    fun factorTypeId(context: Context): BottomSheetState = toBottomSheetState(context)

    companion object {
        @JvmField
        val TYPES: List<FactorType> = entries

        @JvmField
        val types: List<FactorType> = entries
    }
}
