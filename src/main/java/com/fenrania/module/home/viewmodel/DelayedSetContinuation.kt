/*
 * Suspend callback that waits delayFinish milliseconds and then stores its argument as the value
 * of viewModel.getOpenShootResult(); if the coroutine is cancelled during the delay, nothing is
 * stored.
 */
package com.fenrania.module.home.viewmodel

import kotlinx.coroutines.delay

internal class DelayedSetContinuation(
    private val delayFinish: Long,
    private val viewModel: ViewModelHome
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        delay(delayFinish)
        viewModel.getOpenShootResult().value = p1
    }
}
