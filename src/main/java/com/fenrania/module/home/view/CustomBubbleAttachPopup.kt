/*
 * Gives the bubble popup library's base view its content layout; attaching the bubble to its
 * anchor and showing it are left to BubbleAttachPopupView.
 */
package com.fenrania.module.home.view

import android.content.Context
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.fenrania.module.home.R

/**
 * The first-use bubble over the home grid's first clone: a tip that tapping the icon opens the
 * clone. [type] 1 is the home grid's bubble.
 */
class CustomBubbleAttachPopup(context: Context, private val type: Int) : BubbleAttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.act_home_custom_popup
}
