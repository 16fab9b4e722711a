/*
 * Binds the activity_google_drive layout to a FactorListViewModel, fills a vertical list through
 * DriveFilesAdapter and starts a Google sign-in that asks for the email and a Drive scope.
 * onCreate does all the setup: it wires the action button and both chips, observes the files
 * LiveData through CallbackObserver, sets signedIn to true, then launches sign-in, so sign-in runs
 * again on every creation, rotation included, with its result going to ActionCallback.
 */
package com.cyridex.gheyasintegrated.presentation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.binding.ChipListBinding
import app.ui.callbacks.ActionCallback
import app.ui.callbacks.ActionHandler2
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.DispatchingClickListener
import app.ui.callbacks.MultiCaseHandler
import app.ui.callbacks.ResultCallback
import app.ui.callbacks.SwitchClickListener
import app.viewmodel.DriveFilesAdapter
import app.viewmodel.FactorListViewModel
import com.cyridex.sefaro.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import FilePaths.PermissionResultCallback
import kotlin.jvm.internal.FunctionAdapter

class GoogleDriveActivity : BaseActivity() {

    companion object {
        /**
         * Passed as the first argument to every handler built here except
         * PermissionResultCallback.
         */
        const val NO_CODE = 0
    }

    lateinit var binding: ChipListBinding

    val viewModel: FactorListViewModel by viewModels()

    val TAG = "MainActivity"

    val logTag get() = TAG

    val driveHelper get() = viewModel

    /** Asks for the Google account again, through signInLauncher. */
    inner class DriveSignIn {
        /**
         * signInLauncher is read only when this runs, so declaring it after driveManager does no
         * harm; each call builds a fresh sign-in intent.
         */
        fun signIn() = signInLauncher.launch(buildGoogleSignInIntent(), null)
    }

    val driveManager = DriveSignIn()

    val adapter = DriveFilesAdapter(MultiCaseHandler(NO_CODE, this))

    /**
     * Registered while the activity object is being built, which the Activity Result API requires
     * to happen before the activity is started.
     */
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActionCallback(NO_CODE, this)::onActivityResult
    )

    /**
     * These two registrations come after signInLauncher; keep the order stable, since the
     * activity's result registry keys each registration by the order it is made in.
     */
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(
            NO_CODE, this)::onActivityResult)

        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback())
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // مرحله اول: بایند کردن ویو به کد
        binding = DataBindingUtil.setContentView(this, R.layout.activity_google_drive)

        // مرحله دوم: تنظیمات مربوط به تغییر ویوها
        binding.setLifecycleOwner(this)
        binding.setModel(viewModel) // ست مدل ویو

        // مرحله سوم: تنظیم کلیک دکمه
        binding.actionButton.setOnClickListener(SwitchClickListener(NO_CODE, this))

        // مرحله چهارم: تنظیم لیستی که فایل‌ها آنجا بازخواهند شد
        // تنظیم اسکرول عمودی
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        with(binding.recyclerView) {
            // The local layoutManager shadows the RecyclerView property, so this. is needed here,
            // and inside with the bare adapter on the next line means the RecyclerView's own
            // adapter, hence the qualified right side.
            this.layoutManager = layoutManager
            adapter = this@GoogleDriveActivity.adapter
            addItemDecoration(DividerItemDecoration(this@GoogleDriveActivity, RecyclerView.VERTICAL))
        }

        // مشاهده live data
        viewModel.files.observe(this, CallbackObserver(ActionHandler2(NO_CODE, this)))
        // تغییر مقدار signedIn
        viewModel.signedIn.setValue(true)

        // درخواست ورود با حساب گوگل
        signInLauncher.launch(buildGoogleSignInIntent(), null)

        // کلیک روی اولین چیپ
        binding.firstChip.setOnClickListener(ClickHandler(NO_CODE, this))

        // کلیک روی دومین چیپ
        binding.secondChip.setOnClickListener(DispatchingClickListener(NO_CODE, this))
    }

    /**
     * Builds a new client on each call from DEFAULT_SIGN_IN plus email and the Drive file scope;
     * the intent is only launched by signInLauncher.
     */
    private fun buildGoogleSignInIntent(): Intent {
        Log.d(TAG, "Requesting sign-in")
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
                .build()
        return GoogleSignIn.getClient(this, googleSignInOptions).signInIntent
    }
}

/**
 * Lets a plain function observe LiveData; equality goes by the wrapped function, so removeObserver
 * with a new wrapper of the same function finds the registered one.
 */
private class CallbackObserver(private val function: (Any?) -> Any?): Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
