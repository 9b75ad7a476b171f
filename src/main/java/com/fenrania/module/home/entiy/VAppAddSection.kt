/*
 * Wraps one content object for a sectioned list adapter. Whether a row is a header depends only on
 * whether content is a SectionTitle. appInfo, data and isSection are aliases for content and
 * isTitle.
 */
package com.fenrania.module.home.entiy

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * One row of the clone list: a section title ([SectionTitle]) or an app ([content] is its
 * EntityVAppInfo), with how many copies are chosen ([count]) on the multi-clone screen.
 */
class VAppAddSection(
    val content: Any?,
    var count: Int = 0,
    val isHot: Boolean = false,
    val isShowTag: Boolean = false,
) : SectionEntity {

    /**
     * The cast to Any? makes this call the primary constructor. Without it, the call would resolve
     * to this same constructor and delegate to itself.
     */
    constructor(title: SectionTitle) : this(title as Any?)

    /** The multi-clone screen shows the copy count and its buttons. */
    var isMultiMode = false

    val isTitle: Boolean get() = content is SectionTitle

    val appInfo: Any? get() = content

    override val isHeader: Boolean get() = isTitle

    fun isSection() = isTitle

    val data: Any? get() = content

    /** A section's title, its kind, and [isHot] for the server's hot apps. */
    class SectionTitle(val title: String?, val type: Int = 0, val isHot: Boolean = false)
}
