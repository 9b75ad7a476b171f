package com.fenrania.renlenor.fdatabase.table

/**
 * 待核验的购买：购买凭证与其内容（table_EntityPurse）
 */
data class EntityPurse(val key: String?, val value: String?)
