/*
 * Fragment that inflates fragment_buttons3 and wires two image-and-caption pairs. The first opens
 * WebSheet with the int extra "view" set to 10, and the second opens the university site in a
 * browser. Views are looked up through getView(), so the listener methods rely on being called
 * from onViewCreated, after onCreateView has returned the inflated view.
 */
package com.elrivel.alphonso;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class Buttons3 extends Fragment {


    public Buttons3() {
        // Required empty public constructor
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_buttons3, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view,bundle);
        buttonListener1();
        buttonListener2();
    }

    public void buttonListener1(){//Sets the click listeners that open the web sheet
        final ImageView iv1 = getView().findViewById(R.id.iv_mm_alph);
        final TextView btn1 = getView().findViewById(R.id.tv_mm_alph);
        // Image and caption both call action1, so the whole pair acts as one tap target.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action1();
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action1();
            }
        });
    }


    public void buttonListener2() {//Sets the click listeners on the site url

        final ImageView ivVari = getView().findViewById(R.id.iv_mm_vari);
        final TextView btnVari = getView().findViewById(R.id.tv_mm_vari);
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
        // The explicit Intent starts WebSheet directly; Buttons1 starts the same activity with
        // "view" values 0 and 9.
        Intent intent = new Intent(getContext(),WebSheet.class);
        intent.putExtra("view",10);
        startActivity(intent);

    }

    public void action2() {//Opens the site
        // This implicit ACTION_VIEW intent lets the system choose the app that opens the site.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.agri-university.example/"));
        startActivity(intent);
    }
}
