/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.zoho.shapes;

public final class ShapeSupportZero {}
