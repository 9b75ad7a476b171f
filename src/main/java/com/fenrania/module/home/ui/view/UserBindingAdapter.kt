/*
 * Supplies Data Binding adapters that fill the home screen's user widgets: an avatar image,
 * localized text, the nickname, and the VIP status. VIP status can show as solid-colored text, as
 * gradient-shaded text or as a status image. Each adapter reads its bound value (User, URL or
 * string ID) and branches on null, then on vipStatus 0, 1 or 2. For status 2 it also branches on
 * FApp1's channel, which is compared with strings rebuilt by decode from the shared encodedStrings
 * table. Strings and color arrays are fetched through the FApp1 singleton, and the Locale
 * parameters are never read in the bodies; they only make the binding run the adapter again when
 * the bound locale changes.
 */
package com.fenrania.module.home.ui.view

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import coil.imageLoader
import coil.request.ImageRequest
import com.blankj.utilcode.util.TimeUtils
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.entiy.User
import com.fenrania.module.home.R
import com.ruffian.library.widget.RTextView
import java.text.DateFormat
import java.util.Locale

object UserBindingAdapter {

    // XOR-encoded string table, read through decode()
    private val encodedStrings = shortArrayOf(
        7830, 7817, 7813, 7831, 7352, 7339, 7344, 7422, 7319, 7347, 7359, 7353, 7355, 7304,
        7351, 7355, 7337, 7408, 7346, 7345, 7359, 7354, 7414, 7380, 7422, 7422, 7422, 7422, 15608, 7340, 7351, 7410,
        7422, 7351, 7347, 7359, 7353, 7355, 7314, 7345, 7359, 7354, 7355, 7340, 7410, 7422, 7356, 7339, 7351, 7346,
        7354, 7355, 7340, 7415, 5596, 5584, 5585, 5579, 5594, 5575, 5579, 2823, 2845, 2834, 2845, 2918, 2918, 2838,
        1726, 1708, 6164, 6167, 5670, 5677, 3844, 3871, 3942, 3857, 3937, 3859, 3861, 4476, 4471, 4448, 4471, 4408,
        4474, 4471, 4472, 4465, 4408, 4421, 4450, 4452, 4479, 4472, 4465, 4408, 4464, 4473, 4452, 4475, 4471, 4450,
        4414, 4464, 4473, 4452, 4475, 4471, 4450, 4410, 4406, 4412, 4471, 4452, 4465, 4453, 4415, 5313, 5318, 5315,
        5315, 5342, 5315, 5319, 5342, 5313, 5313, 3135, 3128, 3081, 3081, 3144, 3159, 3102, 3100, 3085, 3120, 3095,
        3082, 3085, 3096, 3095, 3098, 3100, 3153, 3152, 3159, 3102, 3100, 3085, 3114, 11359, 3083, 3110, 3089, 3094,
        3092, 3100, 3110, 3084, 3082, 3100, 3083, 3110, 3087, 3088, 3081, 3110, 3100, 3095, 3101, 3110, 3085, 3088,
        3092, 3100, 3152, 4147, 4148, 4101, 4101, 4164, 4187, 4114, 4112, 4097, 4156, 4123, 4102, 4097, 4116, 4123,
        4118, 4112, 4189, 4188, 4187, 4114, 4112, 4097, 4134, 12371, 4122, 4120, 4112, 4138, 4096, 4102, 4112, 4103,
        4138, 4099, 4124, 4101, 4138, 4112, 4123, 4113, 4124, 4123, 4114, 4138, 4097, 4124, 4120, 4112, 4188, 586,
        526, 523, 531, 7383, 7315, 7318, 7310, 7300, 3078, 3097, 3093, 3079, 1928, 1923, 1940, 1923, 1996, 1934,
        1923, 1932, 1925, 1996, 1969, 1942, 1936, 1931, 1932, 1925, 1996, 1924, 1933, 1936, 1935, 1923, 1942, 1994,
        1924, 1933, 1936, 1935, 1923, 1942, 1998, 1986, 1992, 1923, 1936, 1925, 1937, 1995, 6249, 6254, 6251, 6251,
        6262, 6251, 6255, 6262, 6249, 6249, 2102, 2097, 2048, 2048, 2113, 2142, 2071, 2069, 2052, 2105, 2078, 2051,
        2052, 2065, 2078, 2067, 2069, 2136, 2137, 2142, 2071, 2069, 2052, 2083, 10326, 2050, 2095, 2072, 2079, 2077,
        2069, 2095, 2053, 2051, 2069, 2050, 2095, 2054, 2073, 2048, 2095, 2069, 2078, 2068, 2095, 2052, 2073, 2077,
        2069, 2137, 9353, 9358, 9407, 9407, 9470, 9441, 9384, 9386, 9403, 9350, 9377, 9404, 9403, 9390, 9377, 9388,
        9386, 9447, 9446, 9413, 9455, 9455, 9455, 9455, 1257, 9376, 9378, 9386, 9360, 9402, 9404, 9386, 9405, 9360,
        9401, 9382, 9407, 9360, 9386, 9377, 9387, 9382, 9377, 9384, 9360, 9403, 9382, 9378, 9386, 9446, 5227, 5241,
        4471, 4468, 2400, 2411, 6354, 6357, 6372, 6372, 6309, 6330, 6387, 6385, 6368, 6365, 6394, 6375, 6368, 6389,
        6394, 6391, 6385, 6332, 6333, 6330, 6387, 6385, 6368, 6343, 14514, 6395, 6393, 6385, 6347, 6369, 6375, 6385,
        6374, 6347, 6370, 6397, 6372, 6347, 6385, 6394, 6384, 6397, 6394, 6387, 6347, 6368, 6397, 6393, 6385, 6333,
        6562, 6630, 6627, 6651, 2917, 2849, 2852, 2876, 2870
    )

