package app.files2

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Information about a file.
 *
 * @property id An identifier for this file.
 * @property name The file's name.
 * @property uri A [Uri] pointing to the file.
 * @property size The file's size.
 * @property mimeType The file's MIME type, if known.
 */
data class FileInfo(
	var id: Long = 0L,
	var name: String = "",
	var uri: Uri = Uri.EMPTY,
	var size: Long = 0L,
	var mimeType: String? = null,
	var rotationAngle: Int = 0) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them; reordering either side
	 * shifts every later value.
	 */
	class FileInfoCreator : Parcelable.Creator<FileInfo> {
		override fun createFromParcel(source: Parcel): FileInfo {
			val id = source.readLong()
			// Parcels written by writeToParcel always hold a name and a uri, so the non-null
			// assertions fail only on parcels from elsewhere.
			val name = source.readString()!!
			val uri = source.readParcelable<Uri>(FileInfo::class.java.classLoader)!!
			val size = source.readLong()
			// mimeType may legitimately come back null, matching its nullable property.
			val mimeType = source.readString()
			val rotationAngle = source.readInt()
			return FileInfo(id, name, uri, size, mimeType, rotationAngle)
		}

		override fun newArray(size: Int): Array<FileInfo?> {
			return arrayOfNulls(size)
		}
	}

	override fun toString(): String {
		return StringBuilder("FileInfo(id=").append(id).append(", name=").append(name).append(", uri=")
			.append(uri).append(", size=").append(size).append(", mimeType=").append(mimeType)
			.append(", rotationAngle=").append(rotationAngle).append(')')
			.toString()
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(id)
		dest.writeString(name)
		dest.writeParcelable(uri, flags)
		dest.writeLong(size)
		dest.writeString(mimeType)
		dest.writeInt(rotationAngle)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FileInfo> = FileInfoCreator()
	}
}
