/*
 * Plain holder that pairs one shape's id with the ids of its comment threads and that shape's
 * transform, as handed in lists to the comments layer.
 */
package com.zoho.shapes.editor

import com.zoho.shapes.TransformProtos

class CommentThreadPosition(val shapeId:String ,
                            val commentThreadIds:List<String> ,
                            val transform: TransformProtos.Transform)
