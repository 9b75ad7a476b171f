/*
 * Forwards each AlertInfo, which may be null, to AcWebview.handleAlertInfo along with the held
 * activity.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.module.home.entiy.AlertInfo

internal class ModelEventHandler(private val receiver: AcWebview) : (AlertInfo?) -> Unit {
    override fun invoke(alertInfo: AlertInfo?) {
        AcWebview.handleAlertInfo(receiver, alertInfo)
    }
}
