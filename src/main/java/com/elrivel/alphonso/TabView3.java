/*
 * Fragment with two clickable image-and-text pairs. Either view of the first pair opens WebSheet
 * with the int extra "view" set to 100, and either view of the second pair opens it with 101.
 * onViewCreated stores the root view before wiring the listeners, because the listener methods
 * look their views up through it.
 */
package com.elrivel.alphonso;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class TabView3 extends Fragment {
    /**
     * Root view from onViewCreated; buttonListener1 and buttonListener2 read it, so it must be set
     * before they run.
     */
    private View v;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_view3, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Must be assigned before the two listener calls below.
        v = view;

        buttonListener1();
        buttonListener2();

    }

    public void buttonListener1()
    {
        ImageView ivImg = v.findViewById(R.id.iv_img);
        TextView tvImg = v.findViewById(R.id.tv_img);

        // The image and its label share one action, so a tap on either has the same effect.
        ivImg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                action1();
            }
        });

        tvImg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                action1();
            }
        });
    }

    public void buttonListener2()
    {
        ImageView ivVid = v.findViewById(R.id.iv_vid);
        TextView tvVid = v.findViewById(R.id.tv_vid);

        ivVid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                action2();
            }
        });

        tvVid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                action2();
            }
        });
    }

    public void action1()
    {
        Intent i = new Intent(getContext(), WebSheet.class);
        // 100 identifies the first pair to WebSheet.
        i.putExtra("view", 100);
        startActivity(i);
    }

    public void action2()
    {
        Intent i = new Intent(getContext(), WebSheet.class);
        // 101 identifies the second pair.
        i.putExtra("view", 101);
        startActivity(i);
    }
}
