/*
 * Exposes getNowPackages as an internal suspend extension on RepoHome.
 */
package com.fenrania.module.home.repository.repo

internal suspend fun RepoHome.nowPackagesSuspend(): List<String> =
    getNowPackages()
