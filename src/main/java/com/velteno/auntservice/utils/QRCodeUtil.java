package com.velteno.auntservice.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velteno.auntservice.app.TrainApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import timber.log.Timber;

/**
 * 用于生成二维码 和 保存二维码在SD卡
 */
public class QRCodeUtil {
    private static final String IMAGE_FILE_NAME_TEMPLATE = "Image%s.jpg";
    private static final String IMAGE_FILE_PATH_TEMPLATE = "%s/%s";

    /**
     * 构建二维码
     * @param content 二维码包含内容
     * @param width 二维码宽度
     * @param height 二维码高度
     * @return
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // The defaults are UTF-8, error correction level "H", margin "2", black on white. ZXing
        // parses these string hint values itself.
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "2",
                Color.BLACK, Color.WHITE);
    }

    /**
     * 构建二维码
     * @param content 二维码包含内容
     * @param width 二维码宽度
     * @param height 二维码高度
     * @param character_set 编码方式
     * @param error_correction 容错率
     * @param margin 空白边距
     * @param color_black 高亮部分颜色
     * @param color_white 背景颜色
     * @return
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String character_set, String error_correction, String margin,
                                            int color_black, int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Failures return null instead of throwing, so callers must check for null.
            return null;
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // 设置编码方式
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 设置容错率
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 边距
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width,
                    height, hints);
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            // 生成二维码图片的格式，useBest、RGB_565等....
            Bitmap bitmap =  Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface ShotCallback {
        /**
         * 截屏完成
         *
         * @param bitmap 截屏图片
         * @param path 截屏保存路径
         */
        void onShotComplete(Bitmap bitmap, String path);
    }

    /**
     * 截屏
     *
     * @param view
     * @param path 保存路径
     * @param callback
     */
    public static void viewShot(View view, String path, ShotCallback callback) {
        if(view == null) {
            Timber.i("view is null");
            return;
        }
        // The cache must be built for getDrawingCache to return a bitmap. The copy is taken before
        // the cache is disabled, because disabling it destroys the cached bitmap.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = null;
        Bitmap drawingCache = view.getDrawingCache();
        if (null != drawingCache) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        // createImagePath returns "" when external storage isn't mounted. FileOutputStream then
        // fails, and that failure is logged below.
        if (TextUtils.isEmpty(path)) {
            // view不为空，path为空，自动生成新的文件路径
            path = createImagePath();
        }
        // Without a drawing cache, or when the write fails, the callback receives an empty path,
        // which its callers take as nothing saved.
        if (bitmap == null) {
            path = "";
        } else {
            try {
                compressAndGenImage(bitmap, path);
                Timber.d("--->截图保存地址：%s", path);
            } catch (IOException e) {
                e.printStackTrace();
                path = "";
            }
        }
        if (callback != null) {
            callback.onShotComplete(bitmap, path);
        }
    }

    /**
     * 指定文件保存大小
     *
     * @param image
     * @param maxSize kb为单位
     * @return
     */
    public static String saveToSD(Bitmap image, int maxSize) {
        // This returns "" for a null image, unmounted storage or a failed write, and otherwise the
        // path. The bitmap is always recycled afterwards, so callers must not use it again.
        if (image == null) {
            return "";
        }
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long dateTaken = System.currentTimeMillis();
            // The name has one-second resolution, so two saves in the same second target the same
            // file and the later one overwrites it.
            String filename =
                    String.format(IMAGE_FILE_NAME_TEMPLATE, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
                            .format(new Date(dateTaken)));
            path = String.format(IMAGE_FILE_PATH_TEMPLATE, getPackageDCIMPath(TrainApplication.getContext()),
                    filename);
            File file = new File(path);
            if(!file.exists()){
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                compressAndGenImage(image,path,maxSize);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                path = "";
            } catch (IOException e) {
                e.printStackTrace();
                path = "";
            }finally {
                image.recycle();
            }
        } else {
            path = "";
        }
        return path;
    }

    /**
     * This uses the same naming as saveToSD and creates an empty file so the path exists. If the
     * DCIM directory is unavailable, the path becomes "/Image….jpg".
     */
    public static String createImagePath() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long dateTaken = System.currentTimeMillis();
            String filename =
                    String.format(IMAGE_FILE_NAME_TEMPLATE, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
                            .format(new Date(dateTaken)));
            path = String.format(IMAGE_FILE_PATH_TEMPLATE, getPackageDCIMPath(TrainApplication.getContext()),
                    filename);
            File file = new File(path);
            if(!file.exists()){
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * 指定文件质量压缩
     *
     * @param bitmap
     * @param path
     * @param maxSize 最大文件大小，kb为单位
     * @throws IOException
     */
    public static void compressAndGenImage(Bitmap bitmap, String path, int maxSize)
            throws IOException {
        // Quality starts at 100 and drops by 10 until the JPEG is at most maxSize KB, or quality 0
        // is reached. The size uses integer division, so 1023 bytes count as 0 KB. A maxSize of 0
        // skips the limit.
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        if (maxSize != 0) {
            while (out.toByteArray().length / 1024 > maxSize && quality > 0) {
                out.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        }
        // The encoded bytes are fully buffered and then written in one go, replacing any existing
        // file content. The file is closed even when the write fails.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            fos.write(out.toByteArray());
            fos.flush();
        }
    }

    /**
     * 默认文件质量压缩
     *
     * @param bitmap bitmap对象
     * @param path 保存文件路径
     * @throws IOException 文件保存异常
     */
    public static void compressAndGenImage(Bitmap bitmap, String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is fixed at 70 with no size limit.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);

        try (FileOutputStream fos = new FileOutputStream(path)) {
            fos.write(out.toByteArray());
            fos.flush();
        }
    }

    /**
     * get the special folder for storing photo image file files.
     *
     * @return special folder path, depending
     */
    public static String getPackageDCIMPath(Context context) {
        // The context argument is only checked for null; the directories are looked up with the
        // application context. Entry 0 is the primary external storage, and it is null when that
        // storage is unavailable, giving "".
        if (context == null) {
            return "";
        }
        File[] directories =
                ContextCompat.getExternalFilesDirs(TrainApplication.getContext(), Environment.DIRECTORY_DCIM);
        String cameraPath = "";
        if (directories[0] != null) {
            cameraPath = directories[0].getAbsolutePath();
        }
        return cameraPath;
    }

    /**
     * 判断微信客户端是否存在
     *
     * @return
     */
    public static boolean isWXinInstalled() {
        // This scans every installed package for com.tencent.mm. On Android 11 and later the list
        // contains only packages visible to this app.
        List<PackageInfo> packages = TrainApplication.getContext().getPackageManager().getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            if ("com.tencent.mm".equals(packageInfo.packageName)) {
                return true;
            }
        }
        return false;
    }
}
