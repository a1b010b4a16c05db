/*
 * Pairs a Reaction with a ReactionType; both fields are read-only.
 */
package com.zoho.shapes.editor

class ReactionsPosition (val reactionType : ReactionType, val reaction : Reaction)
