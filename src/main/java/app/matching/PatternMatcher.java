package app.matching;

import vv.m_2;

/**
 * Strategy interface for string pattern evaluation.
 */
public interface PatternMatcher {

    /**
     * Matches {@code input} against the pattern held by {@code compiledSpec}.
     *
     * @param input          value under evaluation
     * @param compiledSpec   description holding the pattern
     * @param partialAllowed when {@code true}, accepts values that contain a
     *                       match at the beginning of the input
     * @return match result
     */
    boolean matches(String input, m_2.d_2 compiledSpec, boolean partialAllowed);
}
