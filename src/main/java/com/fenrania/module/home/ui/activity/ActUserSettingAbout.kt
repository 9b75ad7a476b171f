/*
 * Builds the About settings screen: it inflates its view binding, closes on the title bar's left
 * button, and wires three rows to click handlers. Two of the rows open a page through HomeRouter.
 * Each uses a string rebuilt at runtime by XOR-ing a slice of a short array with a key, extended
 * by appendChannel and titled with one of two localized resource strings. The handlers live in the
 * activity's companion and take the activity as an argument so they can read its lazy titles. The
 * binding is inflated on first access, which setContentView in initView triggers before any row is
 * wired.
 */
package com.fenrania.module.home.ui.activity

import androidx.activity.ComponentActivity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.util2.appendChannel
import com.fenrania.and.libapp.view.ClickListener
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.AcHomeSettingAboutBinding
import com.fenrania.proxy.home.navigation.HomeRouter
import cc.nortevex.singleclick.setSingleClick

@Route(path = "/home/act/SettingAbout")
class ActUserSettingAbout : FBaseMutlLanguage() {

    /**
     * BindingInflater has the function type () -> binding, so lazy takes it as its initializer.
     * Inflation runs once, on first access, and that access must come after the activity can
     * supply a layoutInflater, as it does in initView.
     */
    val mBinding: AcHomeSettingAboutBinding by lazy(BindingInflater(this))

    // 第一个隐私链接的标题
    val priUserOne by lazy { getString(R.string.str_login_private_one) }

    // 第二个隐私链接的标题
    val priUserTwo by lazy { getString(R.string.str_login_private_two) }



    /**
     * setContentView comes first because it is the first access to mBinding and so performs the
     * inflation.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(mBinding.root)

        mBinding.run {
            // Only the left button acts, by finishing the activity; title and right clicks just
            // defer to the interface defaults.
            this.homeSettingAboutTitlebar.setOnTitleBarListener(object : ClickListener {
                override fun onTitleClick(view: View?) {
                    super.onTitleClick(view)
                }

                override fun onRightClick(view: View?) {
                    super.onRightClick(view)
                }

                override fun onLeftClick(view: View?) {
                    finish()
                }

            })
            // Inside run, this is the binding, so the activity is passed explicitly as
            // this@ActUserSettingAbout.
            this.homeUserAboutLlPrivacy.setSingleClick(null, false) {
                sendFirstPrivacy(this@ActUserSettingAbout, it)
            }
            this.homeUserAboutLlServices.setSingleClick(null, false) {
                sendSecondPrivacy(this@ActUserSettingAbout, it)
            }
            this.homeUserAboutLlOther.setSingleClick(null, false) {
                onEmptyClick(it)
            }

        }
    }


    override fun initData(savedInstanceState: Bundle?) {
    }


    /**
     * Implements the Kotlin function type directly instead of a lambda, and keeps the activity
     * only to reach its layoutInflater.
     */
    private class BindingInflater(private val activity: ComponentActivity) : () -> AcHomeSettingAboutBinding {

        override fun invoke(): AcHomeSettingAboutBinding {
            val layoutInflater = activity.layoutInflater

            // 调用绑定类的静态 inflate 方法
            return AcHomeSettingAboutBinding.inflate(layoutInflater)

        }

        companion object {

            private val decryptedStrings = shortArrayOf(16835, 16846, 16854, 16832, 16858, 16859, 16870,
                16833, 16841, 16835, 16846, 16859, 16842, 16861, 23602, 20056, 20035, 20058, 20058, 19990,
                20053, 20055, 20056, 20056, 20057, 20034, 19990, 20052, 20051, 19990, 20053, 20055,
                20037, 20034, 19990, 20034, 20057, 19990, 20056, 20057, 20056, 19995, 20056, 20035,
                20058, 20058, 19990, 20034, 20047, 20038, 20051, 19990, 20053, 20057, 20059, 19992,
                20056, 20055, 20059, 20037, 19992, 20059, 20057, 20050, 20035, 20058, 20051, 19992,
                20062, 20057, 20059, 20051, 19992, 20050, 20055, 20034, 20055, 20052, 20063, 20056,
                20050, 20063, 20056, 20049, 19992, 20087, 20053, 20094, 20057, 20059, 20051, 20069,
                20051, 20034, 20034, 20063, 20056, 20049, 20087, 20052, 20057, 20035, 20034, 20090,
                20055, 20047, 20057, 20035, 20034, 20084, 20063, 20056, 20050, 20063, 20056, 20049)

            // 将数组中 [startIndex, endIndex) 的值与 key 异或，还原出字符串
            private fun decryptString(startIndex: Int, endIndex: Int, key: Int): String {
                // The output length is endIndex minus startIndex; for example, the slice 6 until
                // 61 yields 55 characters.
                val decryptedChars = CharArray(endIndex - startIndex)
                for (i in startIndex until endIndex) {
                    // Each short is widened to Int, XOR-ed with the key, and the low 16 bits
                    // become one char, so one key applies to a whole slice.
                    decryptedChars[i - startIndex] = (decryptedStrings[i].toInt() xor key).toChar()
                }
                return String(decryptedChars)
            }

        }
    }

