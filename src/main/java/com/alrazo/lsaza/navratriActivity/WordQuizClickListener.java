/*
 * One class handles four unrelated buttons: the action type chosen at construction selects the
 * branch and the cast of the target. Two branches open a screen through AdHelper.showInterstitial.
 * One checks the word quiz answer against the static quizModel at the activity's currentIndex. The
 * last adds a sticker pack to one of two messaging packages, going through a chooser when neither
 * has it. startActivityForResultLogged is the only route to another app's activity, and it writes
 * a log line first.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.ads.AdHelper;
import app.ui.CallFragment;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrifragment.navratriWallpaperActivity;
import com.alrazo.lsaza.navratristicker.PackageChecker;
import com.alrazo.lsaza.navratristicker.StickerPack;
import com.alrazo.lsaza.navratristicker.StickerPackDetailsActivity;
import com.safedk.android.utils.Logger;

/**
 * Click listener whose target object is cast according to actionType: 0 quiz options, 1
 * QuizResponseCallback, 2 CallFragment, and anything else StickerPackDetailsActivity. A mismatched
 * pair throws ClassCastException.
 */
public final class WordQuizClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    /**
     * The target is kept as an Object and cast only on click, so a wrong type shows up then as
     * ClassCastException.
     */
    public WordQuizClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            // Opens the word quiz through the interstitial helper, with the quiz options activity
            // as context.
            case 0: {
                navratriQuizoptionActivity quizOptions = (navratriQuizoptionActivity) target;

                Intent i = new Intent(quizOptions, navratriWordquizActivity.class);
                AdHelper.showInterstitial(quizOptions, i, false);
                break;
            }
            case 1: {
                // The callback's activity holds the answer field and the current question index
                // used throughout this branch.
                QuizResponseCallback callback = (QuizResponseCallback) target;
                // Empty input is rejected before comparing. The comparison that follows is exact,
                // so case and surrounding spaces must match the stored answer.
                if (!callback.activity.answerInput.getText().toString().equals("")) {
                    // quizModel is a static field of navratriWordquizActivity, so it must already
                    // hold the quiz, and currentIndex must be a valid index into its list.
                    if (callback.activity.answerInput.getText().toString().equals(navratriWordquizActivity.quizModel.getWord_quiz_details().get(callback.activity.currentIndex).getAnswer())) {
                        Toast.makeText(callback.activity, "Right Answer", Toast.LENGTH_SHORT).show();
                        // Advances only while another question remains. With 5 questions, index 4
                        // is the last (5 - 1 > 4 is false), so a right answer there goes back
                        // instead.
                        if (navratriWordquizActivity.quizModel.getWord_quiz_details().size() - 1 > callback.activity.currentIndex) {
                            callback.activity.currentIndex++;
                            // The input is cleared before the next question is shown, so the old
                            // answer is not checked against it.
                            callback.activity.answerInput.setText(null);
                            // showOptions receives the new index, so the screen moves to the next
                            // question before the ad.
                            navratriWordquizActivity.showOptions(callback.activity, callback.activity.currentIndex);
                            AdHelper.showInterstitial(callback.activity, null, false);
                        } else {
                            // After the last question, a right answer leaves the quiz screen.
                            callback.activity.onBackPressed();
                        }
                    } else {
                        // A wrong answer shows the stored answer but keeps the index and the typed
                        // text, so the same question stays on screen.
                        Toast.makeText(callback.activity, "Answer Is : " + navratriWordquizActivity.quizModel.getWord_quiz_details().get(callback.activity.currentIndex).getAnswer(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(callback.activity, "Please write the Answer", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                CallFragment fragment = (CallFragment) target;

                // getActivity() is read at click time, so the fragment must still be attached.
                final Intent i = new Intent(fragment.getActivity(), navratriWallpaperActivity.class);

                AdHelper.showInterstitial(fragment.getActivity(), i, false);
                break;
            }
            default: {
                StickerPackDetailsActivity activity = (StickerPackDetailsActivity) target;

                // The pack's identifier and name feed both packages' checks and the add request.
                StickerPack sticker_pack = activity.stickerPack;
                String pid = sticker_pack.identifier;
                String name = sticker_pack.name;
                // The try covers the package checks and the add calls, so any exception from them
                // ends in the catch below.
                try {
                    // At least one of the two packages must be installed; otherwise only the
                    // update prompt is shown.
                    if (PackageChecker.isPackageInstalled("com.whatsapp", activity.getPackageManager()) || PackageChecker.isPackageInstalled("com.whatsapp.w4b", activity.getPackageManager())) {
                        // Both packages are queried, even when only one of them is installed.
                        boolean whatApp = PackageChecker.isStickerPackAdded(activity, pid, "com.whatsapp");
                        boolean smbApp = PackageChecker.isStickerPackAdded(activity, pid, "com.whatsapp.w4b");
                        if (!whatApp && !smbApp) {
                            // Neither app has the pack yet, so let the user pick one
                            Intent intent = activity.buildAddIntent(pid, name);
                            try {
                                // The chooser lets the user pick the target app, and its result
                                // comes back with request code 200.
                                startActivityForResultLogged(activity, Intent.createChooser(intent, activity.getString(R.string.add_to_whatsapp)), 200);
                            } catch (ActivityNotFoundException e) {
                                // If no activity can take the chooser, the user sees the update
                                // prompt instead.
                                Toast.makeText(activity, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                            }
                        } else if (whatApp && smbApp) {
                            // Both apps already have the pack
                            Toast.makeText(activity, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                        } else if (!whatApp) {
                            // Here smbApp is true and whatApp is false, so the pack is added only
                            // to the app that lacks it.
                            activity.addToPackage(pid, name, "com.whatsapp");
                        } else if (!smbApp) {
                            // This branch is reached only when whatApp is true and smbApp is
                            // false.
                            activity.addToPackage(pid, name, "com.whatsapp.w4b");
                        }
                    } else {
                        // Neither package is installed, so nothing can be added.
                        Toast.makeText(activity, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Failures from the package checks or from adding are logged and shown as the
                    // same update prompt.
                    Log.e("AddStickerPackActivity", "error adding sticker pack to WhatsApp", e);
                    // Every failure shows the same prompt, so the log is the only place the cause
                    // is kept.
                    Toast.makeText(activity, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * Logs, then starts the intent for a result. A null intent is ignored without error.
     */
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        // The log message is a fixed string; it leaves out the intent and the request code.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        // The result comes back to the activity's onActivityResult with this request code.
        activity.startActivityForResult(intent, requestCode);
    }
}
