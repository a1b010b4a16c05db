package com.zoho.shapes

/**
 * How the read-only layouts (ShapeApi.getEtchedLayout, getImmutableLayout) show a slide's shapes: as shape views, or, for
 * a PDF slide, each shape as its bitmap in an image view.
 */
enum class PictureViewType { PICTUREVIEW, IMAGEVIEW }
