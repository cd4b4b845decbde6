/*
 * One click listener class serves three screens. The action type given at construction decides
 * both what a click does and which activity class the stored activity is cast to. Two actions open
 * another screen through AdHelper.showInterstitial, and one backs out of the word quiz.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import com.alrazo.lsaza.navratrifragment.navratriCallActivity;
import com.alrazo.lsaza.navratrifragment.navratriStickerActivity;

/**
 * Common action click listener with action type.
 */

public final class ActivityNavigationClickListener implements View.OnClickListener {

    public final int actionType;
    public final AppCompatActivity activity;

    /**
     * Nothing is checked here; a wrong pairing fails only on the first click.
     */
    public ActivityNavigationClickListener(AppCompatActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    /**
     * actionType picks both the action and the activity type: 0 expects
     * navratriQuizoptionActivity, 1 expects navratriWordquizActivity, and any other value expects
     * navratriCallActivity. A mismatched pair throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                navratriQuizoptionActivity quizOptions = (navratriQuizoptionActivity) activity;
                // The quiz options activity is both the intent's context and the activity passed
                // to AdHelper.
                AdHelper.showInterstitial(quizOptions, new Intent(quizOptions, navratriQuizActivity.class), false);
                break;
            }

            case 1: {
                navratriWordquizActivity wordQuiz = (navratriWordquizActivity) activity;
                // Acts like the Back key on the word quiz screen.
                wordQuiz.onBackPressed();
                break;
            }

            default: {
                navratriCallActivity callActivity = (navratriCallActivity) activity;
                // Here the call activity opens the sticker screen, passing true where the quiz
                // branch passes false.
                AdHelper.showInterstitial(callActivity, new Intent(callActivity, navratriStickerActivity.class), true);
                break;
            }
        }
    }
}
