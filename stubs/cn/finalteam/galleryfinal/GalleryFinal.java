/*
 * Stand-in for the GalleryFinal library (not served). There is no picker screen: picking one photo
 * from the gallery hands back a copy (the caller may delete it) of the newest image in the public
 * pictures folder; the camera is a device, so opening it answers failure.
 */
package cn.finalteam.galleryfinal;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        // The failure callback runs inside this call, before it returns; GalleryFinal itself opens
        // a camera screen and answers later.
        callback.onHanlderFailure(requestCode, "相机不可用");
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            callback.onHanlderFailure(requestCode, "相册未初始化");
            return;
        }
        File newest = null;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")
                        && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        if (newest == null) {
            callback.onHanlderFailure(requestCode, "相册中没有图片");
            return;
        }
        File copy = new File(coreConfig.context.getCacheDir(), "gallery_" + newest.getName());
        try {
            InputStream in = new FileInputStream(newest);
            OutputStream out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            callback.onHanlderFailure(requestCode, "读取图片失败");
            return;
        }
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(copy.getAbsolutePath());
        List<PhotoInfo> list = new ArrayList<PhotoInfo>();
        list.add(photo);
        // Success is also delivered inside this call, while the library answers only after the
        // user picks in its own screen.
        callback.onHanlderSuccess(requestCode, list);
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
