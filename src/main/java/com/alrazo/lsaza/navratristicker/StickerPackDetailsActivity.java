/*
 * Screen for one pack, opened by StickerController with the pack as a serialized extra. onCreate
 * decodes the tray and every sticker from assets into fixed-size image views. The add button goes
 * through WordQuizClickListener. addToPackage sends the add intent to a chosen WhatsApp package
 * for a result under ADD_PACK, and a cancelled reply to that request brings up
 * StickerShareFragment.
 */
package com.alrazo.lsaza.navratristicker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.WordQuizClickListener;

/**
 * One pack: tray image, name, publisher and its stickers, with the button that adds it to
 * WhatsApp through WhatsApp's add-sticker-pack intent (answered with request code 200).
 */
public class StickerPackDetailsActivity extends StickerBaseActivity {
    public static final String EXTRA_STICKER_PACK = "sticker_pack";
    public static final int ADD_PACK = 200;

    public StickerPack stickerPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_pack_details);
        // Requires the extra that StickerController sets. Without it, stickerPack is null and the
        // lines that follow throw.
        stickerPack = (StickerPack) getIntent().getSerializableExtra(EXTRA_STICKER_PACK);
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.pack_publisher)).setText(stickerPack.publisher);
        ((ImageView) findViewById(R.id.tray_image)).setImageBitmap(StickerPackRepository.loadImage(this, stickerPack, stickerPack.trayImageFile));
        LinearLayout stickerList = findViewById(R.id.sticker_list);
        int size = getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
        // One image of size sticker_pack_details_image_size per sticker, added in the pack's list
        // order.
        for (String file : stickerPack.stickers) {
            ImageView image = new ImageView(this);
            image.setImageBitmap(StickerPackRepository.loadImage(this, stickerPack, file));
            stickerList.addView(image, new LinearLayout.LayoutParams(size, size));
        }
        // The click is handled by WordQuizClickListener with this activity and code 3.
        findViewById(R.id.add_to_whatsapp_button).setOnClickListener(new WordQuizClickListener(this, 3));
    }

    public Intent buildAddIntent(String identifier, String name) {
        // The authority extra must equal the one StickerContentProvider registers, because
        // WhatsApp queries that provider for the pack named by sticker_pack_id.
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", PackageChecker.stickerAuthority(this));
        intent.putExtra("sticker_pack_name", name);
        return intent;
    }

    public void addToPackage(String identifier, String name, String whatsappPackage) {
        Intent intent = buildAddIntent(identifier, name);
        // setPackage sends the intent to that one package only, so the caller decides which
        // WhatsApp app receives the pack.
        intent.setPackage(whatsappPackage);
        try {
            // Uses ADD_PACK so onActivityResult can recognise this reply. If no activity matches,
            // the toast below is shown instead.
            WordQuizClickListener.startActivityForResultLogged(this, intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled reply to ADD_PACK shows the dialog. An OK result or any other request
        // code passes through.
        if (requestCode == ADD_PACK && resultCode == RESULT_CANCELED) {
            new StickerShareFragment().show(getSupportFragmentManager(), "sticker_pack_not_added");
        }
    }
}
