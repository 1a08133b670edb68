/*
 * Shows a pager with a single FragmentMore tab under a toolbar, then checks the remote flags in
 * AdServerGajah. A STATUS of "1" opens LINK through another app and closes this screen. Failing
 * that, a STATUS_PROMOTE2 of "1" shows a promotional dialog whose image and try button open
 * LINK_PROMOTE2. The layout and pager are built before the check, so they exist even when the
 * screen closes at once. Back and the toolbar's up arrow both just finish the activity.
 */
package com.telsatec.btsvideocall.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.telsatec.btsvideocall.R;
import com.telsatec.btsvideocall.adapter.MainFragmentPagerAdapter;
import com.telsatec.btsvideocall.fragment.FragmentMore;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

public class MenuActivityGajah extends AppCompatActivity  {
    Toolbar toolbar;
    DrawerLayout drawer;
    TabLayout tabLayout;
    Fragment fragment = null;
    FragmentManager fragmentManager;
    ViewPager viewPager;
    RelativeLayout fragma2;

    MainFragmentPagerAdapter mainFragmentPagerAdapter;
    /**
     * Set to the latest created instance in onCreate; nothing in this class resets it.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acty_main_wall);
        initToolbar();

        instance = this;
        fragma2= (RelativeLayout) findViewById(R.id.fragma2);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        // This must run before tabLayout.setupWithViewPager so that the tab strip finds the
        // adapter and its page title.
        setupViewPager(viewPager);

        tabLayout = (TabLayout)findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        // STATUS takes priority over STATUS_PROMOTE2: when both are "1", only the redirect
        // happens. The values are whatever the splash fetch stored before this point, otherwise
        // the "0" defaults.
        if (AdServerGajah.STATUS.equals("1")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdServerGajah.LINK)));
            finish();
        } else if (AdServerGajah.STATUS_PROMOTE2.equals("1")) {
            showDialogPolygon();
        }
    }

    private void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("More Apps");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returning the superclass result keeps any other menu items handled normally; the
        // finish() call alone does not consume the event.
        return super.onOptionsItemSelected(item);
    }

    private void setupViewPager(ViewPager viewPager) {
        mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        // The adapter gets exactly one page, titled with the app name, so the tab layout shows a
        // single tab.
        mainFragmentPagerAdapter.addFragment(new FragmentMore(), getString(R.string.app_name));
        viewPager.setAdapter(mainFragmentPagerAdapter);
    }

    private void callFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, fragment)
                .commit();
    }




    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, replacing the default back handling.
        finish();
    }
    private void showDialogPolygon() {
        final Dialog dialog = new Dialog(MenuActivityGajah.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        // A transparent window background lets the dialog layout draw its own shape in place of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        ImageView icon = (ImageView) dialog.findViewById(R.id.iconPromote);
        ImageView gambar = (ImageView) dialog.findViewById(R.id.gbrPromote);
        TextView judul = (TextView) dialog.findViewById(R.id.txtJudul);
        TextView deskripsi = (TextView) dialog.findViewById(R.id.txtDes);


        judul.setText(AdServerGajah.JUDUL_PROMOTE2);
        deskripsi.setText(AdServerGajah.DESKRIPSI_PROMOTE2);
        // Picasso loads both images asynchronously, so the dialog can appear before they arrive;
        // the text is filled in immediately.
        Picasso.get().load(AdServerGajah.GAMBAR_PROMOTE2).into(gambar);
        Picasso.get().load(AdServerGajah.ICON_PROMOTE2).into(icon);

        final Button exit = (Button) dialog.findViewById(R.id.bt_exit);
        final Button btTry = (Button) dialog.findViewById(R.id.bt_try);
        // Tapping the large image does the same as the try button: it opens LINK_PROMOTE2 with
        // ACTION_VIEW and finishes this activity.
        gambar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdServerGajah.LINK_PROMOTE2)));
                finish();
            }
        });


        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit only closes the dialog and leaves the menu screen open. Because
                // setCancelable(true) was set, back or an outside tap closes it the same way.
                dialog.cancel();

            }
        });


        btTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdServerGajah.LINK_PROMOTE2)));
                finish();
            }
        });
        dialog.show();
    }
}
