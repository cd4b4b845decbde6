/*
 * Loads a quiz asynchronously and shows its questions. onCreate hides the quiz layout, builds a
 * Retrofit call whose path comes from remote config and enqueues it with QuizLoadCallback. The
 * loaded model lives in the static quizModel, which the static showQuestion reads to fill the
 * question and four option texts for an index. currentIndex tracks the question on screen, and the
 * back arrow lowers it; a native ad is placed in its own try block.
 */
package com.alrazo.lsaza.navratriActivity;

import android.os.Bundle;
import android.view.View;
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
import retrofit2.Call;

/**
 * Quiz screen. It loads a QuizModel over Retrofit from a path in remote config and steps through
 * its questions by currentIndex.
 */
public class navratriQuizActivity extends AppCompatActivity {

    public TextView question_txt, firstOptionText, secondOptionText, thirdOptionText, fourthOptionText;
    public CardView firstOptionCard, secondOptionCard, thirdOptionCard, fourthOptionCard, nextCard;
    /**
     * Static, so it is shared by every instance and outlives the activity; until something assigns
     * it, it is null and showQuestion throws NullPointerException.
     */
    public static QuizModel quizModel;
    public RelativeLayout quizLayout, firstOptionLayout, secondOptionLayout, fourthOptionLayout, thirdLayout;

    public ImageView pacizmage_back;
    /**
     * Index into quiz_details of the question on screen; it starts at 0, so the back arrow does
     * nothing until it has been raised.
     */
    public int currentIndex = 0;

    public ProgressBar loadingProgress;

    public String selectedOption = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navratriactivity_quiz);

        loadingProgress = (ProgressBar) findViewById(R.id.aakha_nu_progressbar);
        quizLayout = (RelativeLayout) findViewById(R.id.peliquix);
        firstOptionLayout = (RelativeLayout) findViewById(R.id.first_option_card);
        secondOptionLayout = (RelativeLayout) findViewById(R.id.pachal_relative_be);
        pacizmage_back = (ImageView) findViewById(R.id.pachal_nu_icon);
        thirdLayout = (RelativeLayout) findViewById(R.id.tiju_relative);
        fourthOptionLayout = (RelativeLayout) findViewById(R.id.relativeback4);

        firstOptionCard = (CardView) findViewById(R.id.pelooption_cardview);
        secondOptionCard = (CardView) findViewById(R.id.second_option_card);
        thirdOptionCard = (CardView) findViewById(R.id.tija_option_card);
        fourthOptionCard = (CardView) findViewById(R.id.optionfourcard);
        nextCard = (CardView) findViewById(R.id.nextcard);
        question_txt = (TextView) findViewById(R.id.quia_na_text);
        firstOptionText = (TextView) findViewById(R.id.firstoptionnatext);
        secondOptionText = (TextView) findViewById(R.id.bija_option_text);
        thirdOptionText = (TextView) findViewById(R.id.tija_option_na_text);
        fourthOptionText = (TextView) findViewById(R.id.option4);

        pacizmage_back.setOnClickListener(new OptionClick());

        try {
            FrameLayout facebook_native_add;
            facebook_native_add = (FrameLayout) findViewById(R.id.other_network_native);
            RelativeLayout nativeContainer = (RelativeLayout) findViewById(R.id.all_native_relative);
            NativeAdLayout nativeAdLayout = findViewById(R.id.facebook_main_native);
            facebook_native_add.setVisibility(View.VISIBLE);
            nativeContainer.setVisibility(View.VISIBLE);
            AdHelper.init();
            AdHelper.showNative(this, facebook_native_add, nativeAdLayout);

        } catch (Exception e) {

        }

        // Kept hidden while the request is in flight.
        quizLayout.setVisibility(View.GONE);
        try {
            // enqueue sends the request on a background thread and returns at once; only
            // exceptions thrown while building or enqueuing reach the catch below, while network
            // failures go to the callback.
            ApiiInterface exp1 = ApiClient.getRetrofit("https://backend.example/").create(ApiiInterface.class);
            Call<okhttp3.ResponseBody> callInterface = exp1.getAppStructure(RemoteConfig.config.getQuiz_link());
            callInterface.enqueue(new QuizLoadCallback(navratriQuizActivity.this));
        } catch (Exception e) {
            // A failure while setting up the call leaves the quiz hidden and shows a retry toast.
            quizLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Try After Some Time", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The back arrow steps to the previous question and does nothing at index 0. Because of the
     * pre-decrement, currentIndex changes before showQuestion runs, even if showQuestion then throws.
     * For example, currentIndex 3 shows question 2.
     */
    private class OptionClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                if (currentIndex != 0) {
                    showQuestion(navratriQuizActivity.this, --currentIndex);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Fills the question and its four options from entry quiznumber of the loaded quiz, taking the
     * activity as a parameter because the method is static. An index outside the list throws
     * IndexOutOfBoundsException on the first line, before any text changes.
     */
    public static void showQuestion(navratriQuizActivity quizActivity, int quiznumber) {
        quizActivity.question_txt.setText(quizModel.getQuiz_details().get(quiznumber).getQue());
        quizActivity.firstOptionText.setText(quizModel.getQuiz_details().get(quiznumber).getOptiona());
        quizActivity.secondOptionText.setText(quizModel.getQuiz_details().get(quiznumber).getOptionb());
        quizActivity.thirdOptionText.setText(quizModel.getQuiz_details().get(quiznumber).getOptionc());
        quizActivity.fourthOptionText.setText(quizModel.getQuiz_details().get(quiznumber).getOptiond());
    }

}
