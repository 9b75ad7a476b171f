/*
 * Creates a Fragment's view binding on first read and drops it when the view lifecycle is
 * destroyed, so a read after the view is recreated builds a new one. Reads must fall within the
 * view's lifetime, because viewLifecycleOwner throws outside it.
 */
package cn.renlenor.fcore.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * @Description Fragment ViewBinding封装处理类
 */
class FragmentBindingDelegate<VB : ViewBinding>(
    private val block: () -> VB
) : ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // An observer is added only when a binding is built, so each view lifecycle gets one.
        binding = binding ?: block().apply {
            // 添加页面生命周期回调
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
                // 视图销毁时释放变量
                fun onDestroyView() {
                    binding = null
                }
            })
        }
        return binding!!
    }
}
