/*
 * Gson model for an optional board id; toString prints it as Data(boardId=...).
 */
package app.canvas.event

import com.google.gson.annotations.SerializedName

data class BoardData(
    @SerializedName("boardId")
    val boardId: String? = null,
) {
    override fun toString(): String {
        return "Data(boardId=$boardId)"
    }
}
