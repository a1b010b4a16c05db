package app.meeting.request;

import kotlin.jvm.functions.Function0;

public final class ParticipantChatSupplier implements Function0 {
  public ParticipantChatSupplier() {}

  public ParticipantChatSupplier(int i) {}

  @Override
  public Object invoke() {
    // Supplies the RecordingDownloadUrl serializer each time it is invoked.
    return RecordingDownloadUrl.serializer();
  }
}
