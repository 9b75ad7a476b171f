/*
 * Maps the given packages to their package names in the same order, keeping duplicates, so an
 * empty input gives an empty list.
 */
package com.fenrania.module.home.repository.repo

import android.content.pm.PackageInfo

/**
 * 包名提取器
 * 从应用信息列表中提取包名
 */
class PackageNameExtractor(private val packages: List<PackageInfo>) {

    /**
     * 提取包名列表
     */
    fun extract(): List<String> {
        return packages.map { it.packageName }.toMutableList()
    }
}
