/*
 * Plain data for one wallpaper: its names with and without extension, a path read as a file path
 * or an asset path, and a favourite flag. The flag is the only field that can change after
 * construction.
 */
package com.galsarex.wall_craft.ui.wallpaper_list;

public class WallpaperItem {
    private final String fileNameWithExtension;
    private final String FileNameWithOutExtension;
    private final String fileUri;
    private boolean isFavorite;

    public WallpaperItem(String fileNameWithExtension, String fileNameWithOutExtension, String fileUri, boolean isFavorite) {
        this.fileNameWithExtension = fileNameWithExtension;
        FileNameWithOutExtension = fileNameWithOutExtension;
        this.fileUri = fileUri;
        this.isFavorite = isFavorite;
    }

    public String getFileNameWithExtension() {
        return fileNameWithExtension;
    }

    public String getFileNameWithOutExtension() {
        return FileNameWithOutExtension;
    }

    public String getFileUri() {
        return fileUri;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * The adapter reads this flag on each bind, so a change shows only after that row is bound
     * again.
     */
    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
