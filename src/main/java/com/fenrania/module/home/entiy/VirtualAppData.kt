package com.fenrania.module.home.entiy

import android.graphics.drawable.Drawable
import android.os.Parcelable

abstract class VirtualAppData : Parcelable {
    abstract val label: String?
    abstract val versionName: String?
    abstract val packageName: String?
    abstract val icon: Drawable?
    abstract val isInstalled: Boolean
    abstract val isDisguisable: Boolean
    abstract val userId: Int
    /**
     * Mutable UI and disguise state kept apart from the abstract app data; empty strings mean no
     * disguise value is set.
     */
    var isSelected: Boolean = false
    var disguiseName: String = ""
    var disguiseNameEnable: Boolean = false
    var disguiseIconPath: String = ""
    var disguiseIconEnable: Boolean = false
    abstract val iconUrl: String?
    abstract val title: String?
}
