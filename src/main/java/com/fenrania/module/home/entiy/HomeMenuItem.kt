/*
 * A mutable holder that starts with a null title and a zero id and icon.
 */
package com.fenrania.module.home.entiy

/** One entry of a clone's menu: its title, its action id and its icon. */
class HomeMenuItem {
    var title: String? = null
    var id: Int = 0
    var logo: Int = 0
}
