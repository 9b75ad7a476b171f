/*
 * Supplies a startup task that installs a pretty-printing Logger adapter tagged with tagName. When
 * no tag is passed, the constructor rebuilds the default tag by XOR-ing a slice of the companion's
 * short table with a key. run() then builds the format strategy from the tag and registers the
 * adapter with the global Logger.
 */
package app.async.task

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

class ChannelUploadTask(
    var tagName: String = decrypt(7, 11, 943)
) : AsyncTasks.Task {
    // Registers a log adapter that prints with the configured tag.
    override fun run() {
        val tag = PrettyFormatStrategy.newBuilder().tag(tagName).build()
        // Adapters are added rather than replaced, so calling run() a second time registers one
        // more adapter.
        Logger.addLogAdapter(AndroidLogAdapter(tag))
    }

    companion object {
        /**
         * Several encoded strings sit back to back here. Each is read by an index range and its
         * own key, so the table alone does not show where one string ends.
         */
        private val encodedStrings = shortArrayOf(
            1227,
            1246,
            1240,
            1265,
            1246,
            1234,
            1242,
            969,
            963,
            960,
            968,
            8434,
            8381,
            8363,
            8378,
            8419,
            8433,
            8432,
            -18544,
            -18533,
            -18551,
            -18500,
            -18549,
            -18537,
            -18542,
            -18534,
            -18533,
            -18548,
            -18474,
            -18473,
            -18444,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18480,
            -18550,
            -18529,
            -18535,
            -18474,
            -18550,
            -18529,
            -18535,
            -18512,
            -18529,
            -18541,
            -18533,
            -18473,
            -18444,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18466,
            -18480,
            -18532,
            -18549,
            -18537,
            -18542,
            -18534,
            -18474,
            -18473
        )

        // Decodes an XOR-encoded string from encodedStrings[st, ed) with key sd.
        private fun decrypt(st: Int, ed: Int, sd: Int): String {
            // The length is ed - st. If ed is below st, CharArray throws. If ed is past the
            // table's end, the array read throws.
            val strArr = CharArray(ed - st)
            for (i in 0 until ed - st) {
                // Each short widens to Int with its sign kept and is XOR-ed with the key. toChar
                // keeps only the low 16 bits, so negative entries can still give ordinary
                // characters.
                strArr[i] = (encodedStrings[st + i].toInt() xor sd).toChar()
            }
            return String(strArr)
        }
    }
}
