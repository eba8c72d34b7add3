// Stand-in for the AndroidX Fragment of a shrunk build: hands the platform Fragment's calls on under their short names.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Extends the platform android.app.Fragment, which the AndroidX Fragment does not, so it attaches
 * through the activity's platform FragmentManager.
 */
public class d extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        h();
    }

    @Override
    public void onResume() {
        super.onResume();
        A();
    }

    @Override
    public void onPause() {
        super.onPause();
        B();
    }

    @Override
    public void onStop() {
        super.onStop();
        i();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        j();
    }

    public void a(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void h() {
    }

    public void A() {
    }

    public void B() {
    }

    public void i() {
    }

    public void j() {
    }

    public final Activity p() {
        return getActivity();
    }

    public final Resources s() {
        return getResources();
    }

    public final String a(int resId) {
        return getString(resId);
    }
}
