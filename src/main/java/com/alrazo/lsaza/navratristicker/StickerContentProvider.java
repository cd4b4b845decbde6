/*
 * Read-only content provider that answers WhatsApp's sticker queries from the packs
 * StickerPackRepository reads out of assets. onCreate registers four URI patterns under the app's
 * sticker authority. query turns pack metadata or a pack's sticker file list into a MatrixCursor,
 * and openAssetFile opens a tray or sticker image from the pack's asset folder. Every lookup goes
 * through packs(), which filters the repository's cached list by identifier.
 */
package com.alrazo.lsaza.navratristicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the packs of StickerPackRepository to WhatsApp under PackageChecker.stickerAuthority, the
 * authority the add intent names: /metadata, /metadata/<id>, /stickers/<id> and
 * /stickers_asset/<id>/<file>. Read only.
 */
public class StickerContentProvider extends ContentProvider {
    private static final int METADATA = 1;
    private static final int METADATA_SINGLE = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSET = 4;
    /**
     * Filled in onCreate, because the authority needs the context. Until then every URI fails to
     * match.
     */
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        String authority = PackageChecker.stickerAuthority(getContext());
        matcher.addURI(authority, "metadata", METADATA);
        // * matches exactly one segment, so metadata/<id> and stickers/<id> take one identifier,
        // and stickers_asset takes an identifier followed by a file.
        matcher.addURI(authority, "metadata/*", METADATA_SINGLE);
        matcher.addURI(authority, "stickers/*", STICKERS);
        matcher.addURI(authority, "stickers_asset/*/*", STICKERS_ASSET);
        return true;
    }

    /** The packs with the given identifier, or all packs for null. */
    private List<StickerPack> packs(String identifier) {
        List<StickerPack> packs = new ArrayList<>();
        try {
            // The repository keeps the list after its first read, so repeated queries reuse the
            // parsed packs.
            for (StickerPack pack : StickerPackRepository.loadStickerPacks(getContext())) {
                if (identifier == null || identifier.equals(pack.identifier)) {
                    packs.add(pack);
                }
            }
        } catch (IOException e) {
            // query and openAssetFile cannot declare IOException, so an unreadable contents file
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return packs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = matcher.match(uri);
        if (match == METADATA || match == METADATA_SINGLE) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                    "sticker_pack_publisher", "sticker_pack_icon"});
            // METADATA passes null to list every pack. METADATA_SINGLE filters by the last
            // segment, so metadata/abc gives only pack abc's row, or no rows for an unknown id.
            for (StickerPack pack : packs(match == METADATA ? null : uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile});
            }
            return cursor;
        }
        if (match == STICKERS) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerPack pack : packs(uri.getLastPathSegment())) {
                for (String file : pack.stickers) {
                    // One row per file, in the pack's list order. The emoji column is always an
                    // empty string.
                    cursor.addRow(new Object[]{file, ""});
                }
            }
            return cursor;
        }
        // Also reached for stickers_asset URIs, whose files are served only through openAssetFile.
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) != STICKERS_ASSET) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        String identifier = segments.get(1);
        String file = segments.get(2);
        for (StickerPack pack : packs(identifier)) {
            // Only the tray file or files listed in the pack are opened. Any other name falls
            // through to the FileNotFoundException below.
            if (file.equals(pack.trayImageFile) || pack.stickers.contains(file)) {
                try {
                    // openFd works only on assets stored uncompressed. Otherwise it throws
                    // IOException, which is rethrown here as FileNotFoundException.
                    return getContext().getAssets().openFd(identifier + "/" + file);
                } catch (IOException e) {
                    throw new FileNotFoundException(e.getMessage());
                }
            }
        }
        throw new FileNotFoundException("No file " + file + " in sticker pack " + identifier);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are refused, because the packs come only from the shipped assets.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
