/*
 * Runs tasks on the main thread, on a cached thread pool, when the main thread is idle, or after
 * start marks the app ready. Tasks that arrive before start wait in a locked list and run in
 * arrival order on the thread that calls start.
 */
package com.syvetor.basis.componentprovider.main

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's task runner: a main-thread handler, a background pool and the tasks that wait for the start.
 */
class MainService : IMainService {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val background: ExecutorService = Executors.newCachedThreadPool()
    private val pending = mutableListOf<Runnable>()

    @Volatile
    private var ready = false

    override fun execute(task: Runnable) {
        // Runs inline when already on the main thread and is posted otherwise; runTask always
        // posts, so its task runs after the current message.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    override fun runTask(task: Runnable) {
        mainHandler.post(task)
    }

    override fun postTask(task: Runnable) {
        background.execute(task)
    }

    override fun runAsync(task: Runnable) {
        background.execute(task)
    }

    override fun runOnIdle(task: Runnable) {
        mainHandler.post {
            // Returning false removes the idle handler, so the task runs only once.
            Looper.myQueue().addIdleHandler {
                task.run()
                false
            }
        }
    }

    override fun runWhenReady(task: Runnable) {
        // The check and the add share start's lock, so no task can be added after the list is
        // drained and then be lost.
        synchronized(pending) {
            if (!ready) {
                pending.add(task)
                return
            }
        }
        task.run()
    }

    override fun runAfterReady(task: Runnable) {
        runWhenReady { execute(task) }
    }

    override fun start() {
        val waiting: List<Runnable>
        // Pending tasks run outside the lock; a task that calls runWhenReady runs at once, because
        // ready is already true.
        synchronized(pending) {
            ready = true
            waiting = pending.toList()
            pending.clear()
        }
        waiting.forEach { it.run() }
    }

}
