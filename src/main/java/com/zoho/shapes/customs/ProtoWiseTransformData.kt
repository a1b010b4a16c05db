/*
 * Groups translation, dimension, scale and flip-scale as float pairs together with a single
 * rotation value.
 */
package com.zoho.shapes.customs

data class ProtoWiseTransformData(val translation: Pair<Float, Float>,
                                  val dimension: Pair<Float, Float>,
                                  val scale: Pair<Float, Float>,
                                  val rotation: Float,
                                  val flipScalePair: Pair<Float, Float>)
