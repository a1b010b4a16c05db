package meeting.util2

object RoomNoUtil {
    fun roomBaseNo(boRoomNo: String): String {
        //   100_01 will return 100
        return boRoomNo.substringBefore("_")
    }

    /**
     * Returns true when the room no is empty, blank or belongs to room 100
     */
    fun isEmptyOrDefaultRoom(boRoomNo: String): Boolean {
        // The empty, blank and prefix checks cover both "100" and "100_01".
        return boRoomNo.isEmpty()
                || boRoomNo.isBlank()
                || boRoomNo.substringBefore("_") == "100"
                || boRoomNo == "100"
    }
}
