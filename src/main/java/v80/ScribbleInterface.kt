package v80

/** The listener of the scribble tool menu (app.obtato.ScribbleToolMenu): the tool the user picked (draw, erase, or none). */
interface ScribbleInterface {
    fun onDrawModeSelected()

    fun onEraseModeSelected()

    fun onIdleModeSelected()
}
