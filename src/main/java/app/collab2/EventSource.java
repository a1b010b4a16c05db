package app.collab2;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class EventSource {
    public final PublishSubject<Object> subject = PublishSubject.create();

    public void emit(Object key) {
        subject.onNext(key);
    }

    /**
     * Hands out the subject itself, typed as an Observable.
     */
    public Observable<Object> asObservable() {
        return subject;
    }
}
