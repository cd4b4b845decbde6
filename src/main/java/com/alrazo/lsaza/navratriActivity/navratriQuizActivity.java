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
 * its questions by minValue.
 */
public class navratriQuizActivity extends AppCompatActivity {

    public TextView question_txt, optinee_text, option2_txt, option3_txt, option4_txt;
    public CardView oo_cardview, option2_cardview, option3_cardview, option4_cardview, next_cardview;
    /**
     * Static, so the static showQuestion can read it without an activity instance.
     */
    public static QuizModel quizModel;
    public RelativeLayout quiz_mainrelative, firstmain, back_relative, backrelative_id, thirdrelativeid;

    public ImageView pacizmage_back;
    public int minValue = 0;

    public ProgressBar peli_progressbr;

    public String quiz_link = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navratriactivity_quiz);

        peli_progressbr = (ProgressBar) findViewById(R.id.aakha_nu_progressbar);
        quiz_mainrelative = (RelativeLayout) findViewById(R.id.peliquix);
        firstmain = (RelativeLayout) findViewById(R.id.first_option_card);
        back_relative = (RelativeLayout) findViewById(R.id.pachal_relative_be);
        pacizmage_back = (ImageView) findViewById(R.id.pachal_nu_icon);
        thirdrelativeid = (RelativeLayout) findViewById(R.id.tiju_relative);
        backrelative_id = (RelativeLayout) findViewById(R.id.relativeback4);

        oo_cardview = (CardView) findViewById(R.id.pelooption_cardview);
        option2_cardview = (CardView) findViewById(R.id.second_option_card);
        option3_cardview = (CardView) findViewById(R.id.tija_option_card);
        option4_cardview = (CardView) findViewById(R.id.optionfourcard);
        next_cardview = (CardView) findViewById(R.id.nextcard);
        question_txt = (TextView) findViewById(R.id.quia_na_text);
        optinee_text = (TextView) findViewById(R.id.firstoptionnatext);
        option2_txt = (TextView) findViewById(R.id.bija_option_text);
        option3_txt = (TextView) findViewById(R.id.tija_option_na_text);
        option4_txt = (TextView) findViewById(R.id.option4);

        pacizmage_back.setOnClickListener(new OptionClick());

        try {
            FrameLayout facebook_native_add;
            facebook_native_add = (FrameLayout) findViewById(R.id.other_network_native);
            RelativeLayout rr = (RelativeLayout) findViewById(R.id.all_native_relative);
            NativeAdLayout nativeAdLayout = findViewById(R.id.facebook_main_native);
            facebook_native_add.setVisibility(View.VISIBLE);
            rr.setVisibility(View.VISIBLE);
            AdHelper.init();
            AdHelper.showNative(this, facebook_native_add, nativeAdLayout);

        } catch (Exception e) {

        }

        // The quiz content stays hidden until the request answers. QuizLoadCallback receives this
        // activity.
        quiz_mainrelative.setVisibility(View.GONE);
        try {
            // The base URL is fixed; the quiz path comes from getQuiz_link and is resolved against
            // it.
            ApiiInterface exp1 = ApiClient.getRetrofit("https://backend.example/").create(ApiiInterface.class);
            Call<QuizModel> callInterface = exp1.getAppStructure(RemoteConfig.settings.getQuiz_link());
            callInterface.enqueue(new QuizLoadCallback(navratriQuizActivity.this));
        } catch (Exception e) {
            quiz_mainrelative.setVisibility(View.GONE);
            Toast.makeText(this, "Try After Some Time", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The back arrow steps to the previous question and does nothing at index 0. Because of the
     * pre-decrement, minValue changes before showQuestion runs, even if showQuestion then throws.
     * For example, minValue 3 shows question 2.
     */
    private class OptionClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                if (minValue != 0) {
                    showQuestion(navratriQuizActivity.this, --minValue);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Fills the question and its four options from quiz_details at quiznumber. This needs
     * quizModel to be set and 0 <= quiznumber < the list size; otherwise List.get or the field
     * access throws.
     */
    public static void showQuestion(navratriQuizActivity quizActivity, int quiznumber) {
        quizActivity.question_txt.setText(quizModel.getQuiz_details().get(quiznumber).getQue());
        quizActivity.optinee_text.setText(quizModel.getQuiz_details().get(quiznumber).getOptiona());
        quizActivity.option2_txt.setText(quizModel.getQuiz_details().get(quiznumber).getOptionb());
        quizActivity.option3_txt.setText(quizModel.getQuiz_details().get(quiznumber).getOptionc());
        quizActivity.option4_txt.setText(quizModel.getQuiz_details().get(quiznumber).getOptiond());
    }

}
