/*
 * Declares an empty final class with no fields or methods.
 */
package com.zoho.shapes.view;

public final class EmptyViewHolderX {
}