    /**
     * Bound through the attribute name "loadAvator" exactly as spelled. A null url shows the
     * default avatar at once. Any non-null value goes to the app's Coil image loader, which shows
     * the same default drawable as a placeholder while loading and as the fallback on failure, and
     * crossfades the loaded image in.
     */
    @JvmStatic
    @BindingAdapter("loadAvator")
    fun loadAvatar(view: ImageView, url: String?) {
        if (url == null) {
            view.setImageResource(R.drawable.ic_defult_ava)
        } else {
            // enqueue is asynchronous: the method returns before the image arrives, and the
            // request's target writes the result into this view later.
            view.context.imageLoader.enqueue(
                ImageRequest.Builder(view.context)
                    .data(url)
                    .crossfade(true)
                    .placeholder(R.drawable.ic_defult_ava)
                    .error(R.drawable.ic_defult_ava)
                    .target(view).build()
            )
        }
    }

    /**
     * Both attributes are required. nowLocal is not read; because Data Binding calls the adapter
     * again whenever either bound value changes, a locale change repeats the lookup and refreshes
     * the text.
     */
    @JvmStatic
    @BindingAdapter(
        "typelocal",
        "textStrId"
    )
    fun setTextFromResource(view: TextView?, nowLocal: Locale?, str: Int) {
        // The string is resolved through the application instance's resources, not the view's
        // context. str must be a valid string resource ID, or getString throws
        // Resources.NotFoundException. A null view skips the call entirely.
        view?.setText(FApp1.getInstance().getString(str))
    }

