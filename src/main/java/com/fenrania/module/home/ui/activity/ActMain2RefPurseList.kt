/*
 * A function object that forwards each nullable list of purse entities to the activity's
 * onPurseListChanged.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.renlenor.fdatabase.table.EntityPurse

class ActMain2RefPurseList(
  private val receiver: ActMain2,
) : (List<EntityPurse>?) -> Unit {
  override fun invoke(p1: List<EntityPurse>?) {
    receiver.onPurseListChanged(p1)
  }

}
