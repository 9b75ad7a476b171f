package cn.renlenor.fcore.router

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 模块对外服务的基础接口，由 ARouter 按路由创建并调用 init。
 */
interface IRouterServer : IProvider
