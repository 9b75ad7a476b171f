/*
 * A callback that hands any event object, even null, to handleEvent.
 */
package com.fenrania.module.home.ui.activity

class ActMain2RefHandleEvent(
  private val receiver: ActMain2,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    receiver.handleEvent(p1)
  }

}
