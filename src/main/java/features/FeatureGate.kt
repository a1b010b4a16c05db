package features

/** The SDK's feature switches; none is defined, so it carries no state. */
class FeatureGate : FeatureGateApi
