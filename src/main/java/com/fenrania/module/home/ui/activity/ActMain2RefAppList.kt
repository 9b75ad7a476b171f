/*
 * A function object that forwards each app list, null included, to the activity's onAppListChanged
 * handler.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.and.libapp.entiy.EntityVAppInfo

class ActMain2RefAppList(
  private val receiver: ActMain2,
) : (ArrayList<EntityVAppInfo>?) -> Unit {
  override fun invoke(p1: ArrayList<EntityVAppInfo>?) {
    receiver.onAppListChanged(p1)
  }

}
