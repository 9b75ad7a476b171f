package com.fenrania.and.wkabd.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The splash screen's loading animation: an indeterminate spinner.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs)
