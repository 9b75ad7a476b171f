/*
 * Provides static helpers for the app's private files directory. They write byte arrays into
 * subdirectories, prune a directory to a file-count limit by deleting the least recently modified
 * entries, find or list cache entries ordered by modification time, and delete whole trees. Every
 * filesystem operation synchronizes on one shared static monitor, so writers, pruners and readers
 * in this class never interleave. The byte helpers cover digesting, hex formatting, Base64,
 * Deflater compression and symmetric encryption with a fixed IV. Path pieces, log texts and
 * algorithm names are built at run time by decodeString from the encodedStrings table. Most
 * failures are reported to CrashReporter and turned into null, false or an error code.
 */
package app.debug;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.check.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.report.trace.CrashReporter;

/**
 * 缓存文件操作的工具类
 */
public class FileCache {

    /**
     * Single monitor shared by every method here that touches the filesystem. Java monitors are
     * reentrant, so the nested synchronized blocks on this same object in findOldestCacheFile and
     * listCacheFiles do not deadlock.
     */
    private static Object lock = new Object();
    /**
     * Fixed 16-byte initialization vector passed to every encrypt call. Two encryptions of the
     * same content under the same key therefore give the same ciphertext.
     */
    private static final byte[] iv = {0x0a, 1, 11, 5, 4, 15, 7, 9,
            0x17, 3, 1, 6, 8, 0xC, 0x0D, 91};

    /**
     * 最近一次压缩输出的字节数
     */
    public static int compressedSize;

    /**
     * Writes bufs to filesDir, then two decoded pieces, then dir, then fileName, replacing any
     * existing content. Returns true only when both the write and the close succeeded. A null
     * context or any thrown error gives false, and the error is logged and reported.
     */
    public static boolean writeFileInDirectories(Context context, String dir, String fileName, byte[] bufs) {

        boolean result = false;
        if (context == null) {
            return result;
        }
        // Declared outside the try so the finally block can still close it when write throws
        // before the explicit close.
        FileOutputStream fyj = null;
        try {
            // Held for the whole create-and-write sequence, so a concurrent prune or listing in
            // this class cannot see a half-written file or remove the directory mid-write.
            synchronized (lock) {
                Logger2.infoFormat(decodeString(719, 724, 6914), decodeString(724, 768, 2016) + Thread.currentThread());

                // The two decoded pieces are concatenated directly onto filesDir without
                // File.separator. The first piece is a single character from the table.
                File cacheDir = new File(context.getFilesDir() + decodeString(768, 769, 8493) + decodeString(769, 778, 10088));

                // mkdir creates only one level and its result is not checked. A failure here
                // surfaces later as an IOException from the stream, and the method then returns
                // false.
                if (!cacheDir.isDirectory()) {
                    cacheDir.mkdir();
                }

                // dir can contain several path components only when their parents already exist,
                // because mkdir does not create intermediate directories.
                File f = new File(cacheDir.getPath() + decodeString(778, 779, 9746) + dir);
                if (!f.isDirectory()) {
                    f.mkdir();
                }

                File fyi = new File(f.getPath() + decodeString(779, 780, 4705) + fileName);
                // FileOutputStream below opens the file with truncation, so an existing file's old
                // bytes are discarded rather than appended to.
                if (!fyi.exists()) {
                    fyi.createNewFile();
                }

                fyj = new FileOutputStream(fyi);
                fyj.write(bufs);
                // Closing inside the try makes a close failure count as a failure. The close in
                // finally is then a second call on an already closed stream.
                fyj.close();
                result = true;
            }
        } catch (IOException e) {
            // This branch and the Throwable branch differ only in their decoded log text. Both
            // report to CrashReporter with the context and leave result false.
            Logger2.infoFormat(decodeString(818, 823, 2950), decodeString(823, 856, 3893) + e.getMessage());
            CrashReporter.reportError(context, e);
        } catch (Throwable t) {
            Logger2.infoFormat(decodeString(780, 785, 9581), decodeString(785, 818, 7961) + t.getMessage());
            CrashReporter.reportError(context, t);
        } finally {
            // Releases the descriptor when write throws. Close errors here are swallowed because
            // result already reflects the outcome.
            if (fyj != null) {
                try {
                    fyj.close();
                } catch (IOException e1) {
                }
            }
        }
        return result;
    }

