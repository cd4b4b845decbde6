package com.alrazo.lsaza.navratristicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the sticker packs the app ships in its assets: contents.json lists them, and each pack's
 * images sit in the folder named by its identifier. The list is read once and then kept.
 */
public final class StickerPackRepository {
    public static final String CONTENTS_FILE = "contents.json";
    /**
     * Null until the first successful load, and then reused by every later caller.
     */
    public static ArrayList<StickerPack> stickerPacks;

    public static ArrayList<StickerPack> loadStickerPacks(Context context) throws IOException {
        if (stickerPacks == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(CONTENTS_FILE), StandardCharsets.UTF_8)) {
                // If contents.json has no sticker_packs key, the field stays null, so the next
                // call reads the file again.
                stickerPacks = new Gson().fromJson(reader, Contents.class).stickerPacks;
            }
        }
        return stickerPacks;
    }

    /** Decodes one image file of the pack, or gives null when it cannot be read. */
    public static Bitmap loadImage(Context context, StickerPack pack, String file) {
        try (InputStream stream = context.getAssets().open(pack.identifier + "/" + file)) {
            // decodeStream itself returns null for data it cannot decode, so a null result covers
            // both unreadable and undecodable files.
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }

    public static final class Contents {
        @SerializedName("sticker_packs")
        public ArrayList<StickerPack> stickerPacks;
    }
}
