/*
 * Top-level helpers for a home module. They cover ViewModel scoping to a host activity, typed
 * LiveEventBus post/observe wrappers, permission and picture-path lookups, request-URL formatting,
 * MMKV-backed JSON lists and flags, duration formatting, and showing or hiding the application
 * dialog. Fixed strings come from decode(), which XORs ranges of ENCODED. So each call site's
 * start/end/key triple must stay matched to the table contents.
 */
package com.fenrania.module.home.cache

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.settings.MmkvStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.util2.CurrentActivityHolder
import com.fenrania.module.home.R
import java.lang.reflect.Type
import kotlin.reflect.KClass

// Encoded string table, read through decode()
private val ENCODED = shortArrayOf(
    8187, 8115, 8111, 8110, 8116, 8185, 9152, 9154, 2666, 2673, 1075, 1147, 1127, 1126,
    1148, 1073, 2439, 2437, 6193, 6186, 4303, 4231, 4251, 4250, 4224, 4301, 7928, 7930, 336, 331, 8377, 8433,
    8429, 8428, 8438, 8379, 6262, 6260, 3479, 3468, 3198, 1864, 1871, 1873, 5378, 5445, 5453, 5453, 5445, 5454,
    5447, 133, 211, 134, 214, 197, 210, 211, 201, 207, 206, 157, 133, 211, 134, 195, 200, 193, 206, 206, 197,
    204, 157, 133, 211, 134, 213, 201, 196, 157, 133, 211, 134, 213, 211, 197, 210, 255, 193, 213, 212, 200,
    255, 195, 207, 196, 197, 157, 133, 211, 134, 204, 193, 206, 199, 157, 133, 211, 3343, 3454, 3412, 3412,
    3412, 3412, 3412, 3412, 3412, 3412, 3346, 3355, 3334, 3353, 3349, 3328, 3420, 3454, 3412, 3412, 3412, 3412,
    3412, 3412, 11602, 3418, 3352, 3349, 3354, 3347, 3454, 3412, 3412, 3412, 3412, 3412, 3412, 3412, 3412, 3412,
    3412, 3412, 3412, 3421, 3454, 3412, 3412, 3412, 3412, 3337, 6876, 6794, 6854, 6799, 6812, 6795, 6794, 6800,
    6806, 6807, 6852, 6876, 6794, 6879, 6810, 6801, 6808, 6807, 6807, 6812, 6805, 6852, 6876, 6794, 6879, 6796,
    6800, 6813, 6852, 6876, 6794, 6879, 6796, 6794, 6812, 6795, 6822, 6808, 6796, 6797, 6801, 6822, 6810, 6806,
    6813, 6812, 6852, 6876, 6794, 6879, 6805, 6808, 6807, 6814, 6852, 6876, 6794, 4868, 4981, 4959, 4959, 4959,
    4959, 4959, 4959, 4959, 4959, 4889, 4880, 4877, 4882, 4894, 4875, 4951, 4981, 4959, 4959, 4959, 4959, 4959,
    4959, 13145, 4892, 4890, 4951, 4950, 4945, 4883, 4894, 4881, 4888, 4981, 4959, 4959, 4959, 4959, 4959, 4959,
    4959, 4959, 4950, 4981, 4959, 4959, 4959, 4959, 4866, 2122, 2118, 2119, 2141, 2124, 2129, 2141, 3416, 3415,
    3421, 3403, 3414, 3408, 3421, 3351, 3401, 3420, 3403, 3412, 3408, 3402, 3402, 3408, 3414, 3415, 3351, 3435,
    3452, 3448, 3453, 3430, 3452, 3425, 3437, 3452, 3435, 3447, 3448, 3445, 3430, 3434, 3437, 3446, 3435, 3448,
    3454, 3452, 5679, 5664, 5674, 5692, 5665, 5671, 5674, 5728, 5694, 5675, 5692, 5667, 5671, 5693, 5693, 5671,
    5665, 5664, 5728, 5657, 5660, 5639, 5658, 5643, 5649, 5643, 5654, 5658, 5643, 5660, 5632, 5647, 5634, 5649,
    5661, 5658, 5633, 5660, 5647, 5641, 5643, 4832, 4776, 4788, 4789, 4783, 4834, 4697, 4678, 4682, 4696, 4706,
    4672, 4683, 4682, 4675, 4716, 4675, 4686, 4700, 4700, 5607, 5600, 5627, 5606, 5617, 5572, 5606, 5627, 5616,
    5601, 5623, 5617, 5606, 7035, 7029, 7017, 8777, 8776, 8779, 8780, 8792, 8769, 8793, 8798, 7781, 7781, 7791,
    7781, 7781, 7791, 7781, 7781, 7757, 7747, 7775, 8315, 8291, 8314, 8305, 8294, 9667, 9678, 9695, 9673, 9694,
    9690, 9673, 9694, 4090, 4084, 4072, 340, 332, 341, 350, 329, 5210, 1247, 1234, 1219, 1237, 1218, 1222, 1237,
    1218, 2216, 2214, 2234, 6070, 6062, 6071, 6076, 6059, 2952, 2949, 2964, 2946, 2965, 2961, 2946, 2965, 8224,
    8238, 8242, 4207, 4215, 4206, 4197, 4210, 1072, 1085, 1068, 1082, 1069, 1065, 1082, 1069, 2018, 2040, 2023,
    2020, 2028, 2018, 2021, 4758, 4760, 4740, 3076, 3073, 3099, 3100, 4583, 4585, 4597, 4575, 4600, 4606, 4581,
    4578, 4587, 6596, 6602, 6614, 1421, 8891, 8885, 8873, 2913, 2927, 2931, 9192, 9190, 9210
)

