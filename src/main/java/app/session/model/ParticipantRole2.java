/*
 * Maps the two participant roles to the lowercase strings used for them; for example, PRESENTER
 * gives "presenter" from getApiName.
 */
package app.session.model;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParticipantRole2 {
  PRESENTER("presenter"),
  PARTICIPANT("participant"),
  ;

  ParticipantRole2(String apiName) {
    this.apiName = apiName;
  }

  @NotNull
  public static EnumEntries<ParticipantRole2> getEntries() {
    return $ENTRIES;
  }

  private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  private final String apiName;

  @NotNull
  public final String getApiName() {
    return apiName;
  }
}
