/*
 * Builds data file paths from a file name and a version, placing them under a folder in the public
 * downloads directory before API 23 and under a subfolder of the app cache directory from API 23
 * on. Folder names, the file name pattern and a delete marker all come from decode, which unmasks
 * slices of the shared short table. buildFileName supplies the file name that fileExists,
 * getFilePath and findExistingPath join to the chosen folder, while deleteMatching scans a folder
 * by substring. The directory getters create missing folders as a side effect, so even read-style
 * calls may touch storage.
 */
package com.fenrania.module.home.cache

import android.os.Build
import android.os.Environment
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.module.home.R
import java.io.File
import java.io.IOException

/**
 * Resolves data file locations: below the public downloads folder before API 23,
 * inside the app cache from API 23 on.
 */
object FileStorage {

    // XOR-masked string table, read through decode()
    private val encoded = shortArrayOf(5285, 5304, 5346, 5282, 5293, 5281, 5289, 888, 873, 869, 879, 892, 878, 834, 869, 811,
            809, 4443, 4422, 4426, 4428, 4447, 4429, 4449, 4422, 4360, 4362, 2741, 2736, 2730, 2733, 2719, 2736, 2741,
            2748, 4657, 4670, 4727, 4720, 4720, 4726, 6980, 7001, 6997, 6995, 6976, 6994, 7038, 7001, 6935, 6933, 9221,
            9226, 9222, 9230, 181, 178, 131, 131, 194, 221, 148, 150, 135, 186, 157, 128, 135, 146, 157, 144, 150, 219,
            218, 221, 144, 146, 144, 155, 150, 183, 154, 129, 8026, 8013, 8027, 8029, 8004, 8028, 8046, 8001, 8004,
            8013, 7942, 8009, 8010, 8027, 8007, 8004, 8029, 8028, 8013, 8056, 8009, 8028, 8000, 16533, -25544, 17517,
            31380, 4795, 16492, 16563, 4794, 4160, 4096, 4097, 4099, 4107, 4106, 4103, 4111, 7327, 7369, 7397, 7327,
            7369, 7316, 7387, 7370, 7377, 5405, 5398, 5377, 5398, 5465, 5403, 5398, 5401, 5392, 5465, 5412, 5379, 5381,
            5406, 5401, 5392, 5465, 5393, 5400, 5381, 5402, 5398, 5379, 5471, 5393, 5400, 5381, 5402, 5398, 5379, 5467,
            5463, 5469, 5398, 5381, 5392, 5380, 5470, 4442, 4423, 4427, 4429, 4446, 4428, 4448, 4423, 4361, 4363, 932,
            907, 910, 903, 970, 1000, 962, 962, 962, 962, 962, 962, 962, 962, 962, 962, 962, 962, 962, 962, 962, 962,
            900, 907, 9156, 962, 962, 962, 962, 962, 962, 962, 962, 962, 962, 962, 971, 972, 899, 896, 913, 909, 910,
            919, 918, 903, 946, 899, 918, 906, 4523, 4484, 4481, 4488, 4549, 4583, 4557, 4557, 4557, 4557, 4557, 4557,
            4557, 4557, 4557, 4557, 4557, 4557, 4490, 4488, 4505, 4524, 4509, 4509, 12747, 4483, 4548, 4583, 4557, 4557,
            4557, 4557, 4557, 4557, 4557, 4557, 4548, 4547, 4492, 4495, 4510, 4482, 4481, 4504, 4505, 4488, 4541, 4492,
            4505, 4485, 9333, 9320, 9316, 9314, 9329, 9315, 9295, 9320, 9254, 9252, 24, 80, 76, 77, 87, 26)

