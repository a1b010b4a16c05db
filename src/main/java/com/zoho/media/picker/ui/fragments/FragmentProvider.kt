/*
 * Adapts a held Fragment into a function returning that same instance.
 */
package com.zoho.media.picker.ui.fragments

import androidx.fragment.app.Fragment

internal class FragmentProvider(val property: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = property
}
