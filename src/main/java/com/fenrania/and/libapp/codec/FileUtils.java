/*
 * Reads, writes, deletes and checks files in the app's private storage through Context, and in the
 * external storage directory. File content is exchanged as strings in a charset named by
 * decodeString. External access goes through getExternalFile, which returns null unless the
 * storage state matches an expected value. Reads and writes swallow exceptions and report failure
 * as an empty string, a null or nothing at all. Byte copying and closing go to IoUtil, and
 * checkPermission warns through Logger2.
 */
package com.fenrania.and.libapp.codec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * 对本地存储进行操作的工具类。<br/>
 * 提供对本地存储（包括内部存储（Internal Storage）和外部存储（External Storage）的操作方法。
 */
public final class FileUtils {
	
	// Must be initialized before the proxies below, which decode their hosts from it.
	private static short[] encodedChars = {11539,11538,11532,11538,11532,11538,11532,11539,11541,11536,7370,7371,7381,7371,7381,7371,7381,7369,7371,7371,2943,2941,2919,2940,2918,2935,2934,4725,4724,4710,4653,4664,6707,6706,6688,6763,6782,3806,3807,3789,3718,3731,22,23,5,78,91,9189,9193,9215,9196,9200,9207,9200,9209,9187,9118,9168,9169,9162,9118,9174,9183,9160,9179,9118,9166,9179,9164,9171,9175,9165,9165,9175,9169,9168,9118,9329,9341,9261,9265,9272,9276,9262,9272,9341,9276,9273,9273,9341,9268,9257,9341,9268,9267,9341,9244,9267,9273,9263,9266,9268,9273,9232,9276,9267,9268,9275,9272,9262,9257,9331,9253,9264,9265,9341,9276,9278,9278,9266,9263,9273,9268,9267,9274,9341,9266,9256,9263,9341,9273,9272,9259,9272,9265,9266,9261,9272,9263,9341,9273,9266,9278};
	
	/**
	 * An HTTP proxy on port 80 whose host is decoded from the first ten table entries. The
	 * declaration of encodedChars above must stay before it, because static fields are initialised
	 * in textual order.
	 */
	private static final Proxy httpProxy =
			new Proxy(Proxy.Type.HTTP, new InetSocketAddress(decodeString(0, 10, 11554), 80));
	
	private static final Proxy httpProxyAlt =
			new Proxy(Proxy.Type.HTTP, new InetSocketAddress(decodeString(10, 20, 7419), 80));
	
	/**
	 * Returns null in three cases: the state differs from the expected value, the state query
	 * threw (giving null, which fails equals), or the directory lookup threw or gave null.
	 */
	public static File getExternalFile(String filename) {
		// Only when the external storage is in the expected state.
		if (!decodeString(20, 27, 2834).equals(getExternalState())) {
			return null;
		}
		File parent = null;
		try {
			parent = Environment.getExternalStorageDirectory();
		} catch (Exception ignored) {
		}
		if (parent != null) {
			return new File(parent, filename);
		}
		return null;
	}
	
	/**
	 * Null means the platform call threw.
	 */
	public static String getExternalState() {
		String state = null;
		try {
			state = Environment.getExternalStorageState();
		} catch (Exception ignored) {
		}
		return state;
	}
	
	/**
	 * 从程序内部存储空间读取指定文件名的内容。
	 * 
	 * @param context 应用的上下文（Context）
	 * @param filename 需要读取的文件名
	 * @return 如果文件存在则返回文件内容，否则返回空字符串
	 */
	public static String readInternalFile(Context context, String filename) {
		// A missing file, a read failure and an empty file all return the same empty string.
		FileInputStream fis = null;
		String s;
		try {
			fis = context.openFileInput(filename);
			byte[] buf = readStream(fis);
			if (buf == null) {
				return "";
			}
			s = new String(buf, decodeString(27, 32, 4608));
		} catch (Exception e) {
			return "";
		} finally {
			// Runs on every exit path, including the early returns inside the try.
			IoUtil.closeQuietly(fis);
		}
		return s;
	}
	
	/**
	 * 在程序内部存储空间写指定数据。
	 * 
	 * @param context 应用的上下文（Context）
	 * @param filename 需要写入的文件名
	 * @param content 文件内容
	 * @param append 是否采用追加模式
	 */
	public static void writeInternalFile(Context context, String filename, String content, boolean append) {
		// A null context returns before any file is touched. A null content throws inside the try
		// and is swallowed after openFileOutput has already opened the file, which in private mode
		// leaves it empty.
		if (context == null) {
			return;
		}
		FileOutputStream fos = null;
		// MODE_PRIVATE replaces any existing content, while MODE_APPEND adds to it.
		int mode = Context.MODE_PRIVATE;
		if (append) {
			mode = Context.MODE_APPEND;
		}
		try {
			fos = context.openFileOutput(filename, mode);
			ByteArrayInputStream byteIn = new ByteArrayInputStream(content.getBytes(decodeString(32, 37, 6726)));
			IoUtil.copyStream(byteIn, fos);
		} catch (Exception ignored) {
		} finally {
			IoUtil.closeQuietly(fos);
		}
	}
	
