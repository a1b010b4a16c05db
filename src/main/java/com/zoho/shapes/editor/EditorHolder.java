/*
 * Declares an empty final class with no fields or methods.
 */
package com.zoho.shapes.editor;

public final class EditorHolder {

}