    /**
     * 获取缓存文件存放路径
     */
    public static String getCacheDirPath(Context context, boolean isZipped) {

        // Null is returned for a null context and for any exception while building the path. The
        // directory is neither created nor checked here.
        String pathStr = null;
        if (context == null) {
            return pathStr;
        }
        try {
            // isZipped chooses between two decoded subdirectory names under the application
            // context's files directory, each joined with File.separator.
            if (isZipped) {
                pathStr = context.getApplicationContext().getFilesDir() + File.separator + decodeString(87, 96, 7378);
            } else {
                pathStr = context.getApplicationContext().getFilesDir() + File.separator + decodeString(96, 104, 8193);
            }
        } catch (Throwable e) {
            //ignore
        }
        return pathStr;
    }

    /**
     * 将字节数据写入应用files目录下指定子目录中的文件,成功返回0
     */
    public static int saveBytes(Context context, String name, String fileName, byte[] bufs) {
        // 101 is the failure code for a null context and for any thrown error. Only a completed
        // write and close change it to 0.
        int ret = 101;
        if (context == null) {
            return ret;
        }
        FileOutputStream fyj = null;

        try {
            synchronized (lock) {
                // Unlike writeFileInDirectories, this uses File.separator and a single-level name
                // under filesDir, and fileName is placed directly inside it.
                File cacheDir = new File(context.getFilesDir() + File.separator + name);
                if (!cacheDir.isDirectory()) {
                    cacheDir.mkdir();
                }

                File f = new File(cacheDir.getPath() + File.separator + fileName);
                // FileOutputStream creates the file if it is absent and truncates it if it is
                // present.
                fyj = new FileOutputStream(f);
                fyj.write(bufs);
                fyj.close();
                ret = 0;
            }
        } catch (IOException e) {
            CrashReporter.reportError(context, e);
        } catch (Throwable t) {
            CrashReporter.reportError(context, t);
        } finally {
            // Ensures the stream is closed even when write threw. Any close error is ignored
            // because ret already holds the result.
            if (fyj != null) {
                try {
                    fyj.close();
                } catch (Throwable e1) {
                }
            }

        }
        return ret;
    }

