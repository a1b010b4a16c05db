/*
 * Lists the results a hostname check can report: allow-list and TLD-list matches or misses,
 * ignored exact, prefix, suffix or TLD matches, no hostname, and a default allow.
 */
package domain.filter;

/**
 *
 * Hostname check decision results.
 */
public enum HostnameCheckResult {
  NO_HOSTNAME,
  ALLOWED_DOMAIN,
  NOT_IN_ALLOW_LIST,
  ALLOWED_TLD,
  NOT_IN_ALLOW_TLD_LIST,
  IGNORED_DOMAIN_EXACT,
  IGNORED_DOMAIN_PREFIX,
  IGNORED_DOMAIN_SUFFIX,
  IGNORED_TLD,
  DEFAULT_ALLOW,
}
