/*
 * Hosts the form for creating or editing one character (a tarafH held by
 * DefineCharacterViewModel), binding the layout to the view model and wiring each control to an
 * indexed listener or result callback that receives this activity. Opening with a nonzero
 * "tarafHId" extra starts LoadTarafHJob in the view model's scope. UI handlers mutate the view
 * model's tarafH directly: setPersonType changes the person-type flag, and the two Glide targets
 * store a JPEG thumbnail. SaveRegDateCallback and SaveCharacterCallback launch the insert or
 * update jobs in the same scope. The shared tarafH is nullable, so every write to it is skipped
 * while no value is loaded.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget
import androidx.activity.result.contract.ActivityResultContracts
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.backup.BackupActivity
import app.character.viewmodel.DefineCharacterViewModel
import app.character.viewmodel.InsertCharacterJob
import app.character.viewmodel.LoadTarafHJob
import app.character.viewmodel.UpdateCharacterJob
import app.ui.actions.ActionClickListener2
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.CharacterActionClickListener
import app.ui.actions.DialogCallbacks
import app.ui.actions.DispatchCallback
import app.ui.actions.ImagePickCallback
import app.ui.actions.IndexedClickListener
import app.ui.actions.CharacterOptionsClickListener
import app.ui.actions.CharacterPickerClickListener
import app.ui.actions.CharacterImageClickListener
import app.ui.actions.WalkthroughListener
import app.ui.binding.CharacterDefineBinding
import app.ui.callbacks.ResultCallback
import androidx.core.content.ContextCompat as ContextDrawables
import app.ui.callbacks.ActionHandler2
import app.ui.callbacks.ResultHandler
import com.cyridex.sefaro.R
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch

class CharacterDefineActivity : BackupActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in onCreate before any listener or target can read it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CharacterDefineBinding

    val viewModel: DefineCharacterViewModel by viewModels()

    var imageUri: Uri? = null

    /**
     * Names do not match contracts: this launcher uses RequestPermission and passes the granted
     * Boolean to ImagePickCallback with index 0.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { ImagePickCallback(this, 0).onActivityResult(it) }

    /**
     * Uses the PickContact contract; the returned contact Uri (or null on cancel) goes to
     * ResultHandler with index 2.
     */
    val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact()) { ResultHandler(2, this).onActivityResult(it) }

    /**
     * Uses PickVisualMedia; the chosen media Uri goes to ImagePickCallback with index 1, so the
     * two ImagePickCallback launchers differ only by index.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { ImagePickCallback(this, 1).onActivityResult(it) }

    /**
     * Uses TakePicture; the success Boolean goes to ResultCallback with index 1.
     */
    val pickDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { ResultCallback(1, this).onActivityResult(it) }

    /**
     * A second RequestPermission launcher, distinguished from the first by its DialogCallbacks
     * handler.
     */
    val requestMultiplePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { DialogCallbacks(0, this).onActivityResult(it) }

    /**
     * Switches the segmented real/legal buttons, the national-code hint and the checkmarks so that
     * exactly one side looks selected. Then records the choice on the loaded tarafH. If tarafH is
     * still null, only the UI changes and the flag is lost.
     */
    fun setPersonType(isHaghighi: Boolean) {
        if (isHaghighi) {
            binding.realPersonButton.background = ContextDrawables.getDrawable(this, R.drawable.shape_button_clicked_right)
            binding.legalPersonButton.background = ContextDrawables.getDrawable(this, R.drawable.shape_button_not_clicked_left)
            binding.nationalCodeLayout.hint = getString(R.string.national_code_optional)
            binding.realCheckmark.visibility = View.VISIBLE
            binding.legalCheckmark.visibility = View.GONE
        } else {
            binding.realPersonButton.background = ContextDrawables.getDrawable(this, R.drawable.shape_button_not_clicked_right)
            binding.legalPersonButton.background = ContextDrawables.getDrawable(this, R.drawable.shape_button_clicked_left)
            binding.nationalCodeLayout.hint = getString(R.string.national_id)
            binding.realCheckmark.visibility = View.GONE
            binding.legalCheckmark.visibility = View.VISIBLE
        }
        viewModel.tarafH.value?.setIsHaghighi(isHaghighi)
    }

    /**
     * Glide target that shows the loaded bitmap and also keeps a JPEG copy at quality 80 as the
     * character's picThumb. The image is displayed even when tarafH is null, but then the bytes
     * are dropped.
     */
    class AddImageThumbnailTarget(private val activity: CharacterDefineActivity) : CustomTarget<Bitmap>() {
        /**
         * Does nothing, so the bitmap already set on characterImage stays in place after Glide
         * clears the request.
         */
        override fun onLoadCleared(drawable: Drawable?) { }
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            activity.binding.characterImage.setImageBitmap(resource)
            val bitmapData = ByteArrayOutputStream().apply {
                resource.compress(Bitmap.CompressFormat.JPEG, 80, this)
            }.toByteArray()

            activity.viewModel.tarafH.value?.picThumb = bitmapData
            activity.binding.imageLayout.visibility = View.VISIBLE
            activity.binding.addImageLayout.visibility = View.GONE
        }
    }

    /**
     * Same result as AddImageThumbnailTarget: image shown, thumbnail stored, add-image panel
     * hidden and image panel shown. The only difference is the order of the two visibility
     * changes.
     */
    class ImageLayoutThumbnailTarget(private val activity: CharacterDefineActivity) : CustomTarget<Bitmap>() {
        override fun onLoadCleared(drawable: Drawable?) { }
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            activity.binding.characterImage.setImageBitmap(resource)
            val bitmapData = ByteArrayOutputStream().apply {
                resource.compress(Bitmap.CompressFormat.JPEG, 80, this)
            }.toByteArray()

            activity.viewModel.tarafH.value?.picThumb = bitmapData
            activity.binding.addImageLayout.visibility = View.GONE
            activity.binding.imageLayout.visibility = View.VISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Use DataBindingUtil to set the content view
        binding = DataBindingUtil.setContentView(this, R.layout.activity_define_character_new)
        binding.viewModel = viewModel
        // Required for LiveData expressions in the layout to update; without it the bound views
        // would not refresh when tarafH changes.
        binding.lifecycleOwner = this

        // 0 doubles as the "new character" marker. A missing extra and an explicit 0 both skip the
        // load and leave the form empty.
        val tarafHId = intent.getLongExtra("tarafHId", 0L)

        if (tarafHId != 0L) {
            viewModel.viewModelScope.launch { LoadTarafHJob(viewModel, tarafHId).run() }
        }

        // The same listener classes are reused with different index arguments, so the index, not
        // the class, selects the action: here back uses 1 and the contact icon below uses 0.
        binding.backButton.setOnClickListener(CharacterActionClickListener(this, 1))

        binding.realPersonButton.setOnClickListener(CharacterPickerClickListener(this, 1))

        binding.legalPersonButton.setOnClickListener(CharacterImageClickListener(this, 1))

        binding.addressDefinedItem.setOnClickListener(CashDeskFieldClickListener(0, this))

        binding.galleryButton.setOnClickListener(IndexedClickListener(1, this))

        binding.contactLayout.setEndIconOnClickListener(CharacterActionClickListener(this, 0))

        // Every new tarafH value, including the one delivered by LoadTarafHJob, is passed to
        // ActionHandler2 with index 1 for as long as this activity is started.
        viewModel.tarafH.observe(this, ActionHandler2(1, this)::invoke)

        binding.addImageLayout.setOnClickListener(CharacterOptionsClickListener(this, 0))

        binding.saveButton.setOnClickListener(ActionClickListener2(0, this))

        binding.characterImage.setOnClickListener(CharacterImageClickListener(this, 0))

        binding.fullImageButton.setOnClickListener(CharacterPickerClickListener(this, 0))

        // First-run hint pointing at the contact picker icon
        if (!viewModel.prefs.prefs.getBoolean("character-define-walkthrough", false)) {
            // Deferred to pre-draw so contactLayout has been laid out; before layout,
            // getLocationOnScreen and height would return 0.
            binding.root.doOnPreDraw {
                val location = IntArray(2)
                binding.contactLayout.getLocationOnScreen(location)
                val leftOfButton = location[0]
                val topOfButton = location[1]
                // The highlight is a fixed 100 px wide from the layout's left edge and as tall as
                // the layout. For example, a position of (40, 300) with height 120 gives Rect(40,
                // 300, 140, 420).
                val rightOfButton = location[0] + 100
                val bottomOfButton = binding.contactLayout.height + topOfButton

                val target = com.getkeepsafe.taptargetview.TapTarget.forBounds(
                    Rect(leftOfButton, topOfButton, rightOfButton, bottomOfButton),
                    "\u0645\u06cc\u200c\u062a\u0648\u0646\u06cc \u0634\u062e\u0635 \u0631\u0648 \u0627\u0632 \u0644\u06cc\u0633\u062a \u0645\u062e\u0627\u0637\u0628\u0627\u0646 \u0645\u0648\u0628\u0627\u06cc\u0644\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc."
                )
                target.textTypeface(Typeface.createFromAsset(assets, "abra_regular.ttf"))
                target.drawShadow(false)
                target.tintTarget(true)
                // This only displays the hint; the shown code never sets the preference, so it
                // reappears on each launch until something stores true under that key.
                com.getkeepsafe.taptargetview.TapTargetView.showFor(this, target, WalkthroughListener(this))
            }
        }
        binding.financialSettingButton.setOnClickListener(CharacterOptionsClickListener(this, 1))
    }

    fun snack(message: String?) {
        DispatchCallback(1, this).invoke(message)
    }

    /**
     * Insert path. It stamps regDate_Th with the current date first, so the job sees it, and then
     * launches InsertCharacterJob. The job is given a failure lambda that always reports false to
     * the caller's callback. With a null tarafH the stamp is skipped but the job still runs.
     */
    class SaveRegDateCallback(private val viewModel: DefineCharacterViewModel): (() -> Any, (Boolean) -> Unit) -> Unit {
        override fun invoke(insertCharacter: () -> Any, callback: (Boolean) -> Unit) {
            viewModel.tarafH.value?.regDate_Th = time.DateTimeProvider().currentDate()
            viewModel.viewModelScope.launch { InsertCharacterJob(viewModel, { insertCharacter() }, { callback(false) }).run() }
        }

    }

    /**
     * Update path. It launches UpdateCharacterJob without touching regDate_Th, so an edited
     * character keeps its stored date; like the insert path, its second lambda always reports
     * false.
     */
    class SaveCharacterCallback(private val viewModel: DefineCharacterViewModel): (() -> Any, (Boolean) -> Unit) -> Unit {
        override fun invoke(updateCharacter: () -> Any, callback: (Boolean) -> Unit) {
            viewModel.viewModelScope.launch { UpdateCharacterJob(viewModel, { updateCharacter() }, { callback(false) }).run() }
        }

    }

}
