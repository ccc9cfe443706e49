/*
 * Static helpers that query the package manager about a package named by its package name. Most
 * lookups catch a missing package, print the stack trace and return a default such as null, 0,
 * false or "1.0". Other helpers start system intents to install, uninstall or launch apps, run a
 * shell command and collect its output, and report device core counts and permissions. The cache
 * helpers sum file sizes under the cache directory and format byte counts. The clean helpers
 * delete the cache, databases and shared_prefs directories through FileUtils.
 */
package com.ixrolix.beehive.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 应用相关
 */
public class AppUtils {

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context, String pkgName) {
        String appName = null;
        PackageManager pm = context.getPackageManager();
        try {
            // The label is a CharSequence, and String.valueOf turns it into a String. If the
            // package is missing, the result stays null.
            appName = String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(pkgName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public static void hideKeyboard(Activity activity) {
        // The window token comes from the focused view. With no focus, the keyboard is left as it
        // is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取应用程序图标
     */
    public static Drawable getAppIcon(Context context, String pkgName) {
        Drawable drawable = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            drawable = info.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * 获取应用程序第一安装的时间
     *
     * @return 毫秒
     */
    public static long getAppFirstInstallTime(Context context, String pkgName) {
        // Stays 0 when the package is not found, so 0 means unknown rather than a real time.
        long firstInstallTime = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
            firstInstallTime = pkgInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }

    /**
     * 获取当前安装码的最新更新时间
     *
     * @return 毫秒
     */
    public static long getAppLastUpdateTime(Context context, String pkgName) {
        long lastUpdateTime = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
            lastUpdateTime = pkgInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return lastUpdateTime;
    }

    public static long getAppSize(Context context, String pkgName) {
        // Only the length of the APK file at sourceDir is counted, not data or cache. If the
        // package is missing, the result stays 0.
        long size = 0;

        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
            String apkPath = appInfo.sourceDir;
            File file = new File(apkPath);
            size = file.length();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 获取安装包 apk 路径
     */
    public static String getAppApk(Context context, String pkgName) {
        String path = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
            path = appInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 获取应用程序版本名，失败时返回 "1.0"
     */
    public static String getAppVersionName(Context context, String pkgName) {
        // "1.0" is returned only when the package is not found. Otherwise whatever versionName the
        // package reports is returned.
        String versionName = "1.0";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
            versionName = pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取应用程序版本号
     *
     * @return versionCode
     */
    public static int getAppVersionCode(Context context, String pkgName) {
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
            versionCode = pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取安装包的来源
     */
    public static String getAppInstaller(Context context, String packageName) {
        // Unlike the other lookups, this one catches nothing, so an unknown package name is not
        // turned into a default.
        PackageManager pm = context.getPackageManager();
        return pm.getInstallerPackageName(packageName);
    }

    /**
     * apk的targetSdkVersion
     */
    public static int getAppTargetSdkVersion(Context context, String pkgName) {
        int targetSdkVersion = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
            targetSdkVersion = pkgInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    public static int getAppUid(Context context, String pkgName) {
        // Stays 0 when the package is not found.
        int uid = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
            uid = pkgInfo.applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }

    /**
     * Gets the number of cores available in this device, across all processors.
     * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
     *
     * @return The number of cores, or 1 if failed to get result
     */
    public static int getNumCores() {
        try {
            File dir = new File("/sys/devices/system/cpu/");
            // Only names that are "cpu" plus exactly one digit match. So cpu3 matches, while
            // cpufreq and cpuidle do not.
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            });

            // If listFiles returns null, reading length throws, and the catch below returns 1.
            return files.length;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }


    public static String[] getAppPermissions(Context context, String pkgName) {
        // Stays null when the package is missing, and also when PackageInfo lists no requested
        // permissions.
        String[] premissionList = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
            premissionList = pkgInfo.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return premissionList;
    }

    /**
     * 判断是否有权限。需要在AndroidManifest.xml中声明权限
     *
     * @param permission 权限
     */
    public static boolean hasPermission(Context context, String permission) {

        // A null context or an empty permission name gives false without a lookup.
        if (context == null || TextUtils.isEmpty(permission))
            return false;

        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // The check is against this app's own package from the context, not some other
                // package. A denied permission is logged and falls through to false.
                if (PackageManager.PERMISSION_GRANTED != pm.checkPermission(permission, context.getPackageName())) {
                    Log.d("AppUtils", "Have you  declared permission "
                            + permission + " in AndroidManifest.xml ?");
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断是否已经安装
     */
    public static boolean isInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName))
            return false;
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        // Scans every installed application in a linear search and stops at the first exact
        // package-name match.
        List<ApplicationInfo> appInstfoList = pm.getInstalledApplications(0);
        for (ApplicationInfo appInstfo : appInstfoList) {
            if (pkgName.equals(appInstfo.packageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }

    /**
     * 安装应用
     */
    public static boolean installApk(Context context, String file) {
        File appFile = new File(file);
        // The path must name an existing regular file with non-zero length. Otherwise no intent is
        // sent.
        if (!appFile.exists() || !appFile.isFile() || appFile.length() <= 0)
            return false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + file),
                "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // true only means the installer screen was started, not that the app got installed.
        return true;
    }

    /**
     * 卸载
     */
    public static boolean uninstallApk(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName))
            return false;
        Uri packageUri = Uri.parse("package:" + pkgName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // As with installApk, true only means the uninstall prompt was started.
        return true;
    }


    public static boolean isSystemApp(Context context, String pkgName) {
        boolean isSysApp = false; // 是否系统软件
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
            if (appInfo != null) {
                // A package counts as a system app when the FLAG_SYSTEM bit is set in its flags.
                isSysApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isSysApp;
    }

    /**
     * 停止运行中的服务
     *
     * @param className 完整服务类名
     * @return true 停止成功；false 停止失败
     */
    public static boolean stopRunningService(Context context, String className) {
        Intent intent;
        try {
            intent = new Intent(context, Class.forName(className));
        } catch (Exception e) {
            e.printStackTrace();
            intent = null;
        }
        // If the class name cannot be resolved, the result is false and stopService is never
        // called. Otherwise the result is whatever stopService returns.
        return intent != null && context.stopService(intent);
    }

    /**
     * 执行命令，返回标准输出与错误输出
     */
    public static String runScript(final String command) {
        try {
            // Both streams are drained on their own threads while waitFor blocks. Without that, a
            // process that fills one pipe could stall and never exit.
            final Process process = Runtime.getRuntime().exec(command);
            final StringBuilder sbread = new StringBuilder();
            Thread tout = new Thread(new Runnable() {
                @Override
                public void run() {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(process.getInputStream()), 8192);
                    String line;
                    try {
                        while ((line = reader.readLine()) != null)
                            sbread.append(line).append("\n");
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            tout.start();
            final StringBuilder sberr = new StringBuilder();
            Thread terr = new Thread(new Runnable() {
                @Override
                public void run() {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(process.getErrorStream()), 8192);
                    String line;
                    try {
                        while ((line = reader.readLine()) != null)
                            sberr.append(line).append("\n");
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            terr.start();
            process.waitFor();
            // After the process exits, the method polls every 50 ms until the stdout reader has
            // finished. The stderr reader is only interrupted if it is still alive, not waited
            // for.
            while (tout.isAlive())
                Thread.sleep(50);
            if (terr.isAlive())
                terr.interrupt();
            // Output is all of stdout followed by stderr, for example "ok\n" + "warn\n". Any
            // exception on the way gives null instead.
            return sbread.toString() + sberr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void runApp(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        // getLaunchIntentForPackage returns null for a package with no launcher activity, and
        // then nothing is started.
        Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
        if (intent == null)
            return;
        // The launch intent is copied into a new Intent before it is started.
        Intent appIntent = new Intent(intent);
        context.startActivity(appIntent);
    }

    /**
     * 遍历该文件夹下的全部文件，计算总大小
     *
     * @return 总大小，单位是byte
     */
    public static long getFolderSize(File file) throws Exception{

        // Sums file lengths depth-first through subdirectories. For example, a folder holding
        // a.txt of 100 bytes and sub/b.bin of 50 bytes gives 150. The directories themselves add
        // nothing.
        long size=0;
        File[] fileList = file.listFiles();
        for (File aFileList : fileList) {
            if (aFileList.isDirectory()) {
                size = size + getFolderSize(aFileList);
            } else {
                size = size + aFileList.length();
            }
        }
        return size;
    }

    /**
     * 获取缓存的大小
     *
     * @return size 缓存的大小，单位是byte
     */
    public static long getCacheSize(Context context) {
        long size = 0 ;
        try {
            // Any exception during the walk leaves the size at 0.
            size = getFolderSize(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 获取格式化的缓存大小
     *
     * @return 格式化的缓存大小
     */
    public static String getCacheSizeString(Context context) {
        return getFormatSize(getCacheSize(context));
    }
    /**
     * 转换文件大小
     *
     * @param size 文件大小，单位byte
     * @return 格式化后的文件大小
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit below 1. For example, 1536 gives
        // 1.5 KB, shown as "1.50KB", and 5242880 gives "5.00MB". Values under 1024 keep the
        // double's text, so 500 becomes "500.0Byte".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString hands BigDecimal the short decimal text of the value, so rounding
            // half up to two places works on that text rather than on the binary expansion of the
            // double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // This branch builds the BigDecimal from the double directly, unlike the branches above.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
    /**
     * 清除app缓存
     */
    public static void cleanCache(Context context){
        XLog.d("clearCache");
        // Removal of the cache directory's contents is left to FileUtils.deleteFileByDirectory.
        FileUtils.deleteFileByDirectory(context.getCacheDir());
    }

    /**
     * 清除app的数据库数据
     */
    public static void cleanDatabases(Context context) {
        String datapath = context.getFilesDir().getParent();
        // The databases directory sits beside the files directory. If getFilesDir is <data>/files,
        // the path is <data>/databases.
        String databasespath = String.format(datapath + File.separator + "%s", "databases");
        FileUtils.deleteFileByDirectory(new File(databasespath));
    }

    /**
     * 清除app的本地存储数据
     */
    public static void cleanSharedPreference(Context context) {
        String datapath = context.getFilesDir().getParent();
        // Built the same way as the databases path, giving <data>/shared_prefs.
        String sharepath = String.format(datapath + File.separator + "%s", "shared_prefs");
        FileUtils.deleteFileByDirectory(new File(sharepath));
    }
}
