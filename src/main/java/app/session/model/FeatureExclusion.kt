/*
 * Holds four mutable Boolean flags that all default to false.
 */
package app.session.model

data class FeatureExclusion(
    var phoneAudio : Boolean =  false,
    var polls : Boolean =  false,
    var chat : Boolean =  false,
    var participantList : Boolean =  false
)
