/*
 * Fills in the agreement dialog's layout and wires its views to the owning login screen. On bind,
 * the agreement text and its movement method come from the login screen, and the close button
 * dismisses the dialog. Tapping the space area toggles the agreement checkbox. The login button
 * starts login through the screen only when that checkbox is checked.
 */
package com.fenrania.module.login.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.fenrania.and.libapp.util2.ViewAnimations
import com.fenrania.and.libapp.view.SmoothCheckBox
import com.fenrania.module.login.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ruffian.library.widget.RTextView

class AgreementDialogBinder internal constructor(
    private val login: ActLogin,
    layoutRes: Int,
) : OnBindView<CustomDialog>(layoutRes) {
    override fun onBind(dialogController: CustomDialog, view: View) {
        val tv: TextView = view.findViewById(R.id.login_tv_agree)
        tv.text = login.buildAgreementText()
        tv.movementMethod = login.agreementMovementMethod
        view.findViewById<AppCompatImageView>(R.id.dialog_login_btn_close).setOnClickListener { button ->
            dialogController.dismiss()
        }
        val view1 = view.findViewById<RTextView>(R.id.login_tv_login)
        val view2 = view.findViewById<SmoothCheckBox>(R.id.login_protocol_agree_check)
        // This space view toggles the same checkbox that the login button checks, so tapping it
        // changes whether login is allowed.
        view.findViewById<View>(R.id.dialog_login_space).setOnClickListener { button ->
            view2.setChecked(!view2.isChecked, false)
        }
        val viewCommon22 = view.findViewById<LinearLayoutCompat>(R.id.login_ll_user_private)
        view1.setOnClickListener { view ->
            // Logging in requires the agreement checkbox; otherwise the agreement row is shaken
            if (!view2.isChecked) {
                ViewAnimations.shakeView(viewCommon22)
            } else {
                login.startLogin()
            }
        }
    }
}
