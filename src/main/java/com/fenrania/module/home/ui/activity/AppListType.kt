/*
 * Captures `List<EntityVAppInfo>` so Gson can deserialize typed elements.
 */
package com.fenrania.module.home.ui.activity

import com.google.gson.reflect.TypeToken
import com.fenrania.and.libapp.entiy.EntityVAppInfo

class AppListType : TypeToken<List<EntityVAppInfo>>() {}
