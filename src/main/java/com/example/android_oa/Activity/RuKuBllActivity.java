package com.example.android_oa.Activity;

/**
 * The receipt screen that picks suppliers through GYSActivity and gets them back as its result.
 */
public class RuKuBllActivity extends BasicActivity {
}
