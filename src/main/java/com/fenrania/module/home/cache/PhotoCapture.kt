/*
 * Runs a gallery pick followed by a crop for the host fragment. openGallery starts the picker with
 * REQUEST_CODE_PICK. The host must forward its onActivityResult here, and a successful pick then
 * calls cropImage with size 512. cropImage makes a destination Uri in tempUri, broadcasts it, and
 * starts the crop with REQUEST_CODE_CUT. A successful crop hands tempUri to the listener, so the
 * listener must be set before that result arrives. Intent actions and keys are built at runtime by
 * decode.
 */
package com.fenrania.module.home.cache

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.fragment.app.Fragment

import java.io.File
import java.lang.ref.WeakReference

/**
 * key becomes part of the destination file path and the inserted MediaStore display name.
 */
class PhotoCapture(val fragment: Fragment, var key: String) {

    /**
     * Set to the current time in milliseconds on every cropImage call.
     */
    var tempFileName: String? = null

    /**
     * Null until the first cropImage call. Each crop overwrites it, and it stays null on API 30+
     * if the MediaStore insert returns null.
     */
    var tempUri: Uri? = null

    /**
     * While this is null, a successful crop result is dropped without notice.
     */
    private var onCutFinish: ((Uri?, Intent?) -> Unit)? = null

    /** 请求码 */
    var REQUEST_CODE_PICK = 1001
    /**
     * Both codes are public and mutable. They must stay different from each other, or
     * onActivityResult cannot tell a pick result from a crop result.
     */
    var REQUEST_CODE_CUT = 1002

    /**
     * Every use calls get()!!, so a cleared reference throws a NullPointerException.
     */
    var activityRef = WeakReference<Fragment>(fragment)

