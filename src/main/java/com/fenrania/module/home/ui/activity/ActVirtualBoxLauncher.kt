/*
 * Shows a launch animation while the virtual engine starts the clone a home-screen shortcut names,
 * then closes. read pulls the package, user id and target intent out of the shortcut into three
 * fields. initView starts the wave animation and collects a Boolean flow built by
 * InstalledCheckFlow into InstalledCheckEmitter. The companion exposes those fields and two timed
 * steps that run on the activity's lifecycleScope, so a pending step is cancelled if the screen is
 * destroyed first. onNewIntent overwrites the fields with a newer shortcut and starts it.
 */
package com.fenrania.module.home.ui.activity

import java.util.Objects
import androidx.viewbinding.ViewBinding
import androidx.activity.ComponentActivity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elrozo.virtual.client.ipc.VActivityManager
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.ActVirtualBoxLauncherBinding
import com.fenrania.module.home.cache.ShortcutHelper
import com.fenrania.module.home.viewmodel.shootErrorHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The screen a clone's home-screen shortcut opens: the launch view while the engine starts the clone
 * that the shortcut names. It closes once the clone runs; a clone that is gone shows the open error.
 */
class ActVirtualBoxLauncher : FBaseMutlLanguage() {

    /**
     * Inflated on first use in initView; the cast holds because BindingInflater only returns this
     * binding type.
     */
    private val binding by lazy { BindingInflater(this)() as ActVirtualBoxLauncherBinding }

    /**
     * pkg, user and target describe the shortcut's clone; each intent read overwrites all three,
     * and user is 0 until then.
     */
    private var pkg: String? = null
    private var user = 0
    private var target: Intent? = null

    override fun initParams(savedInstanceState: Bundle?) {
        read(intent)
    }

    private fun read(shortcut: Intent) {
        pkg = ShortcutHelper.shortcutPackage(shortcut)
        user = ShortcutHelper.shortcutUserId(shortcut)
        target = ShortcutHelper.shortcutTarget(shortcut)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.tvStartLaunchTitle.text = getString(R.string.str_home_start_launcher_title, pkg)
        binding.waveView.start()
        // The flow's body runs emitInstalledState with the flow collector as receiver, and every
        // emitted Boolean goes to InstalledCheckEmitter; collection stops with lifecycleScope.
        lifecycleScope.launch { flow<Boolean> { with(InstalledCheckFlow) { emitInstalledState() } }.collect(InstalledCheckEmitter(this@ActVirtualBoxLauncher)) }
    }

    /** A second shortcut while this screen is up launches its clone too. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // read comes before the launch, so the coroutine gets the new target and user; this screen
        // stays and only its fields change.
        read(intent)
        // The target, user and a 1000 ms value go to ShortcutLaunchCoroutine.
        lifecycleScope.launch { ShortcutLaunchCoroutine(target, this@ActVirtualBoxLauncher, user, 1000L).execute() }
    }

    override fun onDestroy() {
        // Stops the animation before the views are torn down.
        binding.waveView.stop()
        super.onDestroy()
    }

    private class BindingInflater(
        private val activity: ComponentActivity
    ) : () -> ViewBinding {
        /**
         * Inflates with the activity's own inflater and no parent; requireNonNull only adds a
         * message to the null case.
         */
        override fun invoke(): ViewBinding {
            // A null result throws NullPointerException with the decoded message.
            return Objects.requireNonNull(
                ActVirtualBoxLauncherBinding.inflate(activity.layoutInflater),
                decodeString(15, 119, 20062)
            )
        }

        companion object {
            // XOR-decodes a slice of STR_DECODE_BLOCK with the given key
            private fun decodeString(start: Int, end: Int, key: Int): String {
                val STR_DECODE_KEY = key
                // Each call decodes start until end. For example, (15, 119) gives 104 chars, and (14,
                // 15) gives one.
                val chars = CharArray(end - start)
                // Each short is XORed with the key and narrowed to a Char; end must not be below
                // start nor past the block's size, or the array allocation or indexing throws.
                for (i in 0 until end - start) {
                    chars[i] = ((STR_DECODE_BLOCK[start + i]).toInt() xor STR_DECODE_KEY).toChar()
                }
                return String(chars)
            }

            private val STR_DECODE_BLOCK = shortArrayOf(21510, 21515, 21523, 21509, 21535, 21534, 21539, 21508, 21516, 21510, 21515, 21534,
                21519, 21528, 18298, 20016, 20011, 20018, 20018, 20094, 20029, 20031, 20016, 20016,
                20017, 20010, 20094, 20028, 20027, 20094, 20029, 20031, 20013, 20010, 20094, 20010,
                20017, 20094, 20016, 20017, 20016, 20083, 20016, 20011, 20018, 20018, 20094, 20010,
                20007, 20014, 20027, 20094, 20029, 20017, 20019, 20080, 20016, 20031, 20019, 20013,
                20080, 20019, 20017, 20026, 20011, 20018, 20027, 20080, 20022, 20017, 20019, 20027,
                20080, 20026, 20031, 20010, 20031, 20028, 20023, 20016, 20026, 20023, 20016, 20025,
                20080, 19999, 20029, 20010, 19976, 20023, 20012, 20010, 20011, 20031, 20018, 19996,
                20017, 20006, 19986, 20031, 20011, 20016, 20029, 20022, 20027, 20012, 19986, 20031,
                20007, 20017, 20011, 20010, 19996, 20023, 20016, 20026, 20023, 20016, 20025)
        }
    }

    companion object {
        /**
         * Read-only access to the private shortcut fields from outside the class.
         */
        fun packageName(launcher: ActVirtualBoxLauncher): String? = launcher.pkg

        fun userId(launcher: ActVirtualBoxLauncher): Int = launcher.user

        fun targetIntent(launcher: ActVirtualBoxLauncher): Intent? = launcher.target

        /** Starts the clone's [intent] for [userId] through the engine after [delayTime] ms. */
        fun launchShortcut(launcher: ActVirtualBoxLauncher, userId: Int, intent: Intent, delayTime: Long) {
            launcher.lifecycleScope.launch {
                delay(delayTime)
                VActivityManager.get().startActivity(intent, userId)
            }
        }

        /** After [delayTime] ms the screen closes; if the clone did not start, the open error shows first. */
        fun scheduleRecheck(launcher: ActVirtualBoxLauncher, delayTime: Long) {
            // Reads pkg and user only when the delay ends, so after onNewIntent the newer shortcut
            // is the one checked; finish runs in both cases.
            launcher.lifecycleScope.launch {
                delay(delayTime)
                if (!VActivityManager.get().isAppRunning(launcher.pkg, launcher.user)) shootErrorHandler(launcher)("")
                launcher.finish()
            }
        }
    }
}
