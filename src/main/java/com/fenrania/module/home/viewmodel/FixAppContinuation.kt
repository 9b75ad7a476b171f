package com.fenrania.module.home.viewmodel

/**
 * A result callback that deliberately ignores whatever value it receives.
 */
internal class FixAppContinuation : suspend (Any?) -> Unit {

    // Nothing to do with the result
    override suspend fun invoke(p1: Any?) {
    }
}
