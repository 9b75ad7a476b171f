package com.fenrania.module.home.ui.activity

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

    private val binding by lazy { ActVirtualBoxLauncherBinding.inflate(layoutInflater) }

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
        lifecycleScope.launch { flow<Boolean> { with(InstalledCheckFlow) { emitInstalledState() } }.collect(InstalledCheckEmitter(this@ActVirtualBoxLauncher)) }
    }

    /** A second shortcut while this screen is up launches its clone too. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        read(intent)
        lifecycleScope.launch { ShortcutLaunchCoroutine(target, this@ActVirtualBoxLauncher, user, 1000L).execute() }
    }

    override fun onDestroy() {
        binding.waveView.stop()
        super.onDestroy()
    }

    companion object {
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
            launcher.lifecycleScope.launch {
                delay(delayTime)
                if (!VActivityManager.get().isAppRunning(launcher.pkg, launcher.user)) shootErrorHandler(launcher)("")
                launcher.finish()
            }
        }
    }
}
