/*
 * Holds a reaction's status, optional shape and frame ids, and transform.
 */
package com.zoho.shapes.editor

import com.zoho.common.ReactionProtos
import com.zoho.shapes.TransformProtos

/**
 * Only ownReaction (default false) and reactedPeopleId can be reassigned later.
 */
class Reaction(val shapeId : String?, val frameID : String?, val status : ReactionProtos.Reaction.ReactionStatus,
               var ownReaction : Boolean = false, var reactedPeopleId : List<String>, val transform : TransformProtos.Transform)
