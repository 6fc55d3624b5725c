/*
 * Fragment whose layout holds two image-and-label pairs, each of which opens WebSheet on a fixed
 * page. onViewCreated saves the root view and then wires both pairs. A tap on either widget of a
 * pair starts WebSheet with an int "view" extra: 1 for the first pair, 2 for the second.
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

public class Tbuttons1 extends Fragment {




    /**
     * Root view saved in onViewCreated; both listener methods find their widgets through it, so
     * they must run only after it is set.
     */
    private View v;

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_tbuttons1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the two wiring calls, which read v; calling them first would throw
        // NullPointerException.
        v = view;
        buttonListener1();
        buttonListener2();


    }

    public void buttonListener1() {


        ImageView iv = v.findViewById(R.id.iv_mm_alph);
        TextView tv = v.findViewById(R.id.tv_mm_alph);


        // Image and label share one target, so tapping either opens the same page; the onClick
        // parameter v shadows the field and is unused.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              action1();
            }
        });
          tv.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                  action1();
              }
          });


    }
    public void buttonListener2() {


        ImageView iv = v.findViewById(R.id.iv_mm_vari);
        TextView tv = v.findViewById(R.id.tv_mm_vari);


        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                action2();
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                action2();
            }
        });


    }
    public void action1(){
        Intent intent = new Intent(getContext(), WebSheet.class);
        // WebSheet uses this as its page number: 1 loads asset folder 1, main.html when the global
        // language is 0, otherwise index.html.
        intent.putExtra("view", 1);
        startActivity(intent);
    }

    public void action2(){
        Intent intent = new Intent(getContext(), WebSheet.class);
        intent.putExtra("view", 2);
        startActivity(intent);
    }
}
