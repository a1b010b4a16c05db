package com.zoho.shapes.view.data

/** A radial gradient's centre and radius in the shape's frame (PaintUtil.getRadialValue). */
class RadialData(val pivoteX: Float, val pivoteY: Float, val radius: Float)
