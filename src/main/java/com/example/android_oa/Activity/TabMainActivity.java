package com.example.android_oa.Activity;

/**
 * The main screen, opened after a successful login.
 */
public class TabMainActivity extends BasicActivity {
}
