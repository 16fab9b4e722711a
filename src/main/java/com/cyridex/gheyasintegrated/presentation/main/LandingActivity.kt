/*
 * The landing screen binds activity_landing_new to a Navigator view model, asks for notification
 * permission on newer Android versions and starts POS loading with a callback listener. It
 * observes loadState and actionState for the rest of the activity's life. It fills the date labels
 * from the view model's deviceHelper, and on first run it plays a one-time tap-target walkthrough
 * over the main cards, gated by the "main-walkthrough" preference. It then attaches a click
 * listener to each grid item, card and button. The view model is refreshed on every resume, so it
 * is refreshed again after the loading started in onCreate.
 */
package com.cyridex.gheyasintegrated.presentation.main

import app.ui.actions.ActionClickListener
import actions.ActionDispatcher
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.ActionClickListener2
import app.ui.actions.ClickDispatcher2
import app.ui.actions.IndexedClickListener
import app.ui.actions.PosFieldClickListener
import app.ui.actions.PosAddClickListener
import app.ui.actions.PosSaveClickListener
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import app.landing.LandingActionClickListener
import app.landing.LandingUserClickListener
import base.ThirdClickListener
import app.ui.binding.QuickAccessBinding
import app.ui.callbacks.SwitchClickListener
import com.cyridex.sefaro.R
import app.context2.ContextHolder
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import presentation.invoices.profile.PosLoadObserver
import app.callbacks3.CallbackAdapter
import app.invoicing.ui.ListenerAdapter
import app.viewmodel.Navigator
import java.util.Collections

class LandingActivity : BaseActivity() {
    lateinit var binding: QuickAccessBinding

    lateinit var billingManager: ContextHolder

    var loading = false

    val viewModel: Navigator by viewModels()

    /**
     * Activity result launchers must be registered before the activity reaches STARTED. A property
     * initializer runs while the activity is being constructed, which meets that rule. Each result
     * is passed to a new ListenerAdapter.
     */
    val intentLauncher =
        registerForActivityResult(StartActivityForResult()) { ListenerAdapter(4, this).onActivityResult(it) }

