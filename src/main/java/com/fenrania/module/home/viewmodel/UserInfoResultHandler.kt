/*
 * Applies the result of a user info request to the home view model, in a fixed order. First, a
 * reset posts null to changeUserState and _vipInfo and removes one stored key. Next, a boolean
 * flag in MmkvStore is set to true. Then a paid result shows a success toast. Last, a VIP-button
 * request with any code other than 1001 clears the VIP info. The stored key names are decoded from
 * an XOR table each time.
 */
package com.fenrania.module.home.viewmodel

import app.log.Toaster
import app.settings.MmkvStore
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.module.home.R

private val STRINGS = shortArrayOf(26829, 26830, 26849, 26837, 26843, 26823, 26849, 26827, 26829, 26843, 26828, 26849,
        26839, 26832, 26840, 26833, 25717, 25718, 25721, 25697, 25699, 25714, 25721, 25715, 25717, 25699, 25716,
        25721, 25699, 25716, 25716, 25705, 25716, 32670, 32665, 32680, 32680, 32745, 32758, 32703, 32701, 32684,
        32657, 32694, 32683, 32684, 32697, 32694, 32699, 32701, 32752, 32753, 32758, 32703, 32701, 32684, 32651,
        24574, 32683, 32684, 32682, 32647, 32688, 32695, 32693, 32701, 32647, 32694, 32701, 32684, 32647, 32680,
        32685, 32692, 32692, 32647, 32680, 32697, 32673, 32647, 32695, 32691, 32753, 32624, 32626, 32639, 32639,
        32563, 32615, 32636, 32563, 32564, 32609, 32630, 32608, 32614, 32638, 32630, 32564, 32563, 32625, 32630,
        32629, 32636, 32609, 32630, 32563, 32564, 32634, 32637, 32613, 32636, 32632, 32630, 32564, 32563, 32612,
        32634, 32615, 32635, 32563, 32624, 32636, 32609, 32636, 32614, 32615, 32634, 32637, 32630)

// Strings are stored XOR-encoded in STRINGS.
private fun decode(start: Int, end: Int, key: Int): String {
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        chars[i] = (STRINGS[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

fun ViewModelHome.handleUserInfoResult(
    isReset: Boolean,
    isPay: Boolean?,
    isVipBtn: Boolean,
    code: Int,
    msg: String,
) {
    if (isReset) {
        changeUserState.postValue(null)
        _vipInfo.postValue(null)
        MmkvStore.getInstance().remove(decode(0, 16, 26814))
    }
    // This flag is written on every call, whatever the values of isReset or isPay.
    MmkvStore.getInstance().putBoolean(decode(16, 33, 25638), true)
    if (isPay!!) {
        Toaster.print(FApp1.getInstance().getString(R.string.str_home_net_pull_pay_ok))
    }
    // For example, isVipBtn true with code 1001 keeps the VIP info, while code 200 posts null. If
    // isReset is also true, null is posted twice.
    if (isVipBtn && code != 1001) {
        _vipInfo.postValue(null)
    }
}
