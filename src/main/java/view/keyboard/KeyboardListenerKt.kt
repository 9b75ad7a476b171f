/*
 * Detects the soft keyboard opening and closing for a view by watching how the window's visible
 * height changes on each global layout pass. All state lives in view tags, so the open and close
 * callbacks share one layout listener per view. Attaching either callback again only replaces that
 * callback.
 */
package view.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.fenrania.and.binding.R

private var View.closeKeyboardListener: ((originHeight: Int) -> Unit)?
    get() = getTag(R.id.kbl_close_keyboard) as ((Int) -> Unit)?
    set(closeKeyboardListener) {
        setTag(R.id.kbl_close_keyboard, closeKeyboardListener)
    }

private var View.keyboardOpened: Boolean
    get() = getTag(R.id.kbl_keyboard_opened) == true
    set(keyboardOpened) {
        setTag(R.id.kbl_keyboard_opened, keyboardOpened)
    }

private var View.openKeyboardListener: ((height: Int) -> Unit)?
    get() = getTag(R.id.kbl_open_keyboard) as ((Int) -> Unit)?
    set(openKeyboardListener) {
        setTag(R.id.kbl_open_keyboard, openKeyboardListener)
    }

/**
 * -1 means not yet measured; the layout listener fills it in on its first pass.
 */
private var View.originHeight: Int
    get() = getTag(R.id.kbl_origin_height) as? Int ?: -1
    set(originHeight) {
        setTag(R.id.kbl_origin_height, originHeight)
    }
private var View.originVisibleHeight: Int
    get() = getTag(R.id.kbl_origin_visible_height) as? Int ?: -1
    set(originVisibleHeight) {
        setTag(R.id.kbl_origin_visible_height, originVisibleHeight)
    }
private var View.visibleHeight: Int
    get() = getTag(R.id.kbl_visible_height) as? Int ?: -1
    set(visibleHeight) {
        setTag(R.id.kbl_visible_height, visibleHeight)
    }

private val View._visibleHeight: Int
    get() {
        val displayFrame = Rect()
        getWindowVisibleDisplayFrame(displayFrame)
        return displayFrame.height()
    }

fun View.attachCloseKeyboardListener(block: ((originHeight: Int) -> Unit)? = null) {
    this.attachKeyboardListener()
    closeKeyboardListener = block
}

fun View.attachOpenKeyboardListener(block: ((height: Int) -> Unit)? = null) {
    this.attachKeyboardListener()
    openKeyboardListener = block
}

private fun View.attachKeyboardListener() {
    // Guard so that repeated attach calls do not add a second layout listener.
    if (getTag(R.id.kbl_keyboard_listener) == true) return
    val height = height
    if (height > 0) {
        originHeight = height
        originVisibleHeight = _visibleHeight
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (originHeight < 0) {
                originHeight = this@attachKeyboardListener.height
            }
            val displayVisibleHeight = _visibleHeight
            if (originVisibleHeight < 0) {
                originVisibleHeight = displayVisibleHeight
            }
            // For example, a visible frame of 2000 px shrinking to 1200 px gives 800, which
            // exceeds the 100 dp threshold and counts as the keyboard opening.
            val keyboardHeight = originVisibleHeight - displayVisibleHeight
            if (!keyboardOpened && keyboardHeight > dpToPx(100)) {
                openKeyboardListener?.invoke(keyboardHeight)
                keyboardOpened = true
            }
            // Closing is judged against the previous pass's height, not the original: a rise of
            // more than 100 dp since the last layout means the keyboard went away.
            if (keyboardOpened && visibleHeight > 0) {
                if (displayVisibleHeight - visibleHeight > dpToPx(100)) {
                    closeKeyboardListener?.invoke(originHeight)
                    keyboardOpened = false
                }
            }
            // Remembered for the next pass's closing check.
            visibleHeight = displayVisibleHeight
        }
    })
    setTag(R.id.kbl_keyboard_listener, true)
}
