/*
 * Shows a launch screen for an app described by a passed bundle. A filled wave animation runs, the
 * title is formatted with the app's package name, and an icon cached on disk under the app id is
 * loaded. initView handles the first delivery, and onNewIntent repeats the same steps when the
 * instance is reused; both run only after ARouter injection fills dataBundle from the current
 * intent. Each delivery schedules finish on lifecycleScope after 2500 ms, or 1000 ms when
 * isFirstOpen is true. A value observed through observeString finishes the screen earlier, and
 * onDestroy stops the wave.
 */
package com.fenrania.module.home.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.ActVirtualBoxLauncherBinding
import com.fenrania.module.home.cache.observeString
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/home/act/StartLauncher")
class ActStartLauncher : FBaseMutlLanguage() {
    /**
     * Written only by ARouter.getInstance().inject(this) through the generated injector. If the
     * intent lacks the extra it is null, and then no title, icon or delayed finish is set up.
     */
    @Autowired(name = "data_bun")
    @JvmField
    var dataBundle: Bundle? = null

    /**
     * Copied from the parcelled EntityVAppInfo, together with packageName, each time a bundle
     * carrying app info arrives.
     */
    private var launcherId: Int? = null
    private var packageName: String? = null
    /**
     * Lazy, so initView, onNewIntent and onDestroy all share one inflated binding, created on
     * first access with layoutInflater.
     */
    val binding: ActVirtualBoxLauncherBinding by lazy {
         ActVirtualBoxLauncherBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Registers this activity as owner of an observation on a decoded string. Whenever a value is
     * delivered, the activity logs and finishes, which can close the screen before its timer
     * fires.
     */
    override fun observeExitSignal(savedInstanceState: Bundle?) {
        observeString( decodeString(35, 36, 3447), this) {
            Log.e( decodeString(6, 9, 6603), decodeString(9, 35, 3423))
            finish()
        }
    }

    /**
     * All three parameters are ignored: the navigation bar is always transparent with light
     * styling.
     */
    override fun applyNavigationBar(isFitWindow: Boolean, islight: Boolean, requireColor: Int) {
        navigationBar {
            transparent()
            light = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An exception thrown while stopping the wave is only printed, so it cannot break teardown
        // after super.onDestroy.
        try {
            binding.waveView.stop()


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Injection reads getIntent(), so it has to point at the new intent first
        if (intent != null) setIntent(intent)
        ARouter.getInstance().inject(this)
        super.onNewIntent(intent)
        // Repeats initView's setup without setContentView, so a reused instance restarts the wave,
        // retitles and schedules a new finish. A finish scheduled by an earlier delivery is not
        // cancelled and can still close the screen first.
        dataBundle?.apply {
            val waveView = binding.waveView
            with(waveView) {
                setSpeed(1400)
                setDuration(1500)
                setStyle(Paint.Style.FILL)
                setColor(Color.parseColor( decodeString(36, 43, 16902)))
               start()
            }

            val launchInfo =
                getParcelable< EntityVAppInfo>( decodeString(43, 44, 29296))
            val quickLaunch = dataBundle!!.getBoolean( decodeString(44, 45, 28687))
            if (launchInfo != null) {
                packageName = launchInfo.packageName
                launcherId = launchInfo.userId
                // The string resource is used as a format pattern with packageName as its only
                // argument.
                val format = String.format(
                    getString(R.string.str_home_start_launcher_title),
                    packageName
                )
                binding.tvStartLaunchTitle.text = format
                val isFirst = launchInfo.isFirstOpen
                Log.e( decodeString(139, 154, 19374), decodeString(132, 139, 17294) + isFirst)
                // isFirstOpen picks the dwell time. When it is false, the description line becomes
                // visible and finish runs after 2500 ms. When it is true, the description keeps
                // its layout visibility and finish runs after 1000 ms.
                if (!isFirst) {
                    binding.tvStartLaunchDesc.visibility = View.VISIBLE
                    // Because the coroutine runs in lifecycleScope, it is cancelled if the
                    // activity is destroyed before the delay ends.
                    lifecycleScope.launch {
                        delay(2500)
                        finish()
                    }
                } else {
                    lifecycleScope.launch {
                        delay(1000)
                        finish()
                    }

                }
                val iconPath = launchInfo.appId
                // The cache key is a decoded prefix followed by appId. When nothing is stored,
                // drawable is null, the load is skipped, and the icon view keeps its layout image.
                val drawable =
                    CacheDiskStaticUtils.getDrawable( decodeString(154, 161, 23811) + iconPath)
                drawable?.apply {
                    binding.icStartLauncher.load(drawable) {
                    }
                }

                // Logs the drawable even when it is null.
                Log.e( decodeString(246, 261, 23612), decodeString(242, 246, 30643) + drawable)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection has to come before the dataBundle block; otherwise the bundle is still null
        // and only the wave would be set up.
        ARouter.getInstance().inject(this)

        setContentView(binding.root)

            // Unlike in onNewIntent, the wave starts here whether or not a bundle arrived, with
            // speed 1400, duration 1500, fill style and a decoded colour.
            val waveView = binding.waveView
        with(waveView) {
            setSpeed(1400)
           setDuration(1500)
            setStyle(Paint.Style.FILL)
            setColor(Color.parseColor( decodeString(261, 268, 3122)))
           start()
        }

        dataBundle?.apply {
            val launchInfo =
                getParcelable< EntityVAppInfo>( decodeString(268, 269, 3346))
            val quickLaunch = dataBundle!!.getBoolean( decodeString(269, 270, 3333))
            if (launchInfo != null) {
                packageName = launchInfo.packageName
                launcherId = launchInfo.userId
                val format = String.format(
                    getString(R.string.str_home_start_launcher_title),
                    packageName
                )
                binding.tvStartLaunchTitle.text = format
                val isFirst = launchInfo.isFirstOpen
                if (!isFirst) {
                    binding.tvStartLaunchDesc.visibility = View.VISIBLE
                    lifecycleScope.launch {
                        delay(2500)
                        finish()
                    }
                } else {
                    lifecycleScope.launch {
                        delay(1000)
                        finish()
                    }

                }
                val iconPath = launchInfo.appId
                val drawable =
                    CacheDiskStaticUtils.getDrawable( decodeString(357, 364, 7101) + iconPath)
                drawable?.apply {
                    binding.icStartLauncher.load(drawable) {

                        
                    }

                }

            }
        }
    }

    companion object {
        /**
         * Table read only by decodeString. Each call selects a slice and the key that turns it
         * back into characters.
         */
        private val encodedChars = shortArrayOf(
            4152, 4132, 4133, 4159, 4200, 4220, 6591, 6570, 6572, 3385, 3382, 3377, 3382, 3372,
            3383, 3455, 3372, 3386, 3379, 3385, 3455, 3372, 3371, 3390, 3373, 3371, 3455, 3379,
            3390, 3370, 3377, 3388, 3383, 3386, 3373, 3350, 16933, 16944, 16958, 16962, 16945,
            16965, 16963, 29184, 28781, 19191, 19189, 19172, 19139, 19172, 19170, 19193, 19198,
            19191, 19128, 19138, 19134, 19171, 19172, 19170, 19193, 19198, 19191, 19134, 19171,
            19172, 19170, 19151, 19192, 19199, 19197, 19189, 19151, 19171, 19172, 19185, 19170,
            19172, 19151, 19196, 19185, 19173, 19198, 19187, 19192, 19189, 19170, 19151, 19172,
            19193, 19172, 19196, 19189, 19129, 29011, 29016, 29007, 29016, 28951, 29013, 29016,
            29015, 29022, 28951, 29034, 29005, 29003, 29008, 29015, 29022, 28951, 29023, 29014,
            29003, 29012, 29016, 29005, 28945, 29023, 29014, 29003, 29012, 29016, 29005, 28949,
            28953, 28947, 29016, 29003, 29022, 29002, 28944, 9633, 6056, 14498, 3470, 10415,
            6049, 4390, 19418, 19407, 19401, 19342, 19394, 19407, 19419, 19392, 19405, 19398,
            19342, 19399, 19392, 19400, 19393, 23919, 23906, 23926, 23917, 23904, 23915, 23900,
            23935, 23888, 23931, 23932, 23926, 23931, 23932, 23925, 23868, 23931, 23921, 23873,
            23910, 23923, 23904, 23910, 23902, 23923, 23911, 23932, 23921, 23930, 23927, 23904,
            19106, 19121, 19114, 19172, 19085, 19113, 19109, 19107, 19105, 19090, 19117, 19105,
            19123, 19178, 19112, 19115, 19109, 19104, 19180, 19150, 19172, 19172, 19172, 19172,
            27362, 19112, 19105, 19176, 19172, 19117, 19113, 19109, 19107, 19105, 19080, 19115,
            19109, 19104, 19105, 19126, 19176, 19172, 19110, 19121, 19117, 19112, 19104, 19105,
            19126, 19181, 22259, 22271, 22270, 22244, 22261, 22248, 22244, 30682, 30672, 30684,
            30685, 23624, 23645, 23643, 23580, 23632, 23645, 23625, 23634, 23647, 23636, 23580,
            23637, 23647, 23635, 23634, 3089, 3076, 3082, 3190, 3077, 3185, 3191, 3426, 3431,
            2943, 2941, 2924, 2891, 2924, 2922, 2929, 2934, 2943, 2864, 2890, 2870, 2923, 2924,
            2922, 2929, 2934, 2943, 2870, 2923, 2924, 2922, 2887, 2928, 2935, 2933, 2941, 2887,
            2923, 2924, 2937, 2922, 2924, 2887, 2932, 2937, 2925, 2934, 2939, 2928, 2941, 2922,
            2887, 2924, 2929, 2924, 2932, 2941, 2865, 5302, 5309, 5290, 5309, 5362, 5296, 5309,
            5298, 5307, 5362, 5263, 5288, 5294, 5301, 5298, 5307, 5362, 5306, 5299, 5294, 5297,
            5309, 5288, 5364, 5306, 5299, 5294, 5297, 5309, 5288, 5360, 5372, 5366, 5309, 5294,
            5307, 5295, 5365, 7121, 7132, 7112, 7123, 7134, 7125, 7138, 799, 816, 795, 796,
            790, 795, 796, 789, 860, 795, 785, 801, 774, 787, 768, 774, 830, 787, 775, 796,
            785, 794, 791, 768, 4261, 4278, 4269, 4323, 4234, 4270, 4258, 4260, 4262, 4245,
            4266, 4262, 4276, 4333, 4271, 4268, 4258, 4263, 4331, 4297, 4323, 4323, 4323, 4323,
            12517, 4271, 4262, 4335, 4323, 4266, 4270, 4258, 4260, 4262, 4239, 4268, 4258, 4263,
            4262, 4273, 4335, 4323, 4257, 4278, 4266, 4271, 4263, 4262, 4273, 4330, 11778, 11790,
            11791, 11797, 11780, 11801, 11797,
        )

        // XOR-decodes the slice [startIndex, endIndex) of encodedChars with the given key
        private fun decodeString(startIndex: Int, endIndex: Int, key: Int): String {
            // The output length is endIndex minus startIndex. For example, decodeString(6, 9, …)
            // yields three characters taken from entries 6, 7 and 8, and an index beyond the table
            // throws.
            val result = CharArray(endIndex - startIndex)
            for (i in 0 until endIndex - startIndex) {
                // Every entry in the slice is XORed with the same key and narrowed to a Char.
                result[i] = (encodedChars[startIndex + i].toInt() xor key).toChar()
            }
            return String(result)
        }
    }
}
