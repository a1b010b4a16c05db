package com.zoho.meeting.view.activity;

import k.AppCompatActivity;

/**
 * Activity with no behaviour of its own beyond AppCompatActivity.
 */
public final class StartActivity extends AppCompatActivity {
}
