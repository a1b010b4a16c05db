/*
 * Enumerates four data origins, from memory cache to network; getEntries returns a Kotlin
 * EnumEntries list built once from values().
 */
package app.image.source;

public enum DataSource {
  MEMORY_CACHE,
  MEMORY,
  DISK,
  NETWORK;

  private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  public static @org.jetbrains.annotations.NotNull kotlin.enums.EnumEntries<DataSource> getEntries() {
    return ENTRIES;
  }
}
