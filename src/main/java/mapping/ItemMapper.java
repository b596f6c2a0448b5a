package mapping;

import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;

import java.io.File;

/** Maps a wallpaper to what the image loader loads: its file, or its path inside the assets. */
public final class ItemMapper {
    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    public Object map(WallpaperItem item) {
        File file = new File(item.getFileUri());
        return file.exists() ? file : "file:///android_asset/" + item.getFileUri();
    }
}
