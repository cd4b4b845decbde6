/*
 * Binds a list of ChatMessage objects to a RecyclerView and picks each row's layout from the
 * message's type. getItemViewType passes the type through to onCreateViewHolder, which inflates
 * the right layout. onBindViewHolder then fills the holder's single TextView with the message
 * text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrazo.lsaza.R;

import java.util.ArrayList;

import model.ChatMessage;

/**
 * Chat rows: sent messages in the right-hand bubble, received ones in the left-hand bubble.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
    public final Context context;
    /**
     * This is the caller's own list, not a copy, so every count and bind reads it live.
     */
    public final ArrayList<ChatMessage> messages;

    public MessageAdapter(Context context, ArrayList<ChatMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getType();
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_MESSAGE_SEND gets the send layout. Every other value, including an unknown
        // type, gets the received layout.
        int layout = viewType == ChatMessage.TYPE_MESSAGE_SEND ? R.layout.item_message_send : R.layout.item_message_received;
        return new MessageHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        holder.text.setText(messages.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public MessageHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.message_text);
        }
    }
}
