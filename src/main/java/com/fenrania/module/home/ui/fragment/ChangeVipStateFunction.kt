/*
 * Wraps FragHome.changeVipState as a function value taking a nullable User.
 */
package com.fenrania.module.home.ui.fragment

import com.fenrania.and.libapp.entiy.User

internal class ChangeVipStateFunction(private val receiver: FragHome) : (User?) -> Unit {
    override fun invoke(user: User?) {
        receiver.changeVipState(user)
    }
}
