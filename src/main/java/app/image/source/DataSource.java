package app.image.source;

public enum DataSource {
  MEMORY_CACHE,
  MEMORY,
  DISK,
  NETWORK;

  /**
   * Built once when the class loads, from the declared constants.
   */
  private static final re0.a_2 ENTRIES = re0.c_2.c(values());

  public static @org.jetbrains.annotations.NotNull re0.a_2<DataSource> getEntries() {
    return ENTRIES;
  }
}
