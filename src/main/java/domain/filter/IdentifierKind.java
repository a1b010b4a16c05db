/*
 * Tags each identifier kind with whether it is dynamic; STATIC is the only one that is not, while
 * NUMERIC_ID, UUID and JWT are.
 */
package domain.filter;

/**
 *
 * Categories of identifiers.
 *
 */
public enum IdentifierKind {
  STATIC(false),
  NUMERIC_ID(true),
  UUID(true),
  JWT(true);

  private final boolean isDynamic;

  IdentifierKind(boolean isDynamic) {
    this.isDynamic = isDynamic;
  }

  public final boolean isDynamic() {
    return isDynamic;
  }
}
