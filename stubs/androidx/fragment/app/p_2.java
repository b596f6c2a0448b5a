// Stand-in for androidx.fragment's Fragment, on android.app.Fragment: x is onCreateView, D onResume, C onRequestPermissionsResult.
package androidx.fragment.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import compat.CompatActivity;

public class p_2 extends Fragment {
    // set when D ran through to the end
    public boolean X;

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void D() {
        X = true;
    }

    public void C(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved-state bundle is dropped, so x never sees it.
        return x(inflater, container);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlike androidx, a D override that skips the base call throws nothing here; X simply
        // stays false after onResume.
        X = false;
        D();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        C(requestCode, permissions, grantResults);
    }

    // getActivity
    public final CompatActivity h() {
        return (CompatActivity) getActivity();
    }

    // getContext
    public final Context j() {
        return getContext();
    }

    // requireActivity
    public final CompatActivity J() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (CompatActivity) getActivity();
    }

    // requireContext
    public final Context K() {
        if (getContext() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return getContext();
    }

    public final Resources m() {
        return getResources();
    }

    public final String n(int resId) {
        return getString(resId);
    }

    // startActivity
    public final void O(Intent intent) {
        startActivity(intent);
    }
}
