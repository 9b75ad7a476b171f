/*
 * Binds the consent dialog's layout: it puts the splash's clickable agreement text in the text
 * view and wires the two buttons. Agree dismisses the dialog, stores false under a decoded key,
 * starts PrivacyAgreeJob and opens home. Disagree dismisses the dialog and finishes the splash
 * without writing anything.
 */
package com.fenrania.and.wkabd.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.settings.MmkvStore
import com.lihang.ShadowLayout
import com.fenrania.and.binding.R
import com.fenrania.proxy.home.navigation.HomeRouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.launch

private val DIALOG_STRINGS = shortArrayOf(
    9680, 9616, 9629, 9621, 9624, 9627, 9619, 3042, 3070, 3071, 3045, 2994, 2982, 9208,
    9211, 9204, 9197, 9186, 9209, 9208, 9215, 9204, 9186, 9189, 8932, 8868, 8873, 8865, 8876, 8879, 8871, 8622,
    8626, 8627, 8617, 8702, 8682, 9303, 9306, 9298, 9311, 9308, 9300, 3357
)

class PrivacyDialogHolder constructor(private val splash: ActSplash) : OnBindView<CustomDialog>(R.layout.dialog_user_privary) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val textView = v.findViewById<TextView>(R.id.loading_tv_content)
        textView.text = splash.loginStrBuilder
        // Without this movement method the clickable spans in loginStrBuilder would not receive
        // taps.
        textView.movementMethod = splash.circleMovementMethod
        val agreeView = v.findViewById<ShadowLayout>(R.id.loading_tv_agree)
        agreeView.setOnClickListener { view ->
            dialog.dismiss()
            MmkvStore.getInstance().putBoolean(decodeMasked(DIALOG_STRINGS, 13, 24, 9131), false)
            // Launched before openHome; because the job starts with a delay, AppInitializer runs
            // only after this click handler has returned.
            splash.lifecycleScope.launch { PrivacyAgreeJob(splash).run() }
            HomeRouter().openHome()
        }
        val cancelView = v.findViewById<TextView>(R.id.loading_tv_disagree)
        cancelView.setOnClickListener { view ->
            dialog.dismiss()
            splash.finish()
        }
    }
}
