/*
 * Transaction-body adapter: invoke casts its argument to TransactionWithoutReturn and calls
 * SendMeetingMessageCoroutine.sendMeetingMessage with it. The call also gets the repository stored
 * in senderId, the flag, messageId and the list stored in message, and invoke returns its result.
 */
package app.meeting4;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserAdderFunction implements Function1 {
   public final boolean callSource;
   public final String messageId;
   public final List message;
   public final MeetingRepository senderId;

   public UserAdderFunction(MeetingRepository senderId, boolean callSource, String messageId, List message) {
      this.senderId = senderId;
      this.callSource = callSource;
      this.messageId = messageId;
      this.message = message;
   }

   @Override
   public final Object invoke(Object scope) {
      MeetingRepository repository = this.senderId;
      String messageId = this.messageId;
      List message = this.message;
      // The stored boolean is passed on as the call-source setting.
      return SendMeetingMessageCoroutine.sendMeetingMessage(repository, this.callSource, messageId, message, (app.cash.sqldelight.TransactionWithoutReturn) scope);
   }
}
