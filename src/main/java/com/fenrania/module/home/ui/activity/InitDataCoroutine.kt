/*
 * Chooses how the main activity starts its session. A stored User of type 2 starts app and account
 * loading. Otherwise a token is looked up in MMKV and then in the disk cache. If both are empty, a
 * token is derived natively from the device id, saved and used to log in, and failures on that
 * path are logged through the analytics tracker.
 */
package com.fenrania.module.home.ui.activity

import app.settings.MmkvStore
import cn.renlenor.fcore.ntv.FNativeTool
import com.fenrania.and.libapp.analytics.EventTracker2
import com.blankj.utilcode.util.CacheDiskStaticUtils
import app.deviceid.crypto.DeviceIdProvider
import com.fenrania.and.libapp.entiy.User

class InitDataCoroutine(
  private val activity: ActMain,
) {

  fun invokeSuspend() {
    val failMsg = decode(0, 26, 30304)
    val user = MmkvStore.getInstance().getParcelable(decode(26, 42, 24211), User::class.java, null)
    // A missing user, or any userType other than 2, falls through to the token login path.
    if (user != null && user.userType == 2) {
      activity.homeViewModel.loadApps(refresh = true)
      activity.homeViewModel.loadAccountInfo()
    } else {
      val store = MmkvStore.getInstance()
      val tokenKey = decode(42, 58, 31504)
      var token = store.getString(tokenKey, "")
      // not in the main store yet: try the secondary store
      if (token.isEmpty()) {
        token = CacheDiskStaticUtils.getString(tokenKey, "")
      }
      if (token.isEmpty()) {
        try {
          val deviceId = DeviceIdProvider.getDeviceId(activity)
          if (deviceId.isNullOrEmpty()) {
            EventTracker2.instance.logEventInAppContext(failMsg)
          } else {
            // If saving to MMKV or the login call throws, the token goes to the disk cache and no
            // login happens now; a later run then finds it at the secondary lookup.
            val nativeToken = FNativeTool.method1(deviceId)
            try {
              MmkvStore.getInstance().putString(tokenKey, nativeToken)
              activity.homeViewModel.loginByToken(nativeToken)
            } catch (e: Exception) {
              e.printStackTrace()
              CacheDiskStaticUtils.put(tokenKey, nativeToken)
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
          EventTracker2.instance.logEventInAppContext(failMsg)
        }
      } else {
        activity.homeViewModel.loginByToken(token)
      }
    }
  }

  companion object {
    private val STRING_TABLE = shortArrayOf(
      30213, 30230, 30213, 30222, 30228, 30271, 30215, 30213, 30228, 30271, 30212, 30213,
      30230, 30217, 30211, 30213, 30271, 30217, 30212, 30271, 30214, 30209, 30217, 30220, 30213, 30212, 24288,
      24291, 24268, 24312, 24310, 24298, 24268, 24294, 24288, 24310, 24289, 24268, 24314, 24317, 24309, 24316,
      31555, 31552, 31567, 31579, 31573, 31561, 31567, 31572, 31573, 31558, 31577, 31571, 31573, 31567, 31577,
      31572
    )

    // Decodes a slice of the XOR-encoded string table.
    private fun decode(start: Int, end: Int, key: Int): String {
      // The output length is end minus start: decode(0, 26, 30304) yields 26 chars from table
      // indices 0 to 25, each XORed with the key. An end past the table throws.
      val chars = CharArray(end - start)
      for (i in chars.indices) chars[i] = (STRING_TABLE[start + i].toInt() xor key).toChar()
      return String(chars)
    }
  }

}
