/*
 * Holds one app as the clone list shows it, built from a virtual-space install record, a device
 * `PackageInfo` or a `Parcel`. The first two paths set `packageName` and user fields, then call
 * `loadAppInfo` to fill the label and icon. Only the fields named in `writeToParcel` cross a
 * parcel, read back in the same order by the `Parcel` constructor. Text for `displayName` and
 * `toString` comes from `decrypt` over the shared `encodedChars` table. Equality uses only
 * `packageName` and `userId`.
 */
package com.fenrania.and.libapp.entiy

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.elrozo.virtual.client.core.VirtualCore
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elrozo.virtual.helper.InstalledInfoCache
import com.elrozo.virtual.remote.InstalledAppInfo
import com.fenrania.and.libapp.app.FApp1

class EntityVAppInfo : BaseVAppInfo, Parcelable {

    /**
     * 应用名称[com.fenrania.and.libapp.entiy.BaseVAppInfo.getAppName]、
     * 包名[com.fenrania.and.libapp.entiy.BaseVAppInfo.getPackageName]、
     * 是否支持[com.fenrania.and.libapp.entiy.BaseVAppInfo.isEnabled]、
     * 应用状态[com.fenrania.and.libapp.entiy.BaseVAppInfo.getStatus]、
     * 应用路径[com.fenrania.and.libapp.entiy.BaseVAppInfo.getPath]、
     * 应用版本号[com.fenrania.and.libapp.entiy.BaseVAppInfo.getVersionCode]、
     * 用户ID[com.fenrania.and.libapp.entiy.BaseVAppInfo.getUserId]
     * */


    /**
     * 应用图标
     * */
    @Transient
    var iconRemote: Drawable? = null

    /**
     * 应用是否运行中
     * */
    @SerializedName("isAppRunning")
    var isAppRunning = false

    /**
     * 应用是否热门
     * */
    @SerializedName("isHot")
    var isHot = false

    /**
     * 应用是否克隆中
     * */
    @SerializedName("isCloning")
    var isCloning = false

    /**
     * 应用是否安装
     * */
    @SerializedName("isInstalled")
    var isInstalled = false

    /**
     * 应用是否支持多开
     * */
    @SerializedName("isMultInstallMode")
    var isMultInstallMode = false

    /**
     * Not parceled, so it returns to `true` after crossing a `Parcel`, like the other unparceled
     * flags that return to `false`.
     */
    @SerializedName("isShowName")
    var isShowName = true

    /**
     * 应用是否是64位
     * */
    @SerializedName("is64bit")
    var is64bit = false

    /**
     * 应用是否首次被打开
     * */
    @SerializedName("isFirstOpen")
    var isFirstOpen = false

    /**
     * 应用下载地址
     * */
    @SerializedName("downUrl")
    var downUrl: String? = null

    /**
     * 应用图标
     * */
    @SerializedName("appIcon")
    var appIcon: String? = null

    /**
     * 应用版本名称
     * */
    @SerializedName("version")
    var version: String? = null

    /**
     * 自定义图标地址（为空时用应用自身图标）
     * */
    @SerializedName("iconUrl")
    var iconUrl: String? = null

    /**
     * 自定义名称
     * */
    @SerializedName("customName")
    var customName: String? = null

    /**
     * 应用来自设备上已安装的包（否则来自下载的 [apkPath]）
     * */
    @SerializedName("isRemote")
    var isRemote = false

    /**
     * 下载的安装包路径
     * */
    @SerializedName("apkPath")
    var apkPath: String? = null

    /**
     * 是否被选中（多选界面）
     * */
    @Transient
    var isSelected = false

    /**
     * Leaves every field at its default, for filling by hand or by a `SerializedName`-driven JSON
     * reader.
     */
    constructor()

    /**
     * `userId` must be assigned first: both `isFirstOpen(userId)` and `getApplicationInfo(userId)`
     * read it, so moving it later would query with the old value.
     */
    constructor(uid: Int, installedAppInfo: InstalledAppInfo) {
        userId = uid
        is64bit = installedAppInfo.is64bit
        isFirstOpen = installedAppInfo.isFirstOpen(userId)
        packageName = installedAppInfo.packageName
        loadAppInfo(installedAppInfo.getApplicationInfo(userId))
    }

    /** An app installed on the device, as the clone list shows it; it is cloned from the device's package. */
    constructor(packageInfo: PackageInfo) {
        // `isRemote` stays `false` on the other paths.
        packageName = packageInfo.packageName
        isRemote = true
        loadAppInfo(packageInfo.applicationInfo)
    }

    /** How many clones of this app the virtual space holds. */
    fun getCloneCount(): Int = VirtualCore.get().getInstalledAppInfo(packageName, 0)?.getInstalledUsers()?.size ?: 0

    /**
     * Reads values in exactly the order `writeToParcel` writes them; adding, removing or
     * reordering a field on one side without the other shifts every later read.
     */
    constructor(p: Parcel) {
        is64bit = p.readByte().toInt() != 0
        isFirstOpen = p.readByte().toInt() != 0
        userId = p.readInt()
        appName = p.readString()
        packageName = p.readString().toString()
        isEnabled = p.readByte().toInt() != 0
        versionCode = p.readInt()
        path = p.readString()
        status = p.readInt()
        downUrl = p.readString()
        appIcon = p.readString()
        version = p.readString()
        isRemote = p.readByte().toInt() != 0
        apkPath = p.readString()
        iconUrl = p.readString()
        customName = p.readString()
    }

