/*
 * Each call builds a new MutableLiveData that starts with the app context's current language, so
 * observers first receive that Locale.
 */
package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale

internal object LocaleLiveDataFactory : () -> MutableLiveData<Locale> {
        override operator fun invoke(): MutableLiveData<Locale> =
                MutableLiveData(LanguageUtils.getAppContextLanguage())

}
