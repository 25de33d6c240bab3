package com.example.motivationquotes.onboarding_activity;

import android.app.Activity;

/**
 * The purchase screen that a locked theme leads to. Billing is not rebuilt here: nothing sets the
 * purchase flags, so every user stays unpaid.
 */
public final class OnBoardingMainActivity extends Activity {
}
