/*
 * Registers the app's routes with ARouter from code. register adds the router's own generated
 * group, then this object under the group name app, and then the interceptor group through the
 * router's private registerInterceptor. When the router reads the app group it calls loadInto,
 * which turns every entry of activities into an activity RouteMeta. Each route's group is the
 * first segment of its path. Screens listed under two paths get two entries that point to the same
 * class, so either path opens them.
 */
package com.fenrania.and.wkabd.app

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.fenrania.module.home.cache.LoginInterceptor
import com.fenrania.module.home.ui.activity.AcVip
import com.fenrania.module.home.ui.activity.ActStartLauncher
import com.fenrania.module.home.ui.activity.ActModifyPhone
import com.fenrania.module.home.ui.activity.ActCloneApp
import com.fenrania.module.home.ui.activity.ActMutlInstall
import com.fenrania.module.home.ui.activity.ActMutlUninstall
import com.fenrania.module.home.ui.activity.ActMain
import com.fenrania.module.login.ui.ActLogin
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING_VIP
import com.fenrania.proxy.home.table.TABLE_PATH_HOME
import com.fenrania.proxy.login.router.LoginRouter
import com.fenrania.module.home.ui.activity.AcWebview
import com.fenrania.module.home.ui.activity.AcWebviewLoading
import com.fenrania.module.home.ui.activity.ActCallback
import com.fenrania.module.home.ui.activity.ActUserSetting
import com.fenrania.module.home.ui.activity.ActUserSettingAbout
import com.fenrania.module.home.ui.activity.ActUserSettingLanguage
import com.fenrania.module.home.ui.activity.ActUserSettingSafe
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_CALL_BACK
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING_ABOUT
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING_LAUNGAGE
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING_SAFE
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_MODIFY_PHONE
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_CLONE_APP
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_MUTL_INSTALL
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_MUTL_UNINSTALL
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_START_LAUNCHER
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_WEB_VIEW
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_WEB_VIEWLOADING

/**
 * The app's routes, each path with the screen or service it opens, handed to the router before it
 * starts, together with the router's own group (its interceptor and autowiring services) and the
 * app's interceptors: the router's start-up scan for them reads dex files, which an app run on the
 * JVM host does not have.
 */
object RouteTable : IRouteGroup {

    /** Each screen under its route-table path and under the path its @Route names. */
    private val activities: Map<String, Class<*>> = mapOf(
        TABLE_PATH_HOME to ActMain::class.java,
        "/home/act/ActMain" to ActMain::class.java,
        // clone
        TABLE_PATH_ACT_CLONE_APP to ActCloneApp::class.java,
        "/home/act/ActCloneApp" to ActCloneApp::class.java,
        TABLE_PATH_ACT_MUTL_INSTALL to ActMutlInstall::class.java,
        "/home/act/MutlInstall" to ActMutlInstall::class.java,
        // launch
        TABLE_PATH_ACT_START_LAUNCHER to ActStartLauncher::class.java,
        "/home/act/StartLauncher" to ActStartLauncher::class.java,
        // per-clone menu
        TABLE_PATH_ACT_MODIFY_PHONE to ActModifyPhone::class.java,
        TABLE_PATH_ACT_MUTL_UNINSTALL to ActMutlUninstall::class.java,
        "/home/act/MutlUninstall" to ActMutlUninstall::class.java,
        // VIP
        TABLE_PATH_ACT_SETTING_VIP to AcVip::class.java,
        // Me tab
        TABLE_PATH_ACT_SETTING to ActUserSetting::class.java,
        TABLE_PATH_ACT_SETTING_SAFE to ActUserSettingSafe::class.java,
        TABLE_PATH_ACT_SETTING_LAUNGAGE to ActUserSettingLanguage::class.java,
        TABLE_PATH_ACT_SETTING_ABOUT to ActUserSettingAbout::class.java,
        "/home/act/SettingAbout" to ActUserSettingAbout::class.java,
        TABLE_PATH_ACT_WEB_VIEW to AcWebview::class.java,
        TABLE_PATH_ACT_WEB_VIEWLOADING to AcWebviewLoading::class.java,
        TABLE_PATH_ACT_CALL_BACK to ActCallback::class.java,
        // login
        LoginRouter.PATH_LOGIN to ActLogin::class.java,
    )

    /**
     * Writes into the map the router passes in, keyed by path, so a path that is already there is
     * replaced by the entry from activities. Each entry is always built as RouteType.ACTIVITY, so
     * this group cannot carry a service or fragment route.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        for ((path, target) in activities) {
            // For "/home/act/ActMain" the entry is stored under that path with group "home" and
            // ActMain as its destination.
            atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, groupOf(path), -1, Int.MIN_VALUE)
        }
    }

    /** The app's interceptors under their @Interceptor priority, as the router's annotation processor lists them. */
    private val interceptors = IInterceptorGroup { it[10] = LoginInterceptor::class.java }

    /**
     * Takes the text between the leading slash and the next slash, so "/home/act/ActMain" gives
     * "home". A path without a second slash makes indexOf return -1 and substring throw, so every
     * path in activities needs at least two segments.
     */
    private fun groupOf(path: String) = path.substring(1, path.indexOf('/', 1))

    /**
     * Each step throws at start-up if the router's classes do not match: a missing generated group
     * class fails to load, and a renamed registerInterceptor gives NoSuchMethodException. The
     * reflective call passes null as the receiver, so it relies on that method being static.
     */
    fun register() {
        // Adds the router's own generated group before the app's, so that group's routes are known
        // to the router before this object's routes are added.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        // Registers this object, whose loadInto supplies the paths of activities.
        LogisticsCenter.addRouteGroupDynamic("app", this)
        // the router's own entry for a generated interceptor group (private: its build plugin calls it)
        LogisticsCenter::class.java.getDeclaredMethod("registerInterceptor", IInterceptorGroup::class.java)
            .apply { isAccessible = true }.invoke(null, interceptors)
    }
}
