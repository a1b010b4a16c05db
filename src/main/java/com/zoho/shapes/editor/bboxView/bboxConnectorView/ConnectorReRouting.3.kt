package com.zoho.shapes.editor.bboxView.bboxConnectorView

import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.util.MathUtil

internal class ConnectorReRouting {

    /**
     * Position of a connector point with respect to a shape's bounding box.
     */
    enum class PositionWithRespectToShape {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
        INSIDE_OF_SHAPE
    }

    /**
     * Returns the default connector representation.
     */
    private fun defaultConnector(connectorData: ConnectorEditingData): ConnectorEditingData {
        // A single modifier of 0.5 puts the middle segment halfway between the two ends.
        return threeWayConnector(connectorData, 0.5f)
    }

    /**
     * Returns connector representation for two way routing.
     */
    private fun twoWayConnector(connectorData: ConnectorEditingData): ConnectorEditingData {
        val presetType: String
        when {
            (connectorData.presetType.contains("ELBOW")) -> {
                presetType = "ELBOW_CONNECTOR2"
            }

            (connectorData.presetType.contains("CURVED")) -> {
                presetType = "CURVED_CONNECTOR2"
            }

            else -> return connectorData
        }
        // Two-way routing has no adjustable bend, so the modifiers list is emptied.
        return connectorData.copy(presetType = presetType, modifiersList = ArrayList<Float>())
    }

    /**
     * Returns connector representation for three way routing.
     */
    private fun threeWayConnector(connectorData: ConnectorEditingData, defaultModifier: Float): ConnectorEditingData {
        val presetType: String
        val modifiers = ArrayList<Float>()
        // The modifiers list is filled before the preset check, but it is discarded when the
        // preset is neither elbow nor curved.
        modifiers.add(defaultModifier)
        when {
            (connectorData.presetType.contains("ELBOW")) -> {
                presetType = "ELBOW_CONNECTOR3"
            }

            (connectorData.presetType.contains("CURVED")) -> {
                presetType = "CURVED_CONNECTOR3"
            }

            else -> return connectorData
        }
        return connectorData.copy(presetType = presetType, modifiersList = modifiers)
    }

    /**
     * Returns connector representation for four way routing.
     */
    private fun fourWayConnector(connectorData: ConnectorEditingData, modifier1: Float, modifier2: Float): ConnectorEditingData {
        val presetType: String
        val modifiers = ArrayList<Float>()
        modifiers.add(modifier1)
        modifiers.add(modifier2)
        when {
            (connectorData.presetType.contains("ELBOW")) -> {
                presetType = "ELBOW_CONNECTOR4"
            }

            (connectorData.presetType.contains("CURVED")) -> {
                presetType = "CURVED_CONNECTOR4"
            }

            else -> return connectorData
        }
        return connectorData.copy(presetType = presetType, modifiersList = modifiers)
    }

    /**
     * Returns connector representation for five way routing.
     */
    private fun fiveWayConnector(connectorData: ConnectorEditingData, modifier1: Float, modifier2: Float, modifier3: Float): ConnectorEditingData {
        val presetType: String
        val modifiers = ArrayList<Float>()
        modifiers.add(modifier1)
        modifiers.add(modifier2)
        modifiers.add(modifier3)
        when {
            (connectorData.presetType.contains("ELBOW")) -> {
                presetType = "ELBOW_CONNECTOR5"
            }

            (connectorData.presetType.contains("CURVED")) -> {
                presetType = "CURVED_CONNECTOR5"
            }

            else -> return connectorData
        }
        return connectorData.copy(presetType = presetType, modifiersList = modifiers)
    }

    /**
     * Returns the inverted connector: the modifiers are reversed and mirrored (1 - value), the presetType is kept.
     * With an even number of modifiers the rotation toggles between 0 and 90 degrees, swapping width/height and
     * the flips; otherwise both flips are toggled.
     */
    private fun getInverseConnectorEditingData(connectorData: ConnectorEditingData): ConnectorEditingData {
        // An even modifier count means the routed path is symmetric under a quarter turn, so
        // inversion rotates the box; an odd count keeps the box and mirrors it by toggling both
        // flips instead.
        return if (connectorData.modifiersList.size % 2 == 0) {
            val rotation: Float
            val isFlipH: Boolean
            val isFlipV: Boolean
            when (connectorData.rotation) {
                0f -> {
                    rotation = 90f
                    isFlipH = !connectorData.flipV
                    isFlipV = connectorData.flipH
                }

                90f -> {
                    rotation = 0f
                    isFlipH = connectorData.flipV
                    isFlipV = !connectorData.flipH
                }

                else -> throw Exception("Inverse not handled for rotation: ${connectorData.rotation}")
            }
            // A quarter turn swaps the box's width and height.
            val width = connectorData.height
            val height = connectorData.width
            // The end point is rotated back by the new rotation about the centre of the old box,
            // e.g. a 100x40 box at left 0, top 0 turns about (50, 20).
            val rotatedEndPoint = MathUtil.getRotatedValue(
                    -rotation.toInt(), connectorData.endPoint.x, connectorData.endPoint.y,
                    connectorData.width / 2 + connectorData.left, connectorData.height / 2 + connectorData.top
            )
            // With a horizontal flip the end point lies on the right edge, so the new left sits
            // one width before it; the same holds vertically for top.
            val endValueX = if (isFlipH) rotatedEndPoint.x - width else rotatedEndPoint.x
            val endValueY = if (isFlipV) rotatedEndPoint.y - height else rotatedEndPoint.y
            val modifiers = ArrayList<Float>()
            connectorData.modifiersList.forEach {
                // Inserting at index 0 reverses the order while mirroring each value, so [0.2,
                // 0.7] becomes [0.3, 0.8].
                modifiers.add(0, 1 - it)
            }
            connectorData.copy(rotation = rotation, flipH = isFlipH, flipV = isFlipV, width = width, height = height, left = endValueX, top = endValueY, modifiersList = modifiers)
        } else {
            val modifiers = ArrayList<Float>()
            connectorData.modifiersList.forEach {
                modifiers.add(0, 1 - it)
            }
            connectorData.copy(flipV = !connectorData.flipV, flipH = !connectorData.flipH, modifiersList = modifiers)
        }
    }

    /**
     * Returns the re route connector editing data
     */
    fun getReRoutedConnector(connectorEditingData: ConnectorEditingData, connectorPointsMap: ConnectorPointsMap, startConnectedConnectorInfo: ConnectedConnectorInfo,
                             endConnectedConnectorInfo: ConnectedConnectorInfo): ConnectorEditingData {
        // Any failure while routing leaves the connector as it was instead of breaking the edit in
        // progress.
        return try {
            calculateRoutedConnector(connectorEditingData, connectorPointsMap, startConnectedConnectorInfo, endConnectedConnectorInfo)
        } catch (e: Exception) {
            e.toString()
            e.printStackTrace()
            connectorEditingData
        }
    }
}
