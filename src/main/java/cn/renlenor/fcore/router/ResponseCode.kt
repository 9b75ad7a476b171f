/*
 * Subclasses map a path to a module service. getHomeService may return null for a path that has no
 * service.
 */
package cn.renlenor.fcore.router

/**
 * 首页模块路由的基类：按路径取得模块服务。
 */
abstract class ResponseCode {
    abstract fun getHomeService(path: String): IRouterServer?
}
