/*
 * Private lambda that returns a new, empty mutable list of EntityVAppInfo.
 */
package com.fenrania.module.home.viewmodel

import com.fenrania.and.libapp.entiy.EntityVAppInfo

private val NewAppListFactory: (() -> MutableList<EntityVAppInfo>) = {
    mutableListOf()
}
