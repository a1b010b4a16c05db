package app.image.source;

/** Metadata that carries a text value. */
public final class TextMetadata extends ImageSource.Metadata {

  public final @org.jetbrains.annotations.NotNull String text;

  /**
   * Create an instance of {@link TextMetadata}.
   *
   * @param text the text value.
   */
  public TextMetadata(@org.jetbrains.annotations.NotNull String text) {
    // Calls the base overload whose int argument is ignored; the 0 carries no meaning.
    super(0);
    this.text = text;
  }

  /**
   * Get the text value.
   *
   * @return the text value.
   */
  public @org.jetbrains.annotations.NotNull String getText() {
    return text;
  }
}
