/*
 * Callback interface with a single no-argument dismissal method.
 */
package com.zoho.vtouch.feedback;

public interface ActionListener
{
	void onDismiss();
}
