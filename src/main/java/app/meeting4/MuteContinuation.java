package app.meeting4;

public final class MuteContinuation extends qe0.d_2 {
    public Object result;
    public int stateFlags;
    public final MeetingController controller;
    public MuteContinuation(MeetingController controller, qe0.d_2 continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= 0x80000000;
        return controller.disconnect(false, this);
    }
}
