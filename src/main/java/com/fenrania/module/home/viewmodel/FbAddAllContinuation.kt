/*
 * Adds every given entry to the home view model's app info list.
 */
package com.fenrania.module.home.viewmodel

import com.fenrania.and.libapp.entiy.EntityVAppInfo

private fun ViewModelHome.fbAddAll(list:List<EntityVAppInfo>) {
    getAppInfoList().addAll(list)
}
