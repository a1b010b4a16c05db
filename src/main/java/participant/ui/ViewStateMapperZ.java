package participant.ui;

import kotlin.jvm.functions.Function1;

import meeting.MeetingMember;

/**
 * Maps a meeting member to its view state.
 */
public final class ViewStateMapperZ implements Function1 {
  public ViewStateMapperZ() {
  }

  /**
   * The argument must be a MeetingMember for the cast to succeed.
   */
  @Override
  public Object invoke(Object member) {
    return ParticipantViewStates.mapViewStateZ((MeetingMember) member);
  }

  public ViewStateMapperZ(int i) {
  }
}
