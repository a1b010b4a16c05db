/*
 * Merges a list of participants into the stored member rows of one conference, inside a single
 * conferenceDao transaction. Each participant is looked up first. Existing rows are updated with
 * only those fields whose incoming values are usable, and their ringing flag is then cleared.
 * Participants without a row are inserted with all of their fields.
 */
package app.meeting4

import app.meeting3.DeviceType
import app.meeting3.RtcpMeetingsMember

internal suspend fun SyncParticipantsCoroutine(
    repository: MeetingRepository,
    participants: List<RtcpMeetingsMember>,
    conferenceId: String,
) {
    // The whole loop runs in one conferenceDao.transaction, so every lookup and write for the
    // batch happens inside it.
    repository.conferenceDao.transaction {
        // executeAsOne expects exactly one row from queryMemberState; true selects the update path
        // and false selects the insert.
        participants.forEach { member ->
            if (repository.conferenceDao
                    .queryMemberState(conferenceId, member.rtcpUserId)
                    .executeAsOne()
            ) {
                val name = member.name
                val deviceType = member.deviceType
                val aclName = member.aclName
                val aclValue = member.aclValue

                // Cases are checked top to bottom. A name counts as usable when it is not null,
                // not empty and not "unknown". For example, name "unknown" with a known device
                // goes to case 4, and a good name with a known device but a null aclValue goes to
                // case 2.
                when {
                    // Case 1
                    !name.isNullOrEmpty() && name != "unknown" &&
                            deviceType != DeviceType.UNKNOWN &&
                            aclName != null && aclValue != null -> {
                        // aclValue is converted with toLong before it is stored.
                        repository.conferenceDao.updateMemberAcl(
                            memberType = member.memberType,
                            name = member.name,
                            deviceType = deviceType,
                            aclName = aclName,
                            aclValue = aclValue.toLong(),
                            confId = conferenceId,
                            userId = member.rtcpUserId,
                        )
                    }

                    // Case 2
                    !name.isNullOrEmpty() && name != "unknown" &&
                            deviceType != DeviceType.UNKNOWN -> {
                        // Known name and device but incomplete ACL: name, device and member type
                        // are written, and stored ACL values are left untouched.
                        repository.conferenceDao.queryMemberDeviceAlt(
                            memberType = member.memberType,
                            name = member.name,
                            deviceType = deviceType,
                            confId = conferenceId,
                            userId = member.rtcpUserId,
                        )
                    }

                    // Case 3
                    !name.isNullOrEmpty() && name != "unknown" -> {
                        // Only the name is usable here, so the stored device type is kept.
                        repository.conferenceDao.queryStringsAlt(
                            memberType = member.memberType,
                            name = member.name,
                            confId = conferenceId,
                            userId = member.rtcpUserId,
                        )
                    }

                    // Case 4
                    deviceType != DeviceType.UNKNOWN -> {
                        // No usable name, so only the device type and member type change.
                        repository.conferenceDao.updateMemberDevice(
                            memberType = member.memberType,
                            deviceType = deviceType,
                            confId = conferenceId,
                            userId = member.rtcpUserId,
                        )
                    }

                    // Case 5
                    else -> {
                        // Neither name nor device is known, so only the member type is updated.
                        repository.conferenceDao.updateMemberType(
                            memberType = member.memberType,
                            confId = conferenceId,
                            userId = member.rtcpUserId,
                        )
                    }
                }
                // Ringing is cleared after whichever update ran, but only when queryMemberByUser
                // returns true; comparing with == true treats any other result as no.
                if (repository.conferenceDao
                        .queryMemberByUser(conferenceId, member.rtcpUserId)
                        .executeAsOne() == true
                ) {
                    repository.conferenceDao.setRinging(
                        isRinging = false,
                        confId = conferenceId,
                        userId = member.rtcpUserId,
                    )
                }

            } else {
                // New rows take every participant field, the repository clock as the time, two
                // explicit nulls, and aclValue as a Long, or null when it is missing.
                repository.conferenceDao.insertMemberIfAbsent(
                    conferenceId,
                    member.rtcpUserId,
                    member.name,
                    member.viewType,
                    member.memberType,
                    member.role,
                    member.audioEnabled,
                    member.enableAudioRestricted,
                    member.enableVideoRestricted,
                    member.videoEnabled,
                    member.speaking,
                    now = repository.clock(),
                    member.stageStreamId,
                    member.gridStreamId,
                    null, null,
                    member.deviceType,
                    member.aclName,
                    member.aclValue?.toLong()
                )
            }
        }
    }
}
