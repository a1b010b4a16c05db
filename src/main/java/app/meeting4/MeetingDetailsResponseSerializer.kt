/*
 * Serializes and deserializes MeetingDetails2 against a 22-element descriptor whose element names
 * are the JSON keys. The file-level suppressions allow access to the library's internal serializer
 * types. serialize writes elements 0 to 21 in index order, while deserialize accepts them in any
 * order, collects each into a local and builds MeetingDetails2 from them. childSerializers
 * supplies one serializer per index. The descriptor, serialize, deserialize and childSerializers
 * must all keep the same index-to-field mapping. Element 21 takes its serializer from
 * MeetingDetails2.childSerializers, so that slot must hold a map serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import app.meeting3.CreatorDetails
import app.meeting3.HostDetails2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The object is both the serializer and the generated serializer handed to its own descriptor as
 * this, which ties the descriptor to this object's childSerializers.
 */
@OptIn(InternalSerializationApi::class)
object MeetingDetailsResponseSerializer : GeneratedSerializer<MeetingDetails2> {
  /**
   * The 22 passed to the constructor must equal the number of addElement calls. Each call's
   * position fixes that element's index. The second argument marks an element optional; the seven
   * true ones are exactly the booleans that serialize may leave out.
   */
  override val descriptor: SerialDescriptor =
          PluginGeneratedSerialDescriptor(
                          "com.zoho.rtcplatform.meetingsclient.data.remote.entities.MeetingDetailsResponse",
                          this,
                          22
                  )
                  .apply {
                    addElement("title", false)
                    addElement("is_streaming", true)
                    addElement("recording", true)
                    addElement("isrecordingpaused", true)
                    addElement("layout_type", false)
                    addElement("is_active", true)
                    addElement("is_scheduled", true)
                    addElement("type", false)
                    addElement("speaker_count", false)
                    addElement("main_speaker_count", false)
                    addElement("member_type", false)
                    addElement("creator", false)
                    addElement("mode", false)
                    addElement("waitingroomenabled", true)
                    addElement("conferenceId", false)
                    addElement("conferencekey", false)
                    addElement("host", false)
                    addElement("start_time", false)
                    addElement("member_connection_mode", false)
                    addElement("skipwaitingroom", true)
                    addElement("grid_layout_size", false)
                    addElement("addressMap", false)
                  }

