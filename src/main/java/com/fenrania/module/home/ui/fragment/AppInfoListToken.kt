/*
 * Captures the generic type MutableList<EntityVAppInfo> so Gson can read a JSON array into that
 * typed list.
 */
package com.fenrania.module.home.ui.fragment

import com.google.gson.reflect.TypeToken
import com.fenrania.and.libapp.entiy.EntityVAppInfo

internal class AppInfoListToken : TypeToken<MutableList<EntityVAppInfo>>()
