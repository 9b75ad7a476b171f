package com.fenrania.module.home.entiy

import android.net.Uri

/** One image of the device's media store, as the image chooser lists it. */
data class ImageBean(val id: Long, val uri: Uri, val displayName: String?)
