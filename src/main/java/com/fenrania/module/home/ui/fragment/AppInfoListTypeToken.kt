/*
 * Gives Gson the full generic type of a nullable list of nullable EntityVAppInfo.
 */
package com.fenrania.module.home.ui.fragment

import com.google.gson.reflect.TypeToken
import com.fenrania.and.libapp.entiy.EntityVAppInfo

class AppInfoListTypeToken internal constructor() : TypeToken<MutableList<EntityVAppInfo?>?>()
