/*
 * Routes one callback to fourteen screen actions chosen by the constructor's kind code. Each
 * branch casts the target to a specific activity or fragment and casts the incoming value to the
 * type that screen expects. Results go back to the screen through its view model, its view
 * binding, a started activity or a shown dialog. The same instance works as a plain function and
 * as a LiveData Observer, since onChanged forwards to invoke. Pairing a kind with the wrong target
 * or value type throws ClassCastException at the cast.
 */
package app.ui.actions

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View.VISIBLE
import android.widget.ArrayAdapter
import app.character.viewmodel.AudienceGroupsViewModel
import app.filter.InvoiceFilter
import app.invoicing.ProductCategoriesViewModel
import app.invoicing.ui.ChoosePdfTypeDialog
import app.invoicing.ui.ShopFilterItemClickListener
import app.landing.UrlClickListener
import app.model.FactorType
import app.types.PosTerminal
import app.ui.callbacks.ActionHandler
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.squareup.picasso.Picasso
import com.cyridex.sefaro.R
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.SendNotifyResponse
import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupsActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefinitionsFragment
import com.cyridex.gheyasintegrated.presentation.characters.NewCharacterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundAnInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopFilterActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequebooksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefinePosActivity

// Shared callback; [kind] selects which screen action runs on [target].
class PosFieldClickListener(val kind: Int, val target: Any?) : Function1<Any?, Unit>, androidx.lifecycle.Observer<Any?> {
    override fun invoke(p1: Any?): Unit {
        // i is applied as a visibility value in kinds 9 and 12 and is passed as the kind of
        // ClickActionListener2 in kind 8, so changing it affects all three places.
        val i = 8
        when (kind) {
            0 -> {
                // The value is the id of the audience group to remove, and the activity's view
                // model carries out the deletion.
                val id = p1 as Long
                val a = target as AudienceGroupsActivity
                with(a.viewModel) {
                    delete(id)
                }
                return Unit
            }
            1 -> {
                val result = p1 as Pair<*, *>
                // Navigation happens only when the pair's first element equals this exact title
                // string. Any other first value is ignored.
                if (result.first as String == "گروه های مخاطبین") {
                    val f = target as CharacterDefinitionsFragment
                    val context = f.requireContext()
                    f.startActivity(Intent(context, AudienceGroupsActivity::class.java))
                }
                return Unit
            }
            2 -> {
                val thirdParty = p1 as TarafH
                val f = target as NewCharacterFragment
                val context = f.requireContext()

                // This only asks for confirmation. The removal runs in DialogActionListener with
                // kind 0 when the confirm button is pressed, and cancel goes to
                // DialogButtonListener with kind 0.
                val builder = MaterialAlertDialogBuilder(context)

                with(builder) {
                    setTitle("حذف شخص")
                    setMessage("آیا از حذف کردن ${thirdParty.name} اطمینان دارید؟")
                    setPositiveButton(R.string.confirm, DialogActionListener(0, f, thirdParty))
                    setNegativeButton(R.string.cancel, DialogButtonListener(0))
                    show()
                }

                return Unit
            }
            3 -> {
                val factor = p1 as Factor
                val f = target as InvoicesFragment
                val context = f.requireContext()

                val invoiceActivityIntent = Intent (context, NewInvoiceActivity::class.java)
                // The whole Factor travels as the "preFactor" extra for NewInvoiceActivity, so
                // Factor must be a type that putExtra accepts.
                invoiceActivityIntent.putExtra("preFactor", factor)

                f.startActivity(invoiceActivityIntent)

                return Unit
            }
            4 -> {
                val code = p1 as Long
                val a = target as ProductCategoriesActivity
                with(a.viewModel) {
                    // Deletes the Kala_Category rows whose Code matches; code 12 gives the
                    // condition "Code = 12". The list is refreshed only when deleteRows reports
                    // success, so a failed delete leaves the shown data unchanged.
                    if (this.bll.deleteRows("Kala_Category", "Code = " + code)) {
                        this.updateRecyclerData()
                    }
                }

                return Unit
            }
            5 -> {
                val factor = p1 as Factor
                val view = target as RefundAnInvoiceActivity

                // Fills the invoice summary fields from the chosen Factor, with numbers shown
                // through toString.
                view.binding.factorInfo.partyName.setText(factor.nameTarafH)
                view.binding.factorInfo.factorCode.setText(factor.code.toString())
                view.binding.factorInfo.sumAmount.setText(factor.v_SumMablagh.toString())
                view.binding.factorInfo.editTime.setText(factor.editTime)
                view.binding.factorInfo.factorDate.setText(factor.dateF)
                return Unit
            }
            6 -> {
                val default = p1 as InvoiceFilter

                // The dropdown items are the titles of the FactorType entries in declaration
                // order, and picks are handled by ShopFilterItemClickListener.
                val types = FactorType.entries.map { it.title }

                val activity = target as ShopFilterActivity
                val adapter = ArrayAdapter(activity, R.layout.simple_item, types)
                activity.binding.dropdown.setAdapter(adapter)
                val clickListener = ShopFilterItemClickListener(activity)

                activity.binding.dropdown.onItemClickListener = clickListener

                return Unit
            }
            7 -> {
                val factor = p1 as Factor
                // The export is skipped only when code is exactly 0. A null code or any other
                // value goes ahead.
                if (factor.code == null || factor.code != 0L) {

                    val fragment = target as FactorInsertedFragment
                    // Reads the stored default invoice id, which is 0 when unset, and maps it to
                    // the PageType with a matching Code. When nothing matches, A4Type0 is used.
                    val defaultInvoiceId = fragment.viewModel.pref.prefs.getInt("defaultInvoiceId", 0)
                    val defaultPageType = PageType.entries.firstOrNull { it.Code == defaultInvoiceId }

                    val pageType = ChoosePdfTypeDialog.PageTypeViewFactory
                        .createPageView(defaultPageType ?: PageType.A4Type0, fragment.requireContext())

                    // Exports the view model's current factor and product prices rather than p1,
                    // so both LiveData values must already be set or the non-null assertions
                    // throw. The result is handled by ActionHandler with kind 6 holding the page
                    // view.
                    pageType.exportPdf(
                        fragment.viewModel.factor.value!!,
                        fragment.viewModel.productPrices.value!!,
                        pageType.getPageSize(),
                        pageType.getMargin(),
                        ActionHandler(6, pageType)
                    )
                }

                return Unit
            }
            8 -> {
                val data = p1 as SendNotifyResponse

                val tmp = VISIBLE
                val view = target as LandingActivity

                // The popup is made visible first, and each field is then filled only when the
                // response carries it. Absent fields keep whatever the layout already shows.
                view.binding.adsPopup.visibility = tmp

                if (data.bigIcon != null) {
                    Picasso.get().load(data.bigIcon).into(view.binding.imageTwo, null)
                }
                if (data.title != null) {
                    view.binding.titleTwo.setText(data.title)
                }
                if (data.body != null) {
                    view.binding.titleOne.setText(data.body)
                }

                if (data.url != null) {
                    // The link button is revealed only when a url is present, and its clicks go to
                    // UrlClickListener with that url and mode 0.
                    val button = view.binding.buttonTwo
                    button.visibility = tmp
                    button.setOnClickListener(UrlClickListener(view, data.url, 0))
                }

                // imageOne's click behavior is keyed by the same i value that is used elsewhere
                // for visibility.
                view.binding.imageOne.setOnClickListener(ClickActionListener2(i, view))

                return Unit
            }
            9 -> {
                val user = p1 as LUsers

                val v = target as UserEditActivity
                // Image sources are tried in order: raw thumbnail bytes first, then the Base64
                // v_FileImage string, and otherwise no image. The edit and add controls swap
                // visibility to match. When decodeByteArray cannot decode the bytes it returns
                // null, which clears the image view.
                if (user.picThumb != null) {
                    v.binding.editUserImage.visibility = VISIBLE
                    v.binding.addUserImage.visibility = i
                    val bitmap = BitmapFactory.decodeByteArray(
                        user.picThumb, 0, user.picThumb.size
                    )
                    v.binding.userImage.setImageBitmap(bitmap)
                } else if (user.v_FileImage != null) {
                    v.binding.editUserImage.visibility = VISIBLE
                    v.binding.addUserImage.visibility = i
                    val decodedString = Base64.decode(user.v_FileImage, Base64.DEFAULT)
                    val decodedByte = BitmapFactory.decodeByteArray(
                        decodedString, 0, decodedString.size
                    )
                    v.binding.userImage.setImageBitmap(decodedByte)
                } else {
                    v.binding.editUserImage.visibility = i
                    v.binding.addUserImage.visibility = VISIBLE
                }
                return Unit
            }
            10 -> {
                val list = p1 as List<*>

                (target as AddProductGroupActivity).adapter.submitList(list as List<Nothing>)
                return Unit
            }
            11 -> {
                val list = p1 as List<*>
                (target as ProductGroupsActivity).adapter.submitList(
                    list as List<Nothing>
                )
                return Unit
            }
            12 -> {
                val banks = p1 as List<*>

                val view = target as ChequebooksActivity
                // The empty-results layout is shown for an empty list and set to i otherwise. The
                // list is submitted in both cases.
                view.binding.noResultLayout.visibility = if (banks.isNullOrEmpty()) VISIBLE else i
                view.adapter.submitList(banks as List<Nothing>)
                return Unit
            }
            else -> {
                // Any kind outside 0..12 lands here, including negative ones, and the value is
                // treated as a BANK.
                val bank = p1 as BANK

                val terminal = PosTerminal.entries.firstOrNull { it.code == bank.posType }

                // The POS type label is set only when posType matches a PosTerminal code.
                // Otherwise the label keeps its current text.
                if (terminal != null) (target as DefinePosActivity).binding.posTypeName.setText(terminal.title)
                return Unit
            }
        }
    }

    /**
     * Observed LiveData values go through the same dispatch, so the same kind and target pairing
     * rules apply to them.
     */
    override fun onChanged(value: Any?) = invoke(value)
}
