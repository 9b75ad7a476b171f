/*
 * Keeps the List<CacheApp> type at runtime for Gson deserialization.
 */
package com.fenrania.module.home.repository.repo

import com.google.gson.reflect.TypeToken
import com.fenrania.module.home.entiy.CacheApp

class CacheAppsTypeToken : TypeToken<List<CacheApp>>()
