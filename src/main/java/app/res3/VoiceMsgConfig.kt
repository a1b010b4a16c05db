package app.res3

import android.media.MediaRecorder.AudioSource
import android.os.Parcel
import android.os.Parcelable
import annotations.ConfigModel
import units.megabytesToBytes
import java.io.File

/**
 * Configuration for voice messages
 */
@BottomViewHandler
@ConfigModel
data class VoiceMsgConfig(
    /**
     * The authority needed for accessing the FileProvider API.
     */
    var fileProviderAuthority: String? = null,
    /**
     * The directory to save audio recordings.
     */
    var voiceMsgsDir: File? = null,
    /**
     * Whether to show a rationale for the audio recording permission
     */
    var showAudioRecorderPermissionRationale: Boolean = true,
    /**
     * The maximum duration for voice messages
     */
    var maxVoiceMsgDuration: Int = 0,

    /**
     * The maximum size in bytes of a voice message.
     */
    var maxFileSize: Long = megabytesToBytes(10),

    /**
     * The maximum file size of the original recording in bytes. Defaults to [maxFileSize]
     */
    var maxRecordableFileSize : Long = maxFileSize,

    /**
     * Whether the permission may be requested
     */
    var canRequestForPermission: Boolean = true,

    /**
     * The sampling rate in samples per second. Frequent values are 8000 for telephony, 16000 for
     * VoIP, 44100 for CDs
     */
    var samplingRate : Int = 44100,

    /**
     * Number of audio channels, 1 or 2
     */
    var channels : Int = 2,

    /**
     * The audio source for the recording. Defaults to [MIC][AudioSource.MIC]
     */
                  var audioSource: Int = AudioSource.MIC,

    /**
     * Format of the recording file
     */
                  var audioFormat: AudioFormat = AudioFormat.AAC,

    /**
     * The encoding bit rate
     */
                  var encodingBitRate: Int = 96): Parcelable {

   /**
    * These are some of the formats that are available
    */
   enum class AudioFormat {AAC, AMR, M4A, WAV}

   /**
    * Fields are written in constructor-parameter order, and createFromParcel reads them back
    * positionally in that same order. Adding, removing or reordering a field here without the same
    * change there shifts every later read.
    */
   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(this.fileProviderAuthority)
      dest.writeSerializable(this.voiceMsgsDir)
      // Booleans go out as 1 or 0 and are read back as "!= 0".
      dest.writeInt(if (this.showAudioRecorderPermissionRationale) 1 else 0)
      dest.writeInt(this.maxVoiceMsgDuration)
      dest.writeLong(this.maxFileSize)
      dest.writeLong(this.maxRecordableFileSize)
      dest.writeInt(if (this.canRequestForPermission) 1 else 0)
      dest.writeInt(this.samplingRate)
      dest.writeInt(this.channels)
      dest.writeInt(this.audioSource)
      // The enum is stored by name, so renaming an AudioFormat constant breaks restoring parcels
      // written with the old name. valueOf throws on an unknown name.
      dest.writeString(this.audioFormat.name)
      dest.writeInt(this.encodingBitRate)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<VoiceMsgConfig> = VoiceMsgConfig.ParcelCreator()
   }

   class ParcelCreator() : Parcelable.Creator<VoiceMsgConfig> {
      override fun createFromParcel(source: Parcel): VoiceMsgConfig {
         // Argument order must match the write order exactly: string, file, boolean, four-byte
         // int, two longs, boolean, three ints, format name, int.
         return VoiceMsgConfig(source.readString(), source.readSerializable() as File?,
                               source.readInt() != 0, source.readInt(),
                               source.readLong(), source.readLong(),
                               source.readInt() != 0, source.readInt(),
                               source.readInt(), source.readInt(),
                               AudioFormat.valueOf(source.readString()!!), source.readInt()
         )
      }

      /**
       * Returns an array of nulls of the requested length, for example 3 gives [null, null, null].
       */
      override fun newArray(size: Int): Array<VoiceMsgConfig?> {
         return arrayOfNulls(size)
      }
   }
}
