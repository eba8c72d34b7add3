/*
 * Puts the UIActivity fragment in the window's content frame, only on a fresh start; after
 * recreation the fragment manager restores it.
 */
package com.melnovio.topvpnproapp.activity;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new UIActivity()).commit();
        }
    }
}
