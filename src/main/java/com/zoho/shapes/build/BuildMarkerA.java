/*
 * Empty final class with no members, fields or behavior.
 */
package com.zoho.shapes.build;

public final class BuildMarkerA {}
