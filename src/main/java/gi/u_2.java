/*
 * Empty interface with no members; o_2 extends it.
 */
package gi;

public interface u_2 {
}
