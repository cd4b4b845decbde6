/*
 * Inflates the call screen, wires its buttons and shows a native ad. onCreateView finds seven
 * RelativeLayout rows and hides the sticker, wallpaper and quiz rows when their remote-config flag
 * is 0. It attaches a listener object to the wallpaper, call, chat, header, video-call, quiz and
 * sticker rows, each built with this fragment and an int code. It then makes the native ad
 * containers visible and asks AdHelper to fill them inside a try block. That block drops its
 * exceptions, so the view is returned even when ad setup fails.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.CallControlClickListener;
import com.alrazo.lsaza.navratriActivity.ChoiceClickListener;
import com.alrazo.lsaza.navratriActivity.MainClickListener;
import com.alrazo.lsaza.navratriActivity.MultiActionClickListener;
import com.alrazo.lsaza.navratriActivity.WordQuizClickListener;
import com.alrazo.lsaza.navratriActivity.NavigationClickListener;
import com.alrazo.lsaza.navratriActivity.ReminderClickListener;

import app.ads.AdHelper;
import app.ads.RemoteConfig;

public class CallFragment extends Fragment {
    public View rootView;

    public RelativeLayout quizButton,headerView,wallpaperButton,callButton,chatButton,vdCallContainer,stickerButton;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup  container, Bundle savedInstanceState) {




        rootView = inflater.inflate(R.layout.fragment_call, container, false);
        headerView = (RelativeLayout) rootView.findViewById(R.id.upar_nu_header);
        stickerButton = (RelativeLayout) rootView.findViewById(R.id.stick_nu_relative);
        callButton = (RelativeLayout) rootView.findViewById(R.id.call_nu_button);
        chatButton = (RelativeLayout) rootView.findViewById(R.id.chat_nu_relative);
        quizButton = (RelativeLayout) rootView.findViewById(R.id.quiz_nu_btn);
        vdCallContainer = (RelativeLayout) rootView.findViewById(R.id.vdcall_nu_relative);

        wallpaperButton= (RelativeLayout) rootView.findViewById(R.id.relative_wallpaper);

        // Only 0 hides a row; any other flag value, not just 1, shows it. The same rule holds for
        // the wallpaper and quiz checks below.
        if(RemoteConfig.config.getSticker_btn_on_off() == 0) {
            stickerButton.setVisibility(View.GONE);
        } else {
            stickerButton.setVisibility(View.VISIBLE);
        }

        // Each listener class receives the fragment and an int code; what the code selects is
        // decided inside those classes.
        wallpaperButton.setOnClickListener(new WordQuizClickListener(this, 2));

        if(RemoteConfig.config.getWallpaper_btn_on_off() == 0) {
            wallpaperButton.setVisibility(View.GONE);
        } else {
            wallpaperButton.setVisibility(View.VISIBLE);
        }

        if(RemoteConfig.config.getQuiz_button_on_off() == 0) {
            quizButton.setVisibility(View.GONE);
        } else {
            quizButton.setVisibility(View.VISIBLE);
        }




        callButton.setOnClickListener(new MultiActionClickListener(this,1));

        chatButton.setOnClickListener(new ReminderClickListener(this, 2));

        headerView.setOnClickListener(new MainClickListener(this, 2));

        vdCallContainer.setOnClickListener(new ChoiceClickListener(this, 3));

        quizButton.setOnClickListener(new NavigationClickListener(this, 3));

        stickerButton.setOnClickListener(new CallControlClickListener(this, 4));


        // A view missing from this layout makes findViewById return null and the setVisibility
        // call throw; that exception, like any from AdHelper, is swallowed here.
        try{
            FrameLayout oXNetwork = rootView.findViewById(R.id.other_network_native);
            RelativeLayout allXNativeContainer = rootView.findViewById(R.id.all_native_relative);
            NativeAdLayout facebookNative = rootView.findViewById(R.id.facebook_main_native);


            oXNetwork.setVisibility(View.VISIBLE);
            allXNativeContainer.setVisibility(View.VISIBLE);

            // getInstance() is called only for its effect; showNativeAd is called through the
            // class name, so it is static.
            AdHelper.getInstance();
            AdHelper.showNativeAd(getActivity(),oXNetwork,facebookNative);

        }catch (Exception e){

        }
        return  rootView;

    }



}
