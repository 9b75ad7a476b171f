/*
 * Applies a possibly null User it receives to the activity's VIP state.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.and.libapp.entiy.User

internal class UserInfoHandler(private val vip: AcVip) : (User?) -> Unit {
    override fun invoke(user: User?) {
        vip.applyUserVip(user)
    }
}
