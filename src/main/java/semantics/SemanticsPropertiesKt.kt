package semantics

/**
 * A delegated property, so every read and write goes through the key's getValue and setValue.
 */
var SemanticsPropertyReceiver.testTagsAsResourceId: Boolean by SelfMemberType.testTagsAsResourceIdKey
