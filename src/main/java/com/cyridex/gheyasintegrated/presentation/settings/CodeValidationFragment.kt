/*
 * Drives the SMS code entry screen. onCreateView inflates the layout and builds the binding from
 * its child views, throwing on the first one that is missing. onViewCreated starts the SMS
 * Retriever, registers an SmsBroadcastReceiver whose callback points back at this fragment, reads
 * the stored user's phone number for the description and wires the buttons. onDestroy unregisters
 * that receiver. Two suspend helpers call the remote OfflineApi: one checks premium status and
 * records it in Preferences, the other stores a used free invoice count and relies on userTelNo
 * already being set by onViewCreated.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.remote.OfflineApi
import app.settings.ui.ExitOnBackCallback
import com.cyridex.gheyasintegrated.SmsBroadcastReceiver
import com.cyridex.gheyasintegrated.component.OtpField
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAbraUserBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.HasPremiumRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.cyridex.sefaro.R
import app.ui.binding.AuthManager
import app.ui.binding.FragmentCodeValidationBinding
import app.ui.binding.SmsCodeListener
import app.security.PasswordEncryptor
import dagger.hilt.android.AndroidEntryPoint
import app.database.DatabaseHelper
import receiver.ReceiverUtils
import app.repository.CloudRepository
import security.KeyProvider
import app.util.Preferences
import app.util.DeviceFingerprint.fingerprint as getDeviceName
import javax.inject.Inject

@AndroidEntryPoint
class CodeValidationFragment : Fragment() {
    @Inject
    lateinit var cyridexApiService: OfflineApi

    @Inject
    lateinit var bll: DatabaseHelper

    @Inject
    lateinit var cloudRepository: CloudRepository

    /**
     * Both are created in onViewCreated and kept so that onDestroy unregisters the same receiver
     * instance.
     */
    var intentFilter: IntentFilter? = null
    var smsReceiver: SmsBroadcastReceiver? = null
    lateinit var binding: FragmentCodeValidationBinding
    /**
     * Set in onCreate from the host. The nullable cast yields null when the fragment is detached
     * and throws ClassCastException for any other activity type.
     */
    var registrationActivity: SmsRegistrationMainActivity? = null
    var pendingCode: String? = null

    /**
     * Filled from the first LUsers row in onViewCreated. getUserLogs asserts it is non-null, so it
     * must only run after the view has been created.
     */
    var userTelNo: String? = null

    @Inject
    lateinit var prefManagerShop: Preferences

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        (dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as app.settings.ui.SettingsListInjector).injectCodeValidationFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registrationActivity = activity as SmsRegistrationMainActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(
            R.layout.fragment_sms_validation_code, container, false
        )
        // Fails on the first required child view the layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel)
            ?: missingView(R.id.btn_cancel)
        val btnChangeNumber =
            ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_change_number)
                ?: missingView(R.id.btn_change_number)
        val btnContinue = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_continue)
            ?: missingView(R.id.btn_continue)
        val containerLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container)
                ?: missingView(R.id.container)
        val explainLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.explain_layout)
                ?: missingView(R.id.explain_layout)
        val fields = ViewBindings.findChildViewById<OtpField>(view, R.id.fields)
            ?: missingView(R.id.fields)
        val imgBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_back)
            ?: missingView(R.id.img_back)
        // This view is looked up only to confirm it exists and is not passed to the binding. The
        // same holds for the toolbar below.
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_src)
            ?: missingView(R.id.img_src)
        val inputLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.input_layout)
            ?: missingView(R.id.input_layout)
        val invalidCode = ViewBindings.findChildViewById<LinearLayout>(view, R.id.invalid_code)
            ?: missingView(R.id.invalid_code)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rel_toolbar)
            ?: missingView(R.id.rel_toolbar)
        val txtMobile = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_mobile)
            ?: missingView(R.id.txt_mobile)
        // The cast throws if the layout's root is not a RelativeLayout. The arguments must follow
        // the binding constructor's parameter order.
        binding = FragmentCodeValidationBinding(
            view as RelativeLayout,
            btnCancel,
            btnChangeNumber,
            btnContinue,
            containerLayout,
            explainLayout,
            fields,
            imgBack,
            inputLayout,
            invalidCode,
            txtMobile
        )
        return binding.root
    }

    override fun onDestroy() {
        try {
            // unregisterReceiver throws if the receiver was never registered, for example below
            // API level O where registration is skipped. The catch keeps teardown going, and
            // super.onDestroy still runs afterwards.
            requireActivity().unregisterReceiver(smsReceiver)
            smsReceiver = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Start listening for the verification SMS
            val smsRetrieverClient = SmsRetriever.getClient(requireActivity())
            // The returned Task's outcome is not checked. The message arrives only through the
            // SMS_RETRIEVED broadcast registered below.
            smsRetrieverClient.startSmsRetriever()

        intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        smsReceiver = SmsBroadcastReceiver().apply {
            // The listener holds this fragment, so a code parsed by the receiver is delivered back
            // to it.
            codeCallback = SmsCodeListener(this@CodeValidationFragment)
        }
        // The receiver is registered only on API 26 and above. On older devices no code reaches
        // this fragment through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ReceiverUtils.registerReceiver(requireActivity(), smsReceiver, intentFilter)
        }

        // Takes the first row of an unfiltered LUsers select. It throws IndexOutOfBoundsException
        // when the table is empty.
        userTelNo = bll.select(LUsers::class.java, null, "", null)[0].userTelNo
        // The number is passed through PasswordEncryptor's encode before it is formatted into the
        // description string resource.
        val desc = PasswordEncryptor.getInstance().encode(userTelNo)
            .let { getString(R.string.entering_number_validation_description, it) }
        binding.txtMobile.text = desc

        binding.btnChangeNumber.setOnClickListener {
            Toast.makeText(this.requireContext(),
                getString(R.string.please_enter_new_phone_number),
                Toast.LENGTH_LONG).show()
            // If the host is not set, only the toast appears.
            registrationActivity?.gotToFirstPage()
        }
        // A new PosSaveClickListener is built with this fragment on every click, and the clicked
        // view is forwarded to it.
        binding.btnContinue.setOnClickListener { app.ui.actions.PosSaveClickListener(6, this).onClick(it)
        }
        // Cancel and the back icon both finish the whole host activity, not just this fragment.
        binding.btnCancel.setOnClickListener {
            requireActivity().finish()
        }
        binding.imgBack.setOnClickListener {
            requireActivity().finish()
        }
        // The callback is bound to viewLifecycleOwner, so it is removed automatically when this
        // fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            ExitOnBackCallback(this))
    }

    /**
     * Sends a signed request with the web user id, the first stored phone number and the device
     * fingerprint. An errorCode of 0 or 4 marks the user premium in Preferences, and the method
     * returns the body's result flag.
     */
    suspend fun doesUserHavePremium(): Boolean {
        val sign = AuthManager.getInstance().getApiKey(KeyProvider().getKey())
        // A missing id becomes 0. A stored id that is not numeric makes toInt throw
        // NumberFormatException.
        val userId = prefManagerShop.getWebUserId()?.toInt() ?: 0
        val userTelNo =
            bll.select(LUsers::class.java, null, "", null).first().userTelNo
        val req = HasPremiumRequest(
            sign,
            userId,
            userTelNo,
            getDeviceName()
        )
        val response = cyridexApiService.checkOfflineMobile(req)
        (response.body())?.let {
            if (it.errorCode.toInt() == 0 || it.errorCode.toInt() == 4) {
                prefManagerShop.setPremium()
            }
        }
        // Retrofit gives a null body for unsuccessful responses, so this assertion throws in that
        // case even though the block above skipped it.
        val data = response.body()!!
        return data.result
    }

    /**
     * Turns the remaining free invoice count from the server into a used count. For example, 30
     * remaining stores 100 - 30 = 70 under FreeInvoicesCount. A non-2xx response or a null body
     * leaves the stored value unchanged.
     */
    suspend fun getUserLogs() {
        val userTelNo = this.userTelNo!!
        val sign = AuthManager.getInstance().getApiKey(KeyProvider().getKey())
        val request =
            GetAbraUserBody(userTelNo, sign)
        val response = cyridexApiService.getAbraOfflineUser(request)
        if (response.isSuccessful) {
            response.body()?.let {
                val usedFreeInvoice = 100 - it.freeInvoiceCount
                val editor = prefManagerShop.editor
                editor.putInt("FreeInvoicesCount", usedFreeInvoice)
                editor.commit()
            }
        }
    }
}
