package app.image.source;

/** Metadata that carries a text value. */
public final class TextMetadata extends ImageSource.Metadata {

  public final @pi0.l_2 String text;

  /**
   * Create an instance of {@link TextMetadata}.
   *
   * @param text the text value.
   */
  public TextMetadata(@pi0.l_2 String text) {
    // Calls the base overload whose int argument is ignored; the 0 carries no meaning.
    super(0);
    this.text = text;
  }

  /**
   * Get the text value.
   *
   * @return the text value.
   */
  public @pi0.l_2 String getText() {
    return text;
  }
}