    /**
     * 根据指定的路径移除本地缓存文件
     */
    public static void pruneDirectory(Context context, String filePath, final int limitNum) {

        // Whenever filePath holds at least limitNum entries, the oldest entries by lastModified
        // are deleted. Every throwable is reported to CrashReporter instead of propagating.
        try {
            // A null path or a non-directory only logs and returns; nothing is deleted.
            if (filePath == null) {
                Logger2.infoFormat(decodeString(104, 111, 5117), decodeString(111, 152, 4363) + Thread.currentThread());
                return;
            }
            File f = new File(filePath);
            if (!f.isDirectory()) {
                Logger2.infoFormat(decodeString(152, 159, 3572), decodeString(159, 200, 8005) + Thread.currentThread());
                return;
            }
            synchronized (lock) {
                // Listed inside the lock, so the count and the deletions see a directory that no
                // other method here is changing. Subdirectories are listed too, and File.delete
                // removes them only when they are empty.
                File[] files = f.listFiles();
                Logger2.infoFormat(decodeString(200, 207, 9217), decodeString(207, 237, 9825) + files.length + decodeString(237, 249, 7723) + Thread.currentThread());
                // Pruning starts once the count reaches limitNum, not only when it exceeds it.
                if (files.length >= limitNum) {
                    Logger2.infoFormat(decodeString(249, 256, 3878), decodeString(256, 284, 2735));
                    List<File> fList = new ArrayList();
                    for (File tf : files) {
                        if (tf != null) {
                            fList.add(tf);
                        }
                    }
                    if (fList.size() >= limitNum) {
                        // Sorts ascending by lastModified. When file2 is newer, isGreater makes
                        // file1 come first, so index 0 is the oldest entry; equal times compare as
                        // 0.
                        Collections.sort(fList, new Comparator<File>() {
                            @Override
                            public int compare(File file1, File file2) {
                                if (file1 != null && file2 != null && isGreater(file2.lastModified(), file1.lastModified())) {
                                    return -1;
                                } else if ((file1 != null && file2 != null && file1.lastModified() == file2.lastModified())) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                        });


                        // Each entry is logged only when Logger2.enabled, which avoids building
                        // the log strings otherwise.
                        if (Logger2.enabled) {
                            for (int i = 0; i < fList.size(); i++) {
                                Logger2.infoFormat(decodeString(284, 291, 6591), decodeString(291, 326, 9391) + fList.get(i).getPath());
                            }
                        }

                        // 按修改时间从旧到新删除
                        for (int j = 0; j <= fList.size() - limitNum; j++) {
                            // The loop bound is inclusive, so it deletes size - limitNum + 1
                            // entries and leaves limitNum - 1. For example, 5 files with limitNum
                            // 3 run j = 0, 1 and 2, deleting the three oldest and keeping two.
                            if (fList.get(j) != null) {
                                Logger2.infoFormat(decodeString(326, 333, 2887), decodeString(333, 368, 4191) + fList.get(j).getPath());
                                try {
                                    // The boolean result of delete is ignored, so an entry that
                                    // cannot be removed is simply kept without stopping the loop.
                                    fList.get(j).delete();
                                } catch (Exception e) {
                                    //ignore
                                }

                            }
                        }
                    }
                } else {
                    Logger2.infoFormat(decodeString(368, 375, 1081), decodeString(375, 402, 3307));
                }
                // files.length is the count taken before deletion, not the number that remains.
                Logger2.infoFormat(decodeString(402, 409, 4405), decodeString(409, 437, 857) + files.length + decodeString(437, 449, 8614) + Thread.currentThread());
            }
        } catch (Throwable throwable) {
            CrashReporter.reportError(context, throwable);
        }
    }

    /**
     * Same pruning as pruneDirectory, but only entries whose names start with prefix are counted
     * and deleted; other files in the directory are untouched. Null or non-directory paths return
     * without logging.
     */
    public static void pruneFilesWithPrefix(Context context, String filePath, final String prefix, final int limitNum) {

        try {
            if (filePath == null) {
                return;
            }
            File f = new File(filePath);
            if (!f.isDirectory()) {
                return;
            }
            synchronized (lock) {
                File[] files = f.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        // Plain startsWith test, so matching is case-sensitive and an empty prefix
                        // matches every entry.
                        if (filename.startsWith(prefix)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                // listFiles can return null, for example when the directory cannot be read. The
                // null case falls into the below-limit branch.
                if (files != null && files.length >= limitNum) {
                    Logger2.infoFormat(decodeString(449, 456, 4745), decodeString(456, 484, 8694));
                    List<File> fList = new ArrayList();
                    for (File tf : files) {
                        if (tf != null) {
                            fList.add(tf);
                        }
                    }
                    if (fList.size() >= limitNum) {
                        Collections.sort(fList, new Comparator<File>() {
                            @Override
                            public int compare(File file1, File file2) {
                                // Same oldest-first ordering as pruneDirectory, built on
                                // isGreater.
                                if (file1 != null && file2 != null && isGreater(file2.lastModified(), file1.lastModified())) {
                                    return -1;
                                } else if ((file1 != null && file2 != null && file1.lastModified() == file2.lastModified())) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                        });


                        if (Logger2.enabled) {
                            for (int i = 0; i < fList.size(); i++) {
                                Logger2.infoFormat(decodeString(484, 491, 8943), decodeString(491, 526, 7499) + fList.get(i).getPath());
                            }
                        }

                        // 按修改时间从旧到新删除
                        for (int j = 0; j <= fList.size() - limitNum; j++) {
                            // Same inclusive bound as pruneDirectory. With 4 matching files and
                            // limitNum 2, j runs 0 to 2 and only the newest file survives.
                            if (fList.get(j) != null) {
                                Logger2.infoFormat(decodeString(526, 533, 9616), decodeString(533, 568, 339) + fList.get(j).getPath());
                                try {
                                    fList.get(j).delete();
                                } catch (Exception e) {
                                    //ignore
                                }

                            }
                        }
                    }
                } else {
                    Logger2.infoFormat(decodeString(568, 575, 9055), decodeString(575, 602, 9351));
                }
                Logger2.infoFormat(decodeString(602, 609, 2904), decodeString(609, 637, 6412) + files.length + decodeString(637, 649, 8968) + Thread.currentThread());
            }
        } catch (Throwable throwable) {
            CrashReporter.reportError(context, throwable);
        }
    }

    /**
     * 该方法用于删除指定文件或文件夹及其下的所有文件
     */
    public static boolean deleteRecursively(File dir) {
        // A null argument returns false without touching the filesystem.
        if (dir == null) {
            return false;
        }
        // Children are deleted depth-first before the directory itself, because File.delete fails
        // on a non-empty directory.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                // Stops at the first failure and returns false, leaving the remaining entries and
                // the directory in place.
                if (!success) {
                    return false;
                }
            }
        }

        // The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * 该方法用于返回本地缓存文件中最早修改的一个文件
     */
    public static File findOldestCacheFile(Context context) {
        // Returns null for a null context, for a missing or empty directory, and for any thrown
        // error, which is reported.
        if (context == null) {
            return null;
        }
        try {
            File[] flist = null;
            synchronized (lock) {
                // The directory name is a decoded table slice joined to the application context's
                // files directory.
                String cacheDirPath = context.getApplicationContext().getFilesDir() + File.separator + decodeString(711, 719, 1945);
                if (TextUtils.isEmpty(cacheDirPath)) {
                    return null;
                }
                File rfDir = new File(cacheDirPath);
                // Nested acquire of the same monitor; reentrancy makes it harmless.
                synchronized (lock) {
                    flist = rfDir.listFiles();
                    if (flist == null || flist.length == 0)
                        return null;
                    // Ascending by lastModified, so index 0 is the least recently modified entry,
                    // which may be a directory as well as a file.
                    Arrays.sort(flist, new Comparator<File>() {
                        @Override
                        public int compare(File f1, File f2) {
                            long diff = f1.lastModified() - f2.lastModified();
                            if (diff > 0)
                                return 1;
                            else if (diff == 0)
                                return 0;
                            else
                                return -1;
                        }
                    });

                }
                File cacheRoot = flist[0];
                return cacheRoot;
            }
        } catch (Throwable e) {
            CrashReporter.reportError(context, e);
            return null;
        }
    }

    /**
     * 该方法用于返回各缓存子目录中最早修改的一个文件
     */
    public static File findNewestCacheFile(Context context) {
        // Holds the running result. It stays null when no subdirectory contains anything.
        File oldest = null;
        try {
            synchronized (lock) {
                Logger2.infoFormat(decodeString(0, 5, 7157), decodeString(5, 40, 6048) + Thread.currentThread());
                if (context != null && context.getApplicationContext() != null) {
                    String cacheDirPath = context.getApplicationContext().getFilesDir() + File.separator + decodeString(40, 49, 6074);
                    if (!TextUtils.isEmpty(cacheDirPath)) {
                        File rfDir = new File(cacheDirPath);
                        if (rfDir.isDirectory()) {
                            // Only entries that are directories are examined; plain files directly
                            // in the top directory are skipped.
                            File[] flist = rfDir.listFiles();
                            if (flist != null && flist.length > 0) {
                                for (int i = 0; i < flist.length; i++) {
                                    File tf = flist[i];
                                    if (tf != null && tf.isDirectory()) {
                                        File[] fList = tf.listFiles();
                                        if (fList == null || fList.length <= 0)
                                            continue;
                                        // Sorting each subdirectory ascending puts its least
                                        // recently modified entry at index 0.
                                        Arrays.sort(fList, new Comparator<File>() {
                                            @Override
                                            public int compare(File f1, File f2) {
                                                long diff = f1.lastModified() - f2.lastModified();
                                                if (diff > 0)
                                                    return 1;
                                                else if (diff == 0)
                                                    return 0;
                                                else
                                                    return -1;
                                            }
                                        });
                                        File cf = fList[0];
                                        if (cf != null) {
                                            // Keeps the candidate with the smallest lastModified
                                            // across all subdirectories. Candidates at 500 and 300
                                            // leave 300. On ties, the subdirectory listed first
                                            // wins.
                                            if (oldest == null || oldest.lastModified() > cf.lastModified())
                                                oldest = cf;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Logger2.infoFormat(decodeString(49, 54, 7798), decodeString(54, 87, 6553) + Thread.currentThread());
            }
        } catch (Throwable e) {
            // The error is reported and whatever was found before it is still returned.
            CrashReporter.reportError(context, e);
        }
        return oldest;
    }

    /**
     * Returns the digest of input under an algorithm named by a decoded slice. It returns null
     * when the algorithm is unavailable or any exception occurs, so callers must handle null.
     */
    public static byte[] computeDigest(byte[] input) {
        byte[] hash = null;
        try {
            // 获取摘要算法实例
            MessageDigest sha = MessageDigest.getInstance(decodeString(856, 859, 2792));
            // 重置
            sha.reset();
            // 添加对象的字节内容到指定的摘要。
            sha.update(input);
            // 获得的字节内容的摘要。
            hash = sha.digest();
        } catch (Exception e) {
            // ignore
        }
        return hash;
    }

    /**
     * Formats each byte with a decoded pattern, then lower-cases the whole string with Locale.US
     * so the result does not depend on the device locale. A null array gives null and an empty
     * array gives an empty string.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format(decodeString(859, 863, 1347), bytes[i]));
        }
        return sb.toString().toLowerCase(Locale.US);
    }

    /**
     * Returns an empty string for null or empty names and for names containing a certain decoded
     * marker. Otherwise it returns the text strictly between the last occurrence of one decoded
     * character and the last occurrence of another.
     */
    public static String extractSegment(String previousZipName) {
        String segment = "";
        if (TextUtils.isEmpty(previousZipName))
            return segment;
        // An occurrence of the marker anywhere in the name short-circuits to the empty result.
        int pos = previousZipName.indexOf(decodeString(871, 879, 1775));
        if (pos >= 0)
            return segment;
        int startPos = previousZipName.lastIndexOf(decodeString(879, 880, 8957));
        if (startPos >= 0) {
            int endPos = previousZipName.lastIndexOf(decodeString(880, 881, 9688));
            if (endPos >= 0) {
                // startPos + 1 skips the start character and endPos is exclusive, so neither
                // delimiter is included. Delimiters at index 3 and 8 give the characters at 4
                // through 7.
                segment = previousZipName.substring(startPos + 1, endPos);
            }
        }
        return segment;
    }

    /**
     * Returns all entries of a decoded cache directory sorted oldest first by lastModified. It
     * returns null for a null context, a missing or empty directory, or any reported error.
     */
    public static File[] listCacheFiles(Context context) {
        File[] flist = null;
        if (context == null) {
            return null;
        }
        try {
            synchronized (lock) {
                String cacheDirPath = context.getApplicationContext().getFilesDir() + File.separator + decodeString(863, 871, 3430);
                if (TextUtils.isEmpty(cacheDirPath)) {
                    return null;
                }
                File rfDir = new File(cacheDirPath);
                // Nested acquire of the same monitor, as in findOldestCacheFile.
                synchronized (lock) {
                    flist = rfDir.listFiles();
                    if (flist == null || flist.length == 0)
                        return null;
                    Arrays.sort(flist, new Comparator<File>() {
                        @Override
                        public int compare(File f1, File f2) {
                            long diff = f1.lastModified() - f2.lastModified();
                            if (diff > 0)
                                return 1;
                            else if (diff == 0)
                                return 0;
                            else
                                return -1;
                        }
                    });

                }
                // Callers receive the array after the lock is released, so other callers may
                // change the underlying files before it is used.
                return flist;
            }
        } catch (Throwable e) {
            CrashReporter.reportError(context, e);
            return null;
        }
    }


    /**
     * getBytes uses the platform default charset. Base64.DEFAULT keeps line wrapping, so the
     * output can contain newlines. Any exception yields an empty string.
     */
    public static String encodeBase64(String input) {
        String encoded = "";
        try {
            encoded = Base64.encodeToString(input.getBytes(), Base64.DEFAULT);
        } catch (Throwable e) {
            // ignore
        }
        return encoded;
    }

    /**
     * Invalid Base64 or any other failure gives an empty string, which callers cannot tell apart
     * from decoding empty data.
     */
    public static String decodeBase64(String input) {
        String output = "";
        try {
            byte[] dba = Base64.decode(input, Base64.DEFAULT);
            // Decodes with the platform default charset, matching the encoding used in
            // encodeBase64.
            output = new String(dba);
        } catch (Throwable e) {
            // ignore
        }
        return output;
    }


    /**
     * Returns null for null or empty input. Otherwise it returns the complete zlib stream from a
     * Deflater at the default level.
     */
    public static byte[] compress(byte[] input) throws IOException {
        byte[] output = null;
        if (input != null && input.length > 0) {
            Deflater compresser = new Deflater();
            compresser.setInput(input);
            // finish must come before deflating, so the loop flushes all input and finished()
            // eventually becomes true.
            compresser.finish();
            //压缩输出缓冲区大小
            int maxCompressedlen = 8192;
            // 8192 is only the chunk size per deflate call. Larger outputs take several
            // iterations, each appended to bos.
            byte[] buf = new byte[maxCompressedlen];
            // Reset at the start of each call. Because the field is static, it reflects whichever
            // call ran last, and after the loop it equals the output length.
            compressedSize = 0;
            ByteArrayOutputStream bos = null;
            try {
                bos = new ByteArrayOutputStream();
                while (!compresser.finished()) {
                    int ibidx = compresser.deflate(buf);
                    compressedSize += ibidx;
                    bos.write(buf, 0, ibidx);
                }
                // end releases the native zlib resources held by the Deflater.
                compresser.end();
            } finally {
                if (bos != null) {
                    bos.close();
                }
            }
            // toByteArray still works after close, because closing a ByteArrayOutputStream has no
            // effect.
            output = bos.toByteArray();
        }
        return output;
    }


    /**
     * The cipher transformation and key algorithm names come from decoded slices. keyBytes must
     * have a length the algorithm accepts or init throws, and every exception propagates to the
     * caller.
     */
    public static byte[] encrypt(byte[] content, byte[] keyBytes) throws Exception {
        Cipher cipher = Cipher.getInstance(decodeString(688, 708, 6914));
        SecretKeySpec key = new SecretKeySpec(keyBytes, decodeString(708, 711, 633));
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
        // doFinal processes the whole content in one step and adds any padding the transformation
        // specifies.
        return cipher.doFinal(content);
    }

    /**
     * Reads the whole file at path into a new array under the shared lock. Any IOException is
     * logged and then rethrown.
     */
    public static byte[] readFileBytes(String path) throws IOException {
        synchronized (lock) {
            FileChannel fc = null;
            try {
                // The access mode passed to RandomAccessFile is a one-character decoded slice.
                fc = new RandomAccessFile(path, decodeString(649, 650, 6183)).getChannel();
                // Maps the full length read-only. load() asks for the pages to be brought into
                // memory before copying.
                MappedByteBuffer byteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0,
                        fc.size()).load();
                // The array length is fc.size() cast to int.
                byte[] result = new byte[(int) fc.size()];
                // For an empty file nothing is copied and a zero-length array is returned.
                if (byteBuffer.remaining() > 0) {
                    byteBuffer.get(result, 0, byteBuffer.remaining());
                }
                return result;
            } catch (IOException e) {
                Logger2.infoFormat(decodeString(650, 655, 9043), decodeString(655, 688, 4811) + e.getMessage());
                throw e;
            } finally {
                // The channel is closed whether or not the read succeeded. Close errors are
                // swallowed so they cannot replace the result or the rethrown IOException.
                if (fc != null) {
                    try {
                        fc.close();
                    } catch (Throwable e) {
                        //ignore
                    }
                }
            }
        }
    }

    /**
     * XORs each short in encodedStrings from start inclusive to end exclusive with key and casts
     * it to char, giving a string of length end - start; the range 778 to 779 yields one
     * character. A range paired with the wrong key gives unrelated characters, not an error.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Used by the pruning comparators to order files by lastModified.
     */
    public static boolean isGreater(long a, long b) {
        return a > b;
    }

    /**
     * Read only through decodeString, by index ranges that reach up to 881. Static field
     * initializers finish before any outside call to a static method, so the table is always
     * filled when decodeString runs.
     */
    private static short[] encodedStrings = {7042, 7060, 7065, 7065, 7056, 6087, 6085, 6100, 6016, 6092, 6081, 6099, 6100, 6016, 6085, 6094, 6102, 6085, 6092, 6095, 6096, 6085, 6016, 6082, 6085, 6087, 6089, 6094, 6028, 6016, 6100, 6088, 6098, 6085, 6081, 6084, 6016, 6089, 6099, 6016, 6089, 6094, 6107, 6094, 6111, 6102, 6111, 6089, 6089, 7681, 7703, 7706, 7706, 7699, 6654, 6652, 6637, 6585, 6645, 6648, 6634, 6637, 6585, 6652, 6647, 6639, 6652, 6645, 6646, 6633, 6652, 6585, 6652, 6647, 6653, 6581, 6585, 6637, 6641, 6635, 6652, 6648, 6653, 6585, 6640, 6634, 6585, 7329, 7334, 7347, 7334, 7351, 7358, 7351, 7329, 7329, 8239, 8292, 8300, 8296, 8309, 8309, 8292, 8307, 5052, 5008, 5020, 5005, 5041, 5055, 5038, 4432, 4455, 4457, 4472, 4390, 4457, 4478, 4450, 4455, 4463, 4438, 4395, 4461, 4450, 4455, 4462, 4431, 4450, 4473, 4395, 4453, 4452, 4479, 4395, 4462, 4467, 4450, 4472, 4479, 4391, 4395, 4479, 4451, 4473, 4462, 4458, 4463, 4395, 4450, 4472, 4395, 3509, 3481, 3477, 3460, 3512, 3510, 3495, 7966, 7977, 7975, 7990, 8040, 7975, 7984, 7980, 7977, 7969, 7960, 8037, 7971, 7980, 7977, 7968, 7937, 7980, 7991, 8037, 7979, 7978, 7985, 8037, 7968, 7997, 7980, 7990, 7985, 8041, 8037, 7985, 7981, 7991, 7968, 7972, 7969, 8037, 7980, 7990, 8037, 9280, 9324, 9312, 9329, 9293, 9283, 9298, 9786, 9741, 9731, 9746, 9804, 9731, 9748, 9736, 9741, 9733, 9788, 9793, 9733, 9732, 9741, 9732, 9749, 9732, 9793, 9735, 9736, 9741, 9732, 9793, 9731, 9732, 9734, 9736, 9743, 9793, 7687, 7691, 7775, 7747, 7769, 7758, 7754, 7759, 7691, 7746, 7768, 7691, 3943, 3915, 3911, 3926, 3946, 3940, 3957, 2804, 2755, 2765, 2780, 2690, 2765, 2778, 2758, 2755, 2763, 2802, 2703, 2761, 2758, 2755, 2762, 2703, 2780, 2758, 2773, 2762, 2703, 2705, 2706, 2703, 2754, 2766, 2775, 6654, 6610, 6622, 6607, 6643, 6653, 6636, 9460, 9411, 9421, 9436, 9346, 9421, 9434, 9414, 9411, 9419, 9458, 9359, 9408, 9433, 9418, 9437, 9437, 9434, 9409, 9359, 9409, 9422, 9435, 9414, 9433, 9418, 9359, 9417, 9414, 9411, 9418, 9359, 9414, 9436, 9359, 2822, 2858, 2854, 2871, 2827, 2821, 2836, 4100, 4147, 4157, 4140, 4210, 4157, 4138, 4150, 4147, 4155, 4098, 4223, 4144, 4137, 4154, 4141, 4141, 4138, 4145, 4223, 4141, 4154, 4146, 4144, 4137, 4154, 4223, 4153, 4150, 4147, 4154, 4223, 4150, 4140, 4223, 1144, 1108, 1112, 1097, 1141, 1147, 1130, 3248, 3207, 3209, 3224, 3270, 3209, 3230, 3202, 3207, 3215, 3254, 3275, 3213, 3202, 3207, 3214, 3275, 3224, 3202, 3217, 3214, 3275, 3287, 3275, 3206, 3210, 3219, 4468, 4440, 4436, 4421, 4473, 4471, 4454, 770, 821, 827, 810, 884, 827, 812, 816, 821, 829, 772, 889, 829, 828, 821, 828, 813, 828, 889, 831, 816, 821, 828, 889, 828, 823, 829, 889, 8586, 8582, 8658, 8654, 8660, 8643, 8647, 8642, 8582, 8655, 8661, 8582, 4808, 4836, 4840, 4857, 4805, 4811, 4826, 8621, 8602, 8596, 8581, 8667, 8596, 8579, 8607, 8602, 8594, 8619, 8662, 8592, 8607, 8602, 8595, 8662, 8581, 8607, 8588, 8595, 8662, 8648, 8651, 8662, 8603, 8599, 8590, 8878, 8834, 8846, 8863, 8867, 8877, 8892, 7440, 7463, 7465, 7480, 7526, 7465, 7486, 7458, 7463, 7471, 7446, 7531, 7460, 7485, 7470, 7481, 7481, 7486, 7461, 7531, 7461, 7466, 7487, 7458, 7485, 7470, 7531, 7469, 7458, 7463, 7470, 7531, 7458, 7480, 7531, 9681, 9725, 9713, 9696, 9692, 9682, 9667, 264, 319, 305, 288, 382, 305, 294, 314, 319, 311, 270, 371, 316, 293, 310, 289, 289, 294, 317, 371, 289, 310, 318, 316, 293, 310, 371, 309, 314, 319, 310, 371, 314, 288, 371, 8990, 9010, 9022, 9007, 8979, 8989, 8972, 9436, 9451, 9445, 9460, 9386, 9445, 9458, 9454, 9451, 9443, 9434, 9383, 9441, 9454, 9451, 9442, 9383, 9460, 9454, 9469, 9442, 9383, 9403, 9383, 9450, 9446, 9471, 2841, 2869, 2873, 2856, 2836, 2842, 2827, 6487, 6496, 6510, 6527, 6433, 6510, 6521, 6501, 6496, 6504, 6481, 6444, 6504, 6505, 6496, 6505, 6520, 6505, 6444, 6506, 6501, 6496, 6505, 6444, 6505, 6498, 6504, 6444, 8996, 9000, 9084, 9056, 9082, 9069, 9065, 9068, 9000, 9057, 9083, 9000, 6229, 8996, 9010, 9023, 9023, 9014, 4752, 4792, 4799, 4778, 4799, 4782, 4775, 4782, 4792, 4792, 4758, 4843, 4796, 4793, 4770, 4799, 4782, 4843, 4782, 4773, 4797, 4782, 4775, 4772, 4795, 4782, 4839, 4843, 4782, 4843, 4770, 4792, 4843, 6979, 6983, 6993, 6957, 6977, 6976, 6977, 6957, 6994, 6985, 6977, 6993, 6965, 6994, 7011, 7014, 7014, 7019, 7020, 7013, 568, 572, 554, 1975, 2044, 2036, 2032, 2029, 2029, 2044, 2027, 7029, 7011, 7022, 7022, 7015, 1979, 1939, 1940, 1921, 1940, 1925, 1932, 1925, 1939, 1939, 1981, 1984, 1922, 1925, 1927, 1929, 1934, 1984, 1943, 1938, 1929, 1940, 1925, 1984, 1925, 1934, 1942, 1925, 1932, 1935, 1936, 1925, 1996, 1984, 1940, 1928, 1938, 1925, 1921, 1924, 1984, 1929, 1939, 1984, 8450, 10011, 10012, 9993, 10012, 9997, 9988, 9997, 10011, 10011, 9789, 4686, 9498, 9484, 9473, 9473, 9480, 8002, 8042, 8045, 8056, 8045, 8060, 8053, 8060, 8042, 8042, 8004, 7993, 8046, 8043, 8048, 8045, 8060, 7993, 8060, 8055, 8047, 8060, 8053, 8054, 8041, 8060, 7989, 7993, 8060, 7993, 8048, 8042, 7993, 3057, 3047, 3050, 3050, 3043, 3950, 3910, 3905, 3924, 3905, 3920, 3929, 3920, 3910, 3910, 3944, 3861, 3906, 3911, 3932, 3905, 3920, 3861, 3920, 3931, 3907, 3920, 3929, 3930, 3909, 3920, 3865, 3861, 3920, 3861, 3932, 3910, 3861, 2725, 2732, 2781, 1382, 1395, 1393, 1307, 3400, 3331, 3339, 3343, 3346, 3346, 3331, 3348, 1674, 1665, 1689, 1674, 1667, 1664, 1695, 1674, 8866, 9718};

}