/**
 * Rebuilds a string from ENCODED[start, end) by XORing every element with key. The result has end
 * - start chars. For example, a stored 100 with key 3 gives char code 103. An end below start
 * throws when the array is sized, and indices past the table throw.
 */
private fun decode(start: Int, end: Int, key: Int): String {
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

/**
 * The default ac is evaluated on each call. It prefers FApp1's activity, falls back to the
 * current-activity holder, and throws via !! if both are null. The ViewModel lives in ac's store,
 * not necessarily the receiver's. Because the receiver is a ComponentActivity, this resolves to
 * the local createViewModelLazy below.
 */
@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.activityViewModels(
    ac: ComponentActivity = FApp1.getInstance().getActivity() ?: CurrentActivityHolder.instance.currentActivity!!,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
) = createViewModelLazy(VM::class, { ac.viewModelStore }, factoryProducer ?: { ac.defaultViewModelProviderFactory })

/**
 * Scopes the ViewModel to an activity's store rather than the fragment's. So fragments resolving
 * the same activity share one instance, and it outlives any single fragment. Here the Fragment
 * receiver selects the androidx createViewModelLazy.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.fragmentViewModels(
    ac: ComponentActivity = FApp1.getInstance().getActivity() ?: CurrentActivityHolder.instance.currentActivity!!,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
) =
    createViewModelLazy(VM::class, { ac.viewModelStore }, factoryProducer ?: { ac.defaultViewModelProviderFactory })




/**
 * Uses the decimal text length, not the numeric value. For example, 5 becomes the one-char decoded
 * prefix followed by "5", while 12 stays "12". Because of the minus sign, -5 is already two chars
 * and gets no prefix.
 */
fun padTwoDigits(sec: Int): String {
    return if (sec.toString().length < 2) {
        decode(40, 41, 3150) + sec
    } else "" + sec
}

/**
 * Observers registered under the same key through the observe helpers below receive the value. The
 * default -1, like postString's "" and postBoolean's true, is what gets sent when no data is
 * given.
 */
fun postInt(key: String, data: Int = -1) {
    LiveEventBus.get(key, Int::class.java).post(data)
}

fun postString(key: String, str: String? = "") {
    LiveEventBus.get(key, String::class.java).post(str)
}

fun <T> postEvent(key: String, clazz: Class<T>, data: T) {
    LiveEventBus.get(key, clazz).post(data)
}

fun postBoolean(key: String, data: Boolean = true) {
    LiveEventBus.get(key, Boolean::class.java).post(data)
}

/**
 * Delivery is tied to owner's lifecycle through LiveEventBus, so the observer needs no manual
 * removal when the owner is destroyed.
 */
fun observeInt(key: String, @NonNull owner: LifecycleOwner, @NonNull observer: Observer<Int>) {
    LiveEventBus.get(key, Int::class.java).observe(owner, observer)
}

fun observeString(key: String, @NonNull owner: LifecycleOwner, @NonNull observer: Observer<String>) {
    LiveEventBus.get(key, String::class.java).observe(owner, observer)
}

fun <T> observeEvent(key: String, @NonNull owner: LifecycleOwner, clazz: Class<T>, @NonNull observer: Observer<T>) {
    LiveEventBus.get(key, clazz).observe(owner, observer)
}

fun observeBoolean(key: String, @NonNull owner: LifecycleOwner, @NonNull observer: Observer<Boolean>) {
    LiveEventBus.get(key, Boolean::class.java).observe(owner, observer)
}


/**
 * Both permission names are decoded on every call. The result is true only when both are granted;
 * one missing grant yields false.
 */
fun hasRequiredPermissions(context: Context): Boolean {
    val firstPermission = decode(272, 312, 3385)
    val secondPermission = decode(312, 353, 5710)

    return (ContextCompat.checkSelfPermission(context, firstPermission) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, secondPermission) == PackageManager.PERMISSION_GRANTED)
}

