/*
 * Builds the word quiz screen. It binds the six option views and the answer box, hides the quiz
 * layout, shows a native ad, and requests the quiz data over Retrofit using the path from
 * RemoteConfig's quiz link. The response is handed to QuizResponseCallback together with this
 * activity. showOptions reads the static quizModel, so that model must be set before showOptions
 * is called.
 */
package com.alrazo.lsaza.navratriActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrimodel.QuizModel;
import com.alrazo.lsaza.navratriretrofit.ApiiInterface;

import app.ads.AdHelper;
import app.ads.RemoteConfig;
import app.network.ApiClient;

public class navratriWordquizActivity extends AppCompatActivity {
    /**
     * Because it is static, it is shared by every instance of this activity and outlives any one
     * of them; it stays null until it is assigned.
     */
    public static QuizModel quizModel;
    public ImageView backButton;
    public CardView nextCard;
    public EditText answerInput;
    public RelativeLayout quizLayout;
    public ProgressBar progressBar;
    public TextView option1Text, option2Text, option3Text, option4Text, option5Text, option6Text;
    public int currentIndex = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.navratriactivity_wordquiz);
        this.progressBar = (ProgressBar) findViewById(R.id.aakha_nu_progressbar);
        this.quizLayout = (RelativeLayout) findViewById(R.id.peliquix);
        this.backButton = (ImageView) findViewById(R.id.pachal_nu_icon);
        this.option1Text = (TextView) findViewById(R.id.firstoptionnatext);
        this.option2Text = (TextView) findViewById(R.id.bija_option_text);
        this.option3Text = (TextView) findViewById(R.id.tija_option_na_text);
        this.option4Text = (TextView) findViewById(R.id.option4);
        this.answerInput = (EditText) findViewById(R.id.edittext);
        this.option5Text = (TextView) findViewById(R.id.option5);
        this.option6Text = (TextView) findViewById(R.id.option6);
        this.nextCard = (CardView) findViewById(R.id.nextcard);
        this.backButton.setOnClickListener(new ActivityNavigationClickListener(this, 1));
        // Starts hidden, and nothing in onCreate shows it again.
        this.quizLayout.setVisibility(View.GONE);
        // Any failure while finding or showing the native ad views is swallowed, so the screen
        // still opens without the ad.
        try {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.other_network_native);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.all_native_relative);
            NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.facebook_main_native);
            frameLayout.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            AdHelper.prepareNativeAd();
            AdHelper.showNativeAdWithFacebook(this, frameLayout, nativeAdLayout);
        } catch (Exception unused) {
        }
        try {
            // enqueue runs the request asynchronously, so this catch only covers errors while
            // building or queuing the call. Responses and network failures arrive later in
            // QuizResponseCallback.
            ApiClient.getRetrofit("https://content-api.example").create(ApiiInterface.class).getAppStructure(RemoteConfig.config.getQuiz_link()).enqueue(new QuizResponseCallback(this));
        } catch (Exception unused2) {
            this.quizLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Try After Some Time", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the six option views from the word quiz entry at index i. quizModel must be non-null
     * and i must be a valid position in getWord_quiz_details, or the lookup throws.
     */
    public static void showOptions(navratriWordquizActivity activity, int i) {
        activity.option1Text.setText(quizModel.getWord_quiz_details().get(i).getOption1());
        activity.option2Text.setText(quizModel.getWord_quiz_details().get(i).getOption2());
        activity.option3Text.setText(quizModel.getWord_quiz_details().get(i).getOption3());
        activity.option4Text.setText(quizModel.getWord_quiz_details().get(i).getOption4());
        activity.option5Text.setText(quizModel.getWord_quiz_details().get(i).getOption5());
        activity.option6Text.setText(quizModel.getWord_quiz_details().get(i).getOption6());
    }
}
