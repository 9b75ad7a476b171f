/*
 * Runs a two-step image flow on top of startActivityForResult. pickImage opens a system picker,
 * and the host forwards its onActivityResult here, where a successful pick goes straight to
 * cropImage with a size of 512. cropImage creates the destination Uri, keeps it in tempUri and
 * starts the crop screen. When that result returns, the callback given to setOnCutFinish receives
 * tempUri or null, so the callback must be set before the crop result arrives. The host must
 * forward results for both request codes, and every intent action, extra key and column name comes
 * from decodeString slices of one fixed table.
 */
package com.fenrania.module.home.cache

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import java.lang.ref.WeakReference
import kotlin.experimental.xor

class PhotoCaptureHelper(
    val activity: Activity,
    var key: String? = System.currentTimeMillis().toString()
) {
    var tempUri: Uri? = null
    var tempFileName: String? = null
    /**
     * Every launch goes through this reference with !!, so a call made after the activity has been
     * collected throws a NullPointerException.
     */
    var activityRef: WeakReference<Activity> = WeakReference(activity)
    private var cutCallback: ((cutUri: Uri?, pickerIntent: Intent?) -> Unit)? = null

    /**
     * The JvmName annotations give Java callers getLoadImageRequestCode and
     * setLoadImageRequestCode. The value must differ from PHOTO_CUT_REQUEST_CODE and from the
     * host's other request codes, or onActivityResult sends results down the wrong branch.
     */
    @get:JvmName("getLoadImageRequestCode")
    @set:JvmName("setLoadImageRequestCode")
    var LOAD_IMAGE_REQUEST_CODE = 1001

    @get:JvmName("getPhotoCutRequestCode")
    @set:JvmName("setPhotoCutRequestCode")
    var PHOTO_CUT_REQUEST_CODE = 1002

    /**
     * Builds the MediaStore row for the crop output: the file name and MIME type always go in, and
     * how the location is stored depends on the API level.
     */
    private fun buildContentValues(file: String, fileMimeType: String): ContentValues {
        val values = ContentValues()
        values.put(decodeString(8, 21, 3438), file)
        values.put(decodeString(21, 30, 7821), fileMimeType)

        val filePath = getPictureDirectory()
        // From Q on, only the directory is stored; before Q, the directory is created if absent
        // and the full path is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(decodeString(30, 43, 8793), filePath)
        } else {
            val fileDir = File(filePath)
            if (!fileDir.exists()) {
                // mkdir creates only the last directory level, so its parent must already exist.
                fileDir.mkdir()
            }
            // The name is appended directly, so any separator must already end the directory
            // value.
            values.put(decodeString(43, 48, 452), filePath + file)
        }
        return values
    }

    fun setOnCutFinish(onCutFinish: (cutUri: Uri?, pickerIntent: Intent?) -> Unit) {
        cutCallback = onCutFinish
    }

    /**
     * 选择照片结果回调
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or a result without data does nothing, and the callback is not called.
        if (requestCode == LOAD_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            cropImage(data.data, 512)
        } else if (requestCode == PHOTO_CUT_REQUEST_CODE) {
            // The callback runs for every crop result, with tempUri only on RESULT_OK and null
            // otherwise; the returned intent is passed through unchanged.
            cutCallback?.invoke(if (resultCode == Activity.RESULT_OK) tempUri else null, data)
        }
    }

    /**
     * 使用系统功能，选图 后回调 onActivityResult
     */
    fun pickImage() {
        val intent = Intent()
        intent.action = decodeString(48, 74, 7603)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, decodeString(74, 81, 9619))
        //onActivityResult
        activityRef.get()!!.startActivityForResult(intent, LOAD_IMAGE_REQUEST_CODE)
    }

    /**
     * 裁剪图片，使用系统功能，裁剪后回调 onActivityResult
     */
    fun cropImage(uri: Uri?, size: Int) {
        val intent = Intent(decodeString(99, 129, 4337))
        intent.setDataAndType(uri, decodeString(129, 136, 6176))
        intent.putExtra(decodeString(136, 140, 719), decodeString(140, 144, 7878))
        intent.putExtra(decodeString(144, 151, 2327), 9998)
        intent.putExtra(decodeString(151, 158, 7528), 9999)
        // The same size is written under two extras; onActivityResult always passes 512 here.
        intent.putExtra(decodeString(158, 165, 5795), size)
        intent.putExtra(decodeString(165, 172, 6795), size)
        intent.putExtra(decodeString(172, 177, 6027), true)
        tempFileName = "" + System.currentTimeMillis()
        val tempPath =
            decodeString(177, 185, 1588) + FileStorage.getBaseDir() + "/" + key + decodeString(185, 194, 4464)
        //保存的路径和文件名都为临时的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            tempUri = activityRef.get()!!.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                buildContentValues(key + decodeString(194, 199, 5074), decodeString(199, 209, 949))
            )
        } else {
            tempUri = Uri.parse(tempPath)
        }
        // The broadcast carries tempUri as its data and is sent before the crop screen starts.
        activityRef.get()!!.sendBroadcast(Intent(decodeString(209, 254, 7545), tempUri))

        // The callback later receives this same tempUri, so the crop writes where the caller will
        // look.
        intent.putExtra(decodeString(254, 260, 5690), tempUri)
        intent.putExtra(decodeString(260, 272, 1529), Bitmap.CompressFormat.JPEG.toString())

        // The result comes back through onActivityResult under PHOTO_CUT_REQUEST_CODE.
        activityRef.get()!!.startActivityForResult(intent, PHOTO_CUT_REQUEST_CODE)
    }

    private companion object {
        /**
         * Slices are addressed only by index, so inserting or removing an entry shifts every later
         * slice and breaks every call that reads past it.
         */
        private val encodedStrings = shortArrayOf(
            3166, 3164, 3147, 3158, 3145, 3158, 3147, 3142, 3377, 3338, 3335, 3357, 3358,
            3330, 3343, 3351, 3377, 3328, 3343, 3331, 3339, 7904, 7908, 7904, 7912, 7890, 7929, 7924, 7933, 7912, 8747,
            8764, 8757, 8760, 8749, 8752, 8751, 8764, 8710, 8745, 8760, 8749, 8753, 411, 416, 421, 432, 421, 7634, 7645,
            7639, 7617, 7644, 7642, 7639, 7581, 7642, 7645, 7623, 7638, 7645, 7623, 7581, 7634, 7632, 7623, 7642, 7644,
            7645, 7581, 7651, 7674, 7664, 7672, 9722, 9726, 9714, 9716, 9718, 9660, 9657, 8926, 8849, 8839, 8854, 8911,
            8925, 8924, 4971, 4970, 4935, 4977, 4976, 4930, 4973, 4970, 4973, 4983, 4972, 4242, 4254, 4252, 4319, 4240,
            4255, 4245, 4227, 4254, 4248, 4245, 4319, 4242, 4240, 4252, 4244, 4227, 4240, 4319, 4240, 4242, 4229, 4248,
            4254, 4255, 4319, 4274, 4259, 4286, 4257, 6217, 6221, 6209, 6215, 6213, 6159, 6154, 684, 701, 672, 703, 7858,
            7860, 7859, 7843, 2422, 2404, 2407, 2418, 2420, 2403, 2383, 7433, 7451, 7448, 7437, 7435, 7452, 7473, 5836,
            5846, 5847, 5843, 5846, 5847, 5883, 6884, 6910, 6911, 6907, 6910, 6911, 6866, 6136, 6120, 6122, 6119, 6126,
            1618, 1629, 1624, 1617, 1550, 1563, 1563, 1563, 4399, 4371, 4380, 4377, 4352, 4446, 4378, 4352, 4375, 5005,
            5041, 5054, 5051, 5026, 988, 984, 980, 978, 976, 922, 991, 965, 976, 978, 7448, 7447, 7453, 7435, 7446, 7440,
            7453, 7511, 7440, 7447, 7437, 7452, 7447, 7437, 7511, 7448, 7450, 7437, 7440, 7446, 7447, 7511, 7476, 7484,
            7485, 7472, 7480, 7462, 7466, 7482, 7480, 7479, 7479, 7484, 7467, 7462, 7466, 7482, 7480, 7479, 7462, 7487,
            7472, 7477, 7484, 5717, 5711, 5710, 5706, 5711, 5710, 1430, 1420, 1421, 1417, 1420, 1421, 1471, 1430, 1419,
            1428, 1432, 1421,
        )

        /**
         * Returns end - start characters, each one being table entry start + i XORed with the low
         * 16 bits of key. end is exclusive, so decodeString(8, 21, k) yields 13 characters. If end
         * is below start, this throws NegativeArraySizeException, and a slice past the table
         * throws ArrayIndexOutOfBoundsException.
         */
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val out = CharArray(end - start)
            for (i in 0 until end - start) out[i] = (encodedStrings[start + i] xor key.toShort()).toInt().toChar()
            return String(out)
        }
    }
}
