package com.fenrania.module.home.entiy

/**
 * 文件上传后的地址
 */
data class UploadResult(val url: String?)
