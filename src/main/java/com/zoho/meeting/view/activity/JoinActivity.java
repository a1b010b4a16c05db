/*
 * Empty activity that adds nothing to inherited AppCompatActivity behavior.
 */
package com.zoho.meeting.view.activity;

import androidx.appcompat.app.AppCompatActivity;

public final class JoinActivity extends AppCompatActivity {
}
