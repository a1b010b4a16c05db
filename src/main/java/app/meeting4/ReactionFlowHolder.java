/*
 * Both constructors do nothing; getReactionFlow returns whatever
 * ErrorResponse.Companion.serializer() gives for ErrorResponse.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for ErrorResponse.
 */
public final class ReactionFlowHolder {
    public ReactionFlowHolder() {}

    public final KSerializer<ErrorResponse> getReactionFlow() {

        return ErrorResponse.Companion.serializer();

    }

    public ReactionFlowHolder(int i) {}

}
