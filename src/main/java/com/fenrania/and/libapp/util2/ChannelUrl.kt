package com.fenrania.and.libapp.util2

import android.net.Uri
import com.fenrania.and.libapp.app.FApp1

/**
 * The web page's address with the app's install channel added as a query parameter.
 */
fun String.appendChannel(): String =
    Uri.parse(this).buildUpon().appendQueryParameter("channel", FApp1.getInstance().channel).build().toString()
