package com.fenrania.and.libapp.codec;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.Os;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备ID提供
 * <p>
 * 功能：
 * 1. 依次尝试从多个地方获取设备ID，并分别在缺失的地方写入读取到的ID；
 * </p>
 * 说明:
 * 1. 本类会尝试从各个地方读取deviceid ，旧的设备id优先，并在缺失的地方重新写入旧的id，避免无法读取旧设备id换了id；
 */
public final class DeviceIdProvider
{
	private static final String key = new String(ByteCodec.decode(new byte[]{})) + new String(ByteCodec.decode(new byte[]{}));

	// region 内部类

	/**
	 * 登记的接收器
	 */
	static class ReceiverConfig
	{

		// 优先级
		public int priority = 0;
		// 应用信息
		public ApplicationInfo applicationInfo;
		// 是否验证通过
		public boolean verified = false;
		// 是不是同一包
		public boolean samePackage = false;

		private ReceiverConfig()
		{
		}
	}

	/**
	 * 设备Id令牌
	 */
	static class IdToken
	{

		private static short strTable[] = {};
		/**
		 * 版本
		 */
		public int version = 2;
		/**
		 * 盐值
		 */
		public String salt;
		/**
		 * 设备Id
		 */
		public String deviceId;

		/**
		 * 解析json 字符串返回对应的 {@link IdToken} 类
		 *
		 * @param json json 字符串
		 */
		public static IdToken parse(String json)
		{
			if (TextUtils.isEmpty(json))
			{
				return null;
			}
			try
			{
				JSONObject jo = new JSONObject(json);
				String deviceId = jo.getString(s_decode(0, 8, 2314));
				String salt = jo.getString(s_decode(8, 12, 2438));
				int version = jo.getInt(s_decode(12, 15, 8788));
				if (!TextUtils.isEmpty(deviceId) && salt != null)
				{
					IdToken token = new IdToken();
					token.deviceId = deviceId;
					token.salt = salt;
					token.version = version;
					return token;
				}
			}
			catch (JSONException e)
			{
				logError(e);
			}
			return null;
		}

		/**
		 * 返回json 格式字符串
		 */
		public String toJson()
		{
			try
			{
				return new JSONObject().put(s_decode(15, 23, 3767), deviceId)
						.put(s_decode(23, 27, 2434), salt).put(s_decode(27, 30, 6192), version).toString();
			}
			catch (JSONException e)
			{
				logError(e);
			}
			return null;
		}

		/**
		 * deviceId + &lt;空|salt逆序&gt;
		 */
		public String toKey()
		{
			String st = TextUtils.isEmpty(salt) ? s_decode(30, 31, 5412) : salt;
			return deviceId + s_decode(31, 32, 5811) + new StringBuffer(st).reverse().toString();
		}

		private static String s_decode(int start, int end, int key)
		{
			char[] data = new char[end - start];
			for (int i = 0; i < end - start; i++)
			{
				data[i] = (char) (strTable[start + i] ^ key);
			}
			return new String(data);
		}

		private IdToken()
		{
		}
	}

	/**
	 * 权限标记
	 */
	static class FileModes
	{

		@RequiresApi(api = 21)
		static boolean chmod(String path, int mode)
		{
			try
			{
				Os.chmod(path, mode);
				return true;
			}
			catch (Exception e)
			{
				logError(e);
			}
			return false;
		}
	}

	// endregion

	/**
	 * 标记 按一定顺序读取记录Id 参数<br>
	 * 0x0 - 未使用文件存储读取设备Id<br>
	 * 0x1 - 读取Id时使用旧版本文件读取方式<br>
	 * 0x2 - 使用文件存储读取设备Id<br>
	 * 0x4 - 使用随机模式生成设备Id<br>
	 * 0x8 - 使用系统参数读取设备Id<br>
	 * 0x10 - 使用广播接收器读取设备Id<br>
	 */
	private int flags = 0x0;

	private final Context context;
	private PublicKey publicKey;

	/**
	 * 设备ID提供类
	 *
	 * @param context 上下文对象
	 */
	private DeviceIdProvider(Context context)
	{
		this.context = context.getApplicationContext();
		loadPublicKey();
	}