    /**
     * The result of the permission request, a granted-or-not Boolean, goes to a new
     * CallbackAdapter.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { CallbackAdapter(1, this).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@LandingActivity, R.layout.activity_landing_new)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        binding.lifecycleOwner = this@LandingActivity
        binding.setNavigator(viewModel)

        // The POST_NOTIFICATIONS runtime permission only exists from API 33, so older devices skip
        // the request. The request is also skipped when the permission is already granted.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                this@LandingActivity,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        this.viewModel.loadPos(PosFieldClickListener(8, this@LandingActivity))

        // PosLoadObserver's invoke is passed as a function reference. The observation lives as
        // long as this activity's lifecycle.
        this.viewModel.loadState.observe(this, PosLoadObserver(4, this)::invoke)

        val date = this.viewModel.deviceHelper

        this.binding.labelOne.setText(date.year.toString())

        // Maps the weekday number to the Persian week, which starts on Saturday
        val weekday = date.weekdayNumber % 7
        // For example, weekday 0 gives 3, weekday 4 gives 7, weekday 5 gives 1 and weekday 6 gives
        // 2. A negative weekdayNumber leaves a negative remainder, falls to else as 0, and so
        // produces an empty label.
        val dayIndex = when (weekday) {
            0, 1, 2, 3, 4 -> weekday + 3
            5 -> 1
            6 -> 2
            else -> 0
        }
        // Only indexes 1 to 7 have a label; index 0 shows an empty string.
        binding.labelTwo.setText(
            when (dayIndex) {
                1 -> "\u0634\u0646\u0628\u0647"
                2 -> "\u06cc\u06a9\u0634\u0646\u0628\u0647"
                3 -> "\u062f\u0648\u0634\u0646\u0628\u0647"
                4 -> "\u0633\u0647 \u0634\u0646\u0628\u0647"
                5 -> "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647"
                6 -> "\u067e\u0646\u062c \u0634\u0646\u0628\u0647"
                7 -> "\u062c\u0645\u0639\u0647"
                else -> ""
            }
        )

        // month is treated as 1-based, so month 1 selects case 0 and month 12 selects case 11. Any
        // value outside 1 to 12 blanks the label.
        when (date.month - 1) {
            0 -> this.binding.labelFour.setText("\u0641\u0631\u0648\u0631\u062f\u06cc\u0646")
            1 -> this.binding.labelFour.setText("\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a")
            2 -> this.binding.labelFour.setText("\u062e\u0631\u062f\u0627\u062f")
            3 -> this.binding.labelFour.setText("\u062a\u06cc\u0631")
            4 -> this.binding.labelFour.setText("\u0645\u0631\u062f\u0627\u062f")
            5 -> this.binding.labelFour.setText("\u0634\u0647\u0631\u06cc\u0648\u0631")
            6 -> this.binding.labelFour.setText("\u0645\u0647\u0631")
            7 -> this.binding.labelFour.setText("\u0622\u0628\u0627\u0646")
            8 -> this.binding.labelFour.setText("\u0622\u0630\u0631")
            9 -> this.binding.labelFour.setText("\u062f\u06cc")
            10 -> this.binding.labelFour.setText("\u0628\u0647\u0645\u0646")
            11 -> this.binding.labelFour.setText("\u0627\u0633\u0641\u0646\u062f")
            else -> this.binding.labelFour.setText("")
        }

        this.binding.labelEight.setText(date.dayOfMonth.toString())

        // The format is "(name) year.MM.DD", with single-digit months and days padded by hand:
        // month 3 becomes "03", while 12 stays "12". displayMonth must lie between 1 and the size
        // of monthNames, or the array index throws.
        this.binding.labelThree.setText(
            "(" + date.monthNames[date.displayMonth - 1] + ") " + date.displayYear +
                "." + (if (date.displayMonth.toString().length == 1) "0" + date.displayMonth else date.displayMonth) +
                "." + (if (date.displayDay.toString().length == 1) "0" + date.displayDay else date.displayDay)
        )

        // doOnPreDraw waits until the views are laid out, just before the next draw. By then the
        // walkthrough can measure where each target view sits on screen.
        this.binding.root.doOnPreDraw {
            val pref = this.viewModel.prefManager
            // The flag defaults to false and is written only in onSequenceFinish, so the
            // walkthrough shows on every launch until a full run completes.
            if (!pref.prefs.getBoolean("main-walkthrough", false)) {
                // The start button is shown only so it can be the first target. The step listener
                // hides it again once that target is passed.
                this.binding.walkthroughStartButton.setVisibility(View.VISIBLE)
                val sequence = TapTargetSequence(this@LandingActivity)
                val target1: TapTarget = TapTarget.forView(
                    this.binding.walkthroughStartButton,
                    "\u0628\u0647 \u0627\u0628\u0631\u0622 \u062e\u0648\u0634 \u0627\u0648\u0645\u062f\u06cc\u062f!",
                    "\u0647\u0645\u0631\u0627\u0647 \u0645\u0646 \u0634\u0648 \u062a\u0627 \u0628\u062e\u0634\u200c\u0647\u0627\u06cc \u0646\u0631\u0645\u200c\u0627\u0641\u0632\u0627\u0631 \u0631\u0648 \u0628\u0647\u062a\u0631 \u0628\u0634\u0646\u0627\u0633\u06cc \u0648 \u062a\u062c\u0631\u0628\u0647\u200c\u062a \u0627\u0632 \u06a9\u0627\u0631 \u0628\u0627\u0647\u0627\u0634 \u0628\u0647\u062a\u0631 \u0628\u0634\u0647."
                ).apply {
                    // The ids let the step listener tell targets apart. Target 5 gets no id, and
                    // the listener only acts on ids 1 and 3.
                    id(1)
                    textTypeface(Typeface.createFromAsset(this@LandingActivity.getAssets(), "abra_regular.ttf"))
                    // Each target is created with cancelable(false).
                    cancelable(false)
                    drawShadow(false)
                }
                val target2: TapTarget = TapTarget.forView(
                    this.binding.cardTwo,
                    "\u0627\u06cc\u0646\u062c\u0627 \u0645\u062f\u0644 \u062a\u062e\u0641\u06cc\u0641 \u0648 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u06a9\u0627\u0644\u0627\u0647\u0627\u062a \u0631\u0648 \u062a\u0639\u0631\u06cc\u0641 \u06a9\u0646."
                ).apply {
                    id(2)
                    textTypeface(Typeface.createFromAsset(this@LandingActivity.getAssets(), "abra_regular.ttf"))
                    cancelable(false)
                    drawShadow(false)
                }
                val target3: TapTarget = TapTarget.forView(
                    this.binding.cardFive,
                    "\u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0631\u0627\u0647\u200c\u0647\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0648 \u067e\u0631\u062f\u0627\u062e\u062a \u067e\u0648\u0644\u200c\u0647\u0627\u062a \u0631\u0648 \u0645\u0634\u062e\u0635 \u06a9\u0646."
                ).apply {
                    id(3)
                    drawShadow(false)
                    cancelable(false)
                    textTypeface(Typeface.createFromAsset(this@LandingActivity.getAssets(), "abra_regular.ttf"))
                }
                val target4: TapTarget = TapTarget.forView(
                    this.binding.cardThree,
                    "\u0627\u06cc\u0646\u062c\u0627 \u0644\u06cc\u0633\u062a \u06a9\u0627\u0644\u0627\u0647\u0627\u062a \u0631\u0648 \u0648\u0627\u0631\u062f \u06a9\u0646."
                ).apply {
                    id(4)
                    textTypeface(Typeface.createFromAsset(this@LandingActivity.getAssets(), "abra_regular.ttf"))
                    cancelable(false)
                    drawShadow(false)
                }
                val target5: TapTarget = TapTarget.forView(
                    this.binding.cardOne,
                    "\u0627\u06cc\u0646\u062c\u0627 \u0627\u0641\u0631\u0627\u062f\u06cc \u06a9\u0647 \u0628\u0627\u0647\u0627\u0634\u0648\u0646 \u0645\u0631\u0627\u0648\u062f\u0627\u062a \u0645\u0627\u0644\u06cc \u062f\u0627\u0631\u06cc \u0631\u0648 \u0648\u0627\u0631\u062f \u06a9\u0646"
                ).apply {
                    textTypeface(Typeface.createFromAsset(this@LandingActivity.getAssets(), "abra_regular.ttf"))
                    cancelable(false)
                    drawShadow(false)
                }

                // The targets are shown in array order: start button, cardTwo, cardFive,
                // cardThree, cardOne.
                val targets = arrayOf<TapTarget>(target1, target2, target3, target4, target5)
                sequence.targets(*targets)

                sequence.listener(object : TapTargetSequence.Listener {
                    // This runs once for each target after it is dismissed, and the targets arrive
                    // in sequence order.
                    override fun onSequenceStep(target: TapTarget?, targetClicked: Boolean) {
                        if (target != null && target.id() == 1) {
                            this@LandingActivity.binding.walkthroughStartButton.setVisibility(View.GONE)
                        }

                        if (target != null && target.id() == 3) {
                            // post queues the ScrollToBottom runnable on the scroll view's message
                            // queue. It therefore runs after the current step returns, not inside
                            // it.
                            this@LandingActivity.binding.scrollView_landing.post(ScrollToBottom(this@LandingActivity))
                        }
                    }

                    override fun onSequenceFinish() {
                        val pref = this@LandingActivity.viewModel.prefManager
                        val editor = pref.editor
                        editor.putBoolean("main-walkthrough", true)
                        // commit writes the flag synchronously before returning, unlike apply.
                        editor.commit()
                    }

                    // Cancelling leaves the flag unset.
                    override fun onSequenceCanceled(lastTarget: TapTarget?) {}
                })
                sequence.start()
            }
        }

        // Each view gets its own listener instance. Several listener classes are reused with a
        // different second argument per view: LandingUserClickListener takes 0 here and 1 for
        // cardOne, LandingActionClickListener takes 0 for buttonThree and 1 for cardFour, and
        // ThirdClickListener takes 0 for gridItemSix and 1 for buttonOne.
        this.binding.avatarImage.setOnClickListener(LandingUserClickListener(this, 0))

        this.binding.buttonThree.setOnClickListener(LandingActionClickListener(this, 0))

        this.binding.gridItemSix.setOnClickListener(ThirdClickListener(this, 0))

        this.binding.gridItemThree.setOnClickListener(ClickDispatcher2(6, this))

        this.binding.gridItemFive.setOnClickListener(ActionClickListener2(5, this))

        this.binding.gridItemFour.setOnClickListener(CashDeskFieldClickListener(6, this))

        this.binding.gridItemTwo.setOnClickListener(SwitchClickListener(7, this))

        this.binding.gridItemOne.setOnClickListener(IndexedClickListener(6, this))

        this.binding.cardTwo.setOnClickListener(PosAddClickListener(6, this))

        this.binding.cardFive.setOnClickListener(PosSaveClickListener(4, this))

        this.binding.cardThree.setOnClickListener(ActionClickListener(9, this))

        this.binding.cardOne.setOnClickListener(LandingUserClickListener(this, 1))

        this.binding.cardFour.setOnClickListener(LandingActionClickListener(this, 1))

        this.binding.buttonOne.setOnClickListener(ThirdClickListener(this, 1))

        // A TextView that uses marquee ellipsizing only scrolls while it is selected.
        this.binding.labelSeven.setSelected(true)

        // ActionDispatcher receives every actionState change for as long as the activity's
        // lifecycle is active.
        this.viewModel.actionState.observe(this, ActionDispatcher(3, this))
    }

    override fun onResume() {
        // refresh runs before super.onResume on every return to the foreground, including the
        // first resume after onCreate.
        this.viewModel.refresh()
        super.onResume()
    }
}
