package com.fenrania.renlenor.fdatabase.table

/**
 * 已克隆的应用：虚拟用户 id 与包名，及其名称、标签与是否默认（table_EntityDefault）
 */
data class EntityDefault(
    val id: Int,
    val packageName: String?,
    val appName: String? = "",
    val defaultHome: String? = "",
    val appLabel: String? = "",
    val isDefault: Boolean = false,
)
