/*
 * Styles clickable text in bold with a set color and no underline or shadow, leaving onClick to
 * subclasses; the no-argument constructor parses its color from a string built by decode.
 */
package com.fenrania.and.libapp.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

abstract class ColoredClickableSpan : ClickableSpan, View.OnClickListener {
    private val defaultColor: Int
    private var textColor: Int

    constructor() : super() {
        defaultColor = Color.parseColor(decode(0, 7, 1100))
        textColor = defaultColor
    }

    //The secondary constructor constructs an object with the specified color
    constructor(textColor: Int) : super() {
        defaultColor = Color.parseColor(decode(7, 14, 3723))
        this.textColor = textColor
    }

    /**
     * Calls super first so ClickableSpan applies its link defaults, then overrides them; swapping
     * the order would bring back the link color and underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isFakeBoldText = true
        ds.color = textColor
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
    companion object {
        private val encodedChars = shortArrayOf(
            1135, 1140, 1150, 1141, 1148, 1069, 1066, 3752, 3763, 3769, 3762, 3771, 3818, 3821, 12233, 12254
        )


        /**
         * Builds a string of to minus from chars, each being the table entry at from plus i XORed
         * with key, so from 7 to 14 gives 7 chars.
         */
        private fun decode(from: Int, to: Int, key: Int): String {
            val chars = CharArray(to - from)
            var i = 0
            while (i < to - from) {
                chars[i] = (encodedChars[from + i].toInt() xor key).toChar()
                i++
            }
            return String(chars)
        }
    }

}
