/*
 * Uses one screen for two views: a list of image folders from ImageBucketLoader and, once a folder
 * is tapped, a grid of its images loaded with Glide. A single click handler serves both views and
 * tells them apart by which AdapterView fired. Back returns from the grid to the list before it
 * leaves the activity. When the launch type is not 2, image taps do nothing.
 */
package com.lorvirio.clk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ads.ImageBucketLoader;
import com.bumptech.glide.Glide;
import com.lorvirio.clk.bean.ImageBucket;
import com.lorvirio.clk.bean.ImageItem;
import com.sue.alarm.clock.R;

import java.io.File;
import java.util.List;

/**
 * Lists the device's image folders with their counts, then a folder's images; with
 * request_local_album_type 2 a picked image's path is returned as the result.
 */
public class LocalAlbumActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * The result extra key, which GenerateCodeActivity also reads.
     */
    public static final String EXTRA_IMAGE_PATH = "image_path";

    private ListView bucketList;
    private GridView imageGrid;
    private List<ImageBucket> buckets;
    private List<ImageItem> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_album);
        bucketList = (ListView) findViewById(R.id.album_buckets);
        imageGrid = (GridView) findViewById(R.id.album_images);
        buckets = ImageBucketLoader.getInstance(this).getBuckets();
        bucketList.setAdapter(new ArrayAdapter<ImageBucket>(this, android.R.layout.simple_list_item_1, buckets) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                ImageBucket bucket = getItem(position);
                // Replaces the default text with the name and count; for example, a bucket named
                // Camera with 12 images reads "Camera (12)".
                view.setText(bucket.bucketName + " (" + bucket.count + ")");
                return view;
            }
        });
        bucketList.setOnItemClickListener(this);
        imageGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == bucketList) {
            images = buckets.get(position).bucketList;
            // Resource 0 is never inflated, because getView below is overridden and builds its own
            // views.
            imageGrid.setAdapter(new ArrayAdapter<ImageItem>(this, 0, images) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled cell as it is; only new cells get the 240 px row height
                    // and centre crop.
                    ImageView image = (ImageView) convertView;
                    if (image == null) {
                        image = new ImageView(getContext());
                        image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    ImageItem item = getItem(position);
                    // Prefers the thumbnail path and falls back to the full image when the item
                    // has no thumbnail.
                    String path = item.getThumbnailPath() != null ? item.getThumbnailPath() : item.getImagePath();
                    Glide.with(LocalAlbumActivity.this).load(new File(path)).into(image);
                    return image;
                }
            });
            bucketList.setVisibility(View.GONE);
            imageGrid.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra("request_local_album_type", 0) == 2) {
            // images holds the folder opened last, so position indexes the grid that was tapped.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, images.get(position).getImagePath()));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the grid; only from the folder list does it leave the activity.
        if (imageGrid.getVisibility() == View.VISIBLE) {
            imageGrid.setVisibility(View.GONE);
            bucketList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
