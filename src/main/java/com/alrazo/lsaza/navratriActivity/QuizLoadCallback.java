/*
 * Fills the quiz screen once the question set arrives. The body is HTML-unescaped and parsed with
 * Gson into the static navratriQuizActivity.quizModel. The quiz layout then replaces the loading
 * indicator, and the question at the activity's currentIndex is shown. Click listeners, each given
 * this callback and a number, are attached to the four option cards and the next card. Any failure
 * hides the quiz layout and shows a toast.
 */
package com.alrazo.lsaza.navratriActivity;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alrazo.lsaza.navratrimodel.QuizModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listener when quiz load.
 */

public final class QuizLoadCallback implements Callback<ResponseBody> {

    public final navratriQuizActivity activity;

    public QuizLoadCallback(navratriQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.quizLayout.setVisibility(View.GONE);
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.body() != null) {
                String s_decode = Html.fromHtml(response.body().string()).toString();
                // Held in a static field of the activity class, so each response replaces it and
                // every instance shares it.
                navratriQuizActivity.quizModel = new Gson().fromJson(s_decode, QuizModel.class);
                activity.quizLayout.setVisibility(View.VISIBLE);
                activity.loadingProgress.setVisibility(View.GONE);

                navratriQuizActivity.showQuestion(activity, activity.currentIndex);

                // Listeners are attached only after the first question is shown. The four option
                // cards get the value 1 and the next card gets 0.
                activity.firstOptionCard.setOnClickListener(new ActionClickListener(this, 1));
                activity.secondOptionCard.setOnClickListener(new SendMessageClickListener(this, 1));
                activity.thirdOptionCard.setOnClickListener(new PauseMenuClickListener(this, 1));
                activity.fourthOptionCard.setOnClickListener(new ReplayChatClickListener(this, 1));
                activity.nextCard.setOnClickListener(new QuizClickListener(this, 0));
            } else {
                activity.quizLayout.setVisibility(View.GONE);
                // A null body hides the quiz layout but leaves the loading indicator as it is.
                Toast.makeText(activity, "Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            activity.quizLayout.setVisibility(View.GONE);
            Toast.makeText(activity, e.getMessage() + "Try After Some Time", Toast.LENGTH_SHORT).show();
        }
    }
}
