/*
 * Function value that hands a nullable EntityVAppInfo, null included, straight to
 * FragHome.freshList.
 */
package com.fenrania.module.home.ui.fragment

import com.fenrania.and.libapp.entiy.EntityVAppInfo

internal class FreshListFunction(private val receiver: FragHome) : (EntityVAppInfo?) -> Unit {
    override fun invoke(info: EntityVAppInfo?) {
        receiver.freshList(info)
    }
}
