/*
 * Declares a contract for objects exposing an optional footer node.
 */
package com.chad.library.d.a.z.d

interface c {

    val footerNode: com.chad.library.adapter.base.entity.node.BaseNode?
}
