package app.session.model;

import pi0.l_2;
import re0.a_2;
import re0.c_2;

/**
 * audio/video/ScreenShare stream.
 */
public enum StreamType {
  /**
   * Holds an uppercase key, a lowercase key and an api name.
   */
  AUDIO("A", "a", "audio"),
  VIDEO("V", "v", "video"),
  /**
   * The api name is "ss", the same as keyL, while the other constants use full words.
   */
  SCREEN_SHARE("SS", "ss", "ss"),
  ;

  StreamType(String keyU, String keyL, String apiName) {
    this.keyU = keyU;
    this.keyL = keyL;
    this.apiName = apiName;
  }

  @l_2
  public static a_2<StreamType> getEntries() {
    return $ENTRIES;
  }

  private static final /* synthetic */ a_2 $ENTRIES = c_2.c(values());

  @l_2
  private final String keyU;

  @l_2
  private final String keyL;

  @l_2
  private final String apiName;

  @l_2
  public final String getApiName() {
    return apiName;
  }

  @l_2
  public final String getKeyL() {
    return keyL;
  }

  @l_2
  public final String getKeyU() {
    return keyU;
  }

}
