package com.fenrania.module.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The cover over a grid item that plays the "cloning" animation (see [EnterAnimController]). */
class EnterAnimLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