/**
 * Below Android Q this returns an absolute external-storage path. From Q on it is only a relative
 * one, such as "Pictures/<app name>/". Both forms end with "/", so callers append file names
 * directly.
 */
fun getPictureDirectory(): String {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        Environment.getExternalStorageDirectory().absolutePath + "/" +
                Environment.DIRECTORY_PICTURES + "/" +
                FApp1.getInstance().getString(R.string.app_name1) + "/"
    } else {
        Environment.DIRECTORY_PICTURES + "/" + FApp1.getInstance().getString(R.string.app_name1) + "/"
    }
}

/**
 * The store and factory are produced lazily. ViewModelLazy creates the instance on first value
 * access and caches it. A null factoryProducer falls back to the receiver's default factory, not
 * the store owner's.
 */
@MainThread
fun <VM : ViewModel> ComponentActivity.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory
    }

    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}

/**
 * The presence of the decoded one-char marker in url decides which of the two decoded templates is
 * used. Both receive the same six arguments in the same order. A null id or auth is formatted by
 * String.format as the text "null".
 */
fun buildRequestUrl(url: String, id: String?, auth: String?): String {
    return if (url.indexOf(decode(44, 45, 5437), 0, false) != -1) {
        String.format(
            decode(51, 108, 160),
            url, com.blankj.utilcode.util.AppUtils.getAppVersionName(), decode(45, 51, 5410), id, auth, FApp1.getInstance().channel
        )
    } else {
        String.format(
            decode(158, 215, 6905),
            url, com.blankj.utilcode.util.AppUtils.getAppVersionName(), decode(45, 51, 5410), id, auth, FApp1.getInstance().channel
        )
    }
}

/**
 * Reads the JSON text under key and parses it as a list. The element type T is erased at runtime,
 * so Gson cannot know T from this token.
 */
fun <T> getStringList(key: String, defaults: String = ""): MutableList<T>? {
    val listType: Type = object : TypeToken<List<T?>?>() {}.type
    return Gson().fromJson(MmkvStore.getInstance().getString(key, defaults), listType)
}

fun readBooleanFlag() = MmkvStore.getInstance().getBoolean(decode(470, 477, 1931), false)

fun putInt2(keyString: String, values: Int) {
    MmkvStore.getInstance().putInt(keyString, values)
}

/**
 * Returns the elements of nowList that are absent from beforeList, with duplicates collapsed. For
 * example, before [1,2] and now [2,3,3] give {3}.
 */
fun <T> differenceOf(beforeList: MutableList<T>?, nowList: MutableList<T>?): Set<T> {
    val beforeSet = HashSet(beforeList)
    val nowSet: MutableSet<T> = HashSet(nowList)
    nowSet.removeAll(beforeSet)
    return nowSet
}

/**
 * Stores the list as a Gson JSON string, which getStringList reads back under the same key.
 */
fun <T> putStringList(key: String, list: MutableList<T>) {
    MmkvStore.getInstance().putString(key, Gson().toJson(list))
}

/**
 * Output is always three colon-separated fields. For example, 3725 gives minute 62 and sec 5, then
 * hour 1 and newMinute 2, so each field is the padded 1, 2 and 5.
 */
fun formatDuration(second: Int): String {
    // The padded form of 0, reused for the hour field under an hour and the minute field under a
    // minute.
    val format = padTwoDigits(0)
    val minute = second / 60
    val sec = second % 60
    return when {
        // Negative input also lands here, and padTwoDigits leaves values such as -5 unprefixed.
        second < 60 -> {
            format + ":" + format + ":" + padTwoDigits(second)
        }
        second < 3600 -> {
            format + ":" + padTwoDigits(minute) + ":" + padTwoDigits(sec)
        }
        second >= 3600 -> {
            val hour = minute / 60
            val newMinute = minute % 60
            padTwoDigits(hour) + ":" + padTwoDigits(newMinute) + ":" + padTwoDigits(sec)
        }
        else -> {
            decode(397, 405, 7765)
        }
    }
}

/**
 * Shows the application's dialog only when it is not already showing, so repeated calls do not
 * stack shows. Any failure is printed and swallowed.
 */
fun showHomeView() {
    try {
        val dialog = FApp1.getInstance().dialog
        if (!dialog.isShow) {
            dialog.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun dismissDialogIfShown() {
    try {
        if (FApp1.getInstance().dialog.isShow) {
            // Only the application's loading dialog is closed: BaseDialog.cleanAll() detached every
            // dialog before its exit ran, which left their views (the VIP offer's too) on screen.
            FApp1.getInstance().dialog.dismiss()
        }
    } catch (e: java.lang.Exception) {
        // Failures while dismissing are only printed, so callers never see an exception from this
        // helper.
        e.printStackTrace()
    }
}
