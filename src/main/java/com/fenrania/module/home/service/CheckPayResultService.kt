/*
 * Queues keys delivered in start intents and asks the server, through RepoHome, to check each one,
 * posting two results on success. Work flows from onStartCommand into a channel and then through
 * processingInstalledTasks, which retries failed checks after 2 seconds and, once the channel is
 * idle, hands off to waitingToStop. Every pass shares the counters and flags in the class,
 * including passes launched on separate dispatchers. The service stops itself after 10 idle
 * seconds or once 50 keys have been enqueued.
 */
package com.fenrania.module.home.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.core.result.ApiResult
import app.settings.MmkvStore
import cn.renlenor.fcore.extension.logVerbose
import com.fenrania.and.libapp.entiy.User
import com.fenrania.and.libapp.util.buildUserInfo
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.fenrania.module.home.cache.postString
import com.fenrania.module.home.repository.repo.RepoHome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import support.context.wrap.BaseContextWrapper
import kotlin.coroutines.CoroutineContext

open class CheckPayResultService : Service(), CoroutineScope {
    /**
     * Counts every enqueue, retries included, and is never reset, so it caps the work of one
     * service instance at about 50 keys.
     */
    private var count = 0
    /**
     * Set once a key has been taken; until then an idle pass polls again instead of waiting to
     * stop.
     */
    private var isQueryed = false
    /**
     * Keeps a second stop timer from starting while one is already pending.
     */
    private var isWatting = false
    private val scope = MainScope()
    /**
     * With the default capacity this is a rendezvous channel, so send suspends until a receiver
     * takes the key.
     */
    private val installedChannel = Channel<String>()

    protected val mRepoHome by lazy { RepoHome() }

    /** Asks the server whether it takes the purchase named in [info]. */
    protected open suspend fun check(info: HashMap<String, String>): ApiResult<Any?> = mRepoHome.checkTheOrder(info)

    private val userInfo: User?
        get() = MmkvStore.getInstance().getParcelable<User>(decode(0, 16, 4752), User::class.java, null)

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(BaseContextWrapper.wrap(newBase))
    }

    /**
     * 入栈
     */
    @ExperimentalCoroutinesApi
    private suspend fun enqueueKey(key: String) {
        count++
        installedChannel.send(key)
    }

    /**
     * 处理查询任务
     */
    @ExperimentalCoroutinesApi
    suspend fun processingInstalledTasks() {
        while (!installedChannel.isEmpty) {
            if (count > 50) {
                break
            }
            isQueryed = true
            //参数
            val itemRF = installedChannel.receive()
            // The request map starts from the user info and gains the key under the decoded
            // parameter name.
            val info = buildUserInfo()
            info[decode(63, 77, 861)] = itemRF
            when (val result = check(info)) {
                is ApiResult.Success -> {
                    //任务完成
                    postString(decode(77, 92, 4863))
                    postString(decode(92, 109, 9657))
                }

                is ApiResult.Failure -> {
                    // Code 10020 drops the key without a retry and only dismisses the dialog.
                    if (result.code == 10020) {
                        dismissDialogIfShown()
                    } else {
                        //任务失败。回到队列，等待2秒继续任务
                        coroutineScope {
                            launch(Dispatchers.IO) {
                                enqueueKey(itemRF)
                            }
                            launch(Dispatchers.Main) {
                                delay(2000)
                                processingInstalledTasks()
                            }
                        }
                    }
                }
            }
        }
        if (installedChannel.isEmpty || count >= 50) {
            if (isQueryed) {
                if (!isWatting) {
                    //最大暂停
                    waitingToStop()
                }
            } else {
                // No key has been taken yet, so poll again every 200 ms.
                delay(200)
                processingInstalledTasks()
            }
        }
    }

    /**
     * 10s内有关键查询动作中断继续任务
     * 否则执行停止服务
     */
    @ExperimentalCoroutinesApi
    suspend fun waitingToStop() {
        isWatting = true
        // Once the cap is reached, the service stops at once and skips the idle wait.
        if (count >= 50) {
            dismissDialogIfShown()
            stopSelf()
            return
        }
        delay(10000)
        //10s定时检查
        if (installedChannel.isEmpty) {
            logVerbose(decode(156, 163, 3394))
            dismissDialogIfShown()
            stopSelf()
        } else {
            // New keys arrived during the wait, so clear the flag and resume processing.
            isWatting = false
            processingInstalledTasks()
        }
    }

    @ExperimentalCoroutinesApi
    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Taking MainScope's context makes a plain launch run on the main dispatcher under a
     * SupervisorJob.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    @ExperimentalCoroutinesApi
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only a non-empty extra starts work; each start launches its own enqueue and its own
        // processing pass, and these share the counters above.
        intent?.getStringExtra(decode(163, 167, -4684))?.takeIf { it.isNotEmpty() }?.let {
            launch {
                //入栈
                enqueueKey(it)
            }
            launch(Dispatchers.IO) {
                processingInstalledTasks()
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT
    }

    companion object {
        private val STRING_TABLE = shortArrayOf(
            4835, 4832, 4815, 4859, 4853, 4841, 4815, 4837, 4835, 4853, 4834, 4815, 4857, 4862,
            4854, 4863, 6446, 6444, 6433, 6433, 6509, 6457, 6434, 6509, 6506, 6463, 6440, 6462, 6456, 6432, 6440, 6506,
            6509, 6447, 6440, 6443, 6434, 6463, 6440, 6509, 6506, 6436, 6435, 6459, 6434, 6438, 6440, 6506, 6509, 6458,
            6436, 6457, 6437, 6509, 6446, 6434, 6463, 6434, 6456, 6457, 6436, 6435, 6440, 813, 808, 815, 830, 821, 828,
            814, 824, 770, 809, 818, 822, 824, 819, 4797, 4778, 4780, 4768, 4788, 4794, 4774, 4768, 4781, 4794, 4793,
            4781, 4794, 4780, 4791, 9723, 9708, 9706, 9702, 9714, 9724, 9696, 9702, 9717, 9718, 9720, 9725, 9702, 9708,
            9706, 9724, 9707, 5550, 5548, 5537, 5537, 5613, 5561, 5538, 5613, 5610, 5567, 5544, 5566, 5560, 5536, 5544,
            5610, 5613, 5551, 5544, 5547, 5538, 5567, 5544, 5613, 5610, 5540, 5539, 5563, 5538, 5542, 5544, 5610, 5613,
            5562, 5540, 5561, 5541, 5613, 5550, 5538, 5567, 5538, 5560, 5561, 5540, 5539, 5544, 25059, 17337, 24547,
            17348, -3506, 23759, -31613, -4649, -4645, -4656, -4655
        )

        // Decodes an XOR-encoded slice of the string table
        private fun decode(start: Int, end: Int, key: Int): String {
            // Each table entry from start up to end is XORed with key and cut to a 16-bit char, so
            // decode(0, 16, 4752) yields a 16-character string.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (STRING_TABLE[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }

}
