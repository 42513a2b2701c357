/*
 * Handles toolbar menu taps on GenerateCodeActivity. Two items set a code mode, 0 or 1, and open
 * an input dialog, and one asks for confirmation in an AlertDialog. One saves the displayed code
 * image as a JPEG, and one opens LocalAlbumActivity for a result. Activity state is read and
 * changed through GenerateCodeActivity's static helpers, which take the activity as an argument.
 */
package com.ads;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.widget.Toolbar;

import com.lorvirio.clk.activities.GenerateCodeActivity;
import com.lorvirio.clk.activities.LocalAlbumActivity;
import com.sue.alarm.clock.R;

import java.io.File;
import java.io.FileOutputStream;

public class GenerateCodeMenuListener implements Toolbar.OnMenuItemClickListener {

    final GenerateCodeActivity activity;

    public GenerateCodeMenuListener(GenerateCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Sets mode 0 on the activity before showing the input dialog; the R.id.re branch is
            // identical apart from mode 1 and its title string.
            case R.id.rd:
                GenerateCodeActivity.setCodeMode(activity, 0);
                new CodeInputDialog(activity, R.string.dy)
                        .setMessage(R.string.cq)
                        .setPositiveText(R.string.i2)
                        .setNegativeText(R.string.c_)
                        .setInputHint(R.string.c1).setErrorText(R.string.cy).setEmptyText(R.string.c1).show();
                break;

            case R.id.re:
                GenerateCodeActivity.setCodeMode(activity, 1);
                new CodeInputDialog(activity, R.string.c2)
                        .setMessage(R.string.cq)
                        .setPositiveText(R.string.i2)
                        .setNegativeText(R.string.c_)
                        .setInputHint(R.string.c1).setErrorText(R.string.cy).setEmptyText(R.string.c1).show();
                break;

            case R.id.rf:
                // The positive button runs ConfirmActionListener and the negative one only
                // dismisses through DismissDialogListener; both receive this listener as owner.
                new AlertDialog.Builder(activity).setTitle(R.string.gz).setMessage(R.string.gy)
                        .setPositiveButton(R.string.i2, new ConfirmActionListener(this))
                        .setNegativeButton(R.string.c_, new DismissDialogListener(this))
                        .show();
                break;

            case R.id.rc:
                // Saving needs an existing code; otherwise the R.string.e2 toast is shown.
                if (GenerateCodeActivity.isCodeGenerated(activity)) {
                    Bitmap bm = ((BitmapDrawable) GenerateCodeActivity.getCodeImage(activity).getDrawable()).getBitmap();
                    // The name uses the bitmap's hashCode, so saving the same Bitmap object again
                    // targets the same path, for example qrcode12345.jpg under
                    // /WeaAlarmClock/picture/qrcode/.
                    String file_name = "/WeaAlarmClock/picture/qrcode/qrcode" + bm.hashCode() + ".jpg";
                    // StorageUtil resolves the relative path against the activity, and its
                    // absolute form is what the success toast shows.
                    File local_fpath = StorageUtil.getFile(activity, file_name);
                    String show_fpath = local_fpath.getAbsolutePath();

                    try {
                        // An existing file is deleted first; if that deletion fails, createNewFile
                        // returns false and the h8 toast is shown instead of writing.
                        if (local_fpath.exists()) local_fpath.delete();

                        if (!local_fpath.createNewFile()) {
                            ToastUtil.show(activity, activity.getString(R.string.h8));
                        } else {
                            FileOutputStream fos = new FileOutputStream(local_fpath);
                            // Writes the bitmap as a JPEG at quality 100 straight into the new
                            // file.
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                            // The long toast formats R.string.ga with the absolute path.
                            ToastUtil.showLong(activity, activity.getString(R.string.ga, show_fpath));
                        }
                    } catch (Exception e) {
                        // Any exception shows the same h8 toast and is logged under
                        // GenerateCodeActivity's simple class name.
                        ToastUtil.show(activity, activity.getString(R.string.h8));
                        LogUtils.e(GenerateCodeActivity.class.getSimpleName(), e.toString());
                    }
                } else {
                    ToastUtil.show(activity, activity.getString(R.string.e2));
                }
                break;
            case R.id.rb:
                // Opens LocalAlbumActivity with request_local_album_type set to 2; its result
                // returns to GenerateCodeActivity under request code 1, and R.anim.r animates the
                // entry.
                Intent intent = new Intent(activity, LocalAlbumActivity.class);
                intent.putExtra("request_local_album_type", 2);
                activity.startActivityForResult(intent, 1);
                activity.overridePendingTransition(R.anim.r, 0);
                break;
        }
        // Returns true for every item, including ids that no case matches, so each tap is reported
        // as handled.
        return true;
    }

}
