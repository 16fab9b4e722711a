/*
 * Shows the phone-number page of the SMS registration and hands its three buttons to listener
 * objects, each built from a fixed number and this fragment. The view is inflated into the binding
 * first, and onViewCreated then wires the back image, cancel and continue buttons, so the binding
 * must exist before any listener runs.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.actions.ActionClickListener2
import app.ui.actions.ClickDispatcher2
import app.ui.binding.FragmentRegisterPhoneBinding
import presentation.invoices.profile.ProfileClickListener

/**
 * First page of the SMS registration: the phone number that the validation code is sent to.
 */
class RegisterPhoneFragment : Fragment() {

    /**
     * Set only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentRegisterPhoneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imgBack.setOnClickListener(ClickDispatcher2(9, this))
        binding.btnCancel.setOnClickListener(ActionClickListener2(8, this))
        binding.btnContinue.setOnClickListener(ProfileClickListener(11, this))
    }
}
