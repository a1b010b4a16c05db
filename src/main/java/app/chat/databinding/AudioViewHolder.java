package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;

/**
 * A message row with an audio attachment (MessageAdapter2's ATTAUDIO rows and its type-23 audio
 * previews): the card the player sits on, its play/pause button, its seek bar and the text sent with the audio.
 */
public class AudioViewHolder extends MessageViewHolder {
    public CardView cardView;
    public ImageView playButton;
    public SeekBar seekBar;
    public FontTextView messageText;

    public AudioViewHolder(CliqUser cliqUser, View itemView) {
        super(cliqUser, itemView);
        cardView = itemView.findViewById(R.id.audio_card);
        playButton = itemView.findViewById(R.id.audio_play_button);
        seekBar = itemView.findViewById(R.id.audio_seek_bar);
        messageText = itemView.findViewById(R.id.audio_message_text);
    }
}
