/*
 * Fragment that only inflates fragment_tab_view2 and leaves attaching it to the fragment manager.
 */
package com.elrivel.alphonso;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class TabView2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_tab_view2, container, false);
    }

}
