/*
 * Adapts ActMain2 into a callback that passes each app info value, null included, to
 * onAppInfoChanged.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.and.libapp.entiy.EntityVAppInfo

class ActMain2RefAppInfo(
  private val receiver: ActMain2,
) : (EntityVAppInfo?) -> Unit {
  override fun invoke(p1: EntityVAppInfo?) {
    receiver.onAppInfoChanged(p1)
  }

}
