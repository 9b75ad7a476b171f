package com.fenrania.module.home.entiy

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType is overridden from b_2 and defaults to 0.
 */
data class MediaItem(
    var path: String? = null,
    var mUri: Uri? = null,
    val havePicPath: Boolean = false,
    override var itemType: Int = 0,
    var isSelected: Boolean = false,
) : MultiItemEntity
