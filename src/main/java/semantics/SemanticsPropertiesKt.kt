/*
 * Boolean semantics property on SemanticsPropertyReceiver delegated to
 * SemanticsPropertiesAndroid.TestTagsAsResourceId.
 */
package semantics

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

var SemanticsPropertyReceiver.testTagsAsResourceId: Boolean by SemanticsPropertiesAndroid.TestTagsAsResourceId
