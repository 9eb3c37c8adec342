/*
 * A single BehaviorSubject of Any shared by the whole process, so each new subscriber first gets
 * the latest event.
 */
package pt.sapo.mobile.android.newsstand.eventbus

import io.reactivex.subjects.BehaviorSubject

class RxBus {

    companion object {
        private val behaviorSubject: BehaviorSubject<Any> = BehaviorSubject.create()

        fun getSubject() = behaviorSubject
    }
}
