package presentation.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reaction picker's sections: each header from the resources, each section the codes of its range. */
@RunWith(RobolectricTestRunner::class)
class ReactionSectionsTest {
    @Test
    fun sectionsFollowTheCodeRangesAndCodesMapBackToNames() {
        val sections = ReactionsUtil.getReactionSections(RuntimeEnvironment.getApplication())
        assertEquals(listOf("Smileys & Emotion", "Celebration", "Food & Drink", "Activity & Sports", "Travel & Transport"), sections.map { it.header })
        assertEquals(148, sections.sumOf { it.reactions.size })
        assertEquals(8, sections[2].reactions.size)
        assertEquals("clap", ReactionsUtil.getEmojiNameForCode(ReactionsUtil.getEmojiCode("clap")!!))
    }
}
