package app.schedule

/** Where one of the schedule screen's loads stands (the meeting's details, its participants). */
enum class ApiStatus { NOT_TRIGGERED, TRIGGERED, SUCCESS, FAILED }
