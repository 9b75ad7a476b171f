/*
 * Runs a bound Android service that installs or uninstalls a list of virtual app entries handed to
 * it in the bind intent. onBind reads the operation type and the list, announces the list with
 * postEvent, then starts two coroutines: a producer that sends each entry into a channel, and
 * processInstalledTasks, which takes the entries one at a time. Each entry is logged through
 * EventTracker2 and passed to VirtualCore or InstallPlanner. On success it is added to or removed
 * from the default database table and announced with another postEvent. Once the queue has drained
 * and is still empty after a pause, waitForStop calls the registered InstallListener.
 */
package com.fenrania.module.home.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import com.elrozo.virtual.client.core.VirtualCore
import com.elrozo.virtual.remote.VAppInstallerParams
import com.elrozo.virtual.remote.VAppInstallerResult
import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.consume.DatabaseHolder
import com.fenrania.renlenor.fdatabase.table.EntityDefault
import com.fenrania.module.home.cache.InstallPlanner
import com.fenrania.module.home.cache.postEvent
import support.context.wrap.BaseContextWrapper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Dispatchers

/**
 * Both coroutines launched by onBind run on the main dispatcher of this MainScope, so they share
 * the mutable fields below from the main thread.
 */
class InstalledService : Service(), CoroutineScope by MainScope() {

    /**
     * Incremented for every entry sent into the channel and decremented for every entry whose
     * operation succeeds.
     */
    private var activeCount = 0
    /**
     * Stays false until the first entry is received, so an empty channel before then makes the
     * consumer keep polling instead of stopping.
     */
    private var hasReceived = false;

    /**
     * Uses the default capacity, which makes it a rendezvous channel: each send suspends until
     * processInstalledTasks receives that entry.
     */
    private val channel = Channel<EntityVAppInfo>()
    /**
     * Public so a bound client can set it, for example through LocalBinder.service; waitForStop
     * calls it when the queue is finished, and nobody is notified while it is null.
     */
    var listener: InstallListener ?=null
    private var data: String = ""
    /**
     * Outcome of the entry being processed; processInstalledTasks overwrites it for each entry
     * before reading it.
     */
    private var succeeded = false
    /**
     * Read from the bind intent: 1 selects installation, and any other value, including the
     * default 0, selects uninstallation.
     */
    private var type = 0

