package app.matching;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vv.m_2;
import vv.o_2;

/**
 * Default {@link PatternMatcher} implementation backed by a cache of
 * compiled regular expressions.
 */
public final class CachedPatternMatcher implements PatternMatcher {

    /**
     * Cache is constructed with 100 and is per instance, so each create() call starts with an
     * empty cache.
     */
    public final o_2 patternCache = new o_2(100);

    /**
     * Creates a new matcher backed by a fresh pattern cache.
     */
    public static PatternMatcher create() {
        return new CachedPatternMatcher();
    }

    /**
     * lookingAt runs only when the full match fails and partial matching is allowed; it needs a
     * prefix match, not a match at the end.
     */
    @Override
    public boolean matches(String input, m_2.d_2 compiledSpec, boolean partialAllowed) {
        // Look up the compiled pattern in the cache, then evaluate it against the input.
        Pattern compiled = patternCache.b(compiledSpec.j());
        Matcher matcher = compiled.matcher(input);

        // A full match always succeeds; when partial matching is enabled the
        // match may also start at the beginning of the input without
        // consuming it through the end.
        return matcher.matches() || (partialAllowed && matcher.lookingAt());
    }
}
