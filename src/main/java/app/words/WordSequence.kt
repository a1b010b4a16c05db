package app.words

import provider.WordSource

open class WordSequence(@JvmField val src: Int = 500) : WordSource<String> {
    // Cycles through the word bank until the requested number of words is taken
    fun joinWords(wordCount: Int): String {
        val n = WordBank.words().size
        var idx = 0
        return generateSequence { WordBank.words()[idx++ % n] }
            .take(wordCount)
            .joinToString(" ")
    }

    /**
     * Yields exactly one element: src words joined by spaces.
     */
    override fun sequence(): Sequence<String> =
        arrayOf(joinWords(src)).asSequence()
}