    /**
     * Deletes the files whose names contain the given file name or a fixed marker
     */
    fun deleteMatching(fileName: String?) {
        // Every failure is caught below and only printed, including a null fileName reaching the
        // non-null assertion, so this method never throws to its caller.
        try {
            val sdk = Build.VERSION.SDK_INT
            val folder = if (sdk < 23)
                File(getDownloadDir(), decode(7, 17, 797))
            else
                File(getCacheSubDir(decode(17, 27, 4414)))


            val files: Array<File> = folder.listFiles()
            files.forEach { file ->
                if (file.name.contains(fileName!!) || file.name.contains(decode(35, 41, 4678))) {
                    // The boolean result of delete is ignored, so a file that cannot be removed is
                    // skipped silently.
                    file.delete()
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Returns true only when the built file name exists in the version-dependent folder; any
     * exception gives false.
     */
    fun fileExists(fileName: String?, version: String?): Boolean {
        try {
            val sdk = Build.VERSION.SDK_INT
            val dirName = decode(41, 51, 6945)
            return if (sdk < 23) {
                // Only the downloads parent folder is created on this path, while the API 23+
                // branch creates its cache subfolder through getCacheSubDir.
                val dir = File(getDownloadDir(), dirName).absolutePath

                File(dir, buildFileName(fileName, version))
                    .exists()
            } else {
                File(getCacheSubDir(dirName), buildFileName(fileName, version))
                    .exists()
            }

        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return false
    }

    /**
     * The path is returned whether or not mkdirs succeeds, so callers cannot rely on the folder
     * existing; despite the nullable type, it never returns null.
     */
    fun getDownloadDir(): String? {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            FApp1.getInstance().getString(R.string.app_name))

        if (!dir.exists()) {
            if (dir.mkdirs()) return dir.absolutePath
        }
        return dir.absolutePath
    }

    /**
     * Same create-then-return pattern as getDownloadDir, rooted at the app cache directory.
     */
    fun getCacheSubDir(name: String): String {
        val dir = File(FApp1.getInstance().cacheDir, name)
        if (!dir.exists()) {
            if (dir.mkdirs()) return dir.absolutePath
        }
        return dir.absolutePath
    }

    /**
     * Ensures a subfolder and an empty file inside it exist; an IOException while creating the
     * file is printed and the folder path is still returned.
     */
    fun getBaseDir(): String? {
        val dir = File(getDownloadDir(), decode(106, 114, 4755))
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val checkFile = File(dir, decode(114, 122, 4206))
        if (!checkFile.exists()) {
            try {
                checkFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return dir.absolutePath
    }

    fun buildFileName(fileName: String?, version: String?): String {
        return String.format(decode(122, 131, 7354), fileName, version)
    }

    /**
     * Unlike findExistingPath, this returns the path even when no file exists there yet.
     */
    fun getFilePath(fileName: String?, version: String?): String {
        val sdk = Build.VERSION.SDK_INT
        val folderName = decode(169, 179, 4415)
        return if (sdk < 23) {
            val folder = File(getDownloadDir(), folderName)
            File(folder, buildFileName(fileName, version)).absolutePath
        } else {
            File(getCacheSubDir(folderName), buildFileName(fileName, version)).absolutePath
        }
    }

    /**
     * Returns null when the file is absent, so callers can tell a hit from a miss.
     */
    fun findExistingPath(fileName: String?, version: String?): String? {
        val sdk = Build.VERSION.SDK_INT
        val folderName = decode(279, 289, 9232)
        return if (sdk < 23) {
            val dir = File(getDownloadDir(), folderName)
            val file = File(dir, buildFileName(fileName, version))
            if (file.exists()) file.absolutePath else null
        } else {
            val file = File(getCacheSubDir(folderName), buildFileName(fileName, version))
            if (file.exists()) file.absolutePath else null
        }
    }

    /**
     * Copies into a new ArrayList, so later changes to the result leave the source list untouched.
     */
    fun <T> List<T>.toArrayList(): ArrayList<T> {
        val list1 = ArrayList<T>()
        list1.addAll(this)
        return list1
    }

    /**
     * end is exclusive: decode(7, 17, 797) reads the ten entries at indices 7 to 16, each XORed
     * with 797 and narrowed to a 16-bit char; a start above end or an end past the table throws.
     */
    private fun decode(start: Int, end: Int, key: Int): String {
        val chars = CharArray(end - start)
        for (i in 0 until end - start) {
            chars[i] = (encoded[start + i].toInt() xor key).toChar()
        }
        return String(chars)
    }

}
