package com.fenrania.module.home.cache

import android.net.Uri
import com.elrozo.virtual.client.core.VirtualCore
import com.elrozo.virtual.remote.VAppInstallerParams

/** One more copy of a package the virtual space already holds: the next free virtual user gets it. */
object InstallPlanner {

    class Plan(val userId: Int, val success: Boolean)

    fun installMultiple(packageName: String): Plan {
        val result = VirtualCore.get().installPackage(Uri.parse("package:$packageName"), VAppInstallerParams())
        return Plan(result.userId, result.status == 0)
    }
}
