package participant.ui;

import kotlin.jvm.functions.Function1;

import meeting.MeetingMember;

/**
 * Maps a meeting member to its view state.
 */
public final class ViewStateMapperX implements Function1 {
  public ViewStateMapperX() {
  }

  /**
   * The argument must be a MeetingMember for the cast to succeed.
   */
  @Override
  public Object invoke(Object member) {
    return ParticipantViewStates.mapViewStateX((MeetingMember) member);
  }

  public ViewStateMapperX(int i) {
  }
}
