package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData
import lib.locale.util.LocaleUtil
import java.util.Locale

/**
 * Each call builds a new LiveData seeded with the locale current at that moment.
 */
internal object LocaleLiveDataFactory : () -> MutableLiveData<Locale> {
        override operator fun invoke(): MutableLiveData<Locale> =
                MutableLiveData(LocaleUtil.getLocale())

}
