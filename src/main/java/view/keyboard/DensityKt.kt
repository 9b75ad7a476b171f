/*
 * Converts a dp value to whole pixels using system display metrics, truncating any fraction.
 */
package view.keyboard

import android.content.res.Resources
import android.util.TypedValue

fun dpToPx(dp: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
