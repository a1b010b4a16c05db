package app.files2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.DrawableRes

/**
 * Describes a source of files.
 *
 * @property id An integer identifying the source.
 * @property nameResId The ID of a resource that names this source.
 *
 * @property iconResId The ID of a resource used as this source's icon.
 *
 * @property filesSelected How many files were selected from this source.
 */
data class FileSource(
	val id: Int,
	@StringRes val nameResId: Int,
	@DrawableRes val iconResId: Int,
	var filesSelected: Int = 0) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Reads the four ints in the same order writeToParcel writes them; swapping any two silently
	 * mixes ids with resource IDs.
	 */
	class FileSourceCreator : Parcelable.Creator<FileSource> {
		override fun createFromParcel(source: Parcel): FileSource {
			val id = source.readInt()
			val nameResId = source.readInt()
			val iconResId = source.readInt()
			val filesSelected = source.readInt()
			return FileSource(id, nameResId, iconResId, filesSelected)
		}

		override fun newArray(size: Int): Array<FileSource?> {
			return arrayOfNulls(size)
		}
	}

	override fun toString(): String {
		return StringBuilder("FileSource(id=").append(id).append(", nameResId=").append(nameResId)
			.append(", iconResId=").append(iconResId).append(", filesSelected=").append(filesSelected)
			.append(')').toString()
	}

	/**
	 * Layout is id, nameResId, iconResId, filesSelected, one int each; FileSourceCreator depends
	 * on this order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeInt(nameResId)
		dest.writeInt(iconResId)
		dest.writeInt(filesSelected)
	}

	/**
	 * Android needs a static CREATOR field to rebuild this class from a parcel.
	 */
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FileSource> = FileSourceCreator()
	}
}
