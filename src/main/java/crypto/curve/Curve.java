package crypto.curve;

/** The elliptic curves the key agreement offers. */
public enum Curve {
    secp256r1,
    secp384r1
}