    /**
     * Below Q the full path is a plain concatenation with no separator, so getPictureDirectory
     * must end with one. mkdir creates only the last directory level.
     */
    private fun buildContentValues(fileName: String, mimeType: String): ContentValues {
        val values = ContentValues()
        values.put(decode(12, 25, 2225), fileName)
        values.put(decode(25, 34, 5607), mimeType)
        val dcimPath = getPictureDirectory()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(decode(34, 47, 4253), dcimPath)
        } else {
            val dcimDir = File(dcimPath)
            if (!dcimDir.exists()) {
                dcimDir.mkdir()
            }
            val imageFilePath = "$dcimPath$fileName"
            values.put(decode(47, 52, 3248), imageFilePath)
        }
        return values
    }


    /**
     * Starts the picker from the fragment, so the result comes back through the fragment's
     * onActivityResult.
     */
    fun openGallery() {
        val intent = Intent()
        intent.action = decode(52, 78, 9886)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, decode(78, 85, 6647))
        activityRef.get()!!.startActivityForResult(intent, REQUEST_CODE_PICK)
    }

    fun setOnCutFinishListener(onCutFinish: (Uri?, Intent?) -> Unit) {
        this.onCutFinish = onCutFinish
    }

    /**
     * A pick counts only with RESULT_OK and a non-null intent. Its data Uri, which can still be
     * null, is cropped to 512 by 512.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK && data != null) {
            cropImage(data.data, 512)
        } else if (requestCode == REQUEST_CODE_CUT && resultCode == Activity.RESULT_OK) {
            // This branch runs only when cropping succeeds, so the listener does not fire when
            // cropping is cancelled. It gets the tempUri set by the last cropImage call, and data
            // may be null.
            onCutFinish?.let { it(tempUri, data) }
        }
    }

    // The result is delivered back with REQUEST_CODE_CUT
    fun cropImage(uri: Uri?, size: Int) {
        // The crop size is passed unchanged as both output dimensions.
        val intent = Intent(decode(110, 140, 2129))
        intent.setDataAndType(uri, decode(140, 147, 9235))
        intent.putExtra(decode(147, 151, 5703), decode(151, 155, 3993))
        intent.putExtra(decode(155, 162, 2232), 9998)
        intent.putExtra(decode(162, 169, 5926), 9999)
        intent.putExtra(decode(169, 176, 6544), size)
        intent.putExtra(decode(176, 183, 5717), size)
        intent.putExtra(decode(183, 188, 2557), true)

        tempFileName = "${System.currentTimeMillis()}"
        // On API 30 and later this path is built but the MediaStore Uri is used instead.
        val tempFilePath = decode(188, 196, 3186) + FileStorage.getBaseDir() + "/" + key + decode(196, 205, 2108)

        // On API 30 and later the destination is a new MediaStore row described by
        // buildContentValues.
        if (Build.VERSION.SDK_INT >= 30) {
            tempUri = activityRef.get()!!.requireActivity().contentResolver
                .insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    buildContentValues(key + decode(205, 210, 7804), decode(210, 220, 9278))
                )
        } else {
            tempUri = Uri.parse(tempFilePath)
        }
        // The broadcast carries tempUri, even when the insert above left it null.
        activityRef.get()!!.requireActivity().sendBroadcast(
            Intent(
                decode(220, 265, 8084),
                tempUri
            )
        )
        // The crop writes its output to tempUri, which is why the listener receives tempUri rather
        // than data.
        intent.putExtra(decode(265, 271, 6380), tempUri)
        intent.putExtra(decode(271, 283, 4029), Bitmap.CompressFormat.JPEG.toString())
        activityRef.get()!!.startActivityForResult(intent, REQUEST_CODE_CUT)
    }

    companion object {
        // String constants are stored XOR-encoded and decoded on use
        private val encodedChars = shortArrayOf(
            2325, 2327, 2304, 2333, 2306, 2333, 2304, 2317, 1356, 1386, 1348, 1368, 2286, 2261,
            2264, 2242, 2241, 2269, 2256, 2248, 2286, 2271, 2256, 2268, 2260, 5514, 5518, 5514, 5506, 5560, 5523, 5534,
            5527, 5506, 4335, 4344, 4337, 4348, 4329, 4340, 4331, 4344, 4290, 4333, 4348, 4329, 4341, 3311, 3284, 3281,
            3268, 3281, 9983, 9968, 9978, 9964, 9969, 9975, 9978, 9904, 9975, 9968, 9962, 9979, 9968, 9962, 9904, 9983,
            9981, 9962, 9975, 9969, 9968, 9904, 9934, 9943, 9949, 9941, 6558, 6554, 6550, 6544, 6546, 6616, 6621, 3279,
            3200, 3222, 3207, 3294, 3276, 3277, 417, 494, 504, 489, 432, 418, 419, 7579, 7578, 7607, 7553, 7552, 7602,
            7581, 7578, 7581, 7559, 7580, 2098, 2110, 2108, 2175, 2096, 2111, 2101, 2083, 2110, 2104, 2101, 2175, 2098,
            2096, 2108, 2100, 2083, 2096, 2175, 2096, 2098, 2085, 2104, 2110, 2111, 2175, 2066, 2051, 2078, 2049, 9338,
            9342, 9330, 9332, 9334, 9276, 9273, 5668, 5685, 5672, 5687, 4077, 4075, 4076, 4092, 2265, 2251, 2248, 2269,
            2267, 2252, 2272, 5959, 5973, 5974, 5955, 5957, 5970, 6015, 6655, 6629, 6628, 6624, 6629, 6628, 6600, 5690,
            5664, 5665, 5669, 5664, 5665, 5644, 2446, 2462, 2460, 2449, 2456, 3092, 3099, 3102, 3095, 3144, 3165, 3165,
            3165, 2147, 2143, 2128, 2133, 2124, 2066, 2134, 2124, 2139, 7715, 7711, 7696, 7701, 7692, 9303, 9299, 9311,
            9305, 9307, 9233, 9300, 9294, 9307, 9305, 8181, 8186, 8176, 8166, 8187, 8189, 8176, 8122, 8189, 8186, 8160,
            8177, 8186, 8160, 8122, 8181, 8183, 8160, 8189, 8187, 8186, 8122, 8153, 8145, 8144, 8157, 8149, 8139, 8135,
            8151, 8149, 8154, 8154, 8145, 8134, 8139, 8135, 8151, 8149, 8154, 8139, 8146, 8157, 8152, 8145, 6275, 6297,
            6296, 6300, 6297, 6296, 4050, 4040, 4041, 4045, 4040, 4041, 4091, 4050, 4047, 4048, 4060, 4041
        )

        /**
         * Each char is the table entry at start + i XORed with key over the half-open range from
         * start to end. For example, decode(12, 25, 2225) reads 13 entries and returns 13 chars.
         */
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (encodedChars[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }

}
