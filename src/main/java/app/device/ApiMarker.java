/*
 * Empty public class whose only content is the ba.e_2 annotation.
 */
package app.device;

import ba.e_2;

@e_2
public class ApiMarker {
}
