/*
 * Application base class that, on creation, sets up billing, queues startup tasks, records the
 * install channel, stores a language value and starts observing the process lifecycle. The channel
 * falls back to a locally decoded value when ChannelConfig has none. Every literal it needs comes
 * from decryptString, which XORs short arrays with a per-call key. Subclasses supply the current
 * activity.
 */
package com.fenrania.and.libapp.app

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.ComponentActivity
import app.async.task.ChannelUploadTask
import app.channel.ChannelConfig
import base.app.core.util.store.QueryParser
import app.async.task.AsyncTasks
import base.app.core.util.task.ContextTask
import base.app.core.util.task.DefaultTask
import base.app.core.util.task.DelayedTask
import base.app.core.util.task.ObserverTask
import cn.renlenor.fcore.app.FAppBase
import cn.renlenor.fcore.processlifecycle.ApplicationObserver
import com.fenrania.and.binding.R
import com.fenrania.and.libapp.billing.BillingManager2
import com.fenrania.and.libapp.startup.AppInitTask
import com.fenrania.and.libapp.startup.SdkInitTask
import com.blankj.utilcode.util.LanguageUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

abstract class FApp1 : FAppBase() {

    private val processLifecycleOwner by lazy { ApplicationObserver() }
    abstract fun getActivity(): ComponentActivity?

    companion object{
        @Volatile
        private var instance:FApp1?=null
        // The volatile field lets later calls skip the lock. The first caller casts
        // FAppBase.mInstance, so this must not run before that instance exists and is an FApp1.
        fun getInstance():FApp1{
            return instance ?: kotlin.run {
                synchronized(this){
                    instance ?: (FAppBase.mInstance as FApp1).also { instance = it }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()

        // The result is discarded, so the call is made only for whatever its first call does.
        BillingManager2.getInstance()

        AsyncTasks()
            .addTask(SdkInitTask(this@FApp1))
            .addTask(DelayedTask(this@FApp1, false))
            .addTask(ChannelUploadTask())
            .addTask(DefaultTask())
            .addTask(ContextTask(this@FApp1))
            .addTask(AppInitTask())
            .runAsyncTasks()

        // This is the first read of channel, so its lazy lookup and fallback run here.
        ChannelConfig.setChannel(channel)

        saveChannel()
        ObserverTask(processLifecycleOwner).run()
    }

    fun saveChannel() {
        // Segment 0 until 4 of scrambledChars, decoded with key 3825, is the key under which lang
        // is stored.
        QueryParser.put(decryptString(0,4,3825), lang)
    }

    var isShowDialogFrist = false

    val dialog : CustomDialog by lazy {
        CustomDialog.build(object :
            OnBindView<CustomDialog>(R.layout.home_loading_custom_view){
            override fun onBind(bindingDialog: CustomDialog, view: View) {
            }
        }).setMaskColor(resources.getColor(R.color.black40))
            .setCancelable(false)
    }

    /**
     * When ChannelConfig returns null, all six fallbackChannelChars are decoded with key 18094.
     */
    val channel by lazy { ChannelConfig.getChannel(this) ?: decryptString(0,6,18094, fallbackChannelChars) }

    val lang: String
        get() {
            val value = decryptString(4,6,5647)

            // Three country codes map to value, a fourth maps to another decoded string, and any
            // other country maps to a third. Each code is a two-char segment.
            return when(LanguageUtils.getSystemLanguage().country) {
                decryptString(6,8,5737), decryptString(8,10,4466), decryptString(10,12,7832) -> value
                decryptString(12,14,4594) -> decryptString(14,16,9664)
                else -> decryptString(16,18,9747)
            }
        }

    private val scrambledChars = shortArrayOf(3741, 3728, 3743, 3734, 5755, 5752, 5693, 5694, 4415, 4413, 7888, 7891, 4529, 4540, 9658, 9640, 9846, 9853)

    private val fallbackChannelChars = shortArrayOf(18121, 18113, 18113, 18121, 18114, 18123)

    /**
     * Decrypt a string segment from the array.
     * @param start The start index
     * @param end The end index (exclusive)
     * @param key Encryption key
     * @param source The array holding the encrypted characters
     * @return The decrypted string
     */
    private fun decryptString(start: Int, end: Int, key: Int, source: ShortArray = scrambledChars): String {
        // The length is end minus start, so an end below start, or an end past source, throws.
        // Each char is the source value XOR key, e.g. 5 xor 3 gives code 6.
        val chars = CharArray(end - start)
        for (i in start until end) {
            chars[i - start] = (source[i].toInt() xor key).toChar()
        }
        return String(chars)
    }
}
