package com.lorvirio.clk.bean;

import java.util.List;

/**
 * One folder of device images: its display name, how many images it holds, and the images.
 */
public class ImageBucket {
    /**
     * This is set apart from bucketList, and nothing here keeps it equal to the list's size.
     */
    public int count = 0;
    public String bucketName;
    public List<ImageItem> bucketList;
}