    /**
     * 绑定 VIP 状态到 TextView 或 ImageView
     *
     * @param view 目标视图，TextView 或 ImageView
     * @param user 用户对象
     * @param nowLocal 本地化设置
     */
    @JvmStatic
    @BindingAdapter("typeText", "local", requireAll = false)
    fun bindVipState(view: View?, user: User?, nowLocal: Locale?) {
        // With no user, the view is reset to the not-a-member state here. The when below then
        // matches nothing, since user?.vipStatus is null and no branch (1, 2 or 0) equals null.
        if (user == null) {
            when (view) {
                is TextView -> {
                    view.text = FApp1.getInstance().getString(R.string.str_home_user_novip_desc)
                    // The color comes from a string rebuilt by decode. Color.parseColor throws
                    // IllegalArgumentException if that text is not a color format it accepts.
                    view.setTextColor(Color.parseColor(decode(61, 68, 2852)))
                }

                is ImageView -> {
                    // The image depends on FApp1's channel, matched against three decoded
                    // two-character strings. Any other channel leaves the previous image in place.
                    when (FApp1.getInstance().channel) {
                        decode(72, 74, 5699) -> view.setImageResource(R.drawable.ic_open_vip_en)
                        decode(68, 70, 1732) -> view.setImageResource(R.drawable.ic_open_vip)
                        decode(70, 72, 6240) -> view.setImageResource(R.drawable.ic_open_vip_tw)
                    }
                }
            }
        }
        // For a non-null user, vipStatus picks the branch. Any value other than 0, 1 or 2 leaves
        // the view exactly as it was.
        when (user?.vipStatus) {
            1 -> {
                // VIP 有效期结束
                if (view is TextView) {
                    // Statuses 1 and 2 use the color decoded from indices 74 to 81. Status 0 and a
                    // null user use the one from indices 61 to 68.
                    view.setTextColor(Color.parseColor(decode(74, 81, 3879)))
                    val endTime = user.vipExpireTime
                    // vipExpireTime is treated as seconds and scaled to milliseconds for TimeUtils.
                    // For example, 1_700_000_000 becomes 1_700_000_000_000 ms. If vipExpireTime is an
                    // Int, the multiplication overflows.
                    val date = TimeUtils.millis2String(endTime.times(1000), DateFormat.getDateInstance())
                    // DateFormat.getDateInstance() formats in the default locale at call time, so
                    // the date follows the device locale rather than nowLocal. The formatted date
                    // fills the single placeholder of the end-time string.
                    view.text =
                        String.format(FApp1.getInstance().getString(R.string.str_home_user_vip_end_time), date)
                } else if (view is ImageView) {
                    // For status 1 the ImageView gets the same drawable whatever the channel is.
                    view.setImageResource(R.drawable.vip_yes)
                }
            }

            2 -> {
                if (view is TextView) {
                    // The color is set before the channel check. A TextView whose channel matches
                    // none of the three cases therefore gets the new color but keeps its old text.
                    view.setTextColor(Color.parseColor(decode(74, 81, 3879)))
                }
                when (FApp1.getInstance().channel) {
                    decode(72, 74, 5699) -> {
                        if (view is TextView) {
                            // A vipDays of exactly 1 appends the four-character suffix decoded
                            // from indices 229 to 233; any other count appends the five-character
                            // one from 233 to 238. For example, vipDays 3 becomes "3" followed by
                            // the second suffix, and that string fills the ending-time
                            // placeholder.
                            if (user.vipDays == 1) {
                                view.text = String.format(
                                    FApp1.getInstance()
                                        .getString(R.string.str_home_user_vip_ending_time),
                                    "${user.vipDays}${decode(229, 233, 618)}"
                                )
                            } else {
                                view.text = String.format(
                                    FApp1.getInstance()
                                        .getString(R.string.str_home_user_vip_ending_time),
                                    "${user.vipDays}${decode(233, 238, 7415)}"
                                )
                            }
                        } else if (view is ImageView) {
                            view.setImageResource(R.drawable.ic_renew_vip_en)
                        }
                    }

                    // This channel and the next one pass the bare day count with no suffix; for
                    // example, vipDays 5 fills the placeholder with "5".
                    decode(68, 70, 1732) -> {
                        if (view is TextView) {
                            view.text = String.format(
                                FApp1.getInstance()
                                    .getString(R.string.str_home_user_vip_ending_time),
                                user.vipDays.toString()
                            )
                        } else if (view is ImageView) {
                            view.setImageResource(R.drawable.ic_renew_vip)
                        }
                    }

                    decode(70, 72, 6240) -> {
                        if (view is TextView) {
                            view.text = String.format(
                                FApp1.getInstance()
                                    .getString(R.string.str_home_user_vip_ending_time),
                                user.vipDays.toString()
                            )
                        } else if (view is ImageView) {
                            view.setImageResource(R.drawable.ic_renew_vip_tw)
                        }
                    }
                }
            }
            // Produces the same output as the null-user path above, so a user with status 0 and a
            // missing user look identical on screen.
            0 -> {
                // 没有会员
                if (view is TextView) {
                    view.text = FApp1.getInstance().getString(R.string.str_home_user_novip_desc)
                    view.setTextColor(Color.parseColor(decode(61, 68, 2852)))
                } else if (view is ImageView) {
                    when (FApp1.getInstance().channel) {
                        decode(72, 74, 5699) -> view.setImageResource(R.drawable.ic_open_vip_en)
                        decode(68, 70, 1732) -> view.setImageResource(R.drawable.ic_open_vip)
                        decode(70, 72, 6240) -> view.setImageResource(R.drawable.ic_open_vip_tw)
                    }
                }
            }

        }
    }

