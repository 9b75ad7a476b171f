/*
 * Collects feedback on one screen. Three chips set the type, the image slot opens the system
 * content picker, and the submit button checks the text before sending. A picked image is copied
 * into the cache and shown at reduced size. Submitting sends the text alone through the home view
 * model, or passes the text and the file to saveFileFlow. Sending through the home view model ends
 * in sent, which thanks the user and closes the screen, and the callback view model's submitResult
 * also calls sent when it turns true.
 */
package com.fenrania.module.home.ui.activity

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.log.Toaster
import cc.nortevex.singleclick.setSingleClick
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.view.ClickListener
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.AcHomeCallbackBinding
import com.fenrania.module.home.viewmodel.ViewModelCallBack
import com.fenrania.module.home.viewmodel.ViewModelHome
import java.io.File
import kotlinx.coroutines.launch

/**
 * Feedback (TABLE_PATH_ACT_CALL_BACK): a type, the text and at most one picture. With a picture,
 * the picture is compressed and uploaded and the feedback names it; without one, the text goes as
 * the rating dialog's does. An empty text sends nothing.
 */
class ActCallback : FBaseMutlLanguage() {

    val viewModel: ViewModelCallBack by ViewModelLazy(ViewModelCallBack::class, ActCallbackG(this), ActCallbackF(this))

    val vmHome: ViewModelHome by run {
        // run executes while the activity is being constructed, so the recorded activity must
        // exist by then; a null one makes the !! throw before onCreate. The home view model is
        // taken from that activity's store, so this screen shares that activity's instance.
        val activity: ComponentActivity = FApp1.getInstance().getActivity()!!
        ViewModelLazy(ViewModelHome::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    }

    val mBinding: AcHomeCallbackBinding by lazy { ActCallbackE(this)() as AcHomeCallbackBinding }

    /** The chosen feedback type, 1 to 3. */
    private var type = 1

    /** The attached picture, copied into the app's cache. */
    var image: File? = null

    /**
     * Registered as a field initializer, so the registration happens before the activity starts,
     * as the result API requires. A cancelled pick returns a null uri and changes nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { attach(it) } }

    /** The chosen type, sent with the feedback. */
    fun getDefaultName(): Int = type

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(mBinding.root)
        mBinding.run {
            homeSettingCallbackTitlebar.setOnTitleBarListener(object : ClickListener {
                override fun onLeftClick(view: View?) {
                    finish()
                }
            })
            val types = listOf(homeUserSetCallbackType1, homeUserSetCallbackType2, homeUserSetCallbackType3)
            types.forEachIndexed { i, chip ->
                chip.setOnClickListener {
                    // Chip indices 0 to 2 become types 1 to 3.
                    type = i + 1
                    // Marks only the tapped chip as selected and clears the other two.
                    types.forEach { it.isSelected = it == chip }
                }
            }
            // The first chip starts selected, matching the initial type of 1.
            types[0].isSelected = true
            icCallbackImgOne.setOnClickListener { pickImage.launch("image/*") }
            icCallbackClose.setOnClickListener {
                image = null
                icCallbackImgOne.setImageDrawable(null)
                icCallbackClose.visibility = View.GONE
            }
            btnHomeCallbackSubmit.setSingleClick(null, false) { submit() }
        }
    }

    override fun observeViewModels(savedInstanceState: Bundle?) {
        viewModel.submitResult.observe(this) { if (it) sent() }
    }

    private fun attach(uri: Uri) {
        // The timestamp gives each pick its own file name in the cache directory.
        val file = File(cacheDir, "feedback_" + System.currentTimeMillis() + ".png")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        image = file
        // With inJustDecodeBounds set, decodeFile only fills in the width and height and allocates
        // no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val max = resources.displayMetrics.widthPixels
        var sample = 1
        // Doubles the sample while halving the image would still reach the screen width. For a
        // 4000×3000 image on a 1080-pixel screen: 2000 ≥ 1080 gives a sample of 2, then 1000 <
        // 1080 and 750 < 1080 stop the loop, so the image is decoded at 2000×1500.
        while (bounds.outWidth / (sample * 2) >= max || bounds.outHeight / (sample * 2) >= max) sample *= 2
        // Only the preview is downsampled. The cached file is left at full size.
        mBinding.icCallbackImgOne.setImageBitmap(BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample }))
        mBinding.icCallbackClose.visibility = View.VISIBLE
    }

    private fun submit() {
        // Trimming makes text that is only whitespace count as empty.
        val content = mBinding.edHomeUserCallback.text?.trim().toString()
        if (content.isEmpty()) {
            Toaster.print(getString(R.string.str_call_back_nocentent))
            return
        }
        val file = image
        if (file == null) {
            // Without a picture, the home view model sends the text and type, and its callback
            // ends the screen through sent.
            vmHome.submitFeedback(content, type) { sent() }
        } else {
            // Runs on lifecycleScope, so the upload is cancelled if the screen is destroyed first.
            lifecycleScope.launch { saveFileFlow(file, content) }
        }
    }

    /**
     * Both successful paths end here, so the thanks toast is shown and the screen closes once per
     * successful send.
     */
    private fun sent() {
        Toaster.print(getString(R.string.str_me_feedback_thanks))
        finish()
    }
}
