package app.meeting3

/**
 * The local user's ACL value (RTCPMeetingsConfigurations.uACLValue) read as flags, as
 * MeetingOption reads the conference's: check X tests bit X's place in the alphabet (A is
 * 0x0001, B 0x0002, ... Y 0x1000000). The tree names these permissions only by their callers:
 * B approves share requests, I skips the waiting room, P rings all, U brings to spotlight, and
 * G and M exempt the user from the screen share and video restrictions. A null value is false.
 */
object TalkRoomCallbacks {
    private fun bit(value: Int?, position: Int): Boolean =
        value != null && ((value shr position) and 1) == 1

    fun isMeetingStateA(value: Int?): Boolean = bit(value, 0)
    fun isMeetingStateB(value: Int?): Boolean = bit(value, 1)
    fun isMeetingStateC(value: Int?): Boolean = bit(value, 2)
    fun isMeetingStateD(value: Int?): Boolean = bit(value, 3)
    fun isMeetingStateE(value: Int?): Boolean = bit(value, 4)
    fun isMeetingStateF(value: Int?): Boolean = bit(value, 5)
    fun isMeetingStateG(value: Int?): Boolean = bit(value, 6)
    fun isMeetingStateH(value: Int?): Boolean = bit(value, 7)
    fun isMeetingStateI(value: Int?): Boolean = bit(value, 8)
    fun isMeetingStateJ(value: Int?): Boolean = bit(value, 9)
    fun isMeetingStateK(value: Int?): Boolean = bit(value, 10)
    fun isMeetingStateL(value: Int?): Boolean = bit(value, 11)
    fun isMeetingStateM(value: Int?): Boolean = bit(value, 12)
    fun isMeetingStateN(value: Int?): Boolean = bit(value, 13)
    fun isMeetingStateO(value: Int?): Boolean = bit(value, 14)
    fun isMeetingStateP(value: Int?): Boolean = bit(value, 15)
    fun isMeetingStateQ(value: Int?): Boolean = bit(value, 16)
    fun isMeetingStateR(value: Int?): Boolean = bit(value, 17)
    fun isMeetingStateS(value: Int?): Boolean = bit(value, 18)
    fun isMeetingStateT(value: Int?): Boolean = bit(value, 19)
    fun isMeetingStateU(value: Int?): Boolean = bit(value, 20)
    fun isMeetingStateV(value: Int?): Boolean = bit(value, 21)
    fun isMeetingStateW(value: Int?): Boolean = bit(value, 22)
    fun isMeetingStateX(value: Int?): Boolean = bit(value, 23)
    fun isMeetingStateY(value: Int?): Boolean = bit(value, 24)
}
