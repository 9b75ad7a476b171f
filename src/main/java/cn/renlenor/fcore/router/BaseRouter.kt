/*
 * Subclasses map a route path to its module service and must return a non-null one.
 */
package cn.renlenor.fcore.router

/**
 * 模块路由的基类：按路径取得模块服务。
 */
abstract class BaseRouter {
    abstract fun getServer(path: String): IRouterServer
}
