package com.fenrania.module.home.entiy

import java.util.Locale

/** One row of the language screen: the language's own name, its locale, and whether it is the one in use. */
data class UserLanguage(val name: String, val locale: Locale, var isSelected: Boolean = false)
