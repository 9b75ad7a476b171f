/*
 * Shows a loading dialog fragment backed by an inflated CpLoadingBinding. Callers use
 * createAndShow, which builds the fragment with an empty argument Bundle, shows it under a tag
 * decoded from the companion table and returns the instance; initView then configures the
 * cpLoading view.
 */
package com.fenrania.and.libapp.view

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import cn.renlenor.fcore.extension.BindingMode
import cn.renlenor.fcore.extension.FBinding
import com.fenrania.and.libapp.databinding.CpLoadingBinding

class LoadingDialog : CloudBaseDialogFragment() {
    /**
     * Created through the FBinding delegate in INFLATE mode and handed out by getViewBinding.
     */
    val mFBinding: CpLoadingBinding by FBinding(BindingMode.INFLATE)

    override fun getViewBinding(): ViewBinding = mFBinding

    override fun initData(bundle: Bundle?) {
    }

    override fun initView(bundle: Bundle?) {
        mFBinding.cpLoading.B()
        mFBinding.cpLoading.i {

        }
        mFBinding.cpLoading.j {

        }
    }

    override fun onBundleExtras(bundle: Bundle) {
        super.onBundleExtras(bundle)

    }

    companion object {
        private fun createInstance(): LoadingDialog {
            val bundle = Bundle()
            val dialog = LoadingDialog()
            // Arguments must be set before the fragment is added, so an empty Bundle is attached
            // here even without extras.
            dialog.arguments = bundle
            return dialog
        }
        fun createAndShow(manager: FragmentManager) : LoadingDialog {
            val lpd = createInstance()
            // Tag comes from table entries 2 to 16, a 15-character string.
            lpd.show(manager, decode(2, 17, 9343))
            return lpd
        }

        private val encodedChars = shortArrayOf(
            5118, 5109, 9276, 9263, 9267, 9232, 9246, 9243, 9238, 9233, 9240, 9275, 9238, 9246, 9235, 9232, 9240
        )


        private fun decode(from: Int, to: Int, key: Int): String {
            val chars = CharArray(to - from)
            var i = 0
            while (i < to - from) {
                chars[i] = (encodedChars[from + i].toInt() xor key).toChar()
                i++
            }
            return String(chars)
        }
    }
}
