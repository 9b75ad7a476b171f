/*
 * Ignores everything the intent carries and shows one fixed, localized toast for every broadcast
 * it receives.
 */
package com.fenrania.module.home.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.Toaster
import com.fenrania.module.home.R

/** Told by the launcher once it has pinned a clone's shortcut: says so to the user. */
class ShortcutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Toaster.print(context.getString(R.string.str_home_shortcut_created))
    }
}
