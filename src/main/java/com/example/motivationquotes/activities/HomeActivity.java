package com.example.motivationquotes.activities;

import android.app.Activity;

/**
 * The home screen that a chosen theme leads to.
 */
public final class HomeActivity extends Activity {
}
