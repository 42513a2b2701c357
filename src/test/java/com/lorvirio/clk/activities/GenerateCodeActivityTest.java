/*
 * Drives GenerateCodeActivity through its toolbar menu and input dialogs under native graphics,
 * then decodes the image it draws to check the code's format and text. enter opens the input
 * dialog for a menu id, checks that its positive button becomes clickable only once text is typed,
 * and confirms it. code and decode read the bitmap back out of the code image view.
 * MediaStoreProvider answers queries for the media authority from an in-memory SQLite database, so
 * the bucket loader and the album screen read rows the test inserts.
 */
package com.lorvirio.clk.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ads.ImageBucketLoader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorvirio.clk.bean.ImageBucket;
import com.sue.alarm.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenerateCodeActivityTest {

    /**
     * setupActivity takes the activity through create, start and resume, so the toolbar menu
     * already exists when menu runs.
     */
    private final GenerateCodeActivity activity = Robolectric.setupActivity(GenerateCodeActivity.class);

    /**
     * Runs the item's action straight from the toolbar's menu, as a tap on that item would.
     */
    private void menu(int id) {
        ((android.widget.Toolbar) activity.findViewById(R.id.code_toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** Types the text into the input dialog of the given menu item and presses its positive button. */
    private Dialog enter(int menuId, String text) {
        menu(menuId);
        // The latest dialog is the one the menu action has just shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button ok = dialog.findViewById(R.id.code_input_positive);
        // With no text typed, the positive button is not clickable, so an empty entry can't be
        // confirmed.
        assertFalse(ok.isClickable());
        ((EditText) dialog.findViewById(R.id.code_input)).setText(text);
        assertTrue(ok.isClickable());
        ok.performClick();
        return dialog;
    }

    private Bitmap code() {
        return ((BitmapDrawable) GenerateCodeActivity.getCodeImage(activity).getDrawable()).getBitmap();
    }

    /**
     * Copies the ARGB pixels row by row with a stride equal to the width and wraps them as a
     * luminance source. With no hints MultiFormatReader tries each format it knows, so the Result
     * reports which one was drawn. It throws if nothing decodes.
     */
    private Result decode() throws Exception {
        Bitmap bm = code();
        int[] pixels = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(pixels, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
    }

    @Test
    public void makesQrCodeThenBarcode() throws Exception {
        // The rd dialog produces a QR code and the re dialog a CODE_128 barcode, as the decoded
        // formats show. Each dialog shows its own title string.
        Dialog qr = enter(R.id.rd, "hello world");
        // A valid entry closes the dialog.
        assertFalse(qr.isShowing());
        assertEquals(activity.getString(R.string.dy), ((TextView) qr.findViewById(R.id.code_input_title)).getText().toString());
        assertEquals(BarcodeFormat.QR_CODE, decode().getBarcodeFormat());
        assertEquals("hello world", decode().getText());
        Dialog barcode = enter(R.id.re, "12345678");
        assertEquals(activity.getString(R.string.c2), ((TextView) barcode.findViewById(R.id.code_input_title)).getText().toString());
        assertEquals(BarcodeFormat.CODE_128, decode().getBarcodeFormat());
        assertEquals("12345678", decode().getText());
    }

    @Test
    public void barcodeOfTextItCantEncodeShowsErrorAndKeepsDialog() {
        // Text outside ASCII can't be drawn as CODE_128. The dialog stays open with the cy error,
        // and no code counts as generated.
        Dialog dialog = enter(R.id.re, "条形码");
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.cy), ((TextView) dialog.findViewById(R.id.code_input_error)).getText().toString());
        assertFalse(GenerateCodeActivity.isCodeGenerated(activity));
    }

    @Test
    public void redrawKeepsTheKindOfTheCodeOnScreen() throws Exception {
        // A failed barcode entry after a good QR code must leave the QR code in place. Toggling
        // the logo redraws the code, and it still decodes as QR.
        enter(R.id.rd, "hello world");
        enter(R.id.re, "条形码");
        activity.findViewById(R.id.code_logo_toggle).performClick();
        assertEquals(BarcodeFormat.QR_CODE, decode().getBarcodeFormat());
    }

    @Test
    public void clearsOnlyAfterConfirming() {
        enter(R.id.rd, "hello world");
        menu(R.id.rf);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the confirmation, and the code stays generated.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal that was posted to the main looper take effect before
        // isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(confirm.isShowing());
        assertTrue(GenerateCodeActivity.isCodeGenerated(activity));
        menu(R.id.rf);
        // Only the positive button clears both the generated flag and the image drawable.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(GenerateCodeActivity.isCodeGenerated(activity));
        assertNull(GenerateCodeActivity.getCodeImage(activity).getDrawable());
    }

    @Test
    public void savesJpegAndToastsPathOrAsksForCodeFirst() throws Exception {
        // Saving before any code exists gives the e2 toast and writes no file.
        menu(R.id.rc);
        assertEquals(activity.getString(R.string.e2), ShadowToast.getTextOfLatestToast());
        enter(R.id.rd, "hello world");
        menu(R.id.rc);
        String toast = ShadowToast.getTextOfLatestToast();
        // Takes the path from the first slash onward. This works because the toast checked next
        // equals the ga string with that path, and nothing before the path contains a slash.
        File file = new File(toast.substring(toast.indexOf('/')));
        assertEquals(activity.getString(R.string.ga, file.getPath()), toast);
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the saved file is JPEG data.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
    }

    /** The media store's part of the host: a table per path, queried as asked. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * A null path gives an in-memory database that lasts as long as this provider instance.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // query picks the table from the URI's last path segment, so the two table names must
            // match those segments.
            db.execSQL("create table media (_id integer primary key, bucket_id text, picasa_id text, _data text,"
                    + " _display_name text, title text, _size integer, bucket_display_name text, date_modified integer)");
            db.execSQL("create table thumbnails (_id integer primary key, image_id integer, _data text)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection, arguments and sort order are passed straight through, with no
            // grouping or having clause.
            return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, sortOrder);
        }

        /**
         * Takes alternating column names and values, and stores each value in its string form.
         * SQLite's column affinity then turns numeric text in integer columns back into integers.
         * An odd-length list throws on the last name.
         */
        void add(String table, Object... columnsAndValues) {
            ContentValues values = new ContentValues();
            for (int i = 0; i < columnsAndValues.length; i += 2) values.put((String) columnsAndValues[i], "" + columnsAndValues[i + 1]);
            db.insert(table, null, values);
        }

        /**
         * These writes do nothing, so the tables change only through add.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public String getType(Uri uri) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void albumListsBucketsAndPickedImageGoesIntoCodeCentre() throws Exception {
        // Registers the provider under the media authority, so content URIs with that authority
        // reach it.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File red = new File(activity.getFilesDir(), "red.png");
        // A solid 40 by 40 red image makes the picked picture easy to spot later at the code's
        // centre pixel.
        Bitmap redBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        redBitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(red)) {
            redBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Puts 49 rows in bucket 3, named alpha, with date_modified running from 1 to 49.
        for (int i = 1; i <= 49; i++) {
            media.add("media", "_id", i, "bucket_id", 3, "bucket_display_name", "alpha", "_data", "/a" + i, "date_modified", i);
        }
        media.add("media", "_id", 100, "bucket_id", 1, "bucket_display_name", "camera", "_data", "/cam", "date_modified", 100);
        media.add("media", "_id", 99, "bucket_id", 2, "bucket_display_name", "weixin", "_data", red.getPath(), "date_modified", 99);
        // The thumbnail row is linked by image_id to the row with _id 100 in bucket 1.
        media.add("thumbnails", "image_id", 100, "_data", "/cam_thumb");
        media.add("media", "_id", 101, "bucket_id", 4, "_data", "/root", "date_modified", 0); // no bucket name

        List<ImageBucket> buckets = ImageBucketLoader.getInstance(activity).getBuckets();
        // The first entry mixes buckets and holds 50 of the 52 rows. Its first item is /cam, dated
        // 100, with its thumbnail, and its item at index 49 is /a2. That fits the newest 50 by
        // date_modified, which leaves out /a1 and /root.
        assertEquals(5, buckets.size());
        assertEquals(activity.getString(R.string.gl), buckets.get(0).bucketName);
        assertEquals(50, buckets.get(0).count);
        assertEquals("/cam_thumb", buckets.get(0).bucketList.get(0).getThumbnailPath());
        assertEquals("/a2", buckets.get(0).bucketList.get(49).getImagePath());
        // The next two entries show the j3 and c7 strings in place of any stored bucket name.
        assertEquals(activity.getString(R.string.j3), buckets.get(1).bucketName);
        assertEquals(activity.getString(R.string.c7), buckets.get(2).bucketName);
        assertEquals("alpha", buckets.get(3).bucketName);
        assertEquals(49, buckets.get(3).count);
        // The bucket whose row has no bucket_display_name still appears, as the last entry.
        assertEquals("/root", buckets.get(4).bucketList.get(0).getImagePath());

        menu(R.id.rb);
        // The intent the menu started is used both to build LocalAlbumActivity and, later, to
        // deliver its result back.
        Intent request = shadowOf(activity).getNextStartedActivity();
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, request).setup().get();
        ((ListView) album.findViewById(R.id.album_buckets)).performItemClick(null, 1, 0);
        ((GridView) album.findViewById(R.id.album_images)).performItemClick(null, 0, 0);
        // Picking bucket position 1 and then image position 0 finishes the album with RESULT_OK.
        // The centre pixel check below shows the pick resolved to the red image.
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        // receiveResult hands the album's result intent to the activity as if the album had
        // returned it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(album).getResultIntent());

        enter(R.id.rd, "hello world");
        // The pixel at 200,200 is not red before the logo is toggled on and red after, so the
        // picked image is drawn at the code's centre. The text still decodes with the logo in
        // place.
        assertNotEquals(Color.RED, code().getPixel(200, 200));
        activity.findViewById(R.id.code_logo_toggle).performClick();
        assertEquals(Color.RED, code().getPixel(200, 200));
        assertEquals("hello world", decode().getText());
    }
}
