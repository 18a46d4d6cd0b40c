// Stand-in for rxlifecycle2's RxFragmentActivity, on AndroidX FragmentActivity (the app calls no rxlifecycle method).
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.FragmentActivity;

/**
 * Unlike rxlifecycle2's class, this has no lifecycle or bindToLifecycle methods.
 */
public class RxFragmentActivity extends FragmentActivity {
}
