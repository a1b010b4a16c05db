package app.meeting.request;

import kotlin.jvm.functions.Function0;

public final class PresenterChatSupplier implements Function0 {
  public PresenterChatSupplier() {}

  public PresenterChatSupplier(int i) {}

  @Override
  public Object invoke() {
    // Supplies the plugin's child serializer of EditRecordingDetails' recordingDetails on every invocation.
    return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(EditRecordingDetail.Companion.serializer());
  }
}
