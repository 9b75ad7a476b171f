/*
 * Private lambda that builds a new, empty SingleLiveEvent for CustomDialog values.
 */
package com.fenrania.module.home.viewmodel

import com.fenrania.and.libapp.util2.SingleLiveEvent

private val ProgressHolderFactory : (() -> SingleLiveEvent<com.kongzue.dialogx.dialogs.CustomDialog>) = {
    SingleLiveEvent()
}