    private val mBinder: IBinder = LocalBinder()

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(BaseContextWrapper.wrap(newBase))
    }

    @ExperimentalCoroutinesApi
    override fun onCreate() {
        super.onCreate()
    }

    @ExperimentalCoroutinesApi
    override fun onBind(intent: Intent?): IBinder {
        // The default is 0, so an intent without this extra runs the uninstall path; a null intent
        // throws here.
        type  = intent?.getIntExtra(decode(371, 375, -28756),0)!!
        // The list extra must be present, as bindIntent sets it under the same key; otherwise this
        // line throws a NullPointerException.
        val installList = intent?.getParcelableArrayListExtra<EntityVAppInfo>(decode(375, 379, -26249))!!
        if (type == 1) {
            // The whole list is announced before any entry is processed, under one of two event
            // keys chosen by type.
            postEvent(decode(429, 458, -31364), List::class.java, installList)
        } else {
            postEvent(decode(458, 489, -28976), List::class.java, installList)
        }

        // The producer runs in the MainScope, while the consumer below runs on the main
        // dispatcher, so sending and installing happen in separate coroutines.
        launch {
            // Entries are sent in list order, and the rendezvous channel hands them over one at a
            // time.
            installList.forEach { installEntity(it) }
        }
        launch(Dispatchers.Main) {
            processInstalledTasks()
        }

        // The binder is returned at once, and the work continues after binding completes.
        return mBinder

    }

    /**
     * The entry is counted before it is sent, so activeCount already includes an entry the
     * consumer has not taken yet.
     */
    private suspend fun installEntity(it: EntityVAppInfo) {
        activeCount = activeCount.plus(1)
        channel.send(it)
    }

    /**
     * Builds the install source from the entry and passes default VAppInstallerParams to
     * VirtualCore; callers treat status 0 as success.
     */
    private fun installApp(entity: EntityVAppInfo): VAppInstallerResult {
        val params = VAppInstallerParams()
        var result: VAppInstallerResult
        if (entity!!.isRemote) {
            val packName = entity.packageName
            // A remote entry is referenced by its package name appended to a fixed URI prefix, not
            // by a file.
            val packUri = Uri.parse(decode(0, 8, 9064) + packName)
            result = VirtualCore.get().installPackage(packUri, params)
        } else {
            // A local entry points to its APK file, so apkPath must be non-null here.
            val packUri = Uri.fromFile(File(entity.apkPath!!))
            result = VirtualCore.get().installPackage(packUri, params)
        }
        return result
    }

    /**
     * Takes one entry per pass, performs its install or uninstall and records the result. It
     * returns after waitForStop has run on an empty queue. For example, with three entries it
     * receives three times, then on the next empty check calls waitForStop and breaks.
     */
    @ExperimentalCoroutinesApi
    suspend fun processInstalledTasks() {
        while (true) {
            // With a non-empty queue, either type receives the next item; with an empty queue,
            // either type keeps polling.
            if (channel.isEmpty) {
                if (hasReceived) {
                    // waitForStop may re-enter this method if more entries arrived during its
                    // pause, so the break runs only after that nested call returns.
                    waitForStop()
                    break
                }else{
                    // Before the first receive, the empty queue is polled every 200 ms.
                    delay(200)
                }
            } else {
                hasReceived = true
                val entity = channel.receive()
                val map = hashMapOf<String, String>()
                // A null name or package falls back to a fixed string so the map holds only
                // non-null values; the third field is sent empty.
                map[decode(162, 184, 8631)] = entity!!.appName ?: decode(155, 162, 8545)
                map[decode(190, 207, 1634)] = entity!!.packageName ?: decode(184, 190, 3620)
                map[decode(207, 212, 7151)] = ""
                EventTracker2.instance.logEventInAppContext(decode(212, 237, 1669), map)
                // These hold the row to insert. userIds stays 0 unless the InstallPlanner path
                // sets it, so a fresh install is stored as EntityDefault(0, packageName).
                var userIds = 0
                var packageNames =""
                if (type == 1) {
                    // If the package is already present for user 0, InstallPlanner places
                    // it as another copy and supplies the userId. Otherwise the APK goes through
                    // installApp.
                    if (VirtualCore.get().getInstalledAppInfo(entity!!.packageName, 0) != null) {
                        entity!!.isShowName =true
                        // For example, when planner.userId is 2, both the entity and the stored
                        // row get user 2.
                        val planner = InstallPlanner.installMultiple(entity!!.packageName)
                        entity!!.userId = planner.userId
                        packageNames = entity!!.packageName
                        userIds = planner.userId
                        succeeded = planner.success
                    } else {
                        entity!!.isShowName =true
                        val installed = installApp(entity)
                        packageNames = entity!!.packageName ?: ""
                        // Only status 0 counts as success; for example, status 5 sets succeeded to
                        // false, and 5 is appended to the printed message.
                        if (installed.status == 0) {
                            succeeded = true
                        } else {
                            succeeded =false
                            // Any non-zero result code is reported and marks the item as failed;
                            // the remaining queued items are still received.
                            IllegalStateException(decode(264, 276, 7400) + installed.status).printStackTrace()
                        }
                    }
                    // Either the InstallPlanner path or a failed installApp can reach here with a
                    // failure.
                    if (!succeeded){
                        // Each failed install logs one failure event with a single fixed key and
                        // value.
                        val map = hashMapOf<String, String>()
                        map[decode(237, 246, 1110)] = decode(246, 250, 4030)
                        EventTracker2.instance.logEventInAppContext(decode(250, 264, 66), map)
                    }
                } else {
                    // For types other than 1, the clone is uninstalled for the entity's own userId,
                    // and that result is the outcome.
                    succeeded = VirtualCore.get().uninstallPackageAsUser(entity!!.packageName, entity!!.userId)
                }
                // On success the database is brought into line. An install adds a row keyed by the
                // user and package computed above, an uninstall deletes the row for the entity's
                // own user and package, and in both cases an event carrying the entity follows.
                if (succeeded) {
                    activeCount--
                    if (type == 1) {
                        val dbDao = DatabaseHolder.getDatabase().defaultDao()
                        val installApp = EntityDefault(userIds, packageNames)
                        dbDao.insert(installApp)
                        postEvent(decode(276, 299, 6166), EntityVAppInfo::class.java, entity)
                    } else {
                        val dbDao = DatabaseHolder.getDatabase().defaultDao()
                        dbDao.deleteByUserAndPackage(entity!!.userId, entity!!.packageName)
                        postEvent(decode(299, 324, 5568), EntityVAppInfo::class.java, entity)
                    }
                }else{
                    // A failed entry is followed by a one-second pause before the loop checks the
                    // queue again.
                    delay(1000)
                    if (succeeded) {
                        activeCount--
                        if (type == 1) {
                            val dbDao = DatabaseHolder.getDatabase().defaultDao()
                            val installApp = EntityDefault(userIds, packageNames)
                            dbDao.insert(installApp)
                        } else {
                            val dbDao = DatabaseHolder.getDatabase().defaultDao()
                            dbDao.deleteByUserAndPackage(userIds, packageNames)
                        }
                    }
                }
            }

        }
    }

    /**
     * Lets a client in the same process reach this service, for example to set listener, and read
     * its data field.
     */
    inner class LocalBinder : Binder() {
        val service: InstalledService
            get() = this@InstalledService
        val data: String
            get() = this@InstalledService.data
    }

    /**
     * Implemented by the binding client to learn that processing of the current batch has ended.
     */
    interface InstallListener {
        fun onComplete()
    }

    /**
     * Waits 500 ms so a late entry can arrive. If the queue is still empty the listener is
     * notified; otherwise processing resumes in a nested call of processInstalledTasks.
     */
    @ExperimentalCoroutinesApi
    suspend fun waitForStop() {
        delay(500L)
        if (channel.isEmpty) {
            listener?.onComplete()
        } else {
            processInstalledTasks()
        }
    }

    /**
     * bindIntent writes the type and the list under the same keys that onBind reads, so any change
     * to those decode ranges or keys must be made in both places.
     */
    companion object {
        /** The intent that binds the service to install ([type] 1) or uninstall the [apps]. */
        fun bindIntent(context: Context, type: Int, apps: ArrayList<EntityVAppInfo>): Intent =
            Intent(context, InstalledService::class.java)
                .putExtra(decode(371, 375, -28756), type)
                .putParcelableArrayListExtra(decode(375, 379, -26249), apps)

        /**
         * Holds the character codes that decode slices by start and end index; each call's range
         * must lie within this array and be read with the key it was encoded with.
         */
        private val encoded = shortArrayOf(8984, 8969, 8971, 8963, 8969, 8975, 8973, 9042, 6277, 6279, 6294, 6346, 6347, 6376,
            6338, 6338, 6338, 6338, 6338, 6338, 6338, 6338, 6338, 6338, 6338, 6338, 6338, 6338, 6338, 6338, 6348, 6283,
            14532, 6299, 6348, 6290, 6275, 6273, 6281, 6275, 6277, 6279, 6316, 6275, 6287, 6279, 6303, 6336, 6347, 6350,
            6338, 6290, 6275, 6288, 6275, 6287, 6289, 6347, 8750, 8748, 8765, 8801, 8800, 8807, 8736, 8743, 8762, 8765,
            8744, 8741, 8741, 8729, 8744, 8746, 8738, 8744, 8750, 8748, 8801, 8732, 8763, 8736, 623, 8801, 8748, 8743,
            8765, 8736, 8765, 8752, 8807, 8761, 8744, 8765, 8737, 8808, 8808, 8800, 8800, 8805, 8809, 8761, 8744, 8763,
            8744, 8740, 8762, 8800, 7779, 7777, 7788, 7788, 7712, 7796, 7791, 7712, 7719, 7794, 7781, 7795, 7797, 7789,
            7781, 7719, 7712, 7778, 7781, 7782, 7791, 7794, 7781, 7712, 7719, 7785, 7790, 7798, 7791, 7787, 7781, 7719,
            7712, 7799, 7785, 7796, 7784, 7712, 7779, 7791, 7794, 7791, 7797, 7796, 7785, 7790, 7781, 8463, 8462, 8513,
            8463, 8448, 8460, 8452, 8702, 8665, 8644, 8643, 8662, 8667, 8667, 8658, 8659, 8680, 8644, 8642, 8660, 8660,
            8658, 8644, 8644, 8657, 8642, 8667, 8667, 8654, 3658, 3659, 3588, 3668, 3663, 3651, 1579, 1548, 1553, 1558,
            1539, 1550, 1550, 1543, 1542, 1597, 1554, 1539, 1537, 1545, 1539, 1541, 1543, 7052, 7043, 7046, 7052, 7044,
            1760, 1779, 1760, 1771, 1777, 1754, 1772, 1771, 1782, 1777, 1764, 1769, 1769, 1754, 1764, 1781, 1781, 1769,
            1772, 1766, 1764, 1777, 1772, 1770, 1771, 1087, 1080, 1061, 1058, 1079, 1082, 1082, 1075, 1074, 21559,
            -30853, 21143, 24893, 39, 52, 39, 44, 54, 29, 52, 35, 29, 33, 48, 35, 49, 42, 7309, 7322, 7322, 7303, 7322,
            7368, 7307, 7303, 7308, 7309, 7378, 7368, 6228, 6211, 6213, 6217, 6237, 6227, 6223, 6217, 6235, 6211, 6210,
            6234, 6217, 6239, 6232, 6213, 6210, 6231, 6234, 6234, 6217, 6233, 6237, 5506, 5525, 5523, 5535, 5515, 5509,
            5529, 5535, 5517, 5525, 5524, 5516, 5535, 5525, 5518, 5513, 5518, 5523, 5524, 5505, 5516, 5516, 5535, 5519,
            5515, 8609, 8611, 8622, 8622, 8674, 8630, 8621, 8674, 8677, 8624, 8615, 8625, 8631, 8623, 8615, 8677, 8674,
            8608, 8615, 8612, 8621, 8624, 8615, 8674, 8677, 8619, 8620, 8628, 8621, 8617, 8615, 8677, 8674, 8629, 8619,
            8630, 8618, 8674, 8609, 8621, 8624, 8621, 8631, 8630, 8619, 8620, 8615, -28721, -28733, -28728, -28727,
            -26349, -26346, -26365, -26346, -27184, -27177, -27187, -27172, -27177, -27187, -27241, -27170, -27172,
            -27187, -27159, -27176, -27189, -27174, -27172, -27179, -27176, -27173, -27179, -27172, -27144, -27189,
            -27189, -27176, -19041, -27140, -27177, -27187, -27184, -27187, -27200, -27153, -27144, -27191, -27191,
            -27152, -27177, -27169, -27178, -27257, -27247, -27237, -27171, -27176, -27187, -27176, -27237, -27248,
            -27240, -27240, -31426, -31447, -31441, -31453, -31433, -31431, -31451, -31453, -31427, -31432, -31432,
            -31453, -31435, -31438, -31441, -31448, -31427, -31440, -31440, -31453, -31435, -31448, -31431, -31439,
            -31453, -31440, -31435, -31441, -31448, -29038, -29051, -29053, -29041, -29029, -29035, -29047, -29041,
            -29039, -29036, -29036, -29041, -29051, -29026, -29031, -29026, -29053, -29052, -29039, -29028, -29028,
            -29041, -29031, -29052, -29035, -29027, -29041, -29028, -29031, -29053, -29052)

        // Strings are stored XOR-encoded; decodes the range [start, end) of encoded with the given key.
        private fun decode(start: Int, end: Int, key: Int): String {
            // The output length is end minus start; for example, decode(371, 375, k) yields four
            // characters from entries 371 to 374.
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                // Each value is widened to Int, XORed with the key and narrowed to a Char, which
                // keeps the low 16 bits.
                chars[index] = (encoded[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
