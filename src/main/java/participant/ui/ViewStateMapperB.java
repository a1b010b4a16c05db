package participant.ui;

import kotlin.jvm.functions.Function1;

import meeting.MeetingMember;

/**
 * Maps a meeting member to its view state.
 */
public final class ViewStateMapperB implements Function1 {
  public ViewStateMapperB() {
  }

  /**
   * The argument must be a MeetingMember for the cast to succeed.
   */
  @Override
  public Object invoke(Object member) {
    return ParticipantViewStates.mapViewStateB((MeetingMember) member);
  }

  public ViewStateMapperB(int i) {
  }
}
