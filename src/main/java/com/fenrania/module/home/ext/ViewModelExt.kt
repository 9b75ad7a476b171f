package com.fenrania.module.home.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A view model of another activity ([owner], asked when the property is first read), shared with
 * that activity and living as long as it does.
 */
inline fun <reified VM : ViewModel> ComponentActivity.vmsActivity(noinline owner: () -> ComponentActivity): Lazy<VM> =
    lazy { ViewModelProvider(owner())[VM::class.java] }