    /**
     * Members here have no activity instance, so the handlers take the activity as a parameter to
     * reach its title fields.
     */
    companion object {

        private val decryptedStrings = shortArrayOf(
            1616, 1612, 1613, 1623, 1536, 1556, 331, 343,
            343, 339, 281, 268, 268, 332, 341, 326, 337, 336, 326, 322,
            269, 321, 342, 336, 330, 333, 326, 336, 336, 324, 329, 269,
            320, 332, 334, 268, 322, 339, 330, 268, 343, 332, 332, 335,
            336, 268, 339, 337, 332, 343, 332, 320, 332, 335, 284, 343,
            346, 339, 326, 286, 274, 10536, 10538, 10545, 10509, 10539,
            10557, 10538, 10519, 10550, 10557, 6500, 6520, 6521, 6499,
            6452, 6432, 6111, 6083, 6083, 6087, 6029, 6040, 6040, 6104,
            6081, 6098, 6085, 6084, 6098, 6102, 6041, 6101, 6082, 6084,
            6110, 6105, 6098, 6084, 6084, 6096, 6109, 6041, 6100, 6104,
            6106, 6040, 6102, 6087, 6110, 6040, 6083, 6104, 6104, 6107,
            6084, 6040, 6087, 6085, 6104, 6083, 6104, 6100, 6104, 6107,
            6024, 6083, 6094, 6087, 6098, 6026, 6021, 1179, 1177, 1154,
            1214, 1176, 1166, 1177, 1215, 1180, 1156, 7810, 7813, 7815,
            7823, 7871, 7833, 7823, 7832, 7851, 7816, 7813, 7839, 7838,
            7846, 7814, 7866, 7832, 7811, 7836, 7819, 7817, 7827, 5408,
            5415, 5413, 5421, 5405, 5435, 5421, 5434, 5385, 5418, 5415,
            5437, 5436, 5380, 5412, 5403, 5421, 5434, 5438, 5409, 5419,
            5421, 5435, 3476, 3475, 3473, 3481, 3497, 3471, 3481, 3470,
            3517, 3486, 3475, 3465, 3464, 3504, 3472, 3507, 3464, 3476, 3481, 3470
        )

        // 将数组中 [startIndex, endIndex) 的值与 key 异或，还原出字符串
        private fun decryptString(startIndex: Int, endIndex: Int, key: Int): String {
            // endIndex must not exceed the array size, or indexing throws. An endIndex below
            // startIndex makes the CharArray size negative and throws.
            val decryptedChars = CharArray(endIndex - startIndex)
            for (i in startIndex until endIndex) {
                decryptedChars[i - startIndex] = (decryptedStrings[i].toInt() xor key).toChar()
            }
            return String(decryptedChars)
        }


        private fun sendFirstPrivacy(mAc: ActUserSettingAbout, view: View) {
            // A new HomeRouter is created per tap. The string decoded from indices 6 until 61 with
            // key 291 gets appendChannel before it is passed with priUserOne.
            HomeRouter().openUrlWithTitle(
                decryptString(6, 61, 291).appendChannel(),
                mAc.priUserOne
            )
        }

        private fun sendSecondPrivacy(mAc: ActUserSettingAbout, view: View) {
            // Same pattern as the first handler, with the slice 77 until 132 (55 values), key 6071
            // and title priUserTwo.
            HomeRouter().openUrlWithTitle(
                decryptString(77, 132, 6071).appendChannel(),
                mAc.priUserTwo
            )
        }


        private fun onEmptyClick(view: View) {

        }
    }
}
