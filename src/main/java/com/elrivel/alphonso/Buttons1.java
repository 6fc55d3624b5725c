/*
 * Fragment that inflates fragment_buttons and wires two pairs of views, each an image and its
 * caption, to open WebSheet. onViewCreated keeps the root view in the field v before setting the
 * listeners, because both listener methods look up their views through it; they must not run
 * before that assignment. Each pair starts WebSheet with a different int extra "view": 0 for the
 * first pair, 9 for the second.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class Buttons1 extends Fragment {

    private View v;

    public Buttons1() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_buttons, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle bundle) {
        super.onViewCreated(v,bundle);
        this.v =v;
        buttonListener1();
        buttonListener2();
    }

    public void buttonListener1() {//Sets the click listeners that open the first web sheet
        final ImageView iv = v.findViewById(R.id.iv_mm_alph);
        final TextView btnwe = v.findViewById(R.id.tv_mm_alph);
        // The image and the text share one action, so a tap on either opens the same sheet.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action1();
            }
        });
        btnwe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action1();
            }
        });
    }

    public void buttonListener2(){//Sets the click listeners that open the second web sheet
        final ImageView ivVari = v.findViewById(R.id.iv_mm_vari);
        final TextView btnVari = v.findViewById(R.id.tv_mm_vari);
        ivVari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action2();
            }
        });
        btnVari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action2();
            }
        });
    }

    public void action1() {
        Intent intent = new Intent(getContext(), WebSheet.class);
        intent.putExtra("view",0);
        startActivity(intent);

    }
    public void action2(){
        Intent intent = new Intent(getContext(),WebSheet.class);
        // Only the extra's value differs from action1. getContext() supplies the Intent's package,
        // so this must run while the fragment is attached.
        intent.putExtra("view",9);
        startActivity(intent);

    }

}
