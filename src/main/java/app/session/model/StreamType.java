/*
 * Describes each stream kind by three strings, each read through its own getter: an uppercase key,
 * a lowercase key and the name used in the API.
 */
package app.session.model;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * audio/video/ScreenShare stream.
 */
public enum StreamType {
  AUDIO("A", "a", "audio"),
  VIDEO("V", "v", "video"),
  /**
   * For SCREEN_SHARE the API name is "ss", the same as its lowercase key, while AUDIO and VIDEO
   * use full words such as "audio".
   */
  SCREEN_SHARE("SS", "ss", "ss"),
  ;

  StreamType(String keyU, String keyL, String apiName) {
    this.keyU = keyU;
    this.keyL = keyL;
    this.apiName = apiName;
  }

  @NotNull
  public static EnumEntries<StreamType> getEntries() {
    return $ENTRIES;
  }

  private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  private final String keyU;

  @NotNull
  private final String keyL;

  @NotNull
  private final String apiName;

  @NotNull
  public final String getApiName() {
    return apiName;
  }

  @NotNull
  public final String getKeyL() {
    return keyL;
  }

  @NotNull
  public final String getKeyU() {
    return keyU;
  }

}
