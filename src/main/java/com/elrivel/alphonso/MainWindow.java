/*
 * Sets the layout's toolbar as the action bar, fills the ViewPager with three tab fragments titled
 * from TAB_TITLES, and sends the options menu's About and Contact items to their activities. The
 * adapter builds each fragment by position and takes its page count from the title array, so the
 * array and the switch in getItem must stay in step.
 */
package com.elrivel.alphonso;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Title and image banner above three tabs; the options menu opens About and Contact Us.
 */
public class MainWindow extends AppCompatActivity {

    /**
     * Tab labels by pager position. The array's length is also the adapter's page count, so adding
     * a title adds a page.
     */
    private static final String[] TAB_TITLES = {"Topics", "Services", "Gallery"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_window);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position yet. Position 2, and any larger one, falls to default and gets
                // TabView3.
                switch (position) {
                    case 0:
                        return new TabView1();
                    case 1:
                        return new TabView2();
                    default:
                        return new TabView3();
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Reads the array directly, so it must only be asked for positions below getCount.
                return TAB_TITLES[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what makes the inflated menu show.
        getMenuInflater().inflate(R.menu.main_window, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, ActivityAbout.class));
            return true;
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(this, ContactUs.class));
            return true;
        }
        // Any other item, such as the home arrow, gets the default handling.
        return super.onOptionsItemSelected(item);
    }
}
