package poll

/** Where loading a poll's result stands; a poll detail starts out with its result loading completed. */
enum class ResultDataLoaderState {
    COMPLETED
}
