/*
 * Renders typed text as a QR or CODE_128 bitmap with ZXing and shows it. It keeps the last text
 * and its mode so the image can be redrawn without asking for the text again. generateCode uses
 * the currently selected mode, while regenerateCode replays the stored text and stored mode.
 * onActivityResult uses this redraw after a new logo path arrives.
 */
package com.lorvirio.clk.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.ads.GenerateCodeCheckListener;
import com.ads.GenerateCodeMenuListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sue.alarm.clock.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes a QR code (mode 0) or a CODE_128 barcode (mode 1) from typed text, optionally with the image
 * picked from the album in its centre; the toolbar menu picks the image, saves, asks for text and
 * clears.
 */
public class GenerateCodeActivity extends Activity {

    private ImageView codeImage;
    private CompoundButton logoToggle;
    /**
     * Sets the mode for the next generateCode call (0 for QR, anything else for CODE_128).
     * Changing it does not redraw the code already shown.
     */
    private int codeMode;
    private String codeText;
    /**
     * Records the mode the shown code was drawn in, so a redraw keeps that format even if codeMode
     * has changed.
     */
    private int codeTextMode;
    private boolean codeGenerated;
    private String logoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_code);
        Toolbar toolbar = (Toolbar) findViewById(R.id.code_toolbar);
        toolbar.inflateMenu(R.menu.generate_code);
        toolbar.setOnMenuItemClickListener(new GenerateCodeMenuListener(this));
        codeImage = (ImageView) findViewById(R.id.code_image);
        logoToggle = (CompoundButton) findViewById(R.id.code_logo_toggle);
        logoToggle.setOnCheckedChangeListener(new GenerateCodeCheckListener(this));
    }

    public static void setCodeMode(GenerateCodeActivity activity, int mode) {
        activity.codeMode = mode;
    }

    public static boolean isCodeGenerated(GenerateCodeActivity activity) {
        return activity.codeGenerated;
    }

    public static ImageView getCodeImage(GenerateCodeActivity activity) {
        return activity.codeImage;
    }

    /**
     * Redraws from the stored text. Before the first draw or after clearCode, codeText is null, so
     * drawCode fails and returns false, and that result is ignored here.
     */
    public static void regenerateCode(GenerateCodeActivity activity) {
        activity.drawCode(activity.codeText, activity.codeTextMode);
    }

    /**
     * Draws the text in the current mode; false when the text can't be encoded.
     */
    public boolean generateCode(String text) {
        return drawCode(text, codeMode);
    }

    private boolean drawCode(String text, int mode) {
        boolean qr = mode == 0;
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The highest error correction keeps a QR code readable under the image in its centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            // QR codes ask for 400×400 and barcodes for 600×200. The bitmap below takes the
            // matrix's own size rather than these numbers. Any encoding failure returns false
            // before the image or the stored text changes.
            matrix = new MultiFormatWriter().encode(text, qr ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128,
                    qr ? 400 : 600, qr ? 400 : 200, hints);
        } catch (Exception e) {
            return false;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Sets each pixel on its own, which is 160,000 setPixel calls for a 400×400 QR
                // code.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Uses the stored path only while the toggle is on. A file that can't be decoded gives
        // null, and the code is shown without a logo.
        Bitmap logo = logoToggle.isChecked() && logoPath != null ? BitmapFactory.decodeFile(logoPath) : null;
        if (logo != null) {
            // Scales the logo into a centred square a quarter of the shorter side. For a 400×400
            // QR code that is 100 px, from (150,150) to (250,250).
            int size = Math.min(width, height) / 4;
            new Canvas(bitmap).drawBitmap(logo, null,
                    new Rect((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2), null);
        }
        codeImage.setImageBitmap(bitmap);
        // Stored only after a successful draw, so a failed attempt leaves the previous code and
        // its redraw data in place.
        codeText = text;
        codeTextMode = mode;
        codeGenerated = true;
        return true;
    }

    public void clearCode() {
        codeImage.setImageDrawable(null);
        codeText = null;
        codeGenerated = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with an OK result brings a new logo path; a cancelled pick keeps the
        // old one.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            logoPath = data.getStringExtra(LocalAlbumActivity.EXTRA_IMAGE_PATH);
            // Redraws at once only when a code is on screen and the logo is wanted; otherwise the
            // new path waits for the next draw.
            if (codeGenerated && logoToggle.isChecked()) {
                regenerateCode(this);
            }
        }
    }
}
