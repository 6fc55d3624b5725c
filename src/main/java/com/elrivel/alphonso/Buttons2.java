/*
 * Fragment that inflates fragment_buttons2 and turns two image-and-caption pairs into links to web
 * searches, one for nearby weather and one for Alphonso rates. It keeps no view field. Both
 * listener methods fetch their views through getView(), which returns the inflated view only after
 * onCreateView has returned, so they are called from onViewCreated.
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

public class Buttons2 extends Fragment {

    public Buttons2(){// Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_buttons2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view,bundle);
        buttonListener1();
        buttonListener2();
    }


    public void buttonListener1(){//Sets the click listener on weather url
        // The layout reuses the iv_mm_alph and tv_mm_alph ids from the other button fragments, and
        // each fragment's lookup searches only its own view tree.
        final ImageView iv = getView().findViewById(R.id.iv_mm_alph);
        final TextView btnwe = getView().findViewById(R.id.tv_mm_alph);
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

    public void buttonListener2(){//Sets the click listener on rates url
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
    public void action1(){//Opens weather search

        // ACTION_VIEW with an http URI lets the system hand the search to whichever app handles
        // web links.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/search?q=Weather+near+me"));
        startActivity(intent);
    }

    public void action2(){//Opens rates search
        // The query string is already URL-encoded, with plus signs standing for spaces.
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.google.com/search?q=Alphonso+Rates"));
        startActivity(intent);
    }

}
