/*
 * Supplies one shared, stateless callback that accepts a nullable Uri and Intent and does nothing
 * with them.
 */
package com.fenrania.module.home.ui.activity

import android.content.Intent
import android.net.Uri

private object EmptyUriIntentCallback : (Uri?, Intent?) -> Unit {
    override fun invoke(uri: Uri?, intent: Intent?) {
        // Intentionally ignores the result.
    }
}
