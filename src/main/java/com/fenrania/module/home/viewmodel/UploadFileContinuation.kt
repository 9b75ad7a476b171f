/*
 * Uploads a file and then submits a callback form through repo. The upload body's key is a decoded
 * prefix plus the URL-encoded last segment of the file path. On success the returned url is logged
 * and, when present, added to the form. Whatever the upload outcome, the form starts from
 * buildUserInfo, gets type and content, and the result of submitting it is returned.
 */
package com.fenrania.module.home.viewmodel

import app.core.result.ApiResult
import cn.renlenor.fcore.extension.logVerbose
import com.fenrania.and.libapp.util.buildUserInfo
import com.fenrania.module.home.entiy.UploadResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Each decode call reads its own slice of this table with its own key, given as start and end
 * indices into it.
 */
private val encodedStrings = shortArrayOf(
32051, 32049, 32060, 32060, 32112, 32036, 32063, 32112, 32119, 32034, 32053, 32035,
32037, 32061, 32053, 32119, 32112, 32050, 32053, 32054, 32063, 32034, 32053, 32112, 32119, 32057, 32062,
32038, 32063, 32059, 32053, 32119, 32112, 32039, 32057, 32036, 32056, 32112, 32051, 32063, 32034, 32063,
32037, 32036, 32057, 32062, 32053, 26258, 26262, 26266, 26268, 26270, 26324, 26251, 26261, 26268, 27291,
27274, 27293, 27289, 27276, 27293, 27344, 27317, 27293, 27292, 27281, 27289, 27308, 27265, 27272, 27293,
27350, 27272, 27289, 27274, 27275, 27293, 27344, 27354, 27281, 27285, 27289, 27295, 27293, 27351, 27272,
27286, 27295, 27354, 27345, 27348, 27352, 27294, 27345, 24317, 24245, 24314, 24313, 24296, 24308, 24311,
24302, 24303, 24318, 24267, 24314, 24303, 24307, 23737, 31961, 31938, 31963, 31963, 31895, 31956, 31958,
31961, 31961, 31960, 31939, 31895, 31957, 31954, 31895, 31956, 31958, 31940, 31939, 31895, 31939, 31960,
31895, 31961, 31960, 31961, 31898, 31961, 31938, 31963, 31963, 31895, 31939, 31950, 31943, 31954, 31895,
31964, 31960, 31939, 31963, 31966, 31961, 31897, 31990, 31941, 31941, 31958, 31950, 31883, 31971, 31881,
24493, 24492, 24510, 24533, 24512, 24686, 24677, 24680, 24676, 24687, 24686, 24611, 24677, 24682, 24678,
24686, 24615, 24619, 24617, 24670, 24671, 24653, 24614, 24627, 24617, 24610, 22810, 22814, 22802, 22804,
22806, 22865, 22856, 22867, 22805, 22810, 22815, 22806, 22813, 22802, 22814, 22806, 22862, 22865, 26600,
26596, 26597, 26623, 26606, 26597, 26623, 26190, 26179, 26186, 26207, 32528, 32528, 32528, 32603, 32596,
32593, 32600, 32541, 27916, 27912, 27906, 27962, 27913, 27916, 27926, 27921
)
// XOR-decodes the slice [start, end) of the table with the given key
private fun decode(start: Int, end: Int, key: Int): String {
val sb = StringBuilder()
// Output length is end minus start, so decode(109, 110, ...) yields one character and equal bounds
// yield an empty string.
for (index in 0 until end - start) {
sb.append((encodedStrings[start + index].toInt() xor key).toChar())
}
return sb.toString()
}
suspend fun ViewModelCallBack.uploadFileContinuation(
    file: File,
    type: Int,
    content: String,
): ApiResult<*> {
    val fileRequestBody: RequestBody = file.asRequestBody(decode(47, 56, 26363).toMediaTypeOrNull())
    val path = file.absolutePath
    val split = path.split(decode(109, 110, 23702)).toTypedArray()
    // split always returns at least one element, so this index is valid; with no separator in the
    // path the whole path becomes the name.
    var name = split[split.size - 1]
    try {
        // If encoding fails the raw name is kept and the upload still proceeds.
        name = URLEncoder.encode(name, decode(162, 167, 24568))
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    val requestBodyMap: Map<String, RequestBody> = mapOf(decode(188, 206, 22899) + name to fileRequestBody)
    val resultBestChoose = repo.uploadFile(requestBodyMap)
    // Any non-success result skips url handling and falls through to the plain submission below.
    if (resultBestChoose is ApiResult.Success<*>) {
        // A null data gives a null uploadResult, so only the url field is left out.
        val uploadResult: UploadResult? = resultBestChoose.data as UploadResult?
        logVerbose(decode(217, 225, 32573) + uploadResult?.url)
        val map = buildUserInfo()
        map[decode(213, 217, 26170)] = type.toString()
        map[decode(206, 213, 26507)] = content
        // The file url field is added only when the result carries a url; otherwise the callback
        // is submitted without it.
        uploadResult?.url?.let { map[decode(225, 233, 28005)] = it }
        return repo.submitCallBack(map)
    }
    // The callback is still submitted after a failed upload, with type and content but no url.
    val map = buildUserInfo()
    map[decode(213, 217, 26170)] = type.toString()
    map[decode(206, 213, 26507)] = content
    return repo.submitCallBack(map)
}
