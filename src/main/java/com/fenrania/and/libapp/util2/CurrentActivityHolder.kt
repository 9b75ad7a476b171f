/*
 * One shared instance holds a nullable activity reference that any code can read but only this
 * module can set.
 */
package com.fenrania.and.libapp.util2

import androidx.activity.ComponentActivity

/**
 * The screen currently in front, kept up to date by [AppTracker].
 */
class CurrentActivityHolder private constructor() {
    var currentActivity: ComponentActivity? = null
        internal set

    companion object {
        val instance = CurrentActivityHolder()
    }
}
