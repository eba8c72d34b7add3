/*
 * Launches MainActivity under Robolectric, drains the main looper so callbacks posted there have
 * run, then walks the view tree depth first from the content frame, printing each TextView
 * (buttons included) with its resource entry name, and every spinner entry.
 */
package com.melnovio.topvpnproapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app and prints what its screen shows: mvn -B -q test -Dtest=ShowScreen */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.findViewById(android.R.id.content));
    }

    private void print(View view) {
        // Spinner is tested before ViewGroup because it is one; the ViewGroup branch would print
        // only its selected row.
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++) {
                System.out.println("country: " + spinner.getItemAtPosition(i));
            }
        } else if (view instanceof TextView) {
            // getResourceEntryName throws Resources.NotFoundException for a TextView without an
            // id.
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
