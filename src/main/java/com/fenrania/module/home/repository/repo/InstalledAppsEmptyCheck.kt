package com.fenrania.module.home.repository.repo

import com.elrozo.virtual.client.e.h_2

/**
 * True when no package reported by w(0) passes the e0 check, including when w(0) returns an empty
 * list.
 */
suspend fun RepoHome.InstalledAppsEmptyCheck(): Boolean {
    return h_2.h()
        .w(0)
        .filter {
            h_2.h().e0(it.a)
        }.isEmpty()
}
