package app.meeting4

import app.cash.sqldelight.ColumnAdapter
import app.meeting3.ShareContentType

/**
 * Maps the String stored in the database to a [ShareContentType] and back.
 */
public class DatabaseValueCodec : ColumnAdapter<ShareContentType, String> {

	/**
	 * The stored string is passed straight to ShareContentType.fromValue, so decode(encode(x))
	 * gives back x only if fromValue maps value back.
	 */
	override fun decode(databaseValue: String): ShareContentType {
		return ShareContentType.fromValue(databaseValue)
	}

	override fun encode(value: ShareContentType): String {
		return value.value
	}
}
