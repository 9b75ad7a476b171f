package com.fenrania.proxy.login.service

import cn.renlenor.fcore.router.IRouterServer

/**
 * 登录模块对外提供的服务。
 */
interface ILoginService : IRouterServer
