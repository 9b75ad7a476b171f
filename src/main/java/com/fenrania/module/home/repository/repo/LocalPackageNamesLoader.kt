/*
 * Runs LocalNetDataLoader in the given scope and suspends until its string list is returned.
 */
package com.fenrania.module.home.repository.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LocalPackageNamesLoader(
    private val scope: CoroutineScope
) {
    suspend fun load(): List<String> = scope.async { LocalNetDataLoader().load() }.await()
}
