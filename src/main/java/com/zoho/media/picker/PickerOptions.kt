/*
 * Holds the picker's settings and moves them between Android components by writing and reading a
 * Parcel by hand. PickerOptions writes its own fields in a fixed order, then hands the same Parcel
 * to MediaEditingOptions, which stores its crop type as a nested Parcelable. Each createFromParcel
 * reads back in exactly the order its writeToParcel wrote, so any change to one side must be made
 * to the other. Two builders marked with PickerDsl start from defaults and produce the immutable
 * objects.
 */
package com.zoho.media.picker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange
import androidx.annotation.Keep
import java.io.File
import picker.MediaType
import picker.PickerDsl
import picker.PickerType

/**
 * Options for configuring the image/video picker
 */
@Keep
data class PickerOptions(
    val outputDirectory: File,
    val pickerType: PickerType,
    val mediaType: MediaType,
    val showPreview: Boolean,
    val allowMultiple: Boolean,
    val maxAllowedFileSize: Long,
    val maxSelectionAllowed: Int,
    val maxRecordingDuration: Long,
    val mediaEditingOptions: MediaEditingOptions
) : Parcelable {

    /**
     * The defaults here are the same as those in MediaEditingOptionsBuilder, so a
     * default-constructed instance and an untouched builder give equal objects.
     */
    data class MediaEditingOptions(
        val allowImageEditing: Boolean = true,
        val allowVideoEditing: Boolean = true,
        val imageCropType: ImageCropType = ImageCropType.FreeCropType,
        val showCropGuidelines: Boolean = true,
        val videoTrimMinDurationMs : Long = 1000,
        val videoTrimMaxDurationMs : Long = 30000,
    ) : Parcelable {

        /**
         * Every object subtype keeps -1 for both ratio fields. Only CustomCropType passes real
         * width and height values up to this class.
         */
        sealed class ImageCropType(
            open val aspectRatioWidth: Int = -1,
            open val aspectRatioHeight: Int = -1
        ) : Parcelable {

            /** Free cropping without aspect ratio constraints */
            object FreeCropType : ImageCropType(), Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // Writes a placeholder int so the object has a payload. createFromParcel reads
                    // it back and drops it, which keeps the Parcel's read position in line with
                    // what was written.
                    dest.writeInt(1)
                }
                @JvmField
                val CREATOR = object : Parcelable.Creator<FreeCropType> {
                    override fun createFromParcel(parcel: Parcel): FreeCropType {
                        parcel.readInt()
                        // Returns the singleton rather than a new instance, so identity checks
                        // against FreeCropType still hold after a round trip.
                        return FreeCropType
                    }

                    override fun newArray(size: Int): Array<FreeCropType?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /** Square cropping (1:1 aspect ratio) */
            object SquareCropType : ImageCropType(), Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // Same placeholder scheme as FreeCropType: the int is consumed in
                    // createFromParcel and otherwise ignored.
                    dest.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<SquareCropType> {
                    override fun createFromParcel(parcel: Parcel): SquareCropType {
                        parcel.readInt()
                        return SquareCropType
                    }

                    override fun newArray(size: Int): Array<SquareCropType?> {
                        return arrayOfNulls(size)
                    }
                }

            }

            /** 16:9 aspect ratio cropping */
            object Ratio16x9CropType : ImageCropType(), Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // Placeholder int, read and thrown away by the matching createFromParcel
                    // below.
                    dest.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<Ratio16x9CropType> {
                    override fun createFromParcel(parcel: Parcel): Ratio16x9CropType {
                        parcel.readInt()
                        return Ratio16x9CropType
                    }

                    override fun newArray(size: Int): Array<Ratio16x9CropType?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /** Custom aspect ratio */
            class CustomCropType(
                override val aspectRatioWidth: Int,
                override val aspectRatioHeight: Int
            ) : ImageCropType(aspectRatioWidth, aspectRatioHeight), Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // Width comes before height. Kotlin evaluates the constructor arguments in
                    // createFromParcel left to right, so a 4:3 type writes 4 then 3 and reads back
                    // as CustomCropType(4, 3).
                    dest.writeInt(aspectRatioWidth)
                    dest.writeInt(aspectRatioHeight)
                }

                /**
                 * Naming the companion CREATOR gives the class a static CREATOR field, which is
                 * what readParcelable looks up.
                 */
                companion object CREATOR : Parcelable.Creator<CustomCropType> {
                    override fun createFromParcel(parcel: Parcel): CustomCropType {
                        return CustomCropType(parcel.readInt(), parcel.readInt())
                    }

                    override fun newArray(size: Int): Array<CustomCropType?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /** Original aspect ratio */
            object OriginalCropType : ImageCropType(), Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // Placeholder int, matched by the discarded readInt in createFromParcel.
                    dest.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<OriginalCropType> {
                    override fun createFromParcel(parcel: Parcel): OriginalCropType {
                        parcel.readInt()
                        return OriginalCropType
                    }

                    override fun newArray(size: Int): Array<OriginalCropType?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Reads in writeToParcel's order. Each boolean is stored as an int, and any nonzero value
         * becomes true. If the stored crop type comes back null, the !! throws.
         */
        companion object CREATOR : Parcelable.Creator<MediaEditingOptions> {
            override fun createFromParcel(parcel: Parcel): MediaEditingOptions {
                return MediaEditingOptions(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable<ImageCropType>(MediaEditingOptions::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<MediaEditingOptions?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        /**
         * Field order is two flags, the crop type, the guidelines flag, then min and max trim
         * durations. createFromParcel depends on this exact sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (allowImageEditing) 1 else 0)
            dest.writeInt(if (allowVideoEditing) 1 else 0)
            // writeParcelable first records the crop type's class name. On reading, that name
            // selects the subtype whose CREATOR rebuilds it.
            dest.writeParcelable(imageCropType, flags)
            dest.writeInt(if (showCropGuidelines) 1 else 0)
            dest.writeLong(videoTrimMinDurationMs)
            dest.writeLong(videoTrimMaxDurationMs)
        }

        @PickerDsl
        class MediaEditingOptionsBuilder {
            @JvmField
            var allowImageEditing: Boolean = true
            @JvmField
            var allowVideoEditing: Boolean = true
            @JvmField
            var imageCropType: ImageCropType = ImageCropType.FreeCropType
            @JvmField
            var showCropGuidelines: Boolean = true
            @JvmField
            var videoTrimMinDurationMs = 1000L
            @JvmField
            var videoTrimMaxDurationMs = 30000L

            fun build() = MediaEditingOptions(
                allowImageEditing,
                allowVideoEditing,
                imageCropType,
                showCropGuidelines,
                videoTrimMinDurationMs,
                videoTrimMaxDurationMs
            )
        }
    }

    /**
     * Enums come back through valueOf on their stored names, which throws IllegalArgumentException
     * if the name no longer matches a constant. The editing options are read by a direct
     * createFromParcel call because they were written without a class-name header.
     */
    companion object CREATOR : Parcelable.Creator<PickerOptions> {
        override fun createFromParcel(parcel: Parcel): PickerOptions {
            return PickerOptions(
                parcel.readSerializable() as File,
                PickerType.valueOf(parcel.readString()!!),
                MediaType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                MediaEditingOptions.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PickerOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // File implements Serializable, so the directory travels through Java serialization.
        dest.writeSerializable(outputDirectory)
        // Enums are stored as their names rather than ordinals, so reordering the constants does
        // not change how they are read.
        dest.writeString(pickerType.name)
        dest.writeString(mediaType.name)
        dest.writeInt(if(showPreview) 1 else 0)
        dest.writeInt(if(allowMultiple) 1 else 0)
        dest.writeLong(maxAllowedFileSize)
        dest.writeInt(maxSelectionAllowed)
        dest.writeLong(maxRecordingDuration)
        // A direct call, not writeParcelable, so no class name is written. This matches the direct
        // createFromParcel on the read side.
        mediaEditingOptions.writeToParcel(dest, flags)
    }

    @PickerDsl
    class PickerOptionsBuilder(val outputDirectory: File) {
        @JvmField
        var pickerType: PickerType = PickerType.Both
        @JvmField
        var mediaType: MediaType = MediaType.Both
        @JvmField
        var showPreview: Boolean = true
        @JvmField
        var allowMultiple: Boolean = true
        @JvmField
        var maxAllowedFileSize:Long = Long.MAX_VALUE
        /**
         * IntRange is a lint hint only: build() does not check or clamp this value.
         */
        @JvmField
        @IntRange(from = 1, to = 30)
        var maxSelectionAllowed: Int = 30
        @JvmField
        var maxRecordingDuration: Long = Long.MAX_VALUE
        var mediaEditingOptions = MediaEditingOptions()

        fun build() = PickerOptions(outputDirectory, pickerType, mediaType, showPreview, allowMultiple, maxAllowedFileSize, maxSelectionAllowed, maxRecordingDuration, mediaEditingOptions)

        /**
         * Each call starts from a fresh builder with default values. If a first call turns off
         * image editing and a second call only sets a crop type, the second call's result has
         * image editing back on.
         */
        fun configureMediaEditingOptions(editingOptions: MediaEditingOptions.MediaEditingOptionsBuilder.() -> Unit) {
            val builder = MediaEditingOptions.MediaEditingOptionsBuilder()
            editingOptions(builder)
            mediaEditingOptions = builder.build()
        }

    }
}
