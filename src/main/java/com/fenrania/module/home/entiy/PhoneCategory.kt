package com.fenrania.module.home.entiy

/**
 * 机型伪装的品牌与机型
 */
data class PhoneCategory(val list: MutableList<ResponseCode>?) : java.io.Serializable {
    /** 一个品牌及其机型 */
    data class ResponseCode(val name: String?, val models: MutableList<String>?) : java.io.Serializable
}