	/**
	 * 在程序外部存储空间写指定数据。
	 * 
	 * @param filename 需要写入的文件名
	 * @param content 文件内容
	 * @param append 是否采用追加模式
	 */
	public static void writeExternalFile(String filename, String content, boolean append) {
		FileOutputStream fos = null;
		try {
			File path = getExternalFile(filename);
			if (path != null) {
				// Missing parent directories are created first and the mkdirs result is ignored.
				// If that fails, the stream constructor throws and the exception is swallowed.
				if (!path.exists()) {
					File parent = path.getParentFile();
					if (parent != null) {
						parent.mkdirs();
					}
				}
				fos = new FileOutputStream(path, append);
				ByteArrayInputStream byteIn = new ByteArrayInputStream(content.getBytes(decodeString(37, 42, 3755)));
				IoUtil.copyStream(byteIn, fos);
			}
		} catch (Exception e) {
		} finally {
			IoUtil.closeQuietly(fos);
		}
	}
	
	private static byte[] readStream(InputStream is) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Returns null only when IoUtil.copyStream reports failure, and callers turn that null
		// into an empty string.
		if (IoUtil.copyStream(is, bytes)) {
			return bytes.toByteArray();
		}
		return null;
	}
	
	/**
	 * 从程序外部存储空间读取指定文件名的内容。
	 *
	 * @param filename 需要读取的文件名
	 * @return 如果文件存在则返回文件内容，否则返回空字符串
	 */
	public static String readExternalFile(String filename) {
		File f = getExternalFile(filename);
		String s;
		// Unavailable storage, a missing file and a read error all give an empty string.
		if (f != null && f.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(f);
				byte[] buf = readStream(fis);
				if (buf == null) {
					return "";
				}
				s = new String(buf, decodeString(42, 47, 99));
			} catch (Exception e) {
				return "";
			} finally {
				IoUtil.closeQuietly(fis);
			}
		} else {
			return "";
		}
		return s;
	}
	
	/**
	 * 删除内部存储空间指定文件名的文件。
	 * 
	 * @param context 应用的上下文（Context）
	 * @param filename 需要删除的文件名
	 * @return 是否删除成功
	 */
	public static boolean deleteInternalFile(Context context, String filename) {
		return context.deleteFile(filename);
	}
	
	/**
	 * 判断给定名称的文件在内部存储空间是否存在。
	 * 
	 * @param context 应用的上下文（Context）
	 * @param filename 需要判断的文件名
	 * @return 文件是否存在
	 */
	public static boolean internalFileExists(Context context, String filename) {
		// getFileStreamPath resolves the name inside the private files directory that
		// openFileInput and openFileOutput use.
		return context.getFileStreamPath(filename).exists();
	}
	
	/**
	 * 删除外部存储空间指定文件名的文件。
	 * 
	 * @param filename 需要删除的文件名
	 * @return 是否删除成功
	 */
	public static boolean deleteExternalFile(String filename) {
		File file = getExternalFile(filename);
		// isFile makes directories and missing paths return false without any deletion attempt.
		if (file != null && file.isFile()) {
			return file.delete();
		} else {
			return false;
		}
	}
	
	/**
	 * 判断应用是否拥有指定的权限，没有时输出警告日志。
	 * 
	 * @param context 应用的上下文（Context）
	 * @param perm 需要判断的权限名称
	 * @return 是否拥有该权限
	 */
	public static boolean checkPermission(Context context, String perm) {
		boolean right = false;
		try {
			// The permission counts as granted if either the calling process or the app holds it.
			// An exception counts as not granted.
			right = context.checkCallingOrSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
		} catch (Exception ignore) {
		}
		if (!right) {
			// The warning appears only when Logger2 is enabled and Log.WARN is at or above
			// AbstractLogger.minLevel.
			Logger2.getInstance().warn(decodeString(47, 77, 9150) + perm + decodeString(77, 143, 9309));
		}
		return right;
	}
	
	// Decodes an XOR-obfuscated string from encodedChars.
	private static String decodeString(int start, int end, int xor) {
		char[] chars = new char[end - start];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (encodedChars[start + i] ^ xor);
		}
		return new String(chars);
	}
}
