/*
 * Supplies RxJava schedulers behind an interface: io() for background work and ui() for Android's
 * main thread.
 */
package scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

interface SchedulerProvider {
    fun io(): Scheduler
    fun ui(): Scheduler
}

class AppSchedulerProvider @Inject constructor() : SchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
