/*
 * Inflates the game screen, shows native ads and sends each button to another activity through
 * AdHelper. onCreateView fills the main native ad slot, and fills a second slot only when the
 * getVadharani_native_on_off flag is 1. It then finds the video-call, classic, arcade, raining,
 * tilt and play views. The video-call row shows only when the call flag is 1, and its click opens
 * navratriCallActivity. Every other button opens MainActivity, each started with
 * AdHelper.startActivityWithAd and false. A final try block sets up the main native slot once more
 * and swallows any exception.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrifragment.navratriCallActivity;
import com.alrazo.lsaza.navratriview.MainActivity;

import app.ads.AdHelper;
import app.ads.RemoteConfig;

public class GameFragment extends Fragment {

    public RelativeLayout videoCallButton;

    public View rootView;

    public FrameLayout classicButton,
            arcadeButton,
            rainingButton,
            tiltButton;






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            rootView = inflater.inflate(R.layout.fragment_piano, container, false);



        // These lookups run outside any try block, so the layout must contain all three views or
        // onCreateView throws.
        FrameLayout oXNetworkNative = rootView.findViewById(R.id.other_network_native);
        RelativeLayout allXNativeRelative = rootView.findViewById(R.id.all_native_relative);
        NativeAdLayout facebookNative = rootView.findViewById(R.id.facebook_main_native);


        oXNetworkNative.setVisibility(View.VISIBLE);
        allXNativeRelative.setVisibility(View.VISIBLE);

        AdHelper.getInstance();
        AdHelper.showNativeAd(getActivity(),oXNetworkNative,facebookNative);


        // Only exactly 1 fills the second slot; 0 or any other value leaves it as the layout
        // defines it.
        if(RemoteConfig.config.getVadharani_native_on_off() == 1) {

            FrameLayout oXNetworkNative2 = rootView.findViewById(R.id.native_ad_container2);
            RelativeLayout allXNativeRelative2 = rootView.findViewById(R.id.nativelout2);
            NativeAdLayout facebookNative2 = rootView.findViewById(R.id.facebookMainNative2);


            oXNetworkNative2.setVisibility(View.VISIBLE);
            allXNativeRelative2.setVisibility(View.VISIBLE);

            AdHelper.getInstance();
            AdHelper.showNativeAd(getActivity(), oXNetworkNative2, facebookNative2);

        }


        // findViewById is generic, so these assignments cast implicitly; a view of another type
        // throws ClassCastException here.
        videoCallButton = rootView.findViewById(R.id.VideoCall);
        classicButton = rootView.findViewById(R.id.btn_classic);
        arcadeButton = rootView.findViewById(R.id.btn_arcade);
        rainingButton = rootView.findViewById(R.id.btn_raining);
        tiltButton = rootView.findViewById(R.id.btn_tilt);

        videoCallButton= (RelativeLayout) rootView.findViewById(R.id.VideoCall);

        // Exactly 1 shows the row; every other value, including 0, hides it.
        if(RemoteConfig.config.getCall_btn_on_off() == 1) {

            videoCallButton.setVisibility(View.VISIBLE);

        } else {

            videoCallButton.setVisibility(View.GONE);

        }

        // getActivity() is read at click time, so the intent and ad use whatever activity hosts
        // the fragment when tapped.
        videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), navratriCallActivity.class);
                AdHelper.startActivityWithAd(getActivity(),i, false);
            }
        });

        tiltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), MainActivity.class);
                AdHelper.startActivityWithAd(getActivity(),i, false);
            }
        });
        rainingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), MainActivity.class);
                AdHelper.startActivityWithAd(getActivity(),i, false);
            }
        });
        arcadeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), MainActivity.class);
                AdHelper.startActivityWithAd(getActivity(),i, false);
            }
        });
        classicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), MainActivity.class);
                AdHelper.startActivityWithAd(getActivity(),i, false);
            }
        });



        // PlayGame is looked up into a local typed as RelativeLayout, so that view must be one in
        // the layout.
        RelativeLayout play = rootView.findViewById(R.id.PlayGame);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), MainActivity.class);
                AdHelper.startActivityWithAd(getActivity(),i, false);
            }
        });


        // Exceptions from this block are swallowed, so a failure here still lets the view be
        // returned.
        try{
            FrameLayout oXNetwork = rootView.findViewById(R.id.other_network_native);
            RelativeLayout allXNativeContainer = rootView.findViewById(R.id.all_native_relative);
            NativeAdLayout facebookNative2 = rootView.findViewById(R.id.facebook_main_native);


            oXNetwork.setVisibility(View.VISIBLE);
            allXNativeContainer.setVisibility(View.VISIBLE);

            AdHelper.getInstance();
            AdHelper.showNativeAd(getActivity(),oXNetwork,facebookNative2);

        }catch (Exception e){

        }
        return  rootView;

    }
}
