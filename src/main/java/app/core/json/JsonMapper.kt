/*
 * Wraps one shared Gson behind a private constructor, so all callers serialize through
 * JsonMapper.instance.
 */
package app.core.json

import com.google.gson.Gson

/**
 * 对象与 JSON 之间的转换
 */
class JsonMapper private constructor() {
    private val gson = Gson()

    /**
     * Gson writes a null value as the text null.
     */
    fun toJson(value: Any?): String = gson.toJson(value)

    companion object {
        val instance = JsonMapper()
    }
}
