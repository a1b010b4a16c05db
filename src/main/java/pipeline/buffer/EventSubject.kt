package pipeline.buffer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * An event stream that values are pushed into with [accept]: each subscriber gets the values
 * accepted after it subscribed; it never completes or fails.
 */
class EventSubject<T : Any> : Observable<T>() {
    private val subject = PublishSubject.create<T>().toSerialized()

    fun accept(value: T) {
        subject.onNext(value)
    }

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }
}
