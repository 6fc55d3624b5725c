/*
 * Fragment that only shows a fixed layout, with no listeners or state.
 */
package com.elrivel.alphonso;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class TitleFragment extends Fragment {

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false, so the returned view is not added to container here.
        return inflater.inflate(R.layout.fragment_title, container, false);
    }
}
