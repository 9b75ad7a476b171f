package com.fenrania.and.wkabd.app

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.fenrania.module.home.ui.activity.ActMain

/**
 * The app's routes, each path with the screen or service it opens, handed to the router at start:
 * the router's own start-up scan reads dex files, which an app run on the JVM host does not have.
 */
object RouteTable : IRouteGroup {

    private val activities: Map<String, Class<*>> = mapOf(
        "/home/act/ActMain" to ActMain::class.java,
    )

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        for ((path, target) in activities) {
            atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, groupOf(path), -1, Int.MIN_VALUE)
        }
    }

    private fun groupOf(path: String) = path.substring(1, path.indexOf('/', 1))

    fun register(router: ARouter) {
        router.addRouteGroup(this)
    }
}
