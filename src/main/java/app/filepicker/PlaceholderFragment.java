/*
 * Declares an empty ChatFragmentBase subclass with no members of its own.
 */
package app.filepicker;

import app.chat.helper.ChatFragmentBase;

public class PlaceholderFragment extends ChatFragmentBase {

}
