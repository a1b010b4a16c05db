package app.image.source;

/** Metadata that carries a resource name, a resource id and a third int value. */
public final class ResourceMetadata extends ImageSource.Metadata {

  public final int resourceId;
  public final @org.jetbrains.annotations.NotNull String resourceName;

  /**
   * Only stored and returned by getResourceType; no meaning is given to it here.
   */
  public final int resourceType;

  /**
   * Create a instance of {@link ResourceMetadata}.
   *
   * @param resourceName the name of the resource.
   * @param resourceId the id of the resource.
   */
  public ResourceMetadata(
          @org.jetbrains.annotations.NotNull String resourceName,
          @androidx.annotation.DrawableRes int resourceId,
          int resourceType) {
    super(0);

    // All three values are stored unchecked; a zero id or empty name is accepted as is.
    this.resourceName = resourceName;
    this.resourceId = resourceId;
    this.resourceType = resourceType;
  }

  public int getResourceType() {
    return resourceType;
  }

  /**
   * Get the name of the resource.
   *
   * @return the name of the resource.
   */
  public @org.jetbrains.annotations.NotNull String getResourceName() {
    return resourceName;
  }

  /**
   * Get the id of the resource.
   *
   * @return the id of the resource.
   */
  public @androidx.annotation.DrawableRes int getResourceId() {
    return resourceId;
  }
}
