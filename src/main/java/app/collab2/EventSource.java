package app.collab2;

import vc0.b0_2;

public class EventSource {
    public final ae0.e_2<Object> subject = new ae0.e_2<>();

    public void emit(Object key) {
        subject.onNext(key);
    }

    /**
     * Hands out the subject itself, typed as b0_2.
     */
    public b0_2<Object> asObservable() {
        return subject;
    }
}
