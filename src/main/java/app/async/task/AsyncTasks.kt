/*
 * Runs every queued task concurrently on the IO dispatcher and blocks the caller until all finish.
 * addTask returns the same instance so calls chain. The two run methods differ only in where a
 * task's exception is caught.
 */
package app.async.task

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class AsyncTasks {

    /**
     * Keeps insertion order and duplicates, so a task added twice runs twice.
     */
    private val taskList = ArrayList<Task>()

    fun addTask(task: Task): AsyncTasks {
        taskList.add(task)
        return this
    }

    fun runAsyncTasks() {
        runBlocking {
            // NonCancellable lets the run finish even if the enclosing job is cancelled.
            withContext(NonCancellable) {
                taskList.map {
                    async(Dispatchers.IO) {
                        // Catching per task keeps one failure from failing awaitAll, so clear
                        // always runs.
                        try {
                            it.run()
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.awaitAll()

                // 执行完清空任务
                taskList.clear()
            }
        }
    }

    @Throws(InterruptedException::class)
    fun runAsyncTasks1() {
        runBlocking {
            withContext(NonCancellable) {
                // A failing child does not cancel its siblings, but awaitAll rethrows the first
                // failure, which skips clear and leaves the tasks queued.
                supervisorScope {
                    try {
                        taskList.map {
                            async(Dispatchers.IO) {
                                it.run()
                            }
                        }.awaitAll()

                        // 执行完清空任务
                        taskList.clear()
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }



    interface Task {
        fun run()
    }
}
