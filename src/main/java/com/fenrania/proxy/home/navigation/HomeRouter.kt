/*
 * Opens app screens through ARouter, packing each target's extras (bundles, string lists,
 * parcelable lists, url and title strings) before calling navigation. Route paths and extra keys
 * that are not passed in come from decode, which rebuilds them from slices of one shared short
 * table on every call. Callers pick a variant by need: plain navigation, navigation with an
 * Activity and request code for a result, or with a NavigationCallback as well. openAppDetail also
 * writes an icon cache entry before navigating, and openHome and openHomeWithCallback log an
 * analytics event first.
 */
package com.fenrania.proxy.home.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import cn.renlenor.fcore.router.IRouterServer
import cn.renlenor.fcore.router.ResponseCode
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.proxy.home.service.IHomeService
import java.util.ArrayList

class HomeRouter:ResponseCode(){

    private companion object{
        /**
         * Every fixed key and route path in this class is a [start, end) slice of this table, and
         * each slice is XORed with its own key, so a slice only yields its text with the matching
         * key.
         */
        private val ENCODED_STRINGS = shortArrayOf(3977, 3980, 3993, 3980, 7104, 7121, 7108, 7128, 2607, 2664, 2671, 2669, 2661, 2607,
            2675, 2661, 2674, 2678, 2665, 2659, 2661, 8303, 8308, 8301, 8301, 8225, 8290, 8288, 8303, 8303, 8302, 8309,
            8225, 8291, 8292, 8225, 8290, 8288, 8306, 8309, 8225, 8309, 8302, 8225, 8303, 8302, 8303, 8236, 8303, 8308,
            8301, 8301, 8225, 8309, 8312, 8305, 8292, 8225, 8290, 8302, 8300, 8239, 8303, 8288, 8300, 8306, 8239, 8305,
            8307, 8302, 8313, 8312, 8239, 8297, 8302, 8300, 8292, 8239, 8306, 8292, 8307, 8311, 8296, 8290, 8292, 8239,
            8264, 8265, 8302, 8300, 8292, 8274, 8292, 8307, 8311, 8296, 8290, 8292, 9112, 9097, 9116, 9088, 412, 397,
            408, 388, 692, 9792, 8099, 8110, 8122, 8097, 8108, 8103, 8080, 1984, 1989, 2000, 1989, 2043, 1990, 2001,
            1994, 2237, 2220, 2233, 2213, 9317, 9314, 9316, 9317, 2252, 2249, 2268, 2249, 9556, 9560, 9561, 9539, 9554,
            9551, 9539, 3184, 3169, 3188, 3176, 3296, 3308, 3309, 3319, 3302, 3323, 3319, 7394, 7411, 7398, 7418, 8013,
            8015, 8002, 8002, 8012, 8015, 8013, 8005, 4235, 4231, 4230, 4252, 4237, 4240, 4252, 3409, 3392, 3413, 3401,
            8469, 8464, 8458, 8461, 8498, 8476, 8448, 864, 869, 895, 888, 1532, 1531, 1509, 3859, 3854, 3859, 3851,
            3842, 1688, 1759, 1752, 1754, 1746, 1688, 1750, 1748, 1731, 1688, 1760, 1746, 1749, 1729, 1758, 1746, 1728,
            4367, 4360, 4374, 9807, 9810, 9807, 9815, 9822, 4747, 4812, 4811, 4809, 4801, 4747, 4805, 4807, 4816, 4747,
            4851, 4801, 4806, 4818, 4813, 4801, 4819, 8846, 8834, 8835, 8857, 8840, 8853, 8857, 4077, 4074, 4084, 8086,
            8075, 8086, 8078, 8071, 6997, 6930, 6933, 6935, 6943, 6997, 6939, 6937, 6926, 6997, 6957, 6943, 6936, 6924,
            6931, 6943, 6925, 654, 649, 663, 5984, 6013, 5984, 6008, 6001, 2588, 2651, 2652, 2654, 2646, 2588, 2642,
            2640, 2631, 2588, 2660, 2646, 2641, 2629, 2650, 2646, 2628, 2687, 2652, 2642, 2647, 2650, 2653, 2644, 3505,
            3490, 3505, 3514, 3488, 3467, 3516, 3515, 3513, 3505, 3492, 3509, 3507, 3505, 3467, 3505, 3500, 3492, 3515,
            3495, 3489, 3494, 3505, 5240, 5183, 5176, 5178, 5170, 5240, 5174, 5172, 5155, 5240, 5142, 5172, 5155, 5151,
            5176, 5178, 5170, 6796, 6815, 6796, 6791, 6813, 6838, 6785, 6790, 6788, 6796, 6809, 6792, 6798, 6796, 6838,
            6796, 6801, 6809, 6790, 6810, 6812, 6811, 6796, 7540, 7475, 7476, 7478, 7486, 7540, 7482, 7480, 7471, 7540,
            7450, 7480, 7471, 7443, 7476, 7478, 7486)

        //按区间与异或值还原字符串
        private fun decode(start: Int, end: Int, key: Int): String {
            // Output length is end - start, so decode(8, 21, 2560) yields 13 chars from indexes 8
            // to 20; equal bounds give an empty string, and end below start makes CharArray throw.
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                // Each short is widened to Int, XORed with key, then narrowed to a Char, which
                // keeps only the low 16 bits.
                chars[index] = (ENCODED_STRINGS[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }

    override fun getHomeService(path: String): IRouterServer? {
        // The route comes from the table, and the navigation result is cast to IHomeService before
        // being returned as IRouterServer.
        return  ARouter.getInstance().build(decode(8, 21, 2560)).navigation() as IHomeService
    }

    /**
     * 打开指定地址的页面
     */
    fun openPath(path:String){
        ARouter.getInstance().build(path).navigation()
    }

    /**
     * 打开应用详情
     */
    fun openAppDetail(path:String,vAppInfo:EntityVAppInfo,needFinish:Boolean){
        val bundle = Bundle()
        // The app info and finish flag go into one Bundle, which is attached under a single key at
        // the final navigation.
        bundle.putParcelable(decode(106, 107, 708),vAppInfo)
        bundle.putBoolean(decode(107, 108, 9762),needFinish)
        //预写缓存
        if(CacheDiskStaticUtils.getDrawable(decode(108, 115, 8143)+vAppInfo.appId) == null) {
            CacheDiskStaticUtils.put(decode(108, 115, 8143)+vAppInfo.appId,vAppInfo.iconRemote)
        }
        ARouter.getInstance().build(path).withBundle(decode(115, 123, 1956),bundle).navigation()
    }

    /**
     * 打开页面并传入字符串列表
     */
    fun openStringList(path:String,strs:ArrayList<String>){
        ARouter.getInstance().build(path).withStringArrayList(decode(131, 135, 2216),strs).navigation()
    }

    /**
     * 打开目录页面返回数据
     */
    fun openForResult(context: Activity, path:String, code:Int){
        // Passing an Activity and request code lets ARouter start the page for a result delivered
        // back to that Activity.
        ARouter.getInstance().build(path).navigation(context,code)
    }

    /**
     * 打开目录页面返回数据
     */
    fun openForResultWithCallback(context: Activity, path:String, code:Int, callback:NavigationCallback){
        ARouter.getInstance().build(path).navigation(context,code,callback)
    }

    /**
     * listKey defaults to a decoded key, but callers may name their own; because list follows a
     * defaulted parameter, callers that skip listKey must pass list by name.
     */
    fun openParcelableList(context: Activity, path:String, code:Int,listKey:String = decode(0, 4, 4077),list:ArrayList<out Parcelable>){
        ARouter.getInstance().build(path).withParcelableArrayList(listKey, list).navigation(context,code)
    }

    fun openUrlWithTitle(url:String,title:String){
        // The url and title extras use keys decoded from their own slices; the four url-and-title
        // methods each decode separate slices and differ in target route and in whether an
        // Activity, request code or callback is passed.
        ARouter.getInstance().build(decode(195, 212, 1719))
            .withString(decode(187, 190, 1417),url)
            .withString(decode(190, 195, 3943),title)
            .navigation()
    }

    fun openUrlWithTitleAndCallback(context: Activity?,url:String,title:String,code:Int,callback: NavigationCallback?){
        // context and callback may be null here and are handed on to navigation unchanged.
        ARouter.getInstance().build(decode(220, 237, 4772))
            .withString(decode(212, 215, 4474),url)
            .withString(decode(215, 220, 9787),title)
            .navigation(context,code,callback)
    }

    fun openUrlWithTitleForResult(context: Activity,url:String,title:String,code:Int){
        ARouter.getInstance().build(decode(252, 269, 7034))
            .withString(decode(244, 247, 3992),url)
            .withString(decode(247, 252, 8162),title)
            .navigation(context,code)
    }

    /**
     * 打开通用页面
     */
    fun openUrlWithTitleSimple(url:String,title:String){
        ARouter.getInstance().build(decode(277, 301, 2611))
            .withString(decode(269, 272, 763),url)
            .withString(decode(272, 277, 5908),title)
            .navigation()
    }


    /**
     * 打开首页
     */
    fun openHome(){
        // The event is logged before navigation starts, so it is recorded whether or not the route
        // resolves.
        EventTracker2.instance.logEventInAppContext(decode(301, 324, 3540))
        ARouter.getInstance().build(decode(324, 341, 5207)).navigation()
    }

    fun openHomeWithCallback(context: Context?, callback: NavigationCallback?){
        // Same order as openHome, but the caller's context and callback are passed to navigation.
        EventTracker2.instance.logEventInAppContext(decode(341, 364, 6889))
        ARouter.getInstance().build(decode(364, 381, 7515)).navigation(context, callback)
    }

}
