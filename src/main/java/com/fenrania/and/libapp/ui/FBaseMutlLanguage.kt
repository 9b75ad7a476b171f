/*
 * Fixes the order of a screen's set-up inside onCreate: restart check, parameters, navigation bar,
 * extra set-up, content, and then the observers. Every step is an empty hook except loadContent,
 * so a subclass overrides only the steps it needs.
 */
package com.fenrania.and.libapp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens. onCreate runs the steps in a fixed order; a screen overrides the ones it
 * needs. [loadContent] builds the screen, by default through [initView] then [initData].
 */
abstract class FBaseMutlLanguage : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkRestartFlag(savedInstanceState)
        // If checkRestartFlag finished the activity, the remaining steps are skipped, so a closing
        // screen builds no views and registers no observers.
        if (isFinishing) return
        initParams(savedInstanceState)
        // Every screen passes the same values here. Because the base hook is empty, they only have
        // an effect where a subclass overrides applyNavigationBar.
        applyNavigationBar(isFitWindow = true, islight = true, requireColor = android.R.color.white)
        onExtraInit(savedInstanceState)
        loadContent(savedInstanceState)
        // Observers are attached after loadContent, so the views exist by the time the first value
        // arrives.
        observeViewModels(savedInstanceState)
        observeExitSignal(savedInstanceState)
    }

    /** Finishes here when this start must not show the screen. */
    open fun checkRestartFlag(savedInstanceState: Bundle?) {}

    open fun initParams(savedInstanceState: Bundle?) {}

    open fun applyNavigationBar(isFitWindow: Boolean, islight: Boolean, requireColor: Int) {}

    open fun onExtraInit(savedInstanceState: Bundle?) {}

    open fun loadContent(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun observeViewModels(savedInstanceState: Bundle?) {}

    open fun observeExitSignal(savedInstanceState: Bundle?) {}
}
