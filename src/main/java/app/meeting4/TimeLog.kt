/*
 * An immutable record of one timing log entry. Equality and hashing cover all six properties, and
 * toString prints the category, subcategory and action by their name property.
 */
package app.meeting4

/**
 * TimeLog
 *
 *
 * @property category  Category details for timelogs
 * @property subCategory  Sub Category info for timelogs
 * @property additionalInfo  Additional information
 */
class TimeLog(
  val category: SignalingEventType,
  val subCategory: MediaDirection,
  val action: SubCategoryEvent,
  val timestamp: Long,
  val additionalInfo: String,
  val elapsedTimeInMillis: Int?
  ) {
    /**
     * Two entries are equal only if all six properties match, including timestamp and a possibly
     * null elapsedTimeInMillis.
     */
    override fun equals(other: Any?): Boolean {
        return (
          if (this === other) {
            true
          } else if (other !is TimeLog) {
            false
          } else if (category != other.category) {
            false
          } else if (subCategory != other.subCategory) {
            false
          } else if (action != other.action) {
            false
          } else if (timestamp != other.timestamp) {
            false
          } else if (additionalInfo != other.additionalInfo) {
            false
          } else elapsedTimeInMillis == other.elapsedTimeInMillis
          )
      }

    /**
     * Follows the same property order as equals. A null elapsedTimeInMillis contributes 0, so
     * equal entries always hash alike.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + subCategory.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + additionalInfo.hashCode()
        result = 31 * result + (elapsedTimeInMillis?.hashCode() ?: 0)
        return result
      }

    override fun toString(): String {

        val category = this.category.name
        val subCategory = this.subCategory.name
        val action = this.action.name
        val timestamp = this.timestamp
        val additionalInfo = this.additionalInfo
        val elapsedTimeInMillis = this.elapsedTimeInMillis;

        // Output starts with the fixed TIME_LOG: prefix, and a null elapsedTimeInMillis prints as
        // null.
        return "TIME_LOG: category=$category, subCategory=$subCategory, action=$action, timestamp=$timestamp, additionalInfo=$additionalInfo, elapsedTimeInMillis=$elapsedTimeInMillis"
      }
  }
