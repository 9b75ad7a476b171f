package com.fenrania.and.libapp.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.fenrania.and.libapp.R

open class ThemedViewFactory : BaseViewFactory() {
    override fun createSeparator(context: Context?): View? {
        val separator = super.createSeparator(context)
        // The background is applied before the null check, so a null separator reaches
        // applyBackground, and the !! on the next line then throws.
        ViewStyler.applyBackground(separator, ColorDrawable(-0x131314))
        // INVISIBLE keeps the separator's space in the layout while hiding it, unlike GONE.
        separator!!.visibility = View.INVISIBLE
        return separator
    }

    override fun createTitleView(context: Context): TextView? {
        val titleView = super.createTitleView(context)
        // -0x1 is 0xFFFFFFFF, opaque white text.
        titleView?.setTextColor(-0x1)
        // Pressed and selected both use 0x22000000, black at alpha 0x22 (34 of 255, about 13%), so
        // both states look the same.
        ViewStyler.applyBackground(
            titleView, StateDrawables.StateDrawableBuilder()
                .normal(ColorDrawable(Color.TRANSPARENT))
                .pressed(ColorDrawable(0x22000000))
                .selected(ColorDrawable(0x22000000))
                .build()
        )
        return titleView
    }

    override fun createBackgroundDrawable(context: Context?): Drawable {
        // Transparent, so the container's own background shows through.
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createSubtitleView(context: Context?): TextView? {
        val subtitleView = super.createSubtitleView(context)
        subtitleView?.setTextColor(-0x1)
        ViewStyler.applyBackground(
            subtitleView, StateDrawables.StateDrawableBuilder()
                .normal(ColorDrawable(Color.TRANSPARENT))
                .pressed(ColorDrawable(0x22000000))
                .selected(ColorDrawable(0x22000000))
                .build()
        )
        return subtitleView
    }

    override fun createHintView(context: Context?): TextView? {
        val hintView = super.createHintView(context)
        hintView?.setTextColor(-0x1)
        return hintView
    }

    override fun createBackArrow(context: Context): Drawable? {
        return ViewStyler.loadDrawable(context, R.drawable.bar_arrows_left_white)
    }
}
