/*
 * Supplies one shared factory that returns a new, empty mutable ImageBean list on each call.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.module.home.entiy.ImageBean

private object NewImageBeanList : () -> MutableList<ImageBean> {
    override fun invoke(): MutableList<ImageBean> {
        return mutableListOf()
    }
}
