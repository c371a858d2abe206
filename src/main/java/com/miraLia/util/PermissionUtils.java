/*
 * Checks and requests Android runtime permissions through EasyPermissions and ContextCompat,
 * always checking against the application context from App.getApp(). The single-permission checks
 * return a boolean. checkPermission instead returns the permissions still missing, and that array
 * can be passed straight to requestPerms together with one of the request codes declared here.
 * checkAllGranted reads the grantResults array that comes back in the permission result callback.
 */
package com.miraLia.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.miraLia.base.App;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {

    public static final String FILE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;

    /**
     * The four codes are distinct, so one result callback can tell the requests apart. Only the
     * file and camera codes are used inside this class; the other two reach Android only when a
     * caller passes them to requestPerms.
     */
    public static final int REQUEST_CODE_FILE = 10000;
    public static final int REQUEST_CODE_CAMERA = 10001;
    public static final int LOCATION_REQUEST_CODE = 10002;
    public static final int REQUEST_CODE_PHOTO_PICK = 10003;


    /**
     * 验证文件权限
     */
    public static boolean checkFilePermission() {
        return EasyPermissions.hasPermissions(App.getApp(), FILE_PERMISSION);
    }

    /**
     * 验证相机权限
     */
    public static boolean checkCameraPermission() {
        return EasyPermissions.hasPermissions(App.getApp(), CAMERA_PERMISSION);
    }

    /**
     * 请求文件权限权限
     */
    public static void requestFilePermission(Activity activity) {
        EasyPermissions.requestPermissions(activity,
                "请求文件权限",
                REQUEST_CODE_FILE,
                FILE_PERMISSION
        );
    }

    /**
     * 请求相机权限权限
     */
    public static void requestCameraPermission(Activity activity) {
        EasyPermissions.requestPermissions(activity,
                "请求相机权限权限",
                REQUEST_CODE_CAMERA,
                CAMERA_PERMISSION
        );
    }


    /**
     * Returns only the permissions that are not yet granted, in the order they were given. An
     * empty array means every permission is granted, so callers can test for length 0. For
     * example, if the camera is granted but storage is not, checkPhotoPickPerm returns just
     * WRITE_EXTERNAL_STORAGE.
     */
    public static String[] checkPermission(String... perms) {
        List<String> lackPerms = new ArrayList<>();
        for (String perm : perms) {
            boolean hasPerm = ContextCompat.checkSelfPermission(App.getApp(), perm)
                    == PackageManager.PERMISSION_GRANTED;
            if (!hasPerm) {
                lackPerms.add(perm);
            }
        }
        // The array is sized exactly to the list, so toArray fills it in place and the result has
        // no trailing null slots.
        String[] lackPermsArr = new String[lackPerms.size()];
        lackPerms.toArray(lackPermsArr);
        return lackPermsArr;
    }

    public static String[] checkPhotoPickPerm() {
        return checkPermission(FILE_PERMISSION, CAMERA_PERMISSION);
    }

    public static String[] checkLocationPermission() {
        return checkPermission(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * An empty grantResults array yields true, because the loop never runs. Otherwise the loop
     * stops at the first entry that is not PERMISSION_GRANTED.
     */
    public static boolean checkAllGranted(int[] grantResults) {
        boolean allGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    public static void requestPerms(String[] perms, Activity activity, int requestCode) {
        EasyPermissions.requestPermissions(activity,
                "请求图片选择权限",
                requestCode,
                perms);
    }
}
