package com.fenrania.module.home.viewmodel

/**
 * Completion block that does nothing.
 */
internal fun emptyCompletionHandler(): suspend () -> Unit = {}
