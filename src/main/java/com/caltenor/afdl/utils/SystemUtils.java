/*
 * Device and app helpers for dialing, opening URLs, installing APKs, saving to the gallery,
 * process checks and device identifiers. The identifier flow works in layers. getUniqueId returns
 * the static in-memory copy if one is set; otherwise it reads an id file in the hidden external
 * folder from StorageUtils. If that read is empty, it asks UniqueIdStore, which keeps a random
 * UUID in the app's private files directory, and then writes that id to the hidden file.
 * getHashedDeviceId hashes the telephony device id, the Wi-Fi MAC and that unique id joined
 * together.
 */
package com.caltenor.afdl.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.UUID;

public class SystemUtils {
    /**
     * Process-wide copy of the id returned by getUniqueId. An empty string means it has not been
     * loaded yet.
     */
    private static String cachedUniqueId = "";

    /**
     * 拨打电话（直接拨打电话）
     */
    public static void dial(Activity context, String phoneNum) {
        try {
            // ACTION_CALL places the call directly. Any exception, such as one from a missing
            // CALL_PHONE permission, is printed rather than thrown.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveImageToGallery(Context context, final String imageFilePath, final String imageName) {

        // Runs on a new thread so the MediaStore insert does not block the caller, and the method
        // returns before the image is saved.
        new Thread() {
            @Override
            public void run() {
                try {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFilePath, imageName, imageName);
                    // 最后通知图库更新
                    // 4.4以后的接口
                    if (Build.VERSION.SDK_INT >= 19) {
                        // On API 19 and above, only the single saved file is submitted to the
                        // media scanner.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(imageFilePath));
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                    } else {
                        // Older versions broadcast ACTION_MEDIA_MOUNTED for the whole external
                        // storage root instead.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
                .start();
    }

    /**
     * The caller is on the main thread exactly when its Looper is the main Looper.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isMainProcess(Context context) {
        // The main process carries the package name, so any process declared with a different name
        // returns false.
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * 判断指定包名的app是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean isInstalled = false;
        PackageManager packageManager = context.getPackageManager();
        // Lists all installed packages with flags 0 and scans them in order. The result is false
        // when the list is null or no name matches.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pkg = packages.get(i).packageName;
                if (pkg.equals(packageName)) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }

    /**
     * Scans the running processes for the entry whose pid equals this process and sleeps 100 ms
     * between attempts. It returns only after finding a non-empty name, so the call blocks until
     * then. An interrupt is printed and the loop carries on.
     */
    public static final String getProcessName(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        // Poll until the current process shows up in the running process list.
        do {
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == android.os.Process.myPid()) {
                    processName = appProcess.processName;
                    break;
                }
            }

            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (true);
    }

    /**
     * 打开网页
     */
    public static void openUrl(Context context, String url) {
        // If no activity handles the parsed URI, startActivity throws ActivityNotFoundException,
        // which this method does not catch.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 获取设备DeiviceID
     */
    public static String getDeviceId(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            // Any exception, for example a missing phone-state permission, is printed and null is
            // returned.
            deviceId = manager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 安装APP
     */
    public static boolean installApk(Context context, String path) {
        boolean isSuccess = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(path);
        // The installer launches only when the path names an existing, non-empty regular file. The
        // return value says whether it was launched.
        if (apkFile != null && apkFile.exists() && apkFile.isFile()) {
            if (apkFile.length() > 0) {
                isSuccess = true;
            }
        }
        if (isSuccess) {
            intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the installer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return isSuccess;
    }

    /**
     * 获取wifi mac地址
     */
    public static String getWifiMacAddress(Context context) {
        // Stays empty when there is no WifiManager or no connection info. buildDeviceKey skips a
        // null value.
        String mac = "";
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (manager != null) {
            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo != null) {
                mac = wifiInfo.getMacAddress();
            }
        }
        return mac;
    }

    // Keeps a random id in the app's private files directory, creating it on first use.
    private static class UniqueIdStore {

        private String fileName = "caltenor";
        /**
         * Cached per instance. getUniqueId creates a new store each time it reaches the fallback,
         * so this cache lasts only for that one store.
         */
        private String cachedId = null;

        private String readFile(File file) throws IOException {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            // Reads the whole file and decodes it with the platform default charset.
            byte[] bytes = new byte[(int) raf.length()];
            raf.readFully(bytes);
            raf.close();
            return new String(bytes);
        }

        private void writeRandomId(File file) throws IOException {
            FileOutputStream outputStream = new FileOutputStream(file);
            // Writes the 36-character UUID string, replacing any earlier file contents.
            outputStream.write(UUID.randomUUID().toString().getBytes());
            outputStream.flush();
            outputStream.close();
        }

        /**
         * Synchronized. On the first call it creates the file if needed and then reads it back, so
         * the returned id is always what is on disk. Any failure is rethrown as a
         * RuntimeException.
         */
        public synchronized String getOrCreateId(Context context) {
            if (cachedId == null) {
                File uuidFile = new File(context.getFilesDir(), fileName);
                try {
                    if (!uuidFile.exists()) {
                        writeRandomId(uuidFile);
                    }
                    cachedId = readFile(uuidFile);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return cachedId;
        }

    }

    private static void writeIdFile(Context context, String uniqueId) {
        // Returns empty without write permission, and in that case nothing is written.
        String hiddenFilePath = StorageUtils.createHiddenStoragePath(context);
        if (!TextUtils.isEmpty(hiddenFilePath)) {
            // The file is "." plus the hashed package name inside the hidden folder. readIdFile
            // uses the same name.
            File file = new File(hiddenFilePath + "/." + HashUtils.hash(context.getPackageName()));
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                // FileOutputStream truncates the file, so the new id replaces any old contents.
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(uniqueId.getBytes());
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getHashedDeviceId(Context context) {
        return HashUtils.hash(buildDeviceKey(context));
    }

    public static String getUniqueId(Context context) {
        if (!TextUtils.isEmpty(cachedUniqueId)) {
            return cachedUniqueId;
        }
        // The external file is read first, so an id stored there takes precedence over the private
        // one.
        String uniqueId = readIdFile(context);
        UniqueIdStore store = new UniqueIdStore();
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = store.getOrCreateId(context);
            // Copies the private id into the hidden external file, so the next uncached read finds
            // it there.
            writeIdFile(context, uniqueId);
        }
        cachedUniqueId = uniqueId;
        return uniqueId;
    }

    /**
     * Joins the parts with no separator and skips null parts. With a null device id and an empty
     * MAC, the key is just the unique id.
     */
    private static String buildDeviceKey(Context context) {
        String deviceId = SystemUtils.getDeviceId(context);
        String wifiAddr = SystemUtils.getWifiMacAddress(context);
        StringBuilder deviceBuilder = new StringBuilder();
        if (deviceId != null) {
            deviceBuilder.append(deviceId);
        }
        if (wifiAddr != null) {
            deviceBuilder.append(wifiAddr);
        }
        deviceBuilder.append(getUniqueId(context));
        return deviceBuilder.toString();
    }

    private static String readIdFile(Context context) {
        String uniqueId = null;
        // Reading also creates the hidden folder and its .nomedia file. The method returns null
        // without permission or when the file is absent.
        String hiddenFilePath = StorageUtils.createHiddenStoragePath(context);
        if (!TextUtils.isEmpty(hiddenFilePath)) {
            File file = new File(hiddenFilePath + "/." + HashUtils.hash(context.getPackageName()));
            if (file.exists()) {
                uniqueId = new String(StorageUtils.readFileBytes(file));
            }
        }
        return uniqueId;
    }


}
