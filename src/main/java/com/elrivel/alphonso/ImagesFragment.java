/*
 * Rotates a fixed list of drawables through one ImageView with fade-out and fade-in animations,
 * and switches a caption between two string resources to match. A one-second CountDownTimer drives
 * it. The timer is built in onViewCreated and keeps its own counters, views and animations, and
 * onDestroyView cancels it. The timer has to be created after the view exists, because its fields
 * look up child views when it is constructed.
 */
package com.elrivel.alphonso;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ImagesFragment extends Fragment {

    /**
     * Holds the running rotation timer so that onDestroyView can cancel it.
     */
    CountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        return inflater.inflate(R.layout.fragment_images, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The total of 1,000,000,000 ms (about 11.5 days) at one tick per 1000 ms means the
        // rotation in practice runs until it is cancelled, and onFinish does nothing.
        timer = new CountDownTimer(1000000000, 1000) {

            // i is the tick phase, 0 to 2, and j is the index of the image shown in images.
            int i=0;
            int j=0;
            int k=0;
            // Nine entries in display order; univ2 appears twice, so it is shown twice per full
            // cycle.
            int images[] = {R.drawable.alphanso, R.drawable.univ1, R.drawable.alph2, R.drawable.univ2, R.drawable.alph3, R.drawable.univ3, R.drawable.alph4, R.drawable.univ2, R.drawable.alph5};

            // These initializers run while the timer is constructed inside onViewCreated, so the
            // lookups see the fragment's inflated view.
            ImageView imgv = getView().findViewById(R.id.mangoimages);
            TextView univname = getView().findViewById(R.id.univnametrans);
            Animation anim_fade_in = AnimationUtils.loadAnimation(getContext(),R.anim.fadein);
            Animation anim_fade_out = AnimationUtils.loadAnimation(getContext(),R.anim.fadeout);

            public void onTick(long millisUntilFinished)
            {

                // Ticks 1, 2, 3 give i = 1, 2, 0, so the image fades out on the second tick and
                // the next one fades in on the third, one image every three seconds.
                i++;
                i %= 3;
                if (i == 0)
                {   //Show the next image and fade it in
                    // j wraps at the length of images.
                    j++;
                    j %= images.length;
                    imgv.setImageResource(images[j]);
                    imgv.startAnimation(anim_fade_in);
                    univname.setText(R.string.univ_name);


                }
                if (i == 2)
                {   //Fade out the current image
                    imgv.startAnimation(anim_fade_out);
                    univname.setText(R.string.univ_name_mr);

                }

            }

            public void onFinish()
            {

            }
        }.start();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view starts its own timer in onViewCreated.
        timer.cancel();
    }
}
