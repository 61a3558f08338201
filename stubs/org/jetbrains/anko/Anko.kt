// Stand-in for the parts of Anko (org.jetbrains.anko) the app calls: doAsync, uiThread and
// bundleOf. Not served by the registries reached here; written from the app's callers.
package org.jetbrains.anko

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** The executor every doAsync block runs on, one block after another. */
object BackgroundExecutor {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/** Runs the task off the main thread; a throw goes to the handler, or to the log without one. */
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.executor.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            exceptionHandler?.invoke(t) ?: Log.e("doAsync", "background task failed", t)
        }
    }
}

/** Posts the block to the main thread; it is skipped when the receiver has been collected. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    // Unlike Anko, this always posts and returns true, even for a collected receiver.
    Handler(Looper.getMainLooper()).post { weakRef.get()?.let(f) }
    return true
}

fun bundleOf(vararg params: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*params)