    /**
     * Sets `appName` and `iconRemote`, preferring the `InstalledInfoCache` entry for the package
     * and falling back to the package manager of the `FApp1` instance.
     */
    private fun loadAppInfo(applicationInfo: ApplicationInfo) {
        val appInfoInner = InstalledInfoCache.get(applicationInfo.packageName)
        val pm = FApp1.getInstance().packageManager
        try {
            if (appInfoInner == null) {
                appName = applicationInfo.loadLabel(pm).toString()
                iconRemote = applicationInfo.loadIcon(pm)
            } else {
                appName = appInfoInner.label
                iconRemote = (appInfoInner.icon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fills the format from `decrypt(100, 104, 2246)` with `appName` and a second decrypted string
     * joined to `userId + 1`. The shown number is one-based: user 0 shows 1 and user 2 shows 3.
     */
    val displayName: String
        get() = String.format(decrypt(100, 104, 2246), appName, decrypt(98, 100, 8023) + (userId + 1))

    /**
     * An entry is identified by package and user together, so two clones of one package in
     * different users are unequal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || EntityVAppInfo::class.java != obj.javaClass) return false
        val that = obj as EntityVAppInfo
        if (packageName != that.packageName) return false
        return if (userId != that.userId) false else true
    }

    /**
     * Joins decrypted labels with five of this class's fields, then the superclass text, then a
     * closing parenthesis.
     */
    override fun toString(): String {
        return decrypt(142, 165, 19156) + is64bit +
                decrypt(165, 179, 30280) + isFirstOpen +
                decrypt(179, 189, 20550) + appIcon +
                decrypt(189, 200, 29487) + version +
                decrypt(200, 211, 18453) + downUrl +
                super.toString() +
                ")"
    }

    /**
     * The unparceled fields (`iconRemote`, `isSelected`, `isAppRunning`, `isHot`, `isCloning`,
     * `isInstalled`, `isMultInstallMode`, `isShowName`) are lost across a `Parcel`. Booleans
     * travel as one byte, 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte((if (is64bit) 1 else 0).toByte())
        dest.writeByte((if (isFirstOpen) 1 else 0).toByte())
        dest.writeInt(userId)
        dest.writeString(appName)
        dest.writeString(packageName)
        dest.writeByte((if (isEnabled) 1 else 0).toByte())
        dest.writeInt(versionCode)
        dest.writeString(path)
        dest.writeInt(status)
        dest.writeString(downUrl)
        dest.writeString(appIcon)
        dest.writeString(version)
        dest.writeByte((if (isRemote) 1 else 0).toByte())
        dest.writeString(apkPath)
        dest.writeString(iconUrl)
        dest.writeString(customName)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion `CREATOR` gives the class the static `CREATOR` field that Android's
     * `Parcelable` lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<EntityVAppInfo> {

        override fun createFromParcel(parcel: Parcel): EntityVAppInfo {
            return EntityVAppInfo(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<EntityVAppInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a string of `i2 - i1` chars from `encodedChars` indices `i1` up to but not
         * including `i2`, each XORed with `i3`. For example, `decrypt(100, 104, 2246)` reads
         * indices 100 to 103 and yields four chars. Each caller's indices must stay inside the
         * table.
         */
        private fun decrypt(i1: Int, i2: Int, i3: Int): String {
            val array = CharArray(i2 - i1)
            for (i in 0 until i2 - i1) {
                // Each `Short` is widened to `Int` for the XOR, then narrowed to a `Char`.
                array[i] = (encodedChars[i + i1].toInt() xor i3).toChar()
            }
            return String(array)
        }

        /**
         * Shared by every `decrypt` call; callers address it by absolute index, so inserting or
         * removing values shifts every later range.
         */
        private val encodedChars: ShortArray = shortArrayOf(
            7319, 7312, 7309, 7306, 7327, 7314, 7314, 7323, 7322, 7359, 7310, 7310, 7351, 7312,
            7320, 7313, 9046, 9041, 9036, 9035, 9054, 9043, 9043, 9050, 9051, 9086, 9039, 9039, 9078, 9041, 9049, 9040,
            8977, 9039, 9054, 9052, 9044, 9054, 9048, 9050, 9073, 9054, 9042, 9050, 2267, 2268, 2241, 2246, 2259, 2270,
            2270, 2263, 2262, 2291, 2242, 2242, 2299, 2268, 2260, 2269, 2204, 2261, 2263, 2246, 2291, 2242, 2242, 2270,
            2267, 2257, 2259, 2246, 2267, 2269, 2268, 2299, 2268, 2260, 2269, 2202, 2246, 2266, 2267, 2241, 2204, 2247,
            2241, 2263, 2240, 2299, 2262, 2203, 6821, 6836, 6823, 6838, 6832, 6841, 8055, 8055, 2275, 2229, 2275, 2229,
            5261, 5254, 5265, 5254, 5321, 5259, 5254, 5257, 5248, 5321, 5300, 5267, 5269, 5262, 5257, 5248, 5321, 5249,
            5256, 5269, 5258, 5254, 5267, 5327, 5249, 5256, 5269, 5258, 5254, 5267, 5323, 5319, 5325, 5254, 5269, 5248,
            5268, 5326, 19089, 19130, 19104, 19133, 19104, 19117, 19074, 19093, 19108, 19108, 19101, 19130, 19122,
            19131, 19196, 19133, 19111, 19170, 19168, 19126, 19133, 19104, 19177, 30308, 30312, 30241, 30267, 30222,
            30241, 30266, 30267, 30268, 30215, 30264, 30253, 30246, 30325, 20586, 20582, 20519, 20534, 20534, 20495,
            20517, 20521, 20520, 20603, 29455, 29443, 29529, 29514, 29533, 29532, 29510, 29504, 29505, 29458, 29455,
            18489, 18545, 18554, 18530, 18555, 18496, 18535, 18553, 18485, 18472, 18485, 31620, 31637, 31622, 31639,
            31633, 31640
        )

    }
}
