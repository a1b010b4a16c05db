package join

import java.util.Observable

/**
 * Model of the launch screens' layout: the screen observes it (java.util.Observer) for changes it
 * should show.
 */
class JoinViewModel : Observable()
