package com.lorvirio.clk.bean;

/**
 * One device image: its media store id, its file path and its thumbnail's path (null when it has none).
 */
public class ImageItem {
    private String imageId;
    private String imagePath;
    private String thumbnailPath;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * This returns null for an image without a thumbnail, so a caller that needs a picture must
     * handle that itself.
     */
    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
