/*
 * Runs a scripted chat that starts with the first scripted line already shown. Each text the user
 * sends is added as a sent message and starts a Timer that posts the next scripted lines as
 * received messages. The timers share currentIndex, the message list and the views, and every run
 * is moved to the UI thread, so all changes happen there one at a time. onDestroy cancels every
 * timer kept in replyTimers and frees the message sound, and the call icon opens the call screen.
 */
package com.alrazo.lsaza.navratriActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrazo.lsaza.R;

import adapter.MessageAdapter;
import app.ads.AdHelper;
import app.ads.RemoteConfig;
import model.ChatMessage;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Scripted chat screen. Each message the user sends is answered 500 ms later with the next line of
 * chatMessages as a received message (the shared SendMessageClickListener, kind 0).
 */
public class navratriChatActivity extends AppCompatActivity {
    public RecyclerView messageList;
    public EditText messageInput;
    public ImageView sendButton, refreshImage, callPersonImage;
    public ArrayList<ChatMessage> messages;
    public MessageAdapter messageAdapter;
    public Toolbar toolbar;

    /**
     * Created once in onCreate, played on each received reply, and released in onDestroy.
     */
    public MediaPlayer messageSound;
    /**
     * The reply timers started by sends, cancelled when the screen is destroyed.
     */
    public final ArrayList<Timer> replyTimers = new ArrayList<>();

    public final static int initialIndex = 0;

    /**
     * Scripted replies in order; String.format fills the %s slots with the text the user sent and
     * a fixed name, and lines without specifiers pass through unchanged.
     */
    public String[] chatMessages = {"Hello There !",//0
            "Who are you ?",//1
            "Nice to meet you %s, I am %s , do you know me  ? \uD83D\uDE01 \uD83D\uDE0A",
            "How old are you \uD83D\uDE0A ?",
            "Do you think i'm Funny ? \uD83D\uDE2C\uD83D\uDE2C",
            "Umm, It's better to be happy ? \uD83D\uDE2C \uD83D\uDE2C",
            "Where do you live ?",
            "I'll shout you out soon ? \uD83D\uDE0B \uD83D\uDE0B",
            "Do you want me to Prank your friends ? ",
            "Tell me their names ?",
            "Okey I will Prank them soon , Do not tell anybody ",
            "Do you Like this Application ?\uD83D\uDE44",
            "Can you please rate my application, and leave a good comment ? \uD83D\uDE0D \uD83D\uDE0D \" \uD83D\uDE07 \uD83D\uDE07 \uD83D\uDE07"};
    public boolean isTyping = false;
    public String currentText;
    /**
     * Index of the next scripted line, shared by every reply timer, so a second send makes replies
     * come faster instead of restarting the script.
     */
    public int currentIndex = 0;
    /**
     * 13, the number of scripted lines; once currentIndex reaches it, no timer posts anything
     * more.
     */
    public int maxIndex = chatMessages.length;

    /**
     * Init the layout and the views
     */

    @Override
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_call_layout);
        LinearLayout linearLayout = findViewById(R.id.aaaaa);

        messageList = (RecyclerView) findViewById(R.id.recyclerView);
        messageInput = (EditText) findViewById(R.id.txt_view_msg_txt);
        sendButton = (ImageView) findViewById(R.id.send_msg_txt);
        toolbar = (Toolbar) findViewById(R.id.main_act_toolbar);
        refreshImage = (ImageView) findViewById(R.id.chat_refresh);
        callPersonImage = (ImageView) findViewById(R.id.call_person);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }

        // Creating new fake conversation
        messageSound = MediaPlayer.create(this, R.raw.ring_msg);
        messages = new ArrayList<ChatMessage>();
        messages.add(new ChatMessage(2, chatMessages[currentIndex]));
        // Init recycler view
        messageAdapter = new MessageAdapter(this, messages);
        messageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageList.setAdapter(messageAdapter);
        sendButton.setOnClickListener(new com.alrazo.lsaza.navratriActivity.SendMessageClickListener(this, 0));
        callPersonImage.setOnClickListener(new OpenUpPopClick());
        refreshImage.setOnClickListener(new ReplayChatClickListener(this, 0));

        try {
            if ( RemoteConfig.config.getSecond_bottom_native_on_off()  == 1) {
                FrameLayout google_niche_add = (FrameLayout) findViewById(R.id.niche_adeli_native);
                AdHelper.init();
                AdHelper.showBottomNative(this, google_niche_add);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Stops timers still running, such as those from earlier sends, which keep firing after
        // another timer has ended the script.
        for (Timer timer : replyTimers) {
            timer.cancel();
        }
        // Freed after the timers are cancelled; a reply already queued on the UI thread is stopped
        // by its isDestroyed check and never starts the freed player.
        messageSound.release();
    }

    private class SendMessageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // An empty input adds nothing and starts no timer; text of only spaces still counts as
            // a message.
            int length = messageInput.getText().length();
            if (length > 0) {
                // Captured by the reply runnable, whose text fills the %s slots of every line this
                // timer posts.
                ChatMessage message = new ChatMessage(ChatMessage.TYPE_MESSAGE_SEND, messageInput.getText().toString());
                messages.add(message);
                messageAdapter.notifyDataSetChanged();
                messageInput.setText("");
                messageList.scrollToPosition(messageAdapter.getItemCount() - 1);
                int delay = 1000; // delay for 1 sec.
                int period = 10000; // repeat every 10 sec.
                // Every send creates its own Timer: first run after 1 s, then every 10 s. Each run
                // hands the reply to the UI thread, where the views are touched and the replies of
                // several timers take turns. Each timer cancels itself once currentIndex reaches
                // maxIndex.
                final Timer time = new Timer();
                replyTimers.add(time);
                final Runnable reply = new Runnable() {
                    public void run() {
                        // isDestroyed drops a run that reaches the UI thread after the screen is
                        // gone.
                        if (currentIndex < maxIndex && !isDestroyed()) {
                            if (currentIndex <= initialIndex) {
                                if (currentIndex == initialIndex) {
                                    isTyping = true;
                                    currentText = chatMessages[currentIndex];
                                }
                            } else {
                                isTyping = true;
                                currentText = String.format(chatMessages[currentIndex], message.getMessage(), "Mateo Rivas");
                            }
                            ChatMessage fakeMessage = new ChatMessage(ChatMessage.TYPE_MESSAGE_RECEIVED, currentText);
                            messageSound.start();
                            messages.add(fakeMessage);
                            messageAdapter.notifyDataSetChanged();
                            messageList.scrollToPosition(messageAdapter.getItemCount() - 1);
                            messageInput.setText("");
                            currentIndex++;

                            if (currentIndex >= maxIndex) {
                                Toast.makeText(navratriChatActivity.this, "Sorry i am out of talks, I'll shout you out soon ! Bye", Toast.LENGTH_LONG).show();
                                time.cancel();
                            }
                        }
                    }
                };
                // scheduleAtFixedRate keeps firing until cancelled; the TimerTask runs on the
                // Timer's own thread, so the reply is handed to runOnUiThread.
                time.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(reply);
                    }
                }, delay, period);


            }
        }
    }

    private class refreshClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Finishing and starting the same class gives a new instance with currentIndex 0 and a
            // fresh list, so the script starts over.
            finish();
            Intent intent = new Intent(navratriChatActivity.this, navratriChatActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes to onBackPressed; the result from super is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    private class OpenUpPopClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the call screen on top of the chat without finishing it.
            Intent intent = new Intent(navratriChatActivity.this, navratriCalling.class);
            startActivity(intent);
        }
    }
}
