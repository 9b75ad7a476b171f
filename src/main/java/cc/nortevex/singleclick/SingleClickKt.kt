/*
 * Lets a click listener run only if enough uptime has passed since the last accepted click. The
 * time of that click is stored as a tag on the view itself or on its Activity's decor view, so
 * buttons can share one limit. The binding adapter connects XML attributes to this check.
 */
package cc.nortevex.singleclick

import android.app.Activity
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter

/**
 * 绑定一个点击事件，并在指定的时间内防止重复点击
 *
 * @param interval 点击间隔，单位 ms
 * @param isShareSingleClick 是否共享同一个页面多个按钮的单击事件（如果为 true，则在所在 Activity 内共享防连点，找不到 Activity 时只针对自己;如果为 false，则只针对自己来防连点）
 * @param listener 监听事件
 */
fun View.handleSingleClick(
    interval: Int = SingleClickConfig.defaultInterval(),
    isShareSingleClick: Boolean = true,
    listener: View.OnClickListener
) {
    // In shared mode the timestamp lives on the Activity's decor view, so every shared view in
    // that Activity reads one time. With no Activity or window, this view is used.
    val decorView =
        (if (isShareSingleClick) findActivity(this)?.window?.decorView else this) ?: this
    //上一次单击的时间，默认0
    val lastClickTimeMillis =
        (decorView.getTag(R.id.single_click_tag_last_single_click_millis) as? Long) ?: 0L
    // No tag reads as 0. For example, with last at 1000, now at 1300 and interval 500, 300 < 500
    // and the click is dropped.
    if (SystemClock.uptimeMillis() - lastClickTimeMillis >= interval) {
        // The time is recorded before the listener runs.
        decorView.setTag(
            R.id.single_click_tag_last_single_click_millis,
            SystemClock.uptimeMillis()
        )
        listener.onClick(this)
    }
}

/**
 * 获取 View 所在的 Activity
 */
private fun findActivity(view: View): Activity? {
    var context = view.context
    // Walks the baseContext chain. A context that is not a ContextWrapper ends the search with
    // null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * 使用 BindingAdapter 适配，根据 XML 中的属性名分别设置点击间隔、是否共享以及点击事件
 */
@BindingAdapter(
    value = ["singleClickInterval", "isShareSingleClick", "onSingleClick"],
    requireAll = false
)
fun View.setSingleClick(
    interval: Int? = SingleClickConfig.defaultInterval(),
    isShareSingleClick: Boolean? = true,
    listener: View.OnClickListener? = null
) {
    // Without a listener nothing is set, so any existing click listener stays.
    listener ?: return
    // The interval check runs on each click, not at binding time.
    setOnClickListener {
        handleSingleClick(
            interval ?: SingleClickConfig.defaultInterval(),
            isShareSingleClick ?: true,
            listener
        );
    }
}
