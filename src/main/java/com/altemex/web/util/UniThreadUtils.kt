/*
 * Holds one process-wide thread pool behind a lazily built singleton and hands Runnables to it.
 * The pool keeps CPU_COUNT + 1 core threads. It grows toward CPU_COUNT * 2 + 1 threads only after
 * its bounded queue is full, and threads above the core count end after 30 idle seconds.
 */
package com.altemex.web.util

import com.altemex.server.utils.LogUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class UniThreadUtils private constructor() {
    companion object {
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        private var CORE_POOL_SIZE = CPU_COUNT + 1
        private var MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1
        private var KEEP_ALIVE = 30L

        @get:JvmName("instance")
        val instance: UniThreadUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UniThreadUtils()
        }

        /**
         * The same instance, for callers that ask with getInstance().
         */
        @JvmStatic
        fun getInstance(): UniThreadUtils = instance
    }
    /**
     * Queue capacity is MAXIMUM_POOL_SIZE + CORE_POOL_SIZE. With 4 CPUs that is 9 + 5 = 14, so the
     * pool holds at most 9 running and 14 waiting tasks. The next task then throws
     * RejectedExecutionException under the default handler.
     */
    private val executor: ExecutorService = ThreadPoolExecutor(
            CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, LinkedBlockingQueue(MAXIMUM_POOL_SIZE + CORE_POOL_SIZE)
    )

    /**
     * 执行在给定执行器池任务
     *
     * @param cmd
     */
    fun execute(cmd: Runnable) {
        executor.execute(cmd)
        // The statistics are read after the task is handed over, so they are snapshots taken while
        // threads may be running.
        LogUtil.d("UniThreadUtils", "execute corePoolSize "
                + (executor as ThreadPoolExecutor).corePoolSize
                + " # maxPoolSize " + executor.maximumPoolSize
                + " # threadCount  "
                + executor.activeCount + " # taskCount "
                + executor.taskCount + " # completedTaskCount "
                + executor.completedTaskCount + "  # CORE_POOL_SIZE "
                + CORE_POOL_SIZE + "  # MAXIMUM_POOL_SIZE "
                + MAXIMUM_POOL_SIZE + " ")
    }

    /**
     * 执行在给定执行器池任务
     *
     * @param cmd
     */
    fun submit(cmd: Runnable):Runnable {
        // The Future is discarded, so an exception thrown by cmd is held in it and not reported on
        // the pool thread. Returning cmd gives the caller back the same Runnable.
        executor.submit(cmd)
        return  cmd
    }
}
