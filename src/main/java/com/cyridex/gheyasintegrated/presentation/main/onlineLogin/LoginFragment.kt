/*
 * Login screen bound through data binding to the OnlineLoginViewModel shared by the host activity.
 * onCreateView inflates the layout and attaches the view model and the view's lifecycle owner.
 * onViewCreated starts two coroutines, one collecting login state with the parent fragment manager
 * and one running a collector for this fragment, and hooks the login button to a listener.
 */
package com.cyridex.gheyasintegrated.presentation.main.onlineLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyridex.sefaro.R
import app.ui.binding.LoginBinding
import kotlinx.coroutines.launch
import app.onlinelogin.OnlineLoginViewModel
import app.ui.callbacks.SwitchClickListener

class LoginFragment : Fragment() {

    /**
     * for using data binding
     */
    lateinit var binding: LoginBinding

    /**
     * get viewModel
     */
    val viewModel: OnlineLoginViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_login,
                container,
                false
        )

        // set the binding lifecycleOwner; in this case, lifecycleOwner is the fragment's view
        binding.lifecycleOwner = viewLifecycleOwner

        // Layout expressions resolve against this shared instance, so every screen reads the same
        // login state.
        binding.viewModel = viewModel
        return binding.root

    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {

        // Two separate launches let both collectors run at once. If they shared one coroutine, a
        // collection that never completes would keep the second from starting.
        lifecycleScope.launch {
            viewModel.collectLoginState(context, parentFragmentManager)

        }

        lifecycleScope.launch {
            app.onlinelogin.OnViewCreatedCollector(this@LoginFragment).invokeSuspend()
        }

        // The listener takes this fragment as its target.
        binding.loginButton.setOnClickListener(SwitchClickListener(8, this))
    }
}
