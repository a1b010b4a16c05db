package app.session.model;

import pi0.l_2;
import re0.a_2;
import re0.c_2;

public enum ParticipantRole2 {
  /**
   * The api names are the lowercase forms of the constant names, which callers match against.
   */
  PRESENTER("presenter"),
  PARTICIPANT("participant"),
  ;

  ParticipantRole2(String apiName) {
    this.apiName = apiName;
  }

  @l_2
  public static a_2<ParticipantRole2> getEntries() {
    return $ENTRIES;
  }

  private static final /* synthetic */ a_2 $ENTRIES = c_2.c(values());

  @l_2
  private final String apiName;

  @l_2
  public final String getApiName() {
    return apiName;
  }
}
