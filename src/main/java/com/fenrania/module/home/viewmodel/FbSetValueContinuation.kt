/*
 * Sets the view model's hot-data holder to the hot section of the given home data.
 */
package com.fenrania.module.home.viewmodel

import com.fenrania.module.home.entiy.HomeData

private fun ViewModelHome.fbSetValue(it: HomeData) {
    getHomeHotData().setValue(
        it.getHomeHot()
    )
}
