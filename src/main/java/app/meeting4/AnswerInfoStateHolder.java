/*
 * getAnswerInfoProvider returns AnswerInfoSerializer.INSTANCE. Both constructors are empty, and
 * the int argument is unused.
 */
package app.meeting4;

public final class AnswerInfoStateHolder {
    public AnswerInfoStateHolder() {
    }

    public final kotlinx.serialization.KSerializer getAnswerInfoProvider() {
		return AnswerInfoSerializer.INSTANCE;
    }

    public AnswerInfoStateHolder(int marker) {
    }
}
