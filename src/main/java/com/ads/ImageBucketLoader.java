/*
 * Builds photo albums from the device's MediaStore, and getBuckets reloads everything on each
 * call. loadBuckets first fills a map from image id to thumbnail path. It then walks all images
 * newest first, grouping them into one bucket per folder id and copying the newest fifty into a
 * combined bucket. The folder buckets are sorted by name and returned with the combined bucket in
 * front. bucketMap, thumbnailPaths and allBucket are shared instance state that each load clears
 * or replaces.
 */
package com.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lorvirio.clk.bean.ImageBucket;
import com.lorvirio.clk.bean.ImageItem;
import com.sue.alarm.clock.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImageBucketLoader {

    private static ImageBucketLoader instance;
    /**
     * Maps image id, as a string, to thumbnail file path; the string keys match the _ID strings
     * read in loadBuckets.
     */
    private HashMap<String, String> thumbnailPaths = new HashMap<String, String>();
    private ContentResolver resolver;
    private Context context;
    /**
     * Folder buckets are keyed by BUCKET_ID, so two folders with the same display name stay
     * separate.
     */
    private HashMap<String, ImageBucket> bucketMap = new HashMap<String, ImageBucket>();
    /**
     * The combined bucket is rebuilt on every load and holds at most maxSize of the newest images.
     */
    private ImageBucket allBucket;

    private ImageBucketLoader(Context context) {
        resolver = context.getContentResolver();
        this.context = context;
    }

    public static ImageBucketLoader getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, not the caller's, so the shared instance does not
            // hold on to an activity.
            instance = new ImageBucketLoader(context.getApplicationContext());
        }
        return instance;
    }

    private void loadThumbnails() {
        final String[] THUMBNAILS_PROJECTION = new String[]{
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA};
        final Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, THUMBNAILS_PROJECTION, null, null, null);
        if (cursor != null) {
            readThumbnails(cursor);
            cursor.close();
        }
    }

    private void readThumbnails(Cursor cursor) {
        // Cleared first so that thumbnails of images removed since the last load do not linger.
        thumbnailPaths.clear();
        if (cursor != null && cursor.moveToFirst()) {
            final int colImageID = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            final int colData = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            do {
                final int id = cursor.getInt(colImageID);
                final String path = cursor.getString(colData);
                // A later row with the same image id overwrites the earlier path.
                thumbnailPaths.put(id + "", path);
            } while (cursor.moveToNext());
        }
    }

    private void loadBuckets() {
        // Thumbnails must be loaded before the image walk, since each item looks up its thumbnail
        // by id.
        loadThumbnails();
        bucketMap.clear();
        allBucket = new ImageBucket();
        allBucket.bucketList = new ArrayList<ImageItem>();
        allBucket.bucketName = context.getString(R.string.gl);
        final String[] STORE_IMAGES = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.PICASA_ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Newest first, which is what lets the first maxSize rows stand for the newest images.
        final String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        final Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, null, null, sortOrder);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                final int colId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                final int colPath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                final int colBucketDispName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                final int colBucketId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                int i = 0;
                final int maxSize = 50;
                do {
                    final String imageId = cursor.getString(colId);
                    final String imagePath = cursor.getString(colPath);
                    final String bucketDispName = translateBucketName(cursor.getString(colBucketDispName));
                    final String bucketId = cursor.getString(colBucketId);

                    ImageBucket bucket = bucketMap.get(bucketId);
                    // The first image of a folder creates its bucket, and the bucket takes that
                    // image's translated display name.
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucketMap.put(bucketId, bucket);
                        bucket.bucketList = new ArrayList<ImageItem>();
                        bucket.bucketName = bucketDispName;
                    }

                    // count tracks every image of the folder, with no cap here.
                    bucket.count++;
                    ImageItem imageItem = new ImageItem();
                    imageItem.setImageId(imageId);
                    imageItem.setImagePath(imagePath);
                    // Null when the image has no thumbnail row.
                    imageItem.setThumbnailPath(thumbnailPaths.get(imageId));
                    bucket.bucketList.add(imageItem);
                    // The combined bucket only keeps the newest images
                    if (i < maxSize) {
                        allBucket.count++;
                        ImageItem imageAllItem = new ImageItem();
                        imageAllItem.setImageId(imageId);
                        imageAllItem.setImagePath(imagePath);
                        imageAllItem.setThumbnailPath(thumbnailPaths.get(imageId));
                        allBucket.bucketList.add(imageAllItem);
                        i++;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * Swaps a few well-known folder names, in any letter case, for localized strings; other names
     * pass through unchanged, and a missing name (an image at the storage root) becomes empty.
     */
    private String translateBucketName(String bucketName) {
        if (bucketName == null) {
            return "";
        }
        if (bucketName.equalsIgnoreCase("Camera")) {
            bucketName = context.getString(R.string.c7);
        } else if (bucketName.equalsIgnoreCase("Screenshots")) {
            bucketName = context.getString(R.string.hd);
        } else if (bucketName.equalsIgnoreCase("Weixin")) {
            bucketName = context.getString(R.string.j3);
        } else if (bucketName.equalsIgnoreCase("save")) {
            bucketName = context.getString(R.string.h7);
        } else if (bucketName.equalsIgnoreCase("download")) {
            bucketName = context.getString(R.string.da);
        } else if (bucketName.equalsIgnoreCase("Pictures")) {
            bucketName = context.getString(R.string.g_);
        }
        return bucketName;
    }

    /**
     * Queries both MediaStore tables again on every call, with no caching between calls.
     */
    public List<ImageBucket> getBuckets() {
        loadBuckets();
        final List<ImageBucket> res = new ArrayList<ImageBucket>();
        final Iterator<Map.Entry<String, ImageBucket>> itr = bucketMap.entrySet().iterator();
        while (itr.hasNext()) {
            final Map.Entry<String, ImageBucket> entry = itr.next();
            res.add(entry.getValue());
        }
        // With no images at all the list stays empty and the combined bucket is left out.
        if (res.size() > 0) {
            // Sorting happens before the combined bucket is inserted, so it stays at index 0
            // whatever its name.
            Collections.sort(res, new BucketNameComparator(this));
            res.add(0, allBucket);
        }
        return res;
    }

}
