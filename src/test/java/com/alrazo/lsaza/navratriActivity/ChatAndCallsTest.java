/*
 * Tests the chat screen, the incoming video call, the calling screen and the audio call under
 * Robolectric. Each test drives a screen through its buttons and lifecycle, then checks the
 * messages, dialogs, toasts, started screens and media player states it leaves behind. setUp runs
 * before every test: it empties the remote config and registers the raw sounds, so the shadow
 * media player can open them. The private helpers send a message and advance the main looper past
 * the reply delay, read the newest message, and read a bubble's colour. With them, the chat test
 * walks the whole reply script one send at a time.
 */
package com.alrazo.lsaza.navratriActivity;

import static com.alrazo.lsaza.navratriActivity.ContentScreens.await;
import static com.alrazo.lsaza.navratriActivity.ContentScreens.config;
import static com.alrazo.lsaza.navratriActivity.ContentScreens.next;
import static com.alrazo.lsaza.navratriActivity.ContentScreens.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrazo.lsaza.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import model.ChatMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatAndCallsTest {

    @Before
    public void setUp() {
        // Gson leaves every field at its default for "{}". RemoteConfig.config is a static field
        // that outlives a single test, so resetting it here keeps one test class's flags from
        // leaking into these screens.
        config("{}");
        // Each of these raw ids is registered with a 500 ms length and no preparation delay, so
        // players the screens create from them can prepare and start.
        sounds(R.raw.ring_msg, R.raw.call_messenger, R.raw.endcall, R.raw.ring, R.raw.audioconver);
    }

    /**
     * Types the text, clicks send, then moves the looper clock 500 ms ahead. That is enough for
     * the delayed scripted reply to be posted: right after a click the list holds only the sent
     * message, and after the 500 ms it also holds the reply.
     */
    private void send(navratriChatActivity chat, String text) {
        chat.messageInput.setText(text);
        chat.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Assumes the list is not empty. That holds in these tests because the chat always opens with
     * its greeting.
     */
    private ChatMessage last(navratriChatActivity chat) {
        return chat.messages.get(chat.messages.size() - 1);
    }

    /**
     * Reads the background colour of the message_text view in the row bound at that adapter
     * position. The row must already be laid out, or the view holder lookup gives null and this
     * throws. The cast assumes the background is a plain ColorDrawable.
     */
    private int bubble(navratriChatActivity chat, int position) {
        View row = chat.messageList.findViewHolderForAdapterPosition(position).itemView;
        return ((ColorDrawable) row.findViewById(R.id.message_text).getBackground()).getColor();
    }

    @Test
    public void chatRepliesByScriptThenAsksForRating() {
        navratriChatActivity chat = Robolectric.setupActivity(navratriChatActivity.class);
        assertEquals(1, chat.messages.size());
        assertEquals(ChatMessage.TYPE_MESSAGE_RECEIVED, chat.messages.get(0).getType());
        assertEquals("Hello There !", chat.messages.get(0).getMessage());

        // Sending with an empty input only shows a toast. No message is added, so the count stays
        // at the single greeting.
        chat.sendButton.performClick();
        assertEquals("Empty Message", ShadowToast.getTextOfLatestToast());
        assertEquals(1, chat.messages.size());

        chat.messageInput.setText("Hi");
        chat.sendButton.performClick();
        assertEquals(ChatMessage.TYPE_MESSAGE_SEND, last(chat).getType());
        assertEquals("Hi", last(chat).getMessage());
        // The input is cleared as soon as the message is sent, before any reply arrives.
        assertEquals("", chat.messageInput.getText().toString());
        // The reply is posted with a delay, so the looper clock must advance. The three messages
        // are then the greeting, "Hi" and the first scripted reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, chat.messages.size());
        assertEquals(ChatMessage.TYPE_MESSAGE_RECEIVED, last(chat).getType());
        assertEquals("Who are you ?", last(chat).getMessage());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(chat.messageSound).getState());
        // Position 1 is the sent "Hi" and position 2 is the received reply. Sent and received
        // bubbles must get different colours.
        assertNotEquals(bubble(chat, 1), bubble(chat, 2));

        send(chat, "Asha");
        assertTrue(last(chat).getMessage().startsWith("Nice to meet you Asha,"));
        // Each later send is answered with chatMessages[i], with i running from 3 up to maxIndex -
        // 1. The script index therefore moves forward by exactly one per send.
        for (int i = 3; i < chat.maxIndex; i++) {
            send(chat, "answer " + i);
            assertEquals(chat.chatMessages[i], last(chat).getMessage());
        }
        int shown = chat.messages.size();
        LinearLayoutManager rows = (LinearLayoutManager) chat.messageList.getLayoutManager();
        // The list stays scrolled to the newest row, so the last visible position equals the last
        // index.
        assertEquals(shown - 1, rows.findLastVisibleItemPosition());
        send(chat, "bye");
        // The send that comes after the script's end adds nothing at all, neither the sent text
        // nor a reply. It opens the rating dialog instead.
        assertEquals(shown, chat.messages.size());
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts a view intent whose data is the app's market link. That
        // intent has no component, which is why it is read here directly and not through next().
        Intent store = shadowOf(chat).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.alrazo.lsaza"), store.getData());
        // Without an app for market links, the user is told so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chat.getString(R.string.cannot_find_play_store), ShadowToast.getTextOfLatestToast());
        // Switched back off so that later starts in this test are recorded again instead of
        // thrown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Once the script is over, a send asks to replay the chat through the refresh button.
        send(chat, "again");
        AlertDialog replay = replayDialog();
        replay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Replaying clears the list down to the greeting and resets the script index. The next
        // send is therefore answered with the first reply again.
        assertEquals(1, chat.messages.size());
        assertEquals("Hello There !", last(chat).getMessage());
        send(chat, "Hi again");
        assertEquals("Who are you ?", last(chat).getMessage());
    }

    /**
     * Shared by two tests. It checks that the latest dialog is showing and carries the replay
     * question in the standard message view, then returns it for a button click.
     */
    private static AlertDialog replayDialog() {
        AlertDialog replay = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(replay.isShowing());
        assertEquals("Do you want to Replay Chat ?", ((TextView) replay.findViewById(android.R.id.message)).getText().toString());
        return replay;
    }

    @Test
    public void chatRefreshAsksToReplayAndPersonIconOpensTheVideoCall() {
        navratriChatActivity chat = Robolectric.setupActivity(navratriChatActivity.class);
        send(chat, "Hi");
        chat.refreshImage.performClick();
        AlertDialog replay = replayDialog();
        // Cancelling the replay closes the dialog and leaves both the messages and the screen in
        // place. The three messages are the greeting, "Hi" and its reply.
        replay.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(replay.isShowing());
        assertEquals(3, chat.messages.size());
        assertFalse(chat.isFinishing());
        // The person icon starts the calling screen, not the incoming call screen.
        chat.callPersonImage.performClick();
        assertEquals(navratriCalling.class.getName(), next(chat));

        // Leaving before a reply comes drops the reply and releases the message sound.
        ActivityController<navratriChatActivity> controller = Robolectric.buildActivity(navratriChatActivity.class).setup();
        chat = controller.get();
        chat.messageInput.setText("Hi");
        chat.sendButton.performClick();
        // The screen is destroyed before its 500 ms reply delay runs out, and only then does the
        // clock move. The list stays at two messages, and the message player has reached the END
        // state, which means it was released.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, chat.messages.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(chat.messageSound).getState());
    }

    @Test
    public void incomingVideoCallButtons() {
        ActivityController<navratrivideocall> controller = Robolectric.buildActivity(navratrivideocall.class).setup();
        navratrivideocall call = controller.get();
        // On creation the ringtone starts and loops, so it keeps ringing until one of the buttons
        // or the lifecycle stops it.
        assertTrue(call.ringtonePlayer.isPlaying());
        assertTrue(call.ringtonePlayer.isLooping());
        // Pausing and stopping the screen silences the ringtone, and restarting it rings again.
        // The lifecycle alone drives the ringtone here.
        controller.pause().stop();
        assertFalse(call.ringtonePlayer.isPlaying());
        controller.restart().start().resume();
        assertTrue(call.ringtonePlayer.isPlaying());
        call.messageButton.performClick();
        // The message button stops the ringtone, which leaves the player in the STOPPED state
        // without releasing it, and then opens the chat.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(call.ringtonePlayer).getState());
        assertEquals(navratriChatActivity.class.getName(), next(call));
        controller.pause().stop().destroy();
        // Only destroying the screen releases the ringtone player, reaching END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(call.ringtonePlayer).getState());

        // A fresh screen is set up for each button, because the earlier buttons already stopped
        // the ringtone of the previous one.
        call = Robolectric.setupActivity(navratrivideocall.class);
        call.remindButton.performClick();
        assertEquals("Remind After 24 Hours", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(call.ringtonePlayer).getState());

        call = Robolectric.setupActivity(navratrivideocall.class);
        call.declineButton.performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(call.ringtonePlayer).getState());
        assertTrue(call.isFinishing());
    }

    @Test
    public void acceptAsksForTheCameraThenOpensTheCallingScreen() {
        navratrivideocall call = Robolectric.setupActivity(navratrivideocall.class);
        call.acceptButton.performClick();
        // Without the camera permission, accepting asks for it with request code 1 and starts
        // nothing yet.
        assertEquals(1, shadowOf(call).getLastRequestedPermission().requestCode);
        assertNull(next(call));
        // The result is delivered by hand with code 1, the code the request used. A denial still
        // opens the calling screen, after a "decline" toast.
        call.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("decline", ShadowToast.getTextOfLatestToast());
        assertEquals(navratriCalling.class.getName(), next(call));

        // When the permission is granted before the screen exists, accepting skips the request and
        // opens the calling screen at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        call = Robolectric.setupActivity(navratrivideocall.class);
        call.acceptButton.performClick();
        assertEquals(navratriCalling.class.getName(), next(call));
    }

    @Test
    public void callingScreenRunsThePreviewWhileItsSurfaceLives() {
        // The video is registered below under its resource name. This first makes sure a raw
        // resource with that name really exists, so the registration matches something the screen
        // can open.
        assertNotEquals(0, RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("videoconver", "raw", "com.alrazo.lsaza"));
        MediaPlayer[] video = new MediaPlayer[1];
        // The create listener records the player the screen makes, since the test has no other
        // reference to it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> video[0] = player);
        // The calling screen opens its video by name, not by numeric id, so sounds() from setUp
        // does not cover it. It is registered here with the same 500 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.alrazo.lsaza/raw/videoconver"),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        navratriCalling calling = Robolectric.setupActivity(navratriCalling.class);
        SurfaceHolder holder = calling.aap_do_dekhav.getHolder();
        // The system reports the surface to the callbacks the screen registered.
        for (SurfaceHolder.Callback callback : shadowOf(calling.aap_do_dekhav).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Creating the surface opens the camera and starts its preview on that holder.
        assertTrue(shadowOf(calling.camera).isPreviewing());
        // Kept aside because destroying the surface releases the camera and clears the screen's
        // field.
        android.hardware.Camera camera = calling.camera;
        for (SurfaceHolder.Callback callback : shadowOf(calling.aap_do_dekhav).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertTrue(shadowOf(camera).isReleased());
        assertNull(calling.camera);

        // Mute toggles between volume 0 and volume 1 on the video player, with alternating toasts.
        // Each click flips the state, so two clicks restore it.
        calling.muteButton.performClick();
        assertEquals("Muted", ShadowToast.getTextOfLatestToast());
        assertEquals(0f, shadowOf(video[0]).getLeftVolume(), 0f);
        calling.muteButton.performClick();
        assertEquals("UNMuted", ShadowToast.getTextOfLatestToast());
        assertEquals(1f, shadowOf(video[0]).getLeftVolume(), 0f);
        // The video button starts the chat screen while the call screen stays open.
        calling.videoButton.performClick();
        assertEquals(navratriChatActivity.class.getName(), next(calling));
        // Ending the call releases the video player and finishes the screen.
        calling.endButton.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(video[0]).getState());
        assertTrue(calling.isFinishing());
    }

    @Test
    public void audioCallRingsThenCountsTheCall() throws Exception {
        ActivityController<navratriAudioCall> controller = Robolectric.buildActivity(navratriAudioCall.class).setup();
        navratriAudioCall call = controller.get();
        // The incoming audio screen vibrates as soon as it is set up, with call_layout_chu
        // visible.
        assertTrue(shadowOf(call.vibrator).isVibrating());
        assertEquals(View.VISIBLE, call.call_layout_chu.getVisibility());

        // Accepting swaps call_layout_chu for playLayout and stops the vibration.
        call.findViewById(R.id.accept_button_audio).performClick();
        assertEquals(View.GONE, call.call_layout_chu.getVisibility());
        assertEquals(View.VISIBLE, call.playLayout.getVisibility());
        assertFalse(shadowOf(call.vibrator).isVibrating());
        TextView timer = call.durationView;
        // The duration text changes on real time, not on the paused looper clock, so await has to
        // sleep and idle until the text updates.
        await(() -> "0:0".equals(timer.getText().toString()));
        // Sets sec just below a minute. The next tick shows "0:59" and the one after shows "1:0",
        // so the clock shows minutes and seconds without zero padding and carries 60 seconds into
        // a minute.
        call.sec = 59;
        await(() -> !"0:0".equals(timer.getText().toString()));
        assertEquals("0:59", timer.getText().toString());
        await(() -> !"0:59".equals(timer.getText().toString()));
        assertEquals("1:0", timer.getText().toString());

        // Ending the accepted call leaves the vibrator off and finishes the screen.
        call.finishCallButton.performClick();
        assertFalse(shadowOf(call.vibrator).isVibrating());
        assertTrue(call.isFinishing());

        // Once the screen is gone its clock stops and the end sound is released.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The text is sampled after destroy. It is still the same after 1.5 s of real time plus
        // another idle, which shows that the ticking stopped with the screen.
        String shown = timer.getText().toString();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, timer.getText().toString());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(call.mp).getState());
    }

    @Test
    public void audioCallEndsOnTheIncomingScreen() {
        navratriAudioCall call = Robolectric.setupActivity(navratriAudioCall.class);
        // With a vibrator present, ending from the incoming screen stops the vibration and
        // finishes at once.
        call.findViewById(R.id.end_incoming_audio_chu).performClick();
        assertFalse(shadowOf(call.vibrator).isVibrating());
        assertTrue(call.isFinishing());

        // Without a vibrator the end sound plays, and its completion leaves the screen.
        call = Robolectric.setupActivity(navratriAudioCall.class);
        // The vibration is cancelled before the field is nulled, so the shadow is not left
        // vibrating. Nulling it sends the end button down its other branch.
        call.vibrator.cancel();
        call.vibrator = null;
        call.findViewById(R.id.end_incoming_audio_chu).performClick();
        assertTrue(call.mp.isPlaying());
        assertFalse(call.isFinishing());
        // The screen stays open until the sound completes. With the 500 ms length registered in
        // setUp, one second of looper time passes the completion, and then the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(call.isFinishing());
    }
}
