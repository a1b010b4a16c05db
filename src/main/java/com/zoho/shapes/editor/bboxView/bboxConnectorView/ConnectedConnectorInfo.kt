/*
 * Records which shape, and which of its connection points, one connector end attaches to; the
 * defaults mean unattached.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

class ConnectedConnectorInfo(var shapeId: String = "", var connectorIndex: Int = -1)