	private static String ld(String val)
	{
		if (val != null && val.contains(s_decode(0, 1, 4983)))
		{
			return "";
		}
		return val;
	}

	/**
	 * 依次尝试从存储目录、广播环境、系统参数、外部存储等多个地方获取设备ID
	 * 并分别在缺失的地方写入读取到的ID，保证所有的地方保持统一;
	 *
	 * @param context 应用上下文对象
	 * @return 返回读取到的设备ID
	 */
	public static String getDeviceId(Context context)
	{
		return DeviceIdProvider.getInstance(context).toKey();
	}

	/**
	 * 从文件IO中读取内容，并返回读取到的字符串
	 *
	 * @param info 文件对象
	 * @return 返回从文件中读取到的字符串
	 */
	private static String readFile(File info)
	{
		FileReader rd = null;
		try
		{
			rd = new FileReader(info);
			char buf[] = new char[8192];
			CharArrayWriter data = new CharArrayWriter();
			int len = rd.read(buf);
			while (len > 0)
			{
				data.write(buf, 0, len);
				len = rd.read(buf);
			}
			return data.toString();
		}
		catch (Exception e)
		{
			logError(e);
		}
		finally
		{
			if (null != rd)
			{
				try
				{
					rd.close();
				}
				catch (Exception e)
				{
					logError(e);
				}
			}
		}
		return null;
	}

	private static String toHex(byte[] data)
	{
		if (data == null)
		{
			throw new IllegalArgumentException(s_decode(2, 37, 6438));
		}
		String hex = "";
		for (int i = 0; i < data.length; i++)
		{
			String tmp;
			int num = data[i] & 0xFF;
			if ((tmp = Integer.toHexString(num)).length() == 1)
			{
				hex += s_decode(1, 2, 7817) + tmp;
			}
			else
			{
				hex += tmp;
			}
		}
		return hex.toLowerCase();
	}

	/**
	 * 查询接收者列表
	 *
	 * @param in             需要查询是Action
	 * @param checkSignature 是否验证签名
	 * @return 返回对应的信号配置列表
	 */
	private List<ReceiverConfig> queryReceivers(Intent in, boolean checkSignature)
	{
		List<ReceiverConfig> list = new ArrayList<ReceiverConfig>();
		PackageManager pkManager = this.context.getPackageManager();
		List<ResolveInfo> receivers = pkManager.queryBroadcastReceivers(in, 0);
		if (null != receivers)
		{
			for (ResolveInfo info : receivers)
			{
				if (null == info.activityInfo || null == info.activityInfo.applicationInfo)
				{
					continue;
				}
				try
				{
					ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
					Bundle md = pkManager.getReceiverInfo(cn, PackageManager.GET_META_DATA).metaData;
					if (null == md)
					{
						continue;
					}
					String val = md.getString(s_decode(37, 48, 4874));
					if (TextUtils.isEmpty(val))
					{
						continue;
					}
					byte[] data = ByteCodec.decode(val.getBytes(s_decode(48, 53, 8245)));
					String txt = new String(data);
					JSONObject jo = new JSONObject(txt);
					ReceiverConfig cf = new ReceiverConfig();
					cf.priority = jo.getInt(s_decode(53, 61, 6095));
					cf.applicationInfo = info.activityInfo.applicationInfo;
					if (this.context.getPackageName().equals(info.activityInfo.applicationInfo.packageName))
					{
						cf.samePackage = true;
					}
					if (checkSignature)
					{
						val = md.getString(s_decode(61, 70, 5330));
						if (!TextUtils.isEmpty(val))
						{
							PackageInfo pkinfo = pkManager.getPackageInfo(info.activityInfo.applicationInfo.packageName,
									PackageManager.GET_SIGNATURES);
							JSONArray md5s = jo.getJSONArray(s_decode(70, 74, 2259));
							String[] sigs = new String[md5s.length()];
							for (int i = 0; i < sigs.length; i++)
							{
								sigs[i] = md5s.getString(i);
							}
							if (setsEqual(sigs, signatureHashes(pkinfo.signatures)))
							{
								// 解密后的签名需与登记内容的摘要一致
								byte[] rd = decryptRsa(ByteCodec.decode(val.getBytes()), this.publicKey);
								data = DigestUtils.digestBytes(data);
								boolean verified = rd != null && Arrays.equals(rd, data);
								if (verified)
								{
									cf.verified = verified;
								}
							}
						}
					}
					list.add(cf);
				}
				catch (Exception e)
				{
					continue;
				}
			}
		}
		// 排序：优先级高到低
		Collections.sort(list, new Comparator<ReceiverConfig>()
		{
			@Override
			public int compare(ReceiverConfig lhs, ReceiverConfig rhs)
			{
				int res = rhs.priority - lhs.priority;
				if (res == 0)
				{
					if (lhs.samePackage && rhs.samePackage)// 都是同一包
					{
						return 0;
					}
					else if (lhs.samePackage)
					{
						return -1;
					}
					else if (rhs.samePackage)
					{
						return 1;
					}
				}
				return res;
			}
		});
		return list;
	}

