package app.meeting.components

data class VisibleRowIndices(val list: List<Int>) {

    override fun toString(): String {
        return "VisibleRowIndices(list=${list})"
    }

    // Never equal, so every new instance is treated as a change
    override fun equals(other: Any?): Boolean {
   return false
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

}
