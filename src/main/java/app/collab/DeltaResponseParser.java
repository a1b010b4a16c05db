/*
 * Decodes a raw byte array into a protobuf DeltaResponse as an RxJava mapping step; malformed
 * bytes raise InvalidProtocolBufferException, which the stream then receives as an error.
 */
package app.collab;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zoho.collaboration.DeltaResponseProtos;

import io.reactivex.functions.Function;

public final class DeltaResponseParser implements Function {
    public DeltaResponseParser() {}

    @Override
    public final Object apply(Object bytes) throws InvalidProtocolBufferException {
        return DeltaResponseProtos.DeltaResponse.parseFrom((byte[]) bytes);
    }

    public DeltaResponseParser(int i) {}
}
