/*
 * Wraps the add dialog fragment and its window in a PopupView whose bindContent does nothing, so
 * the content view is shown with no binding step.
 */
package com.fenrania.module.home.ui.activity

import android.view.View
import android.view.Window
import com.fenrania.and.libapp.view.BaseDialog
import com.fenrania.and.libapp.view.PopupView
import com.fenrania.module.home.ui.fragment.FragDialogAdd

class AddDialogCallback (
  private val dialogFragment: FragDialogAdd,
  window: Window) : PopupView<BaseDialog>(dialogFragment, window) {


  override fun bindContent(dialog: BaseDialog?, view: View) {
    // nothing to bind
  }

}
