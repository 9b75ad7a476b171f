/*
 * Handles the confirm button of a dialog shown from ActMain2. Depending on a stored MMKV flag, it
 * runs the view model's pending action or posts a fixed string instead.
 */
package com.fenrania.module.home.ui.activity

import app.settings.MmkvStore
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.view.BaseDialog
import com.fenrania.module.home.cache.postString
import lib.popup.core.callback.ConfirmCallback
import lib.popup.core.data.PendingAction

class PlayConfirmListener(
  private val activity: ActMain2,
) : ConfirmCallback<BaseDialog>() {

  override fun onConfirm(dialog: BaseDialog?) {
    // The flag defaults to true when it is unset, so with no stored value only a null pending
    // action leads to the else branch.
    if (MmkvStore.getInstance().getBoolean(decode(0, 23, 1913), true) && activity.homeViewModel.pendingAction.value != null) {
      FApp1.Companion.getInstance().setShowDialogFrist(true)
      (activity.homeViewModel.pendingAction.value as PendingAction?)?.let {
        it.execute()
      }
    } else {
      decode(23, 50, 4931).postString()
    }
  }

  companion object {
    private val STRING_TABLE = shortArrayOf(
      1834, 1833, 1830, 1840, 1834, 1830, 1855, 1840, 1835, 1834, 1837, 1830, 1834, 1841,
      1846, 1838, 1830, 1853, 1840, 1848, 1845, 1846, 1854, 4865, 4886, 4880, 4892, 4872, 4870, 4890, 4892, 4875,
      4876, 4878, 4870, 4892, 4871, 4874, 4866, 4879, 4876, 4868, 4892, 4871, 4874, 4880, 4878, 4874, 4880, 4880
    )

    // Decodes a slice of the XOR-encoded string table.
    private fun decode(start: Int, end: Int, key: Int): String {
      // Builds end minus start chars, so decode(23, 50, 4931) takes table indices 23 to 49, 27
      // chars.
      val chars = CharArray(end - start)
      for (i in chars.indices) chars[i] = (STRING_TABLE[start + i].toInt() xor key).toChar()
      return String(chars)
    }
  }
}
