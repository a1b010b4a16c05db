/*
 * Holds a connector's box position, size, flips, rotation, preset type, modifier values and both
 * end attachments, with the references fixed at construction.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

class ConnectorData(val left: Float, val top: Float, val width: Float, val height: Float,
                    val flipH: Boolean, val flipV: Boolean, val rotation: Float,
                    val presetType: String, val modifierList: List<Float>,
                    val startConnectedConnectorInfo: ConnectedConnectorInfo,
                    val endConnectedConnectorInfo: ConnectedConnectorInfo)