	/**
	 * 加载公钥
	 */
	private void loadPublicKey()
	{
		InputStream input = null;
		try
		{
			input = new ByteArrayInputStream(CertificateData.getCertificate());
			CertificateFactory cf = CertificateFactory.getInstance(s_decode(74, 79, 1960));
			Certificate certificate = cf.generateCertificate(input);
			this.publicKey = certificate.getPublicKey();
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				if (null != input)
				{
					input.close();
				}
			}
			catch (Exception e)
			{
				logError(e);
			}
		}
	}

	/**
	 * 尝试从私有文件管理中写入设别Id
	 *
	 * @param deviceId 设别Id
	 * @return 写入成功，返回true；其他返回false;
	 */
	@SuppressLint("NewApi")
	private boolean saveToFile(String deviceId)
	{
		String fileName = s_decode(79, 89, 315);
		int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Context.MODE_PRIVATE : Context.MODE_WORLD_READABLE;
		boolean isPrivate = Context.MODE_PRIVATE == mode;
		FileOutputStream out = null;
		try
		{
			out = this.context.openFileOutput(fileName, mode);
			out.write(deviceId.getBytes());
			out.flush();
			if (isPrivate)
			{
				String path = new File(this.context.getFilesDir(), fileName).getAbsolutePath();
				return FileModes.chmod(path, 0664);
			}
			else
			{
				return true;
			}
		}
		catch (Exception e)
		{
			logError(e);
		}
		finally
		{
			try
			{
				if (null != out)
				{
					out.close();
				}
			}
			catch (Exception e)
			{
				logError(e);
			}
		}
		return false;
	}

	/**
	 * putSystemSetting
	 *
	 * @param name  名字
	 * @param value 值
	 * @return 返回操作是否成功
	 */
	private boolean putSystemSetting(String name, String value)
	{
		try
		{
			ContentResolver resolver = this.context.getContentResolver();
			return Settings.System.putString(resolver, name, value);
		}
		catch (Exception e)
		{
			logError(e);
		}
		return false;
	}

	/**
	 * 验证两个字符串集合是否相同
	 *
	 * @param s1 集合1
	 * @param s2 集合2
	 * @return 返回两个字符串集合是否相同
	 */
	private boolean setsEqual(String[] s1, String[] s2)
	{
		if (s1 == null || s2 == null || s1.length != s2.length)
		{
			return false;
		}

		HashSet<String> set1 = new HashSet<String>();
		for (String s : s1)
		{
			set1.add(s);
		}
		HashSet<String> set2 = new HashSet<String>();
		for (String s : s2)
		{
			set2.add(s);
		}
		return set1.equals(set2);
	}

	/**
	 * @param data      需要解密的数据
	 * @param publicKey 解密所需的密钥
	 * @return 返回解密后的数据
	 */
	private static byte[] decryptRsa(byte[] data, PublicKey publicKey) throws Exception
	{
		Cipher cipher = Cipher.getInstance(s_decode(89, 109, 9030));
		cipher.init(Cipher.DECRYPT_MODE, publicKey);
		return cipher.doFinal(data);
	}

	/**
	 * 根据签名数据，计算出对应的签名Hash 集合
	 *
	 * @param ss 签名信息
	 * @return 返回签名Hash列表
	 */
	private String[] signatureHashes(Signature[] ss)
	{
		String out[] = new String[ss.length];
		for (int i = 0; i < ss.length; i++)
		{
			byte[] md5 = DigestUtils.digestBytes(ss[i].toByteArray());
			out[i] = toHex(md5);
		}
		return out;
	}

	/**
	 * 依次从存储目录、广播环境、系统参数、外部存储等多个地方获取设备ID
	 * 并分别在缺失的地方写入读取到的ID，保证所有的地方保持统一;
	 * <ul>
	 * <li>1. 存储目录读取失败，读取广播环境里面的</li>
	 * <li>2. 依然没读到，读取系统参数里面的</li>
	 * <li>3. 还是没读到，如果有存储权限，读取文件存储里面的</li>
	 * <li>4. 依然失败，如果有存储权限，读取外部存储里面的</li>
	 * <li>5. 还是失败，就随机生成一个</li>
	 * </ul>
	 *
	 * @return 返回Id对象，deviceId/ salt/ version
	 */
	private IdToken resolveToken()
	{
		// 只验证第一个。注意注册签名相关问题。
		String alterAction = s_decode(109, 139, 3652);
		IdToken token = null;
		List<ReceiverConfig> receivers = queryReceivers(new Intent(alterAction).setPackage(this.context.getPackageName()), true);
		String LOGTAG = s_decode(139, 147, 8798);
		boolean checked = false;
		if (null == receivers || receivers.size() == 0)
		{
			for (int num = 0; num < 3; num++)
			{
				Log.w(LOGTAG, s_decode(223, 309, 6726));
			}
		}
		else
		{
			checked = receivers.get(0).verified;
			// 验证广播接收器合法性
			if (!checked)
			{
				for (int num = 0; num < 3; num++)
				{
					Log.w(LOGTAG, s_decode(147, 223, 938));
				}
			}
		}
		// 尝试从私有文件管理中读取
		File tmp = new File(this.context.getFilesDir(), s_decode(309, 319, 6169));
		if (tmp.exists())
		{
			token = IdToken.parse(decryptString(readFile(tmp)));
		}
		// 尝试从同名文件中读取
		if (token == null)
		{
			this.flags = this.flags | 0x10;
			receivers = queryReceivers(new Intent(alterAction), checked);
			if (null != receivers)
			{
				String ctx = s_decode(319, 324, 1590);
				File filesRoot = this.context.getFilesDir();
				if (!ctx.equals(filesRoot.getName()))
				{
					Log.e(LOGTAG, s_decode(324, 376, 7671) + filesRoot.getAbsolutePath());
					ctx = filesRoot.getName();
				}
				for (ReceiverConfig rc : receivers)
				{
					if (rc.samePackage)// 跳过自己
					{
						continue;
					}
					File path = new File(new File(rc.applicationInfo.dataDir, ctx), s_decode(309, 319, 6169));
					if (path.exists())
					{
						token = IdToken.parse(decryptString(readFile(path)));
						if (token != null)
						{
							break;
						}
					}
				}
			}
		}
		// 从系统环境中读取
		String KEYNAME = s_decode(376, 397, 2488);
		if (token == null)
		{
			token = IdToken.parse(decryptString(getSystemSetting(KEYNAME)));
		}
		// 从外部存储中读取
		boolean hasFile = hasPermission(s_decode(397, 437, 707));
		if (token == null && hasFile)
		{
			flags |= 0x2;
			token = loadFromLegacyFile();
		}
		boolean codeLegacy = false;// 是否已读取过IMEI
		String imei = null;
		if (token == null)
		{
			this.flags = this.flags | 0x8;
			token = loadFromSettings();
		}
		if (token == null && hasFile)
		{
			flags |= 0x1;
			codeLegacy = true;
			imei = readImei("");
			token = loadFromExternal(imei);
		}
		if (token == null)
		{
			this.flags = this.flags | 0x4;
			if (!codeLegacy)
			{
				imei = readImei("");
			}
			token = new IdToken();
			// 使用android id作为种子
			String aid = getAndroidId(this.context);
			String data = Build.VERSION.SDK_INT < 23 ? (imei + aid + UUID.randomUUID().toString())
					: (s_decode(437, 446, 6848) + aid);
			token.deviceId = HexUtil.digestHex(data.getBytes(), true);
			token.salt = imei;
		}
		// 基于deviceId 与salt 分别保存到各个存储点
		File dev = new File(this.context.getFilesDir(), s_decode(309, 319, 6169));
		if ((flags & 0x10) != 0 || !dev.exists())
		{
			// 如果本地文件不存在，或者从广播接收器中获取到id；刷新旧的设别id；
			String content = encryptString(null);
			if (TextUtils.isEmpty(content))
			{
				content = encryptString(token.toJson());
			}
			saveToFile(content);
		}
		boolean hasSystem = hasStoragePermission();
		if (hasSystem && ((flags & 0x2) != 0 || TextUtils.isEmpty(getSystemSetting(KEYNAME))))
		{
			String content = encryptString(null);
			if (TextUtils.isEmpty(content))
			{
				content = encryptString(token.toJson());
			}
			putSystemSetting(KEYNAME, content);
		}
		if (hasPermission(s_decode(446, 487, 2275)))
		{
			dev = new File(Environment.getExternalStorageDirectory(), s_decode(487, 515, 5662));
			if ((flags & 0x8) != 0 || !dev.exists())
			{
				String content = encryptString(null);
				if (TextUtils.isEmpty(content))
				{
					content = encryptString(token.toJson());
				}
				writeExternalFile(content);
			}
		}
		if (hasSystem)
		{
			if (((flags & 0x1) != 0 || TextUtils.isEmpty(getSystemSetting(s_decode(515, 533, 6913)))))
			{
				putSystemSetting(s_decode(515, 533, 6913), token.deviceId);
				putSystemSetting(s_decode(533, 545, 3521), token.salt);
			}
		}
		if (hasSystem && !TextUtils.isEmpty(token.salt))
		{
			dev = new File(Environment.getExternalStorageDirectory(), s_decode(545, 572, 9786));
			if ((flags & 0x2) != 0 || !dev.exists())
			{
				writeExternalRecord(token.salt, token.deviceId);
			}
		}
		return token;
	}

	/**
	 * 获取安卓id
	 *
	 * @param context 上下文
	 * @return 返回读取到的
	 */
	public static String getAndroidId(Context context)
	{
		String aid = Settings.Secure.getString(context.getContentResolver(), s_decode(572, 582, 6168));
		if (TextUtils.isEmpty(aid))
		{
			// 获取不到安卓id时，使用空串
			aid = "";
		}
		return aid;
	}

	/**
	 * 从系统环境参数中读取设别Id
	 *
	 * @param name 设别Id名称参数
	 * @return 返回读取到的设别Id
	 */
	private String getSystemSetting(String name)
	{
		try
		{
			return Settings.System.getString(this.context.getContentResolver(), name);
		}
		catch (Exception e)
		{
			logError(e);
		}
		return null;
	}

	/**
	 * 把IMEI与设备Id加密后写入外部存储文件。
	 *
	 * @param salt     IMEI内容，可能为null
	 * @param deviceId 设别Id
	 */
	private static void writeExternalRecord(String salt, String deviceId)
	{
		if (!TextUtils.isEmpty(salt))
		{
			StringBuilder ltext = new StringBuilder(salt).append(/* separator */s_decode(582, 583, 6004))
					.append(deviceId);
			File dirTmp = new File(Environment.getExternalStorageDirectory(), s_decode(583, 604, 7808));
			File fileTmp = new File(dirTmp, s_decode(604, 609, 2245));
			try
			{
				if (dirTmp.exists() && !dirTmp.isDirectory())
				{
					Random rd = new Random();
					File parent = dirTmp.getParentFile();
					String name = dirTmp.getName();
					File to = null;
					do
					{
						to = new File(parent, name + rd.nextInt() + s_decode(609, 613, 6241));
					}
					while (to.exists());
					dirTmp.renameTo(to);
					to.delete();
				}
				dirTmp.mkdirs();
				FileWriter wr = new FileWriter(fileTmp, false);
				byte[] data = CipherUtil.encrypt(key, key, ltext.toString().getBytes());
				wr.write(ByteCodec.encodeToString(data, s_decode(613, 618, 984)));
				wr.flush();
				wr.close();
			}
			catch (Exception e)
			{
				// nothing...
			}
		}
	}

	private static IdToken cachedToken = null;

	/**
	 * 获取令牌的实例实例
	 *
	 * @param context 上下文
	 * @return 返回解密保存后的参数
	 */
	private static IdToken getInstance(Context context)
	{
		if (cachedToken == null)
		{
			synchronized (IdToken.class)
			{
				if (cachedToken == null)
				{
					long t = SystemClock.uptimeMillis();
					cachedToken = (new DeviceIdProvider(context)).resolveToken();
					t = SystemClock.uptimeMillis() - t;
				}
			}
		}
		return cachedToken;
	}

	/**
	 * 判断有无存储权限
	 *
	 * @return 返回是否有存储权限
	 */
	private boolean hasStoragePermission()
	{
		boolean hasSystem = hasPermission(s_decode(618, 651, 1279));
		return hasSystem;
	}

	/**
	 * 是否有指定权限
	 *
	 * @param perm 权限字符串
	 * @return 返回是否有指定权限
	 */
	private boolean hasPermission(String perm)
	{
		return context.checkPermission(perm, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 尝试从Android Settings.System 读取,不是常见的获取方式
	 *
	 * @return 参数对象或为null
	 */
	private IdToken loadFromSettings()
	{
		String deviceId = getSystemSetting(s_decode(651, 669, 9834));
		String salt = getSystemSetting(s_decode(669, 681, 3905));
		if (TextUtils.isEmpty(salt))
		{
			salt = readImei("");
			if (!TextUtils.isEmpty(salt))
			{
				putSystemSetting(s_decode(669, 681, 3905), salt);
			}
		}
		if (TextUtils.isEmpty(deviceId))
		{
			String aid = getAndroidId(this.context);
			String hash = HexUtil.digestHex((s_decode(681, 690, 7670) + salt + aid).getBytes(), true);
			deviceId = getSystemSetting(hash);
		}
		if (!TextUtils.isEmpty(deviceId))
		{
			IdToken token = new IdToken();
			token.deviceId = deviceId;
			token.salt = salt;
			return token;
		}
		return null;
	}

	/**
	 * 尝试从外部存储的纯文件管理读取
	 *
	 * @param imei IMEI内容，可能为null
	 * @return 参数对象或为null
	 */
	private IdToken loadFromExternal(String imei)
	{
		boolean legacy = Build.VERSION.SDK_INT < 23;
		if (legacy && TextUtils.isEmpty(imei))
		{
			return null;
		}
		String deviceId = "";
		File tmp = new File(Environment.getExternalStorageDirectory(), s_decode(690, 701, 5782));
		String salt = imei;
		boolean newly = false;// 是否改用旧版本文件
		if (!tmp.exists())
		{
			// 获取旧版本密文文件：
			tmp = new File(Environment.getExternalStorageDirectory(), s_decode(701, 728, 6673));
			newly = true;
		}
		try
		{
			FileReader fr = new FileReader(tmp);
			BufferedReader br = new BufferedReader(fr);
			StringBuilder sb = new StringBuilder();
			String line = br.readLine();
			while (line != null)
			{
				sb.append(line);
				sb.append(s_decode(728, 730, 7229));
				line = br.readLine();
			}
			br.close();
			byte[] data = CipherUtil.decrypt(key, key, ByteCodec.decode(sb.toString().getBytes()));
			String txt = new String(data);
			String[] stmp = txt.split(s_decode(730, 731, 2574));
			if (stmp != null && stmp.length == 2)
			{
				if (legacy && imei.equals(stmp[0]))
				{
					deviceId = stmp[1];
				}
				else if (!legacy)
				{
					if (TextUtils.isEmpty(salt))
					{
						// 盐值为空
						salt = stmp[0];
					}
					deviceId = stmp[1];
				}
			}
			if (!newly)
			{
				writeExternalRecord(salt, deviceId);
			}
		}
		catch (Exception e)
		{
			// skip
		}
		if (!TextUtils.isEmpty(deviceId))
		{
			IdToken token = new IdToken();
			token.deviceId = deviceId;
			token.salt = salt;
			return token;
		}
		return null;
	}

	/**
	 * 尝试从旧的外部存储文件管理中读取
	 *
	 * @return 参数对象或为null
	 */
	private IdToken loadFromLegacyFile()
	{
		File tmp = new File(Environment.getExternalStorageDirectory(), s_decode(731, 759, 2904));
		if (tmp.exists())
		{
			String content = readFile(tmp);
			if (!TextUtils.isEmpty(content))
			{
				try
				{
					byte[] data = CipherUtil.decrypt(key, key, ByteCodec.decode(content.getBytes()));
					content = new String(data);
					return IdToken.parse(content);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 加密字符串
	 *
	 * @param str 原字符串
	 * @return 如果验证通过，返回加密后的字符串, 否则返回null
	 */
	private static String encryptString(String str)
	{
		if (TextUtils.isEmpty(str))
		{
			return null;
		}
		try
		{
			byte[] data = CipherUtil.encrypt(key, key, str.getBytes());
			return ByteCodec.encodeToString(data, s_decode(759, 764, 9717));
		}
		catch (UnsupportedEncodingException e)
		{
			logError(e);
		}
		catch (Exception e)
		{
			logError(e);
		}
		return "";
	}

	/**
	 * 解密字符串
	 *
	 * @param str 需要解密的字符串
	 * @return 如果验证通过，返回解密后的字符串, 否则返回null
	 */
	private static String decryptString(String str)
	{
		if (TextUtils.isEmpty(str))
		{
			return null;
		}
		try
		{
			byte[] data = CipherUtil.decrypt(key, key, ByteCodec.decode(str.getBytes()));
			str = new String(data);
			return str;
		}
		catch (Exception e)
		{
			logError(e);
		}
		return "";
	}

	/**
	 * 尝试写入设备ID到外部存储文件管理
	 *
	 * @param deviceId 设别id
	 */
	private static void writeExternalFile(String deviceId)
	{
		File tmp = new File(Environment.getExternalStorageDirectory(), s_decode(764, 785, 2361));
		File fileTmp = new File(tmp, s_decode(785, 791, 1597));
		try
		{
			if (tmp.exists() && !tmp.isDirectory())
			{
				Random rd = new Random();
				File parent = tmp.getParentFile();
				String name = tmp.getName();
				File to = null;
				do
				{
					to = new File(parent, name + rd.nextInt() + s_decode(791, 795, 5278));
				}
				while (to.exists());
				tmp.renameTo(to);
				to.delete();
			}
			tmp.mkdirs();
			FileWriter wr = new FileWriter(fileTmp, false);
			wr.write(deviceId);
			wr.flush();
			wr.close();
		}
		catch (Exception e)
		{
			// skip
		}
	}

	/**
	 * 作验证的IMEI
	 *
	 * @param d 读取失败时的默认值
	 * @return 返回IMEI
	 */
	private String readImei(String d)
	{
		do
		{
			try
			{
				TelephonyManager tm = (TelephonyManager) this.context.getSystemService(s_decode(795, 800, 9769));
				if (tm == null || Build.VERSION.SDK_INT < 23)
				{
					break;
				}
				Context cxt = this.context;
				if ((null != cxt
						&& (cxt.checkSelfPermission(s_decode(800, 835, 2089)) == 0))
						|| (cxt != null && (cxt.checkSelfPermission(s_decode(800, 835, 2089))) == PackageManager.PERMISSION_GRANTED))
				{
					return tm.getDeviceId();
				}
				break;
			}
			catch (Exception e)
			{
				Log.e(s_decode(835, 843, 5871), s_decode(843, 859, 9384), e);
				// skip
				break;
			}
		}
		while (false);
		String id = ld(null);
		return !TextUtils.isEmpty(id) ? id : d;
	}

	/**
	 * 从短码表中还原字符串
	 * @param start 短码起始位置
	 * @param end 短码结束位置
	 * @param key 短码转义密钥
	 * @return 返回解码后的字符串
	 */
	private  static String  s_decode(int start, int end, int key)
	{
		char[] data = new char[end - start];

		for (int i = 0; i < end - start; i++)
		{
			data[i] = (char) (strTable[start + i] ^ key);
		}
		return new String(data);

	}
private static short[] strTable = {};
	/**
	 * 收集异常，不打印
	 * @param e 错误对象
	 */
	private static void  logError(Throwable e)
	{
	}
}
