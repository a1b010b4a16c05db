package app.meeting.request;

import kotlin.jvm.functions.Function0;

public final class PresenterChatSupplier implements Function0 {
  public PresenterChatSupplier() {}

  public PresenterChatSupplier(int i) {}

  @Override
  public Object invoke() {
    // Supplies the EditRecordingDetails serializer on every invocation.
    return EditRecordingDetails.serializer();
  }
}
