/*
 * Hosts the app's main sections: a bottom bar and a drawer swap one of four fragments into the
 * first_act_frd container. onCreate optionally starts OneSignal, asks Play for an in-app review
 * and sets up the drawer toggle. It then removes each bottom-bar item whose remote config flag is
 * 0 and commits the first enabled fragment. The four fragments are made once with the activity,
 * reused on every switch and tagged by class name. Back must be pressed twice within two seconds
 * to leave.
 */
package com.alrazo.lsaza.navratriActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratristicker.StickerBaseActivity;
import com.onesignal.OneSignal;

import app.ads.RemoteConfig;
import app.ui.CallFragment;
import app.ui.CategoryStore;
import app.ui.GameFragment;
import app.ui.StickerFragment;

public class navratriMainActivity extends StickerBaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Single instances kept for the activity's life, so going back to a tab puts the same fragment
     * object into the container again.
     */
    public final GameFragment homeFragment = new GameFragment();
    public final CategoryStore wallpaperFragment = new CategoryStore();
    public final StickerFragment stickerFragment = new StickerFragment();
    public final CallFragment callFragment = new CallFragment();
    /**
     * True for two seconds after a first back press, until the main-looper Handler posted in
     * onBackPressed resets it.
     */
    public boolean exit = false;

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stickactivity_main);
        if (RemoteConfig.config.getOnesignal_on_off() == 1) {
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
            // OneSignal Initialization
            OneSignal.initWithContext(this);
            OneSignal.setAppId(RemoteConfig.config.getOnesignal_id());
        }

        // Falls back to the activity if the application context is null, so the review manager
        // always gets a context.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }

        final ReviewManager manager = ReviewManagerFactory.create(context);

        // The request runs asynchronously; only a successful request yields the ReviewInfo needed
        // to launch the flow, and a failed one is ignored.
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(navratriMainActivity.this, reviewInfo).addOnCompleteListener(new EmptyFailureCallback());
            }
        });


        Toolbar mToolbar = findViewById(R.id.main_act_toolbar);
        setSupportActionBar(mToolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, mToolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        BottomNavigationView botNav = findViewById(R.id.btm_navigation_view);

        // Each tab replaces the container content with its fragment and returns true so the item
        // shows as selected; an unknown id returns false and changes nothing.
        botNav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                FragmentTransaction ft;
                switch (item.getItemId()) {
                    case R.id.piano:
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.first_act_frd, homeFragment, homeFragment.getClass().getName());

                        ft.commit();
                        return true;
                    case R.id.wallppaer:
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.first_act_frd, wallpaperFragment, wallpaperFragment.getClass().getName());
                        ft.commit();
                        return true;

                    case R.id.home:
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.first_act_frd, stickerFragment, stickerFragment.getClass().getName());
                        ft.commit();
                        return true;

                    case R.id.game:
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.first_act_frd, callFragment, callFragment.getClass().getName());
                        ft.commit();
                        return true;
                }
                return false;
            }

        });

        // Items are removed after the listener is set; a removed tab can no longer be reached from
        // the bar or from the drawer.
        if (RemoteConfig.config.getCall_btn_on_off() == 0) {
            botNav.getMenu().removeItem(R.id.game);
        }

        if (RemoteConfig.config.getSticker_btn_on_off() == 0) {
            botNav.getMenu().removeItem(R.id.home);
        }

        if (RemoteConfig.config.getPiano_btn_on_off() == 0) {
            botNav.getMenu().removeItem(R.id.piano);

        }

        if (RemoteConfig.config.getWallpaper_btn_on_off() == 0) {
            botNav.getMenu().removeItem(R.id.wallppaer);

        }

        FragmentTransaction ft;

        // Picks the starting fragment: GameFragment unless the piano flag is 0, then the first
        // enabled of call, sticker and wallpaper, in that order. Example: piano 0, call 0 and
        // sticker 1 gives StickerFragment.
        Fragment f = homeFragment;
        if ( RemoteConfig.config.getPiano_btn_on_off()  == 0) {
            if ( RemoteConfig.config.getCall_btn_on_off()  == 1) {
                f = callFragment;
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.first_act_frd, f, f.getClass().getName());
            } else {
                if ( RemoteConfig.config.getSticker_btn_on_off()  == 1) {
                    f = stickerFragment;
                    ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.first_act_frd, f, f.getClass().getName());
                } else {
                    if ( RemoteConfig.config.getWallpaper_btn_on_off()  == 1) {
                        f = wallpaperFragment;
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.first_act_frd, f, f.getClass().getName());
                    } else {
                        // With all four flags at 0, nothing is committed and the container stays
                        // empty.
                        return;
                    }
                }
            }
        } else {
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.first_act_frd, f, f.getClass().getName());
        }

        // Only the branches that built a transaction reach this line, so ft is always assigned
        // here.
        ft.commit();


    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onBackPressed() {
        // Example: presses at 0 s and 1.5 s leave the screen; presses at 0 s and 2.5 s show the
        // toast twice.
        if (exit) {
            super.onBackPressed();
            return;
        }
        this.exit = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                exit = false;
            }
        }, 2000);
    }

    /**
     * The drawer holds the same sections as the bottom bar: choosing one selects that tab.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        ((BottomNavigationView) findViewById(R.id.btm_navigation_view)).setSelectedItemId(item.getItemId());
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        // Returning true marks the drawer item as selected; when the id is not in the bottom menu,
        // setSelectedItemId finds no item and nothing changes.
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
