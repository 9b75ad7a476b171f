package com.fenrania.module.home.ui.fragment

/**
 * Function value that forwards any value, null included, to FragHome.updateStatus.
 */
internal class UpdateStatusFunction(private val receiver: FragHome) : (Any?) -> Unit {
    override fun invoke(status: Any?) {
        receiver.updateStatus(status)
    }
}
