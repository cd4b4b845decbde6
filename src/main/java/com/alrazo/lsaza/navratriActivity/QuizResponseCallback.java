/*
 * Receives the quiz download for a navratriWordquizActivity. A non-null body is HTML-decoded,
 * parsed with Gson into the activity's static quizModel, and the quiz is shown from the activity's
 * currentIndex with the next-card tap wired to WordQuizClickListener. A null body, a parse error
 * or a network failure hides the quiz layout and shows a toast.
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

public final class QuizResponseCallback implements retrofit2.Callback<ResponseBody> {
    public final navratriWordquizActivity activity;

    public QuizResponseCallback(navratriWordquizActivity context){
        this.activity = context;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try{
            if(response.body() != null){
                // The body can be read only once, and Html.fromHtml turns HTML entities back into
                // plain characters before the text is parsed as JSON.
                String result = Html.fromHtml(response.body().string()).toString();
                Gson gson = new Gson();
                // The model is stored in a static field, so it outlives this activity instance and
                // is shared by all of them.
                navratriWordquizActivity.quizModel = gson.fromJson(result,QuizModel.class);
                activity.quizLayout.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                activity.showOptions(activity,activity.currentIndex);
                // The listener is set only after the model is stored, so a tap cannot reach the
                // next card before data exists.
                activity.nextCard.setOnClickListener(new WordQuizClickListener(this, 1));
            }  else{
                // Retrofit gives a null body for unsuccessful HTTP status codes, so this branch
                // covers server errors.
                activity.quizLayout.setVisibility(View.GONE);
                Toast.makeText(activity,  "Try After Some Time" ,Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            activity.quizLayout.setVisibility(View.GONE);
            // The exception text and the advice are joined without a separator.
            Toast.makeText(activity  ,e.getMessage() + "Try After Some Time" , Toast.LENGTH_SHORT).show();
        }
    }

    /*
    * This method is called if request was fail. It print a error message in Toast in UI(User Interface).
    * */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.quizLayout.setVisibility(View.GONE);
        Toast.makeText(activity , t.getMessage() , Toast.LENGTH_SHORT).show();
    }
}
