package com.fenrania.proxy.home.service

import cn.renlenor.fcore.router.IRouterServer

/**
 * 首页模块对外服务接口。
 */
interface IHomeService : IRouterServer
