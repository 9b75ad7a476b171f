/*
 * Turns two VirtualCore calls into a Plan that carries a virtual user id and a success flag.
 */
package com.fenrania.module.home.cache

import android.net.Uri
import com.elrozo.virtual.client.core.VirtualCore
import com.elrozo.virtual.remote.VAppInstallerParams

/** A package the virtual space already holds: one more copy of it for the next free virtual user, or the copy it has. */
object InstallPlanner {

    class Plan(val userId: Int, val success: Boolean)

    fun installMultiple(packageName: String): Plan {
        val result = VirtualCore.get().installPackage(Uri.parse("package:$packageName"), VAppInstallerParams())
        /**
         * Only a status of zero counts as success. The user id from the result is kept even when
         * the install failed.
         */
        return Plan(result.userId, result.status == 0)
    }

    /** The copy the virtual space already holds of a package (its first user); nothing is installed. */
    fun queryInfo(packageName: String): Plan {
        val users = VirtualCore.get().getInstalledAppInfo(packageName, 0)?.getInstalledUsers()
        // If the installed users are [3, 5], the result is Plan(3, true). If the package is absent
        // or has no users, the result is Plan(0, false), so a zero user id always means failure
        // here.
        return Plan(users?.firstOrNull() ?: 0, users?.isNotEmpty() == true)
    }
}
