/*
 * Handles three clicks picked by kind: checking a quiz answer, leaving navratriThirdActivity for
 * the main screen, and leaving navratriCallActivity for the quiz options. The answer check reads
 * the shared static navratriQuizActivity.quizModel at the activity's currentIndex and compares
 * that question's answer with selectedOption. On a right answer it resets the option highlights
 * and then either shows the next question or closes the quiz. The other kinds only open a screen
 * through AdHelper.showInterstitial.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrifragment.navratriCallActivity;
import com.alrazo.lsaza.navratrimodel.QuizModel;

import java.util.Objects;

import app.ads.AdHelper;

public final class QuizClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public QuizClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QuizLoadCallback quizHolder = (QuizLoadCallback) this.target;
                navratriQuizActivity activity;
                String message;
                // selectedOption holds the chosen option, a to d. An empty value means nothing has
                // been chosen yet.
                if (quizHolder.activity.selectedOption.equals("")) {
                    activity = quizHolder.activity;
                    message = "Please Select Option";
                } else {
                    // The comparison is an exact string match, so selectedOption must hold exactly
                    // what getAnswer returns for the current question.
                    if (quizHolder.activity.selectedOption.equals(navratriQuizActivity.quizModel.getQuiz_details().get(quizHolder.activity.currentIndex).getAnswer())) {
                        Toast.makeText(quizHolder.activity, "Right Answer", Toast.LENGTH_SHORT).show();
                        // Clearing the choice and restoring each option's own colour and animation
                        // means the next question starts with nothing selected.
                        quizHolder.activity.selectedOption = "";
                        quizHolder.activity.firstOptionLayout.setBackgroundColor(quizHolder.activity.getResources().getColor(R.color.option1color));
                        quizHolder.activity.secondOptionLayout.setBackgroundColor(quizHolder.activity.getResources().getColor(R.color.option2color));
                        quizHolder.activity.thirdLayout.setBackgroundColor(quizHolder.activity.getResources().getColor(R.color.option3color));
                        quizHolder.activity.fourthOptionLayout.setBackgroundColor(quizHolder.activity.getResources().getColor(R.color.option4color));
                        quizHolder.activity.firstOptionText.clearAnimation();
                        quizHolder.activity.secondOptionText.clearAnimation();
                        quizHolder.activity.thirdOptionText.clearAnimation();
                        quizHolder.activity.fourthOptionText.clearAnimation();
                        // With 5 questions the last index is 4. From index 3 the check 4 > 3
                        // passes and index 4 is shown; from index 4 it fails and the quiz closes
                        // through onBackPressed.
                        if (navratriQuizActivity.quizModel.getQuiz_details().size() - 1 > quizHolder.activity.currentIndex) {
                            navratriQuizActivity quizActivity = quizHolder.activity;
                            int i = quizActivity.currentIndex + 1;
                            quizActivity.currentIndex = i;
                            navratriQuizActivity.showQuestion(quizActivity, i);
                            // No intent is passed here, because the next question is already shown
                            // in place within the same activity.
                            AdHelper.showInterstitial(quizHolder.activity, null, false);
                            return;
                        }
                        quizHolder.activity.onBackPressed();
                        return;
                    }
                    activity = quizHolder.activity;
                    // A wrong choice shows the correct answer but keeps both the selection and the
                    // index, so the same question stays on screen.
                    message = new StringBuilder("Answer Is : ").append(((QuizModel.quiz_details) navratriQuizActivity.quizModel.getQuiz_details().get(quizHolder.activity.currentIndex)).getAnswer()).toString();
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                navratriThirdActivity thirdActivity = (navratriThirdActivity) this.target;
                Objects.requireNonNull(thirdActivity);
                AdHelper.showInterstitial(thirdActivity, new Intent(thirdActivity, navratriMainActivity.class), true);
                return;
            default:
                navratriCallActivity callActivity = (navratriCallActivity) this.target;
                Objects.requireNonNull(callActivity);
                AdHelper.showInterstitial(callActivity, new Intent(callActivity, navratriQuizoptionActivity.class), true);
                return;
        }
    }
}
