/*
 * Starts the image screens: the PhotoPicker gallery picker, the PhotoPagerActivity viewer for one
 * or several URLs, and the system camera. For the camera, dispatchTakePictureIntent builds an
 * ACTION_IMAGE_CAPTURE intent carrying an output Uri for a new file in the public Pictures
 * directory. It also stores the File itself in the intent, so openCamera can return it to the
 * caller, who reads the photo from that file when the result for requestCode arrives.
 */
package com.miraLia.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.miraLia.base.App;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.PhotoPicker;

public class PhotoPickUtil {

    /**
     * "output" is the value of MediaStore.EXTRA_OUTPUT, where the camera app writes the full-size
     * image. "outputFile" is a private extra that only carries the File back out of the intent.
     */
    private static final String INTENT_KEY_URI = "output";
    private static final String INTENT_KEY_FILE = "outputFile";

    /**
     * Inside the picker, the camera tile and GIFs are turned off. The chosen photos come back
     * through the activity's result callback under requestCode.
     */
    public static void photoPick(Activity activity, int maxCount, int requestCode) {
        PhotoPicker.builder()
                .setPhotoCount(maxCount)
                .setShowCamera(false)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start(activity, requestCode);
    }

    public static void toShowImage(final Activity activity, String url) {
        final ArrayList<String> list = new ArrayList<>();
        list.add(url);
        Intent intent = new Intent(activity, PhotoPagerActivity.class);
        intent.putExtra("photos", list);
        // The viewer opens on the only image, at index 0, with deletion turned off.
        intent.putExtra("current_item", 0);
        intent.putExtra("show_delete", false);
        activity.startActivity(intent);
    }

    public static void toShowImages(Activity activity, int openPosition, ArrayList<String> urlList) {
        Intent intent = new Intent(activity, PhotoPagerActivity.class);
        intent.putExtra("photos", urlList);
        // openPosition is the index in urlList shown first; for example, 2 opens on the third URL.
        intent.putExtra("current_item", openPosition);
        intent.putExtra("show_delete", false);
        activity.startActivity(intent);
    }

    /**
     * Returns null in two cases. The first is when the Pictures directory cannot be created. The
     * second is when no activity handles the capture intent, because startActivityForResult then
     * throws ActivityNotFoundException, which is caught here.
     */
    public static File openCamera(Activity activity, int requestCode) {
        try {
            Intent intent = dispatchTakePictureIntent();
            // The file is read before the activity starts. It is null when no camera activity
            // resolved, because the extras are then never added.
            File file = (File) intent.getSerializableExtra(INTENT_KEY_FILE);
            activity.startActivityForResult(intent, requestCode);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Intent getDispatchTakePictureIntent() throws IOException {
        return dispatchTakePictureIntent();
    }

    private static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        // The name has one-second resolution, so two captures within the same second get the same
        // name and the later one overwrites the earlier file.
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // mkdir creates only the last path segment. A failure becomes a bare IOException,
            // which openCamera turns into a null return.
            if (!storageDir.mkdir()) {
                throw new IOException();
            }
        }
        return new File(storageDir, imageFileName);
    }

    private static Intent dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(App.getApp().getPackageManager()) != null) {
            // Create the File where the photo should go
            File file = createImageFile();
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String packageName = App.getApp().getApplicationInfo().packageName;
                String authority = packageName + ".provider";
                photoUri = FileProvider.getUriForFile(App.getApp(), authority, file);
            } else {
                photoUri = Uri.fromFile(file);
            }

            // When no camera app resolves, the intent is still returned, but without either extra.
            if (photoUri != null) {
                takePictureIntent.putExtra(INTENT_KEY_URI, photoUri);
                takePictureIntent.putExtra(INTENT_KEY_FILE, file);
            }
        }
        return takePictureIntent;
    }
}
