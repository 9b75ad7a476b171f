package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.entiy.AlertInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RepoHome {

    class CommonDialogRequest(
        private val repo: RepoHome,
        private val params: HashMap<String, String>,
    ) {
        suspend fun request(): ApiResponse<AlertInfo?> {
            return repo.api.alertUser(params)
        }
    }

    class NetAppListNamesTask(private val scope: CoroutineScope) {
        suspend fun load(): List<String> {
            // The caller suspends until the block finishes, and await rethrows any failure from
            // it.
            return scope.async {
                // Slices of the pool are contiguous, each end being the next start; this key uses
                // slice 0 until 16 with its own XOR key.
                val cacheKey = NetDataLocalStrings.decode(0, 16, 28174)
                // An empty cached list counts as missing, so the defaults are restored and written
                // back.
                com.fenrania.module.home.cache.getStringList(cacheKey)
                    ?.takeIf { it.isNotEmpty() }
                    ?: mutableListOf(
                        NetDataLocalStrings.decode(16, 37, 24227),
                        NetDataLocalStrings.decode(37, 57, 23878),
                        NetDataLocalStrings.decode(57, 79, 29467),
                        NetDataLocalStrings.decode(79, 98, 32564),
                        NetDataLocalStrings.decode(98, 115, 25840),
                        NetDataLocalStrings.decode(115, 127, 22833),
                        NetDataLocalStrings.decode(127, 151, 31720),
                        NetDataLocalStrings.decode(151, 165, 30577),
                    ).also {
                        // The defaults are stored so later loads are served from the cache.
                        com.fenrania.module.home.cache.putStringList(
                            cacheKey,
                            it,
                        )
                    }
            }.await()
        }

        private object NetDataLocalStrings {
            // XOR-decodes a slice of the encoded string pool with the given key.
            fun decode(start: Int, end: Int, key: Int): String {
                // The length is end - start, so start must not exceed end and end must not exceed
                // the pool size of 165. For example, slice 0 until 16 gives 16 chars.
                val chars = CharArray(end - start)
                for (i in 0..<(end - start)) {
                    // Each char is the pool value XOR the slice key, so one wrong key corrupts
                    // only that slice.
                    chars[i] = (encodedChars[start + i].toInt() xor key).toChar()
                }
                return String(chars)
            }

            private val encodedChars =
                shortArrayOf(
                    28253, 28254, 28241, 28229, 28235, 28247, 28241, 28226,
                    28225, 28237, 28239, 28226, 28241, 28230, 28225, 28250,
                    24256, 24268, 24270, 24205, 24266, 24269, 24272, 24279, 24258,
                    24260, 24273, 24258, 24270, 24205, 24258, 24269, 24263, 24273, 24268,
                    24266, 24263, 23845, 23849, 23851, 23912, 23861, 23848, 23847, 23862,
                    23845, 23854, 23847, 23858, 23912, 23847, 23848, 23842, 23860, 23849,
                    23855, 23842, 29556, 29545, 29564, 29493, 29551, 29566, 29559, 29566,
                    29564, 29545, 29562, 29558, 29493, 29558, 29566, 29544, 29544, 29566,
                    29557, 29564, 29566, 29545, 32599, 32603, 32601, 32538, 32576, 32579,
                    32605, 32576, 32576, 32593, 32582, 32538, 32597, 32602, 32592, 32582,
                    32603, 32605, 32592, 25747, 25759, 25757, 25822, 25750, 25745, 25747,
                    25749, 25746, 25759, 25759, 25755, 25822, 25756, 25753, 25732, 25749,
                    22866, 22878, 22876, 22815, 22854, 22873, 22864, 22853, 22850, 22864,
                    22849, 22849, 31627, 31623, 31621, 31686, 31643, 31643, 31686, 31625,
                    31622, 31628, 31642, 31623, 31617, 31628, 31686, 31645, 31631, 31627,
                    31686, 31644, 31642, 31617, 31620, 31620, 30482, 30494, 30492, 30559,
                    30469, 30484, 30495, 30482, 30484, 30495, 30469, 30559, 30492, 30492,
                )
        }
    }

    class NetAppListFetchTask(
        private val scope: CoroutineScope,
        private val repo: RepoHome,
        private val isUninstall: Boolean,
    ) {
        suspend fun fetch(): List<EntityVAppInfo> {
            // H0() runs only when X() returns false, and always before the list fetch starts.
            if (!com.elrozo.virtual.client.e.h
                    .h()
                    .X()
            ) {
                com.elrozo.virtual.client.e.h
                    .h()
                    .H0()
            }
            return scope.async {
                com.fenrania.module.home.repository.repo.NetAppListSuspend(isUninstall)
            }.await()
        }
    }

    class NetAppListMergeTask(
        private val scope: CoroutineScope,
        private val repo: RepoHome,
        private val packageInfos: List<String>,
        private val localNetData: List<String>,
        private val hotHomeList: List<EntityVAppInfo>?,
    ) {
        /**
         * hotHomeList may be null and is passed through unchanged.
         */
        suspend fun merge(): List<EntityVAppInfo> {
            return scope.async {
                repo.mergeAppLists(packageInfos, localNetData, hotHomeList)
            }.await()
        }
    }
}