    @JvmStatic
    @BindingAdapter(
        "typeText1",
        "local",
        requireAll = false
    )
    /**
     * requireAll = false lets a layout set only typeText1; the locale is unread and only causes
     * the adapter to run again. A null user shows the not-logged-in string, otherwise the user's
     * nickname is shown unchanged.
     */
    fun bindNickname(view: TextView, user: User?, nowLocal: Locale?) {
        if (user == null) {
            view.text = FApp1.getInstance().getString(R.string.str_home_no_user_login)
        } else {
            view.text = user.nickname
        }
    }

    @JvmStatic
    @BindingAdapter(
        "typeText2",
        "local",
        requireAll = false
    )
    /**
     * Follows the same branching as bindVipState, but draws text with a horizontal gradient from
     * R.array.array_color_nick_desc instead of a solid color, and uses vip_yes or vip_no for
     * images. The null-user path accepts any TextView, whereas the status branches update only an
     * RTextView; another TextView is left unchanged when a user is present.
     */
    fun bindVipGradient(view: View?, user: User?, nowLocal: Locale?) {
        if (user == null) {
            when (view) {
                is TextView -> {
                    view.text = FApp1.getInstance().getString(R.string.str_home_user_novip_desc)
                    // Approximates the drawn width as textSize times character count; for example,
                    // 14 px × 10 characters gives 140 px. The gradient runs from x = 0 across that
                    // span, and CLAMP extends the end colors beyond it, so the estimate only
                    // shifts where the colors stop changing.
                    val width = view.paint.textSize * view.text.length
                    // The positions array has two entries, so the color array resource must hold
                    // exactly two colors. LinearGradient throws IllegalArgumentException when the
                    // two lengths differ.
                    val shader = LinearGradient(
                        0F,
                        0F,
                        width,
                        0F,
                        FApp1.getInstance().resources.getIntArray(R.array.array_color_nick_desc),
                        floatArrayOf(0F, 1F),
                        Shader.TileMode.CLAMP
                    )
                    // The shader stays on the view's Paint after this call, so it also colors any
                    // text set later until another shader replaces it. invalidate forces a redraw,
                    // because changing the Paint alone does not schedule one.
                    view.paint.setShader(shader)
                    view.invalidate()
                }

                is ImageView -> {
                    // For a null user the ImageView shows vip_no, the same drawable as status 0,
                    // whatever the channel is.
                    view.setImageResource(R.drawable.vip_no)
                }
            }

        }
        when (user?.vipStatus) {
            1 -> {
                // VIP 有效期结束
                if (view is RTextView) {
                    val endTime = user.vipExpireTime
                    // Uses the same seconds-to-milliseconds scaling and default-locale date format
                    // as the status 1 branch of bindVipState.
                    val date = TimeUtils.millis2String(endTime.times(1000), DateFormat.getDateInstance())
                    view.text =
                        String.format(FApp1.getInstance().getString(R.string.str_home_user_vip_end_time), date)
                    // The width is measured after the text is set, so the gradient spans the
                    // formatted end-time string rather than any earlier text.
                    val width = view.paint.textSize * view.text.length
                    val shader = LinearGradient(
                        0F,
                        0F,
                        width,
                        0F,
                        FApp1.getInstance().resources.getIntArray(R.array.array_color_nick_desc),
                        floatArrayOf(0F, 1F),
                        Shader.TileMode.CLAMP
                    )
                    view.paint.setShader(shader)
                    view.invalidate()
                } else if (view is ImageView) {
                    view.setImageResource(R.drawable.vip_yes)
                }
            }

            2 -> {
                // The channel is compared with strings from a different slice of the table, and
                // with different keys, than in bindVipState: indices 390 to 396 here, 68 to 74
                // there.
                when (FApp1.getInstance().channel) {
                    decode(394, 396, 2309) -> {
                        if (view is RTextView) {
                            // As in bindVipState, a vipDays of exactly 1 picks the shorter suffix
                            // (indices 446 to 450) and any other count picks the longer one (450
                            // to 455).
                            if (user.vipDays == 1) {
                                view.text = String.format(
                                    FApp1.getInstance()
                                        .getString(R.string.str_home_user_vip_ending_time),
                                    "${user.vipDays}${decode(446, 450, 6530)}"
                                )
                            } else {
                                view.text = String.format(
                                    FApp1.getInstance()
                                        .getString(R.string.str_home_user_vip_ending_time),
                                    "${user.vipDays}${decode(450, 455, 2885)}"
                                )
                            }
                            // The width is measured after the suffix is appended, so it covers the
                            // whole string. A channel that matches no case skips the text, the
                            // shader and the image alike.
                            val width = view.paint.textSize * view.text.length
                            val shader = LinearGradient(
                                0F,
                                0F,
                                width,
                                0F,
                                FApp1.getInstance()
                                    .resources.getIntArray(R.array.array_color_nick_desc),
                                floatArrayOf((0F), (1F)),
                                Shader.TileMode.CLAMP
                            )
                            view.paint.setShader(shader)
                            view.invalidate()
                        } else if (view is ImageView) {
                            // All three channels use vip_yes for the status 2 image, unlike
                            // bindVipState, which picks a separate renew image per channel.
                            view.setImageResource(R.drawable.vip_yes)
                        }
                    }

                    decode(390, 392, 5137) -> {
                        if (view is RTextView) {
                            view.text = String.format(
                                FApp1.getInstance()
                                    .getString(R.string.str_home_user_vip_ending_time),
                                user.vipDays.toString()
                            )
                            // This channel and the next pass the bare day count, so the width
                            // estimate covers only the digits plus the surrounding resource text.
                            val width = view.paint.textSize * view.text.length
                            val shader = LinearGradient(
                                0F,
                                0F,
                                width,
                                0F,
                                FApp1.getInstance()
                                    .resources.getIntArray(R.array.array_color_nick_desc),
                                floatArrayOf(0F, 1F),
                                Shader.TileMode.CLAMP
                            )
                            view.paint.setShader(shader)
                            view.invalidate()
                        } else if (view is ImageView) {
                            view.setImageResource(R.drawable.vip_yes)
                        }
                    }

                    decode(392, 394, 4355) -> {
                        if (view is RTextView) {
                            view.text = String.format(
                                FApp1.getInstance()
                                    .getString(R.string.str_home_user_vip_ending_time),
                                user.vipDays.toString()
                            )
                            val width = view.paint.textSize * view.text.length
                            val shader = LinearGradient(
                                0F,
                                0F,
                                width,
                                0F,
                                FApp1.getInstance()
                                    .resources.getIntArray(R.array.array_color_nick_desc),
                                floatArrayOf(0F, 1F),
                                Shader.TileMode.CLAMP
                            )
                            view.paint.setShader(shader)
                            view.invalidate()
                        } else if (view is ImageView) {
                            view.setImageResource(R.drawable.vip_yes)
                        }
                    }
                }
            }
            0 -> {
                // 没有会员
                if (view is RTextView) {
                    // Shows the same text as the null-user path, but only for an RTextView; that
                    // path updates any TextView.
                    view.text = FApp1.getInstance().getString(R.string.str_home_user_novip_desc)
                    val width = view.paint.textSize * view.text.length
                    val shader = LinearGradient(
                        0F,
                        0F,
                        width,
                        0F,
                        FApp1.getInstance().resources.getIntArray(R.array.array_color_nick_desc),
                        floatArrayOf(0F, 1F),
                        Shader.TileMode.CLAMP
                    )
                    view.paint.setShader(shader)
                    view.invalidate()
                } else if (view is ImageView) {
                    view.setImageResource(R.drawable.vip_no)
                }
            }
        }
    }

    /**
     * Rebuilds a string from encodedStrings[start until end] by XOR-ing each entry with key and
     * keeping the low 16 bits as a char. The result has end − start characters; for example,
     * decode(72, 74, k) yields two. start must be at least 0 and end must not exceed the table
     * size. If end is less than start, the array size is negative and the call throws.
     */
    private fun decode(start: Int, end: Int, key: Int): String {
        val chars = CharArray(end - start)
        for (i in 0 until end - start) {
            // Nothing is cached, so every binding pass that compares channels or parses colors
            // decodes its strings again.
            chars[i] = (encodedStrings[start + i].toInt() xor key).toChar()
        }
        return String(chars)
    }
}
