package com.fenrania.and.libapp.database.table

/**
 * 已消耗的商品：商品 sku 与其记录（table_EntityConsume）
 */
data class EntityConsume(val sku: String?, val value: String?)
