package app.meeting.request;

import kotlin.jvm.functions.Function0;

public final class ParticipantChatSupplier implements Function0 {
  public ParticipantChatSupplier() {}

  public ParticipantChatSupplier(int i) {}

  @Override
  public Object invoke() {
    // Supplies the plugin's child serializer of RecordingDownloadUrl's downLoadUrls each time it is invoked.
    return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
  }
}
