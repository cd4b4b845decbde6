/*
 * Gson-filled record of one entry in contents.json. Field names are the JSON keys, except
 * trayImageFile, which @SerializedName maps from tray_image_file.
 */
package com.alrazo.lsaza.navratristicker;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One sticker pack of the assets' contents file. Its files sit in the assets folder named by the
 * identifier. Serializable, so the details screen receives it as an intent extra.
 */
public class StickerPack implements Serializable {
    public String identifier;
    public String name;
    public String publisher;
    @SerializedName("tray_image_file")
    public String trayImageFile;
    /**
     * File names relative to the pack's asset folder. The provider, validator and preview code all
     * read this list.
     */
    public List<String> stickers;
}
