/*
 * A callback that forwards each pending action, null included, unchanged to the activity's
 * onPendingActionChanged method.
 */
package com.fenrania.module.home.ui.activity

import lib.popup.core.data.PendingAction

class ActMain2RefPendingAction(
  private val receiver: ActMain2,
) : (PendingAction?) -> Unit {
  override fun invoke(p1: PendingAction?) {
    receiver.onPendingActionChanged(p1)
  }

}
