package features

/**
 * Server-side feature switches of the analytics SDK. The token helpers take it; no switch is read
 * through it yet.
 */
interface FeatureGateApi