  /**
   * Nullable fields are written even when null, so only the seven boolean elements can be missing
   * from the output.
   */
  override fun serialize(encoder: Encoder, value: MeetingDetails2) {
    val output = encoder.beginStructure(descriptor)
    val serializers = MeetingDetails2.childSerializers
    output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
    // Optional booleans default to false and are only written when set or when defaults are encoded
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.isStreaming) {
      output.encodeBooleanElement(descriptor, 1, value.isStreaming)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.recording) {
      output.encodeBooleanElement(descriptor, 2, value.recording)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.isRecordingPaused) {
      output.encodeBooleanElement(descriptor, 3, value.isRecordingPaused)
    }
    output.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.layoutType)
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.isActive) {
      output.encodeBooleanElement(descriptor, 5, value.isActive)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.isScheduled) {
      output.encodeBooleanElement(descriptor, 6, value.isScheduled)
    }
    output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.type)
    output.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.speakerCount)
    output.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.mainSpeakerCount)
    output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.memberType)
    // Creator goes through CreatorDetailsResponseSerializer, while host uses HostDetails2's own
    // serializer; childSerializers lists the same two for slots 11 and 16.
    output.encodeNullableSerializableElement(descriptor, 11, CreatorDetailsResponseSerializer, value.creator)
    output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.mode)
    if (output.shouldEncodeElementDefault(descriptor, 13) || value.waitingRoomEnabled) {
      output.encodeBooleanElement(descriptor, 13, value.waitingRoomEnabled)
    }
    output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.confId)
    output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.confKey)
    output.encodeNullableSerializableElement(descriptor, 16, HostDetails2.serializer(), value.host)
    output.encodeNullableSerializableElement(descriptor, 17, Long.serializer(), value.startTime)
    output.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.memberConnectionMode)
    if (output.shouldEncodeElementDefault(descriptor, 19) || value.skipWaitingRoom) {
      output.encodeBooleanElement(descriptor, 19, value.skipWaitingRoom)
    }
    output.encodeNullableSerializableElement(descriptor, 20, Int.serializer(), value.gridLayoutSize)
    // The map serializer comes from slot 21 of MeetingDetails2.childSerializers through .value.
    // The !! throws if that slot is null.
    output.encodeNullableSerializableElement(
            descriptor,
            21,
            serializers[21]!!.value as SerializationStrategy<Map<String, String>>,
            value.addressMap
    )
    // endStructure closes the object and must come after the last element is written.
    output.endStructure(descriptor)
  }

  /**
   * Elements are read in whatever order the decoder reports them, so keys may appear in any order
   * in the input. A repeated key overwrites the earlier value.
   */
  override fun deserialize(decoder: Decoder): MeetingDetails2 {
    val input = decoder.beginStructure(descriptor)
    // Read here only for slot 21, the address map, whose serializer is not built inline.
    val serializers = MeetingDetails2.childSerializers

    var index: Int
    // Bit i is set when element i is decoded, e.g. reading only title and recording gives 1 or 4 =
    // 5; the data class takes no mask, so absent fields keep the defaults below.
    var seen: Int
    // Each local starts at the value an absent element keeps: null for nullable fields and false
    // for booleans.
    var title: String? = null
    var isStreaming = false
    var recording = false
    var isRecordingPaused = false
    var layoutType: Int? = null
    var isActive = false
    var isScheduled = false
    var type: String? = null
    var speakerCount: Int? = null
    var mainSpeakerCount: Int? = null
    var memberType: String? = null
    var creator: CreatorDetails? = null
    var mode: String? = null
    var waitingRoomEnabled = false
    var confId: String? = null
    var confKey: String? = null
    var host: HostDetails2? = null
    var startTime: Long? = null
    var memberConnectionMode: String? = null
    var skipWaitingRoom = false
    var gridLayoutSize: Int? = null
    var addressMap: Map<String, String>? = null
    // Set to false only when decodeElementIndex reports -1; the loop has no other exit except the
    // exception below.
    var continueDecoding = true
    seen = 0

    while (continueDecoding) {
      // -1 is CompositeDecoder.DECODE_DONE. Any other index outside 0 to 21 falls to else and
      // throws UnknownFieldException with that index, which is why the index is saved.
      when (input.decodeElementIndex(descriptor).also { index = it }) {
        -1 -> {
          continueDecoding = false
        }
        0 -> {
          // The nullable decode calls receive the local's current value as previousValue; on the
          // first read of a key that value is still null.
          title = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
          seen = seen or 1
        }
        1 -> {
          isStreaming = input.decodeBooleanElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          recording = input.decodeBooleanElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          isRecordingPaused = input.decodeBooleanElement(descriptor, 3)
          seen = seen or 8
        }
        4 -> {
          layoutType = input.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), layoutType)
          seen = seen or 16
        }
        5 -> {
          isActive = input.decodeBooleanElement(descriptor, 5)
          seen = seen or 32
        }
        6 -> {
          isScheduled = input.decodeBooleanElement(descriptor, 6)
          seen = seen or 64
        }
        7 -> {
          type = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), type)
          seen = seen or 128
        }
        8 -> {
          speakerCount = input.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), speakerCount)
          seen = seen or 256
        }
        9 -> {
          mainSpeakerCount = input.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), mainSpeakerCount)
          seen = seen or 512
        }
        10 -> {
          memberType = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), memberType)
          seen = seen or 1024
        }
        11 -> {
          // CreatorDetailsResponseSerializer yields a CreatorDetails, matching the local's type
          // even though the serializer name differs.
          creator = input.decodeNullableSerializableElement(descriptor, 11, CreatorDetailsResponseSerializer, creator)
          seen = seen or 2048
        }
        12 -> {
          mode = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), mode)
          seen = seen or 4096
        }
        13 -> {
          waitingRoomEnabled = input.decodeBooleanElement(descriptor, 13)
          seen = seen or 8192
        }
        14 -> {
          confId = input.decodeNullableSerializableElement(descriptor, 14, String.serializer(), confId)
          seen = seen or 16384
        }
        15 -> {
          confKey = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), confKey)
          seen = seen or 32768
        }
        16 -> {
          host = input.decodeNullableSerializableElement(descriptor, 16, HostDetails2.serializer(), host)
          seen = seen or 65536
        }
        17 -> {
          startTime = input.decodeNullableSerializableElement(descriptor, 17, Long.serializer(), startTime)
          seen = seen or 131072
        }
        18 -> {
          memberConnectionMode = input.decodeNullableSerializableElement(descriptor, 18, String.serializer(), memberConnectionMode)
          seen = seen or 262144
        }
        19 -> {
          skipWaitingRoom = input.decodeBooleanElement(descriptor, 19)
          seen = seen or 524288
        }
        20 -> {
          gridLayoutSize = input.decodeNullableSerializableElement(descriptor, 20, Int.serializer(), gridLayoutSize)
          seen = seen or 1048576
        }
        21 -> {
          // This is the same slot-21 serializer that serialize uses, cast here as a nullable map
          // strategy.
          addressMap =
                  input.decodeNullableSerializableElement(
                          descriptor,
                          21,
                          serializers[21]!!.value as DeserializationStrategy<Map<String, String>?>,
                          addressMap
                  )
          seen = seen or 2097152
        }
        else -> throw UnknownFieldException(index)
      }
    }

    // Called after -1 ends the loop, so the decoder can finish the object before the result is
    // built.
    input.endStructure(descriptor)
    // Arguments are passed by position in descriptor order. Reordering MeetingDetails2's
    // constructor parameters would quietly swap fields of the same type, such as the booleans or
    // the nullable strings.
    return MeetingDetails2(
            title,
            isStreaming,
            recording,
            isRecordingPaused,
            layoutType,
            isActive,
            isScheduled,
            type,
            speakerCount,
            mainSpeakerCount,
            memberType,
            creator,
            mode,
            waitingRoomEnabled,
            confId,
            confKey,
            host,
            startTime,
            memberConnectionMode,
            skipWaitingRoom,
            gridLayoutSize,
            addressMap
    )
  }

  /**
   * Index i of the returned array serves element i of the descriptor. Booleans are non-null, and
   * every other slot is nullable, matching the encode and decode calls above.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = MeetingDetails2.childSerializers
    val boolSerializer = Boolean.serializer()
    // One nullable String serializer and one nullable Int serializer are built once here and
    // reused in every string and int slot.
    val nullStr = String.serializer().nullable
    val nullInt = Int.serializer().nullable

    // The 22 entries must stay in descriptor order; e.g. slot 11 is the creator serializer and
    // slot 16 the host serializer.
    return arrayOf(
            nullStr,
            boolSerializer,
            boolSerializer,
            boolSerializer,
            nullInt,
            boolSerializer,
            boolSerializer,
            nullStr,
            nullInt,
            nullInt,
            nullStr,
            CreatorDetailsResponseSerializer.nullable,
            nullStr,
            boolSerializer,
            nullStr,
            nullStr,
            HostDetails2.serializer().nullable,
            Long.serializer().nullable,
            nullStr,
            boolSerializer,
            nullInt,
            (serializers[21]!!.value as KSerializer<Any>).nullable
    )
  }
}
