/*
 * Binds the limited-time offer dialog. The close button and the offer body both dismiss through
 * one method that also cancels the countdown. A positive countdownSeconds starts a timer that
 * ticks every second, while null or zero hides the countdown row and starts none. build wraps a
 * new instance in a centered CustomDialog.
 */
package com.fenrania.module.home.ui.dialog

import android.os.CountDownTimer
import android.view.View
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.DialogCommonVipBinding
import com.fenrania.module.home.cache.padTwoDigits
import com.fenrania.module.home.entiy.AlertInfo
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * The limited-time offer: the server's offer with a countdown of hours, minutes and seconds; the
 * countdown row goes once the time is up. Closing or tapping the offer dismisses it.
 */
class VipOfferDialog(private val info: AlertInfo) : OnBindView<CustomDialog>(R.layout.dialog_common_vip) {

    private var timer: CountDownTimer? = null

    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogCommonVipBinding.bind(v)
        binding.dialogCommonClose.setOnClickListener { dismiss(dialog) }
        binding.dialogCommonActionContent.setOnClickListener { dismiss(dialog) }
        // A null countdown counts as zero.
        val seconds = info.countdownSeconds ?: 0
        if (seconds <= 0) {
            binding.dialogCommonCountLl.visibility = View.GONE
            return
        }
        binding.dialogCommonCountLl.visibility = View.VISIBLE
        // Cancels a timer from an earlier bind of this instance, so only one timer writes to the
        // views.
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 3725 s left gives 01, 02 and 05 (3725/3600 = 1, 3725/60 % 60 = 2,
                // 3725 % 60 = 5); hours are not capped at 24.
                val left = (millisUntilFinished / 1000).toInt()
                binding.dialogCommonCountHour.text = padTwoDigits(left / 3600)
                binding.dialogCommonCountMinu.text = padTwoDigits(left / 60 % 60)
                binding.dialogCommonCountSecond.text = padTwoDigits(left % 60)
            }

            override fun onFinish() {
                binding.dialogCommonCountLl.visibility = View.GONE
            }
        }.start()
    }

    private fun dismiss(dialog: CustomDialog) {
        // Cancelled before dismissing, so no tick writes to views that are gone.
        timer?.cancel()
        dialog.dismiss()
    }

    companion object {
        fun build(info: AlertInfo): CustomDialog =
            CustomDialog.build(VipOfferDialog(info)).setMaskColor(0x99000000.toInt()).setAlign(CustomDialog.ALIGN.CENTER)
    }
}
