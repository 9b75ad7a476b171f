/*
 * Gathers device, build, network, package and locale details, and reads and writes a few stored
 * values in SharedPreferences. Apart from the empty string and a ':' separator, its string
 * literals are kept as XOR-encoded entries in one shared table and rebuilt by decodeString each
 * time they are needed, so each method first decodes its names and keys and then calls the
 * platform, often by reflection. Most public getters share one error pattern: a null context
 * returns early, failures are logged only when DebugFlags.enabled and are often passed to
 * CrashReporter, and the method returns null, an empty string or a fallback rather than throwing.
 * readPrefString and putPrefString share prefsLock and choose the preference file by whether the
 * caller runs in the main process. collectDeviceInfo fills the public static build fields and
 * writes a marker summary to ReportHolder.summary.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.opengles.GL10;

import app.AppConstants;
import app.check.Logger2;
import app.config.FeatureFlags;
import app.debug.DebugFlags;
import app.debug.ReportHolder;
import app.debug.VendorFlags;
import app.logging.ErrorLogUtil;
import app.report.ReportManager;
import app.report.SerialProvider;
import app.report.trace.CrashReporter;
import app.store.ClockStore;
import app.store.IdentityProvider;
import app.support.AppInfoProvider;

/**
 * The class holds no instance state: every member is static, and the decoded constants and
 * collected build values live in class-level fields that any caller in the process shares.
 */
public class DeviceInfo {
  /**
   * One table holds the encoded text for the whole class. Each caller passes a start index, an
   * exclusive end index and an XOR key to decodeString, so the slice 0..14 becomes a 14-character
   * string. Each entry belongs to the slice that reads it, and those ranges are hard-coded
   * throughout the class, so inserting or removing a single value shifts every later slice and
   * corrupts every string decoded after it without any error.
   */
  private static short[] encodedChars = {3079, 3078, 3094, 3099, 3094, 3184, 3180, 3194, 3081, 3084, 3182, 3087, 3193, 3195, 991, 967, 975, 964, 973, 981, 969, 962, 971, 964, 964, 975, 966, 5701,
      5735, 5738, 5739, 5732, 5729, 5739, 5731, 5705, 5743, 5741, 5734, 5756, 7786, 7750, 7772, 7749, 7757, 7689, 7751, 7750, 7773, 7689, 7771, 7756, 7752, 7757, 7689, 7804, 7780, 7788, 7783,
      7790, 7798, 7786, 7777, 7784, 7783, 7783, 7788, 7781, 7689, 7748, 7756, 7773, 7752, 7684, 7757, 7752, 7773, 7752, 7689, 7759, 7771, 7750, 7748, 7689, 7784, 7751, 7757, 7771, 7750, 7744,
      7757, 7780, 7752, 7751, 7744, 7759, 7756, 7770, 7773, 7687, 7761, 7748, 7749, 7687, 3916, 3904, 3906, 3841, 3930, 3906, 3914, 3905, 3912, 3841, 3906, 3914, 3932, 3932, 3918, 3912, 3914,
      3841, 3938, 3914, 3932, 3932, 3918, 3912, 3914, 3964, 3911, 3918, 3933, 3914, 3915, 3967, 3933, 3914, 3913, 3932, 7017, 7019, 7034, 6983, 7008, 7037, 7034, 7023, 7008, 7021, 7019, 4196,
      4198, 4215, 4167, 4198, 4213, 4202, 4192, 4198, 4183, 4204, 4200, 4198, 4205, 8100, 8102, 8119, 8163, 8103, 8102, 8117, 8106, 8096, 8102, 8163, 8119, 8122, 8115, 8102, 8163, 8102, 8163,
      8106, 8112, 8163, 7076, 7100, 7076, 7045, 7064, 7069, 7042, 5794, 5786, 5789, 5788, 5783, 337, 356, 359, 361, 352, 369, 5779, 5777, 5760, 5844, 5776, 5789, 5767, 5764, 5784, 5781, 5773,
      5844, 5766, 5777, 5767, 5787, 5784, 5761, 5760, 5789, 5787, 5786, 5844, 5777, 5844, 5789, 5767, 5844, 525, 533, 525, 556, 561, 564, 555, 4359, 4377, 4382, 4372, 4383, 4359, 3766, 1236,
      1238, 1223, 1171, 1237, 1242, 1247, 1238, 1171, 1278, 1271, 1158, 1171, 1238, 1171, 1242, 1216, 1171, 802, 826, 802, 771, 798, 795, 772, 6308, 6317, 6364, 4136, 4156, 4137, 4157, 4158,
      4159, 4213, 352, 381, 316, 368, 359, 379, 382, 374, 316, 374, 379, 353, 354, 382, 371, 363, 316, 379, 374, 8363, 8353, 8372, 8352, 8360, 8429, 8354, 8382, 4624, 5987, 5967, 5973, 5964,
      5956, 5888, 5966, 5967, 5972, 5888, 5970, 5957, 5953, 5956, 5888, 5959, 5968, 5973, 5888, 5961, 5966, 5958, 5967, 5970, 5900, 5888, 5957, 5888, 5961, 5971, 5888, 5255, 5279, 5255, 5286,
      5307, 5310, 5281, 2578, 2576, 2561, 2645, 2585, 2580, 2566, 2561, 2645, 2580, 2565, 2565, 2645, 2590, 2576, 2572, 2645, 2576, 2645, 2588, 2566, 2645, 3566, 3574, 3566, 3535, 3538, 3543,
      3528, 4671, 4658, 4640, 4647, 4620, 4658, 4643, 4643, 4664, 4662, 4650, 6969, 6971, 6954, 7038, 6962, 6961, 6973, 6975, 6962, 6971, 7038, 6971, 7038, 6967, 6957, 7038, 6926, 6934, 6926,
      6959, 6962, 6967, 6952, 8871, 8864, 8872, 8877, 8929, 8885, 8878, 8929, 8883, 8868, 8864, 8869, 8929, 8884, 8882, 8868, 8883, 8929, 8866, 8878, 8879, 8871, 8872, 8870, 8929, 8877, 8878,
      8866, 8864, 8877, 8868, 8941, 8929, 8868, 8929, 8872, 8882, 8929, 5498, 5496, 5481, 5437, 5488, 5500, 5502, 5437, 5496, 5437, 5492, 5486, 5437, 9124, 9148, 9124, 9093, 9112, 9117, 9090,
      8479, 8449, 8462, 8449, 8198, 8201, 8195, 8213, 8200, 8206, 8195, 8265, 8215, 8194, 8213, 8202, 8206, 8212, 8212, 8206, 8200, 8201, 8265, 8230, 8228, 8228, 8226, 8244, 8244, 8248, 8240,
      8238, 8225, 8238, 8248, 8244, 8243, 8230, 8243, 8226, 6474, 6502, 6524, 6501, 6509, 6441, 6503, 6502, 6525, 6441, 6510, 6508, 6525, 6441, 6500, 6504, 6506, 6441, 6504, 6509, 6509, 6523,
      6508, 6522, 6522, 6439, 6482, 6503, 6502, 6441, 6521, 6508, 6523, 6500, 6496, 6522, 6522, 6496, 6502, 6503, 6441, 6504, 6503, 6509, 6523, 6502, 6496, 6509, 6439, 6521, 6508, 6523, 6500,
      6496, 6522, 6522, 6496, 6502, 6503, 6439, 6472, 6474, 6474, 6476, 6490, 6490, 6486, 6494, 6464, 6479, 6464, 6486, 6490, 6493, 6472, 6493, 6476, 968, 976, 984, 979, 986, 994, 990, 978,
      976, 976, 978, 979, 994, 990, 978, 979, 987, 980, 986, 3701, 8224, 8248, 8240, 8251, 8242, 8202, 8246, 8250, 8248, 8248, 8250, 8251, 8202, 8246, 8250, 8251, 8243, 8252, 8242, 8986, 8984,
      8969, 9053, 8979, 8984, 8969, 8970, 8978, 8975, 8982, 9053, 8988, 8990, 8990, 8984, 8974, 8974, 9053, 8976, 8978, 8985, 8984, 9053, 8984, 9053, 8980, 8974, 9053, 9350, 9374, 9350, 9383,
      9402, 9407, 9376, 5500, 5491, 5497, 5487, 5490, 5492, 5497, 5427, 5485, 5496, 5487, 5488, 5492, 5486, 5486, 5492, 5490, 5491, 5427, 5468, 5470, 5470, 5464, 5454, 5454, 5442, 5459, 5464,
      5449, 5450, 5458, 5455, 5462, 5442, 5454, 5449, 5468, 5449, 5464, 7464, 7460, 7461, 7461, 7470, 7464, 7487, 7458, 7485, 7458, 7487, 7474, 6435, 6429, 6489, 6450, 6429, 2462, 2539, 2435,
      2463, 2539, 3800, 3802, 3787, 3743, 3793, 3802, 3787, 3784, 3792, 3789, 3796, 3743, 3792, 3791, 3802, 3789, 3806, 3787, 3792, 3789, 3743, 3802, 3743, 3798, 3788, 3743, 7250, 7242, 7250,
      7283, 7278, 7275, 7284, 8931, 8955, 8956, 8957, 8950, 3700, 3707, 3697, 3687, 3706, 3708, 3697, 3643, 3685, 3696, 3687, 3704, 3708, 3686, 3686, 3708, 3706, 3707, 3643, 3655, 3664, 3668,
      3665, 3658, 3653, 3677, 3674, 3675, 3664, 3658, 3654, 3649, 3668, 3649, 3664, 4028, 4017, 4021, 4016, 4017, 4006, 3979, 4016, 4017, 4002, 4029, 4023, 4017, 3979, 4027, 4021, 4029, 4016,
      9183, 9159, 9167, 9156, 9165, 9205, 9177, 9178, 9205, 9157, 9163, 9155, 9166, 1296, 1310, 1282, 1316, 1294, 1302, 1310, 1301, 1308, 1316, 1288, 1291, 1316, 1300, 1306, 1298, 1311, 1316,
      1289, 1310, 1290, 1294, 1298, 1289, 1310, 1311, 1316, 1295, 1298, 1302, 1310, 2620, 2622, 2607, 2683, 2620, 2622, 2607, 2683, 2612, 2603, 2622, 2601, 2618, 2607, 2612, 2601, 2683, 2622,
      2683, 2610, 2600, 2683, 9235, 9227, 9235, 9266, 9263, 9258, 9269, 4706, 4697, 4700, 4697, 4696, 4672, 4697, 1779, 1771, 1772, 1773, 1766, 4970, 4968, 4985, 4909, 4991, 4968, 4970, 4964,
      4990, 4985, 4968, 4991, 4968, 4969, 4909, 4962, 4989, 4968, 4991, 4972, 4985, 4962, 4991, 4909, 4968, 4909, 4964, 4990, 4909, 8650, 8658, 8650, 8683, 8694, 8691, 8684, 9346, 9370, 9373,
      9372, 9367, 3589, 3594, 3584, 3606, 3595, 3597, 3584, 3658, 3604, 3585, 3606, 3593, 3597, 3607, 3607, 3597, 3595, 3594, 3658, 3638, 3617, 3621, 3616, 3643, 3636, 3628, 3627, 3626, 3617,
      3643, 3639, 3632, 3621, 3632, 3617, 2131, 2129, 2112, 2068, 2119, 2113, 2134, 2068, 2139, 2119, 2068, 2138, 2133, 2137, 2129, 2068, 2129, 2068, 2141, 2119, 2068, 4229, 4253, 4229, 4260,
      4281, 4284, 4259, 2689, 2716, 2781, 2718, 2714, 2694, 2714, 2781, 2694, 2714, 2781, 2693, 2710, 2689, 2688, 2714, 2716, 2717, 2781, 2717, 2706, 2718, 2710, 8854, 8892, 8873, 8893, 8885,
      9398, 9370, 9345, 9376, 9404, 5703, 5699, 5727, 5699, 6453, 6455, 6438, 6514, 6433, 6439, 6448, 6514, 6461, 6433, 6514, 6436, 6455, 6432, 6433, 6459, 6461, 6460, 6514, 6455, 6514, 6459,
      6433, 6514, 9539, 9563, 9539, 9570, 9599, 9594, 9573, 6888, 6901, 6836, 6903, 6899, 6895, 6899, 6836, 6895, 6899, 6836, 6892, 6911, 6888, 6889, 6899, 6901, 6900, 6836, 6900, 6907, 6903,
      6911, 6375, 6376, 6370, 6388, 6377, 6383, 6370, 6312, 6377, 6389, 6312, 6357, 6399, 6389, 6386, 6371, 6379, 6358, 6388, 6377, 6390, 6371, 6388, 6386, 6383, 6371, 6389, 3726, 3724, 3741,
      6988, 6996, 6992, 7005, 3036, 3012, 3062, 3034, 3020, 3034, 3034, 3008, 3014, 3015, 3062, 3008, 3021, 628, 610, 628, 628, 622, 616, 617, 600, 622, 611, 6813, 6803, 6792, 6796, 6786, 6793,
      9200, 9197, 9132, 9211, 9207, 9196, 9197, 9201, 9132, 9204, 9191, 9200, 9201, 9195, 9197, 9196, 6252, 6245, 6164, 6145, 6212, 6145, 6216, 6226, 6145, 7575, 7567, 7575, 7606, 7595, 7598,
      7601, 8221, 8212, 8293, 9386, 9407, 9405, 9431, 5388, 5385, 5388, 5430, 5498, 5421, 5386, 5388, 5398, 5498, 5389, 5386, 5388, 5479, 5498, 5486, 5386, 5388, 5497, 5386, 5388, 5384, 5386,
      5386, 9265, 844, 835, 841, 863, 834, 836, 841, 771, 844, 861, 861, 771, 876, 861, 861, 833, 836, 846, 844, 857, 836, 834, 835, 5572, 11859, 11866, 11848, 11880, 11862, 11866, 11849, 11855,
      11897, 11866, 11849, 4255, 4240, 4250, 4236, 4241, 4247, 4250, 4304, 4247, 4240, 4234, 4251, 4240, 4234, 4304, 4255, 4253, 4234, 4247, 4241, 4240, 4304, 4264, 4279, 4283, 4265, 2236, 2227,
      2233, 2223, 2226, 2228, 2233, 2291, 2228, 2227, 2217, 2232, 2227, 2217, 2291, 2238, 2236, 2217, 2232, 2234, 2226, 2223, 2212, 2291, 2201, 2200, 2203, 2204, 2184, 2193, 2185, 4609, 4622,
      4612, 4626, 4623, 4617, 4612, 4686, 4617, 4622, 4628, 4613, 4622, 4628, 4686, 4611, 4609, 4628, 4613, 4615, 4623, 4626, 4633, 4686, 4642, 4658, 4655, 4663, 4659, 4641, 4642, 4652, 4645,
      278, 263, 268, 257, 263, 268, 278, 6855, 2516, 2518, 2508, 2519, 2509, 2524, 2525, 9379, 9388, 9382, 9392, 9389, 9387, 9382, 9452, 9377, 9389, 9388, 9398, 9383, 9388, 9398, 9452, 9345,
      9389, 9388, 9398, 9383, 9402, 9398, 1470, 1461, 1464, 1470, 1462, 1422, 1464, 1457, 1467, 1421, 1464, 1455, 1456, 1460, 1454, 1454, 1460, 1458, 1459, 704, 715, 710, 727, 732, 725, 721,
      645, 711, 732, 645, 758, 749, 740, 660, 645, 704, 645, 716, 726, 645, 7876, 7900, 7876, 7909, 7928, 7933, 7906, 2390, 2381, 2372, 2356, 11174, 31606, -29176, 1530, 1517, 1506, 30689,
      25221, 22110, 1427, 1417, 1424, 1415, 1437, 1415, 1435, 1410, 1433, 1433, 1433, 4198, 4209, 4203, 4209, 4205, 4212, 4207, 4207, 4207, 12207, 12220, 12209, 12245, 12198, 12209, 12222, 23997,
      18649, 31746, 12239, 12245, 4236, 4224, 4226, 4289, 4250, 4226, 4234, 4225, 4232, 4289, 4238, 4225, 4238, 4227, 4246, 4251, 4230, 4236, 4252, 4289, 4232, 4238, 4226, 4234, 4289, 4264, 4238,
      4226, 4234, 4284, 4235, 4228, 4281, 4234, 4253, 4252, 4230, 4224, 4225, 6652, 6635, 6628, 6640, 6649, 6634, 6653, 6652, 6630, 6624, 6625, 6371, 27548, 26539, 31611, -29179, 1527, 1504,
      1519, 30700, 25224, 22099, 1438, 1412, 7894, 7898, 7896, 7835, 7872, 7896, 7888, 7899, 7890, 7835, 7875, 7873, 7835, 7907, 2525, 2308, 2327, 2304, 2305, 2331, 2333, 2332, 31269, -24564,
      31452, 32257, 22899, 10649, 10638, 10625, 23426, 20198, 31293, 10736, 10730, 4099, 4111, 4109, 4174, 4117, 4109, 4101, 4110, 4103, 4174, 4109, 4101, 4115, 4115, 4097, 4103, 4101, 4174,
      4144, 4117, 4115, 4104, 4129, 4103, 4101, 4110, 4116, 3277, 4516, 4520, 4522, 4585, 4530, 4522, 4514, 4521, 4512, 4585, 4522, 4514, 4532, 4532, 4518, 4512, 4514, 4585, 4490, 4532, 4512,
      4484, 4520, 4521, 4532, 4531, 4518, 4521, 4531, 30120, -31231, 5715, 5700, 5707, 25672, 28972, 17911, 5690, 5664, 1220, 1224, 1226, 1161, 1234, 1226, 1218, 1225, 1216, 1161, 1236, 1224,
      1220, 1230, 1222, 1227, 1230, 1245, 1218, 1161, 1266, 1258, 1268, 1231, 1222, 1237, 1218, 1254, 1271, 1262, 4987, 3509, 3513, 3515, 3576, 3491, 3515, 3507, 3512, 3505, 3576, 3511, 21593,
      18676, 1548, 1563, 1556, 29719, 24947, 21928, 1637, 1663, 2824, 2820, 2822, 2885, 2846, 2822, 2830, 2821, 2828, 2885, 2830, 2841, 2841, 2820, 2841, 2885, 2878, 2854, 2862, 2841, 2841, 2820,
      2841, 2878, 7869, 7857, 7859, 7920, 7851, 7859, 7867, 7856, 7865, 7920, 7851, 7859, 7844, 7863, 7866, 7920, 7812, 7831, 7834, 7827, 7871, 7856, 7871, 7865, 7867, 7852, 1520, 11515, 5617,
      5629, 5631, 5564, 5607, 5631, 5623, 5628, 5621, 5564, 5617, 5629, 5631, 5631, 5629, 5628, 5601, 5622, 5625, 5564, 5627, 5628, 5606, 5623, 5600, 5628, 5619, 5630, 5564, 5575, 5599, 5597,
      5602, 5630, 5607, 5601, 11608, 445, 433, 435, 496, 427, 435, 443, 432, 441, 496, 447, 439, 428, 443, 445, 496, 396, 443, 445, 415, 441, 443, 432, 426, 11325, 7383, 7387, 7385, 7322,
      7361, 7385, 7377, 7386, 7379, 7322, 7381, 7389, 7366, 7377, 7383, 7322, 7414, 7361, 7389, 7384, 7376, 7415, 7387, 7386, 7378, 7389, 7379, 10515, 10496, 10519, 10518, 10508, 10506, 10507,
      10522, 10507, 10500, 10504, 10496, 31086, -24599, 31932, -25532, 8007, 8016, 8031, 27996, 30776, 19683, 7982, 7988, 4595, 4607, 4605, 4542, 4581, 4605, 4597, 4606, 4599, 4542, 4581, 4605,
      4582, 4597, 4578, 4601, 4598, 4585, 4542, 4549, 4573, 4550, 4597, 4578, 4601, 4598, 4585, 4568, 4597, 4604, 4576, 4597, 4578, 10515, 7176, 7172, 7174, 7237, 7198, 7174, 7182, 7173, 7180,
      7237, 7192, 7174, 7192, 7237, 7230, 7206, 7224, 7206, 7224, 6652, 6654, 6639, 6605, 6654, 6633, 6632, 6642, 6644, 6645, 4027, 28230, 22090, -31961, -28054, 25002, 6648, 6639, 6624, 27619,
      32391, 19036, 6545, 6539, 6705, 6717, 6719, 6780, 6695, 6719, 6711, 6716, 6709, 6780, 6695, 6719, 6705, 6688, 6707, 6689, 6714, 6780, 6663, 6687, 6673, 6688, 6707, 6689, 6714, 4457, 1511,
      1526, 1509, 1527, 1516, 1495, 1504, 1519, 1490, 1505, 1526, 1527, 1517, 1515, 1514, 985, 968, 981, 952, 971, 988, 979, 29136, 25780, 20591, 930, 952, 7720, 7716, 7718, 7781, 7742, 7718,
      7726, 7717, 7724, 7781, 7742, 7718, 7719, 7714, 7717, 7712, 7781, 7686, 7716, 7721, 7720, 7719, 7714, 7720, 7712, 7687, 7714, 7717, 7712, 6642, 7931, 7906, 7879, 7872, 7877, 7822, 7933,
      7914, 7909, 27878, 31106, 19801, 7828, 7822, 1139, 1151, 1149, 1086, 1125, 1149, 1141, 1150, 1143, 1086, 1139, 1139, 1151, 1150, 1142, 1145, 1143, 1086, 1093, 1117, 1090, 1141, 1149, 1151,
      1124, 1141, 1107, 1151, 1150, 1142, 1145, 1143, 7941, 11478, 11458, 11457, 11479, 11462, 11472, 11479, 11427, 11472, 11463, 11464, 24267, 19375, 32628, 11449, 11427, 2681, 2683, 2672,
      2657, 2680, 2673, 2612, 2685, 2682, 2685, 2656, 2606, 2378, 2408, 2405, 2404, 2411, 2414, 2404, 2412, 2374, 2400, 2402, 2409, 2419, 5615, 5612, 5613, 5610, 5611, 5608, 5609, 5606, 5607,
      5614, 11710, 11688, 11705, 11757, 11692, 11709, 11709, 11757, 11686, 11688, 11700, 11757, 11688, 11757, 11684, 11710, 11757, 7153, 7145, 7153, 7120, 7117, 7112, 7127, 6474, 6491, 6491,
      6464, 6478, 6482, 1859, 1877, 1860, 1808, 1875, 1880, 1873, 1886, 1886, 1877, 1884, 1808, 1877, 1808, 1881, 1859, 1808, 7236, 7260, 7236, 7269, 7288, 7293, 7266, 7145, 7138, 7147, 7140,
      7140, 7151, 7142, 8548, 8552, 8554, 8489, 8562, 8554, 8546, 8553, 8544, 8489, 8562, 8554, 8548, 8565, 8550, 8564, 8559, 8489, 8530, 8522, 8516, 8565, 8550, 8564, 8559, 8109, 8111, 8126,
      8095, 8071, 8075, 8090, 8071, 8076, 8102, 8107, 8109, 3022, 3032, 3017, 2973, 3025, 3036, 3022, 3017, 2973, 3036, 3021, 3021, 2973, 3030, 3032, 3012, 2973, 3032, 2973, 3028, 3022, 2973,
      6916, 6940, 6916, 6949, 6968, 6973, 6946, 56, 53, 39, 32, 11, 53, 36, 36, 63, 49, 45, 7914, 7922, 7930, 7921, 7928, 7872, 7932, 7920, 7922, 7922, 7920, 7921, 7872, 7932, 7920, 7921,
      7929, 7926, 7928, 2393, 537, 513, 521, 514, 523, 563, 527, 515, 513, 513, 515, 514, 563, 527, 515, 514, 522, 517, 523, 7814, 3532, 3540, 3558, 3530, 3548, 3530, 3530, 3536, 3542, 3543,
      3558, 3536, 3549, 5705, 5727, 5705, 5705, 5715, 5717, 5716, 5733, 5715, 5726, 451, 449, 464, 388, 453, 468, 468, 388, 458, 453, 457, 449, 388, 449, 388, 461, 471, 388, 6245, 6269, 6245,
      6212, 6233, 6236, 6211, 8890, 8888, 8873, 8957, 8892, 8877, 8877, 8957, 8875, 8888, 8879, 8878, 8884, 8882, 8883, 8957, 8894, 8882, 8889, 8888, 8957, 8888, 8957, 8884, 8878, 8957, 1363,
      1355, 1363, 1394, 1391, 1386, 1397, 800, 802, 819, 871, 806, 823, 823, 871, 817, 802, 821, 820, 814, 808, 809, 871, 804, 808, 803, 802, 871, 802, 871, 814, 820, 871, 3042, 3066, 3042,
      3011, 3038, 3035, 3012, 4110, 4108, 4125, 4169, 4104, 4121, 4121, 4169, 4127, 4108, 4123, 4122, 4096, 4102, 4103, 4169, 4103, 4104, 4100, 4108, 4169, 4108, 4169, 4096, 4122, 4169, 2961,
      2953, 2961, 2992, 2989, 2984, 2999, 3778, 3776, 3793, 3717, 3780, 3797, 3797, 3717, 3795, 3776, 3799, 3798, 3788, 3786, 3787, 3717, 3787, 3780, 3784, 3776, 3717, 3776, 3717, 3788, 3798,
      3717, 7311, 7319, 7311, 7342, 7347, 7350, 7337, 4374, 4372, 4357, 4433, 4368, 4353, 4353, 4433, 4378, 4372, 4360, 4433, 4372, 4433, 4376, 4354, 4433, 6460, 6436, 6460, 6429, 6400, 6405,
      6426, 1192, 1209, 1209, 1186, 1196, 1200, 5798, 5822, 5814, 5821, 5812, 5804, 5810, 5795, 5795, 5816, 5814, 5802, 1493, 1527, 1530, 1531, 1524, 1521, 1531, 1523, 1497, 1535, 1533, 1526,
      1516, 4439, 4475, 4449, 4472, 4464, 4404, 4474, 4475, 4448, 4404, 4454, 4465, 4469, 4464, 4404, 4417, 4441, 4433, 4442, 4435, 4427, 4437, 4420, 4420, 4447, 4433, 4429, 4404, 4473, 4465,
      4448, 4469, 4409, 4464, 4469, 4448, 4469, 4404, 4466, 4454, 4475, 4473, 4404, 4437, 4474, 4464, 4454, 4475, 4477, 4464, 4441, 4469, 4474, 4477, 4466, 4465, 4455, 4448, 4410, 4460, 4473,
      4472, 4410, 3227, 3212, 3216, 3221, 3229, 3287, 3209, 3211, 3222, 3209, 3168, 3148, 3158, 3151, 3143, 3075, 3149, 3148, 3159, 3075, 3153, 3142, 3138, 3143, 3075, 3141, 3153, 3148, 3150,
      3075, 3141, 3146, 3151, 3142, 3075, 3084, 3155, 3153, 3148, 3136, 3084, 3136, 3155, 3158, 3146, 3149, 3141, 3148, 3087, 3075, 3142, 3075, 3146, 3152, 3075, 5626, 5624, 5609, 5565, 5630,
      5613, 5608, 5565, 5624, 5565, 5620, 5614, 5565, 3134, 3110, 3134, 3103, 3074, 3079, 3096, 1946, 1989, 1991, 2010, 2006, 1946, 2006, 1989, 1984, 2012, 2011, 2003, 2010, 4049, 4051, 4034,
      3990, 4053, 4062, 4055, 4056, 4056, 4051, 4058, 3990, 4051, 3990, 4063, 4037, 3990, 7997, 7973, 7997, 7964, 7937, 7940, 7963, 5795, 5800, 5793, 5806, 5806, 5797, 5804, 5240, 5216, 5240,
      5209, 5188, 5185, 5214, 6304, 6328, 6320, 6331, 6322, 6282, 6326, 6330, 6328, 6328, 6330, 6331, 6282, 6326, 6330, 6331, 6323, 6332, 6322, 3008, 3025, 3025, 3018, 3012, 3032, 483, 494,
      508, 507, 464, 494, 511, 511, 484, 490, 502, 1775, 1764, 1773, 1762, 1762, 1769, 1760, 5657, 5740, 5636, 5656, 5740, 6887, 6873, 6813, 6902, 6873, 5662, 5635, 5698, 5633, 5637, 5657,
      5637, 5698, 5657, 5637, 5698, 5658, 5641, 5662, 5663, 5637, 5635, 5634, 5698, 5634, 5645, 5633, 5641, 7804, 7795, 7801, 7791, 7794, 7796, 7801, 7731, 7789, 7800, 7791, 7792, 7796, 7790,
      7790, 7796, 7794, 7795, 7731, 7754, 7759, 7764, 7753, 7768, 7746, 7768, 7749, 7753, 7768, 7759, 7763, 7772, 7761, 7746, 7758, 7753, 7762, 7759, 7772, 7770, 7768, 2261, 2253, 2303, 2259,
      2245, 2259, 2259, 2249, 2255, 2254, 2303, 2249, 2244, 4771, 4789, 4771, 4771, 4793, 4799, 4798, 4751, 4793, 4788};

  /**
   * These private values are set once, in the static initializer, from their own table slices, and
   * no method in this class reassigns them.
   */
  private static String md5Seed;
  private static String androidIdValue;

  private static String brand;
  private static String model;
  private static String manufacturer;

  /**
   * These are public and non-final, so other code can read or overwrite them. In this class they
   * are assigned only once, in the static initializer.
   */
  public static String imei;
  public static String imsi;

  private static String romVersion;
  private static String cpuAbi;
  private static String kernelVersion;
  private static String buildTag;



  /**
   * This is the single monitor shared by readPrefString and putPrefString. Within this process, a
   * read made through this class therefore never interleaves with a write made through this class.
   */
  private static Object prefsLock;
  /**
   * Compiled once from slice 0..14 in the static initializer and used only by extractVersionGroup.
   * An invalid pattern there would make class initialization fail with
   * ExceptionInInitializerError, which would take every method of this class down with it.
   */
  private static final Pattern versionPattern;



  /**
   * These start as EMPTY_STRING. collectDeviceInfo overwrites most of them, but only with
   * non-empty values, so a probe that fails later keeps whatever an earlier call stored.
   */
  public static String sdkCodename;
  public static String bootloader;
  public static String hardware;
  public static String platform;
  public static String radioVersion;
  public static String fingerprint;
  public static String buildVersion;
  public static String boardName;
  public static String productName;
  public static String deviceSerial;
  public static String displayId;
  public static String processName;

  public static final String EMPTY_STRING = "";
  public static final int DEFAULT_COUNT = 8;

  // Each character is stored XOR-ed with the given key.
  private static String decodeString(int start, int end, int key) {
    // The result length is end - start, so end is exclusive. If end is less than start, the array
    // allocation throws NegativeArraySizeException; if end runs past the table, the loop throws
    // ArrayIndexOutOfBoundsException.
    char[] destChars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      // The short is widened to int with sign extension before the XOR, and the char cast keeps
      // only the low 16 bits. For example, an entry of 5 with key 3 gives 5 ^ 3 = 6, which is the
      // character with code 6. Negative entries decode the same way once the value wraps around
      // into the 16-bit range.
      destChars[index] = (char) (encodedChars[start + index] ^ key);
    }
    return new String(destChars);
  }

  /**
   * Decodes a new string on every call. Nothing is cached, so repeated callers pay for the decode
   * each time.
   */
  public static String getVersionTagValue() {
    return decodeString(2104, 2114, 5598);
  }

  static {
    // Runs once, when the class is first used, and finishes before any static method body can run.
    // Every method can therefore rely on these fields being set.
    md5Seed = decodeString(2709, 2716, 5165);
    androidIdValue = decodeString(2716, 2735, 6357);
    brand = decodeString(2735, 2741, 2977);
    model = decodeString(2741, 2752, 399);
    manufacturer = decodeString(2752, 2759, 1676);
    imei = decodeString(2759, 2764, 5675);
    imsi = decodeString(2764, 2769, 6832);
    romVersion = decodeString(2769, 2792, 5740);
    cpuAbi = decodeString(2792, 2833, 7709);
    kernelVersion = decodeString(2833, 2846, 2208);
    buildTag = decodeString(2846, 2856, 4816);
    // The lock must be a real object before readPrefString or putPrefString synchronize on it,
    // because synchronizing on null throws NullPointerException.
    prefsLock = new Object();
    versionPattern = Pattern.compile(decodeString(0, 14, 3154));
    // The build fields start empty rather than null, so callers can concatenate or compare them
    // before collectDeviceInfo has ever run.
    sdkCodename = EMPTY_STRING;
    bootloader = EMPTY_STRING;
    hardware = EMPTY_STRING;
    platform = EMPTY_STRING;
    radioVersion = EMPTY_STRING;
    fingerprint = EMPTY_STRING;
    buildVersion = EMPTY_STRING;
    boardName = EMPTY_STRING;
    productName = EMPTY_STRING;
    deviceSerial = EMPTY_STRING;
    displayId = EMPTY_STRING;
    processName = EMPTY_STRING;
  }

  /**
   * Looks up one decoded meta-data key in this package's manifest. Flag 128 is
   * PackageManager.GET_META_DATA; without it, applicationInfo.metaData comes back null. Any
   * failure, a missing package included, ends in the empty catch, so the only results are trimmed
   * text or null.
   */
  public static String getManifestMetaValue(Context context) {
    try {
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
      if (applicationInfo != null) {
        Bundle metaData = applicationInfo.metaData;
        if (metaData != null) {
          // Bundle.get accepts a value of any type, so numeric or boolean meta-data is turned into
          // text by toString and then trimmed of surrounding whitespace.
          Object keyObj = metaData.get(decodeString(14, 27, 906));
          if (keyObj != null) {
            String valueStr = keyObj.toString();
            if (valueStr != null) {
              return valueStr.trim();
            } else {
              if (DebugFlags.enabled) {
                Logger2.infoFormat(decodeString(27, 40, 5640),
                    decodeString(40, 104, 7721));
              }
            }
          }
        }
      }
    } catch (Throwable th) {
    }
    return null;
  }

  /**
   * It catches Throwable, not just ClassNotFoundException, so linkage errors and
   * static-initializer errors in the loaded class also give null. collectDeviceInfo depends on
   * this behaviour to skip any class that cannot load without stopping.
   */
  private static Class<?> loadClassOrNull(String className) {
    Class<?> result = null;
    try {
      return Class.forName(className);
    } catch (Throwable th) {
      return result;
    }
  }

  /**
   * Calls an optional helper class entirely by reflection, so this class compiles and runs without
   * it. The first method takes a Context and is invoked with the Class object as receiver, which
   * Method.invoke ignores for a static method. Its return value then becomes the receiver of the
   * second method, which takes no arguments. A null context, a missing class or method, a null
   * instance or a non-String result all leave the result null.
   */
  public static String getOaidFromSdk(Context context) {
    String oaidValue = null;
    if (context != null) {
      // The application context is handed to the helper instead of the caller's context, so the
      // helper never holds on to a short-lived activity.
      Context applicationContext = context.getApplicationContext();
      try {
        Class<?> oaidHelperClass = Class.forName(decodeString(104, 140, 3887));
        Method getOaidMethod = oaidHelperClass.getMethod(decodeString(140, 151, 6926), Context.class);
        if (getOaidMethod != null) {
          Object helperInstance = getOaidMethod.invoke(oaidHelperClass, applicationContext);
          if (helperInstance != null) {
            Method getOAIDMethod = oaidHelperClass.getMethod(decodeString(151, 165, 4099));
            if (getOAIDMethod != null) {
              Object oaidObj = getOAIDMethod.invoke(helperInstance);
              if (oaidObj != null && (oaidObj instanceof String)) {
                oaidValue = (String) oaidObj;
              }
            }
          }
        }
      } catch (Throwable th) {
      }
    }
    return oaidValue;
  }

  public static String getScreenSizeType(Context context) {
    String tag = decodeString(165, 186, 8131);
    String appName = decodeString(186, 193, 7153);
    String unknown = decodeString(193, 198, 5874);

    // A null context returns the same decoded value as a normal or small screen, while an
    // exception returns null. Callers therefore see three outcomes: the large label, the other
    // label, or null.
    if (context == null) {
      return unknown;
    }

    String largeType = decodeString(198, 204, 261);
    try {
      Configuration config = context.getResources().getConfiguration();
      // The mask 15 is Configuration.SCREENLAYOUT_SIZE_MASK, and the size values 3 and 4 are the
      // large and xlarge classes. For example, screenLayout 0x23 masks to 3 and returns largeType,
      // while 0x12 masks to 2, the normal class, and returns the unknown value.
      int screenLayoutSize = config.screenLayout & 15;

      if (screenLayoutSize >= 3) {
        return largeType;
      }
      return unknown;
    } catch (Exception ex) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, ex);
        return null;
      }
      Log.e(appName, tag + ex);
      CrashReporter.reportError(context, ex);
      return null;
    } catch (Throwable err) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, err);
        return null;
      }
      Log.e(appName, tag + err);
      CrashReporter.reportError(context, err);
      return null;
    }
  }


  public static String getScreenResolution(Context context) {
    String message = decodeString(204, 232, 5876);
    String logTag = decodeString(232, 239, 600);
    if (context == null) {
      return EMPTY_STRING;
    }

    try {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      // The system service name is decoded and the result is cast to WindowManager. A service of
      // another type would throw ClassCastException, which is caught and gives an empty string.
      Object obj = context.getSystemService(decodeString(239, 245, 4464));
      if (obj == null) {
        return EMPTY_STRING;
      }
      WindowManager windowManager = (WindowManager) obj;
      Display defaultDisplay = windowManager.getDefaultDisplay();
      defaultDisplay.getMetrics(displayMetrics);
      int widthPx = displayMetrics.widthPixels;
      StringBuilder sb = new StringBuilder();
      // Height comes first, then a one-character decoded separator, then width. A 1080 by 2340
      // portrait display gives 2340, the separator, then 1080. The metrics follow the current
      // orientation, so rotating the device swaps the two numbers.
      sb.append(String.valueOf(displayMetrics.heightPixels));
      sb.append(decodeString(245, 246, 3740));
      sb.append(String.valueOf(widthPx));
      return sb.toString();
    } catch (Exception ex) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + ex);
      }
      CrashReporter.reportError(context, ex);
      return EMPTY_STRING;
    } catch (Throwable th) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + th);
      }
      CrashReporter.reportError(context, th);
      return EMPTY_STRING;
    }
  }

  public static String getFileMd5(File file) {
    String logMsg = decodeString(246, 264, 1203);
    String logTag = decodeString(264, 271, 887);
    try {
      // The file is read in 1024-byte chunks, so memory use stays fixed however large the file is.
      byte[] buffer = new byte[1024];
      MessageDigest md5Digest;
      try {
        // A path that is not a regular file, such as a directory or a missing path, returns an
        // empty string. An I/O or algorithm failure during hashing returns null, so the two
        // results mean different things to a caller.
        if (!file.isFile()) {
          return EMPTY_STRING;
        }
        // The algorithm name is decoded. If MessageDigest does not support it,
        // NoSuchAlgorithmException lands in the catch below and the method returns null.
        md5Digest = MessageDigest.getInstance(decodeString(271, 274, 6377));
        FileInputStream inputStream = new FileInputStream(file);
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer, 0, 1024)) != -1)
        {
          md5Digest.update(buffer, 0, bytesRead);
        }
        inputStream.close();
      } catch (Exception e) {
        return null;
      }

      try {
        // Signum 1 makes the digest a non-negative number even when its first bit is set, so
        // formatting never produces a minus sign. Whether leading zero digits are kept depends on
        // the decoded format string.
        BigInteger bigInt = new BigInteger(1, md5Digest.digest());
        String format = decodeString(274, 281, 4109);
        return String.format(format, bigInt);
      } catch (Exception e2) {
        if (DebugFlags.enabled) {
          Log.e(logTag, logMsg + e2);
        }
        return null;
      }
    } catch (Throwable th) {
      if (DebugFlags.enabled) {
        Log.e(logTag, logMsg + th);
        return null;
      }
      return null;
    }
  }

  /**
   * Reads one decoded property and lowercases it with the default locale. Only when the text
   * contains a decoded marker does it split on a one-character decoded separator, which
   * String.split treats as a regular expression, and return the third piece. A missing property
   * throws NullPointerException and fewer than three pieces throws ArrayIndexOutOfBoundsException;
   * both are caught and give null.
   */
  private static String getVersionFromProperties(Properties properties) {
    try {
      String propertyValue = properties.getProperty(decodeString(281, 300, 274));
      String lowerValue = propertyValue.toLowerCase(Locale.getDefault());
      if (lowerValue.contains(decodeString(300, 308, 8397))) {
        String splitString = decodeString(308, 309, 4656);
        return lowerValue.split(splitString)[2];
      }
      return null;
    } catch (Exception ex) {
      return null;
    }
  }

  /**
   * The values 7936 and 7937 are the OpenGL ES constants GL_VENDOR and GL_RENDERER, so a
   * successful call returns the vendor at index 0 and the renderer at index 1. Any failure returns
   * a zero-length array instead, so callers must check the length before reading either index.
   */
  public static String[] getGlInfo(GL10 gl) {
    String formatStr = decodeString(309, 340, 5920);
    String appName = decodeString(340, 347, 5330);
    String[] result = new String[2];

    try {
      String vendor = gl.glGetString(7936);
      String renderer = gl.glGetString(7937);
      result[0] = vendor;
      result[1] = renderer;
      return result;
    } catch (Exception ex) {
      if (!DebugFlags.enabled) {
        return new String[0];
      }
      Log.e(appName, formatStr + ex);
      return new String[0];
    } catch (Throwable err) {
      if (!DebugFlags.enabled) {
        return new String[0];
      }
      Log.e(appName, formatStr + err);
      return new String[0];
    }
  }

  /**
   * Reads one decoded key through readPrefString, so which file is consulted depends on whether
   * the caller runs in the main process. A missing entry gives null, the same result as a failure.
   */
  public static String getStoredDeviceId(Context context) {
    String message = decodeString(347, 369, 2677);
    String logTag = decodeString(369, 376, 3515);
    if (context == null) {
      return null;
    }

    try {
      String key = decodeString(376, 387, 4691);
      String value = readPrefString(context, key);
      return value;
    } catch (Exception ex) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + ex);
      }
      CrashReporter.reportError(context, ex);
      return null;
    } catch (Throwable th) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + th);
      }
      CrashReporter.reportError(context, th);
      return null;
    }
  }

  public static Locale getSystemLocale(Context context) {
    String message = decodeString(387, 403, 7006);
    String logTag = decodeString(403, 410, 7003);
    Locale result = null;
    if (context == null) {
      return null;
    }

    try {
      try {
        // setToDefaults resets the new Configuration, and Settings.System.getConfiguration then
        // copies the stored system values into it, the locale included.
        Configuration config = new Configuration();
        config.setToDefaults();
        Settings.System.getConfiguration(context.getContentResolver(), config);
        result = config.locale;
      } catch (Exception ex) {
        if (DebugFlags.enabled) {
          Log.e(logTag, decodeString(410, 448, 8897) + ex);
        }
      }
      return result == null ? Locale.getDefault() : result;
    } catch (Exception ex2) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + ex2);
      }
      CrashReporter.reportError(context, ex2);
      return null;
    } catch (Throwable th) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + th);
      }
      CrashReporter.reportError(context, th);
      return null;
    }
  }

  /**
   * There are three outcomes. A null context, a missing service or any exception gives null. An
   * empty string means the decoded permission is not granted. Otherwise the method returns
   * whatever WifiInfo.getMacAddress reports.
   */
  public static String getWifiMacAddress(Context context) {
    String message = decodeString(448, 461, 5405);
    String logTag = decodeString(461, 468, 9201);
    if (context == null) {
      return null;
    }

    try {
      Object serviceObj = context.getSystemService(decodeString(468, 472, 8552));
      if (serviceObj == null) {
        return null;
      }

      WifiManager wifiManager = (WifiManager) serviceObj;
      if (hasPermission(context, decodeString(472, 508, 8295))) {
        // getConnectionInfo can return null. The NullPointerException that follows is caught
        // below, and the method then returns null.
        WifiInfo connInfo = wifiManager.getConnectionInfo();
        return connInfo.getMacAddress();
      }

      if (DebugFlags.enabled) {
        Log.e(logTag, decodeString(508, 585, 6409));
      }
      return EMPTY_STRING;
    } catch (Exception ex) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + ex);
      }
      CrashReporter.reportError(context, ex);
      return null;
    } catch (Throwable th) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + th);
      }
      CrashReporter.reportError(context, th);
      return null;
    }
  }

  // Secondary processes read from a preferences file prefixed with their own process key.
  public static String readPrefString(Context context, String key) {
    try {
      // Holds the same lock as putPrefString, so a read cannot see a write made through this class
      // while that write is only half done.
      synchronized (prefsLock) {
        if (context == null || TextUtils.isEmpty(key)) {
          return null;
        } else {
          SharedPreferences prefs = null;
          String sharedPrefsName = null;
          String masterPrefsName = decodeString(585, 604, 957);
          // The main process uses one fixed file name. Every other process gets its own file named
          // processKey, separator, suffix, so values written in one process are invisible to
          // another. putPrefString decodes its own name pieces, and the two sets must decode to
          // the same names for a saved value to be read back here.
          if (isMainProcess(context)) {
            Context appContext = context.getApplicationContext();
            // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
            prefs = appContext.getSharedPreferences(masterPrefsName, 0);
          } else {
            String processKey = IdentityProvider.getProcessKey(context);
            String separator = decodeString(604, 605, 3626);
            String suffix = decodeString(605, 624, 8277);
            sharedPrefsName = processKey + separator + suffix;
            Context appContext2 = context.getApplicationContext();
            prefs = appContext2.getSharedPreferences(sharedPrefsName, 0);
          }
          // A missing key returns null. Because the whole body is wrapped in a Throwable catch, a
          // failure in IdentityProvider or in the preference lookup also gives null.
          return prefs != null ? prefs.getString(key, null) : null;
        }
      }
    } catch (Throwable throwable) {
      return null;
    }
  }

  public static String[] getNetworkTypeInfo(Context context) {
    String message = decodeString(624, 653, 9085);
    String logTag = decodeString(653, 660, 9427);
    // The result always has two elements. Index 0 holds the connection label and index 1 the
    // mobile subtype name; both stay empty when nothing is known.
    String[] result = new String[]{EMPTY_STRING, EMPTY_STRING};

    if (context == null) {
      return result;
    }

    try {
      // Without the decoded permission the method returns both empty entries and never touches
      // ConnectivityManager.
      if (!hasPermission(context, decodeString(660, 699, 5405))) {
        result[0] = EMPTY_STRING;
        return result;
      }

      Object connectivityService = context.getSystemService(decodeString(699, 711, 7499));
      if (connectivityService == null) {
        result[0] = EMPTY_STRING;
        return result;
      }

      ConnectivityManager connManager = (ConnectivityManager) connectivityService;
      // Network type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Wi-Fi is
      // checked first, so when both are connected only the Wi-Fi label is reported and index 1
      // stays empty.
      NetworkInfo wifiInfo = connManager.getNetworkInfo(1);

      if (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED) {
        NetworkInfo mobileInfo = connManager.getNetworkInfo(0);
        // For example, with Wi-Fi off and mobile data connected over LTE, index 0 gets the mobile
        // label and index 1 gets the subtype name, such as LTE.
        if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
          result[0] = decodeString(716, 721, 2476);
          result[1] = mobileInfo.getSubtypeName();
          return result;
        } else {
          return result;
        }
      } else {
        result[0] = decodeString(711, 716, 6516);
        return result;
      }
    } catch (Exception ex) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + ex);
      }
      CrashReporter.reportError(context, ex);
    } catch (Throwable th) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + th);
      }
      CrashReporter.reportError(context, th);
    }
    // After an exception, the array is returned in whatever state it had reached, so index 0 may
    // already hold a label.
    return result;
  }

  public static String getOperatorName(Context context) {
    String message = decodeString(721, 747, 3775);
    String logTag = decodeString(747, 754, 7175);
    if (context == null) {
      return null;
    }
    try {
      Object telephonyObj = context.getSystemService(decodeString(754, 759, 8851));
      // The cast runs before the null and permission checks. Casting null is legal, so a missing
      // service passes the cast and is caught by the null check, which returns an empty string.
      TelephonyManager telephonyManager = (TelephonyManager) telephonyObj;
      // Without the decoded permission the operator name is never read and an empty string is
      // returned. Exceptions also give an empty string; only a null context gives null.
      if (!hasPermission(context, decodeString(759, 794, 3605))) {
        return EMPTY_STRING;
      }
      if (telephonyManager == null) {
        return EMPTY_STRING;
      }
      String net = telephonyManager.getNetworkOperatorName();
      return net;
    } catch (Exception ex) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, ex);
        return EMPTY_STRING;
      }
      Log.e(logTag, message + ex);
      CrashReporter.reportError(context, ex);
      return EMPTY_STRING;
    } catch (Throwable err) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, err);
        return EMPTY_STRING;
      }
      Log.e(logTag, message + err);
      CrashReporter.reportError(context, err);
      return EMPTY_STRING;
    }
  }

  /**
   * Reads a stored value only when the decoded feature flag is on and the API level is above 28,
   * which means Android 10 and later. Otherwise, or when the read fails, the method returns null.
   * A present file without the key returns an empty string, so callers must treat null and empty
   * as separate cases. A null context fails inside the try and also gives null.
   */
  public static String getStoredOaid(Context context) {
    boolean supported = FeatureFlags.isEnabled(decodeString(794, 812, 4052));
    String result = null;
    if (supported && Build.VERSION.SDK_INT > 28) {
      try {
        String oaidPref = decodeString(812, 825, 9130);
        SharedPreferences prefs = context.getSharedPreferences(oaidPref, 0);
        if (prefs != null) {
          String key = decodeString(825, 856, 1403);
          result = prefs.getString(key, EMPTY_STRING);
        }
      } catch (Throwable badPref) {
      }
    }
    return result;
  }

  /**
   * Calls TelephonyManager.getNetworkOperator without any permission check. A null context, a
   * missing service or a failure all return the same decoded fallback value rather than null.
   */
  public static String getNetworkOperatorCode(Context context) {
    String message = decodeString(856, 878, 2651);
    String logTag = decodeString(878, 885, 9286);
    String unknown = decodeString(885, 892, 4663);
    if (context == null) {
      return unknown;
    }
    try {
      Object telephonyObj = context.getSystemService(decodeString(892, 897, 1667));
      TelephonyManager telephonyManager = (TelephonyManager) telephonyObj;
      if (telephonyManager == null) {
        return unknown;
      }
      String operatorCode = telephonyManager.getNetworkOperator();
      return operatorCode;
    } catch (Exception ex) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + ex);
      }
      CrashReporter.reportError(context, ex);
      return unknown;
    } catch (Throwable th) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + th);
      }
      CrashReporter.reportError(context, th);
      return unknown;
    }
  }

  /**
   * Makes the same getNetworkOperator call as getNetworkOperatorCode, but only when the decoded
   * permission is granted. Without the permission, or for a null context or missing service, it
   * returns null.
   */
  public static String getSimOperator(Context context) {
    String message = decodeString(897, 926, 4877);
    String logTag = decodeString(926, 933, 8607);
    String result = null;
    if (context == null) {
      return null;
    }
    try {
      Object telephonyObj = context.getSystemService(decodeString(933, 938, 9458));
      TelephonyManager telephonyManager = (TelephonyManager) telephonyObj;
      if (telephonyManager == null) {
        return null;
      }
      if (hasPermission(context, decodeString(938, 973, 3684))) {
        result = telephonyManager.getNetworkOperator();
      }
      return result;
    } catch (Exception ex) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, ex);
        return null;
      }
      Log.e(logTag, message + ex);
      CrashReporter.reportError(context, ex);
      return null;
    } catch (Throwable th) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, th);
        return null;
      }
      Log.e(logTag, message + th);
      CrashReporter.reportError(context, th);
      return null;
    }
  }

  /**
   * Returns a short decoded label chosen by which marker the system build properties carry, not
   * the version text itself. The checks run in order and the first hit wins: a non-empty decoded
   * property, then a decoded public method on Build, then the property read by getPropertyValue.
   * If none match, the result is the first property's value, which is then null or empty.
   */
  public static String getRomVersion(Context context) {
    String message = decodeString(973, 994, 2100);
    String logTag = decodeString(994, 1001, 4304);
    String result = null;
    if (context == null) {
      return null;
    }
    try {
      // loadBuildProperties returns an empty Properties when the file cannot be read. The property
      // checks below then all miss, and only the Build method check can still pick a label.
      Properties buildProps = loadBuildProperties();
      try {
        String key = decodeString(1001, 1024, 2803);
        String value = buildProps.getProperty(key);
        if (!TextUtils.isEmpty(value)) {
          result = decodeString(1034, 1038, 5642);
        } else if (hasNativeBuildProperty()) {
          String nativeVal = decodeString(1024, 1029, 8912);
          result = nativeVal;
        } else {
          String propVal = getPropertyValue(buildProps);
          if (!TextUtils.isEmpty(propVal)) {
            result = decodeString(1029, 1034, 9455);
          } else {
            result = value;
          }
        }
      } catch (Exception ex) {
        // A failure during the checks is reported, but the method still returns result, which may
        // still be null.
        CrashReporter.reportError(context, ex);
      }
      return result;
    } catch (Exception ex2) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, ex2);
        return null;
      }
      Log.e(logTag, message + ex2);
      CrashReporter.reportError(context, ex2);
      return null;
    } catch (Throwable th) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, th);
        return null;
      }
      Log.e(logTag, message + th);
      CrashReporter.reportError(context, th);
      return null;
    }
  }

  /**
   * Uses the same three-step probe as getRomVersion but returns real text rather than a label. It
   * returns the first property's own value, else the piece extracted by getVersionFromProperties
   * when Build has the decoded method, else the property read by getPropertyValue. Any of these
   * branches can return null.
   */
  public static String getRomVersionName(Context context) {
    String message = decodeString(1038, 1062, 6482);
    String logTag = decodeString(1062, 1069, 9494);
    String result = null;
    if (context == null) {
      return null;
    }
    try {
      Properties buildProps = loadBuildProperties();
      try {
        String key = decodeString(1069, 1092, 6810);
        String value = buildProps.getProperty(key);
        if (!TextUtils.isEmpty(value)) {
          result = value;
        } else {
          boolean nativeCheck = hasNativeBuildProperty();
          if (nativeCheck) {
            String version = getVersionFromProperties(buildProps);
            result = version;
          } else {
            String propVal = getPropertyValue(buildProps);
            result = propVal;
          }
        }
      } catch (Exception ex) {
        CrashReporter.reportError(context, ex);
      }
      return result;
    } catch (Exception ex2) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, ex2);
        return null;
      }
      Log.e(logTag, message + ex2);
      CrashReporter.reportError(context, ex2);
      return null;
    } catch (Throwable th) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, th);
        return null;
      }
      Log.e(logTag, message + th);
      CrashReporter.reportError(context, th);
      return null;
    }
  }

  /**
   * Loads a class named by a decoded string and calls its static two-String method with key and
   * fallback. If the class or the method is missing, the call throws, or the result is not a
   * String, the caller's fallback is returned unchanged.
   */
  public static String getSystemProperty(String key, String fallback) {
    String result = fallback;
    try {
      String className = decodeString(1092, 1119, 6278);
      Class<?> systemPropsClass = Class.forName(className);
      String methodName = decodeString(1119, 1122, 3817);
      Method getMethod = systemPropsClass.getMethod(methodName, String.class, String.class);
      Object invokeResult = getMethod.invoke(null, key, fallback);
      String resultStr = (String) invokeResult;
      return resultStr;
    } catch (Throwable th) {
      return result;
    }
  }

  /**
   * Returns 0 when the application info cannot be read, a null context included. A result of 0
   * therefore means unknown, not a real API level.
   */
  public static int getTargetSdkVersion(Context context) {
    int sdkVersion = 0;
    try {
      ApplicationInfo appInfo = context.getApplicationInfo();
      int targetSdk = appInfo.targetSdkVersion;
      sdkVersion = targetSdk;
      return sdkVersion;
    } catch (Throwable th) {
    }
    return sdkVersion;
  }

  /**
   * Reads through ClockStore with a null default, so a missing key and a caught failure both give
   * null. Only Exception is caught, so an Error reaches the caller.
   */
  public static String getStoredAppKey(Context context) {
    String result = null;
    if (context != null) {
      try {
        Context applicationContext = context.getApplicationContext();
        String key = decodeString(1122, 1126, 6969);
        result = ClockStore.getString(applicationContext, key, null);
      } catch (Exception ex) {
        CrashReporter.reportError(context, ex);
      }
    }
    return result;
  }

  /**
   * Unlike its neighbours, this method has no null check and no try block, so a null context
   * throws NullPointerException to the caller. A missing key returns an empty string.
   */
  public static String getStoredPrefValue(Context context) {
    Context applicationContext = context.getApplicationContext();
    String prefFile = decodeString(1126, 1139, 2985);
    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(prefFile, 0);
    if (sharedPreferences != null) {
      String storedKey = decodeString(1139, 1149, 519);
      String value = sharedPreferences.getString(storedKey, EMPTY_STRING);
      return value;
    } else {
      return EMPTY_STRING;
    }
  }

  public static String getStoredChannel(Context context) {
    String result = null;
    if (context != null) {
      try {
        Context appContext = context.getApplicationContext();
        String key = decodeString(1149, 1155, 6887);
        result = ClockStore.getString(appContext, key, null);
      } catch (Exception ex) {
        CrashReporter.reportError(context, ex);
      }
    }
    return result;
  }

  /**
   * Treats an empty property the same as a missing one and returns null for both. This lets
   * getRomVersion and getRomVersionName test the result with a single TextUtils.isEmpty call.
   */
  private static String getPropertyValue(Properties buildProps) {
    try {
      String key = decodeString(1155, 1171, 9090);
      String value = buildProps.getProperty(key);
      if (!TextUtils.isEmpty(value)) {
        return value;
      }
    } catch (Throwable th) {
    }
    return null;
  }


  /**
   * Asks ReportManager for the serial only while AppConstants.isDisabled reports false; otherwise
   * it returns null without touching the reporter. A null context throws before that check is
   * reached.
   */
  public static String getSerialFromClient(Context context) {
    Context appContext = context.getApplicationContext();
    if (!AppConstants.isDisabled(appContext)) {
      return ReportManager.getInstance(appContext).getReporter().getSerial();
    }
    return null;
  }

  public static String md5(String input) {
    String label = decodeString(1171, 1180, 6177);
    String label2 = decodeString(1180, 1187, 7618);
    if (input == null) {
      return null;
    }
    try {
      try {
        // getBytes uses the platform default charset, so for non-ASCII input the digest depends on
        // that charset.
        byte[] inputBytes = input.getBytes();
        MessageDigest digest = MessageDigest.getInstance(decodeString(1187, 1190, 8272));
        digest.reset();
        digest.update(inputBytes);
        byte[] hashBytes = digest.digest();
        StringBuffer buffer = new StringBuffer();
        // Each byte is formatted on its own with a decoded format string, and the pieces are
        // appended in digest order.
        for (int index = 0; index < hashBytes.length; index++) {
          buffer.append(String.format(decodeString(1190, 1194, 9359), Byte.valueOf(hashBytes[index])));
        }
        return buffer.toString();
      } catch (Exception hashEx) {
        try {
          // If hashing fails, the caller gets back the input with every match of a decoded regular
          // expression removed. The result is then different in kind from a digest, but it is not
          // null.
          return input.replaceAll(decodeString(1194, 1218, 5463), "");
        } catch (Exception replaceEx) {
          if (DebugFlags.enabled) {
            Log.e(label2, label + replaceEx);
          }
          return null;
        }
      }
    } catch (Throwable th) {
      if (DebugFlags.enabled) {
        Log.e(label2, label + th);
      }
      return null;
    }
  }

  /**
   * Flag 1 is PackageManager.GET_ACTIVITIES. Whether the lookup succeeds is the answer:
   * NameNotFoundException, a null package name or any other Throwable all give false.
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    boolean result = false;
    if (context == null) {
      return false;
    }
    try {
      PackageManager pm = context.getPackageManager();
      pm.getPackageInfo(packageName, 1);
      result = true;
    } catch (Throwable th) {
    }
    return result;
  }

  /**
   * Integer.toHexString receives a sign-extended byte, so a negative byte produces eight digits
   * and only the last two are kept. A one-digit result gets a decoded one-character prefix. For
   * example, bytes {0x0A, -1} give the prefix and A, then a colon, then FF, because -1 becomes
   * ffffffff and is cut down to ff.
   */
  private static String bytesToHexColon(byte[] bytes) {
    StringBuilder sb = new StringBuilder(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++) {
      String hex = Integer.toHexString(bytes[i]);
      int l = hex.length();
      if (l == 1) {
        hex = decodeString(1218, 1219, 9217) + hex;
      }
      // l still holds the length from before any padding, so a value that was just padded is never
      // cut.
      if (l > 2) {
        hex = hex.substring(l - 2, l);
      }
      sb.append(hex.toUpperCase());
      // A colon goes between bytes but not after the last one, and an empty array gives an empty
      // string.
      if (i < bytes.length - 1) {
        sb.append(':');
      }
    }
    return sb.toString();
  }

  /**
   * Looks exactly one level up the class hierarchy. It returns true only when the direct
   * superclass of the application object's class has the decoded name, so a deeper subclass gives
   * false. An Exception gives false, while an Error reaches the caller.
   */
  public static boolean isCustomApplication(Context context) {
    boolean result = false;
    try {
      Context appContext = context.getApplicationContext();
      Class appClass = appContext.getClass();
      Class superClass = appClass.getSuperclass();
      String superClassName = superClass.getName();
      if (!TextUtils.isEmpty(superClassName)) {
        String targetName = decodeString(1219, 1242, 813);
        if (superClassName.equals(targetName)) {
          result = true;
        }
      }
    } catch (Exception ex) {
    }
    return result;
  }

  /**
   * Masking with 255 turns a signed byte into 0..255, so each byte yields one or two lowercase hex
   * digits, and a decoded one-character prefix goes before a single digit. For example, -1 masks
   * to 255 and appends ff, while 5 appends the prefix and then 5.
   */
  private static String bytesToHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < bytes.length; i++) {
      String hex = Integer.toHexString(bytes[i] & 255);
      if (hex.length() == 1) {
        sb.append(decodeString(1242, 1243, 5620));
      }
      sb.append(hex);
    }
    return sb.toString();
  }

  public static boolean isDebuggable(Context context) {
    boolean debuggable = false;
    if (context == null) {
      return false;
    }
    try {
      ApplicationInfo appInfo = context.getApplicationInfo();
      int flags = appInfo.flags;
      // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, which is set when the app is built or declared
      // debuggable.
      return (flags & 2) != 0;
    } catch (Exception ex) {
      CrashReporter.reportError(context, ex);
      return debuggable;
    }
  }

  /**
   * getActivityInfo throws NameNotFoundException for an activity that is not declared, which gives
   * false. Any other exception, including one from a null context, reaches the caller. className
   * must be the full class name, because ComponentName does not expand a leading dot.
   */
  public static boolean isActivityDeclared(Context context, String className) {
    try {
      Context appContext = context.getApplicationContext();
      String packageName = appContext.getPackageName();
      ComponentName componentName = new ComponentName(packageName, className);
      Context appContext2 = context.getApplicationContext();
      PackageManager packageManager = appContext2.getPackageManager();
      packageManager.getActivityInfo(componentName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException nfe) {
      return false;
    }
  }

  /**
   * Build.class.getMethod finds only public methods, inherited ones included. True means a method
   * with the decoded name and no parameters exists on this platform build.
   */
  private static boolean hasNativeBuildProperty() {
    boolean result = false;
    try {
      String methodName = decodeString(1243, 1254, 11835);
      Build.class.getMethod(methodName, new Class[0]);
      result = true;
    } catch (Exception ex) {
    }
    return result;
  }

  public static boolean hasIntentHandler(Context context, String pathSegment) {
    boolean result = false;
    try {
      Intent intent = new Intent();
      String action = decodeString(1254, 1280, 4350);
      intent.setAction(action);
      String category1 = decodeString(1280, 1311, 2269);
      intent.addCategory(category1);
      String category2 = decodeString(1311, 1344, 4704);
      intent.addCategory(category2);
      String scheme = decodeString(1344, 1351, 354);
      String host = decodeString(1351, 1352, 6909);
      // The URI is built from a decoded prefix, pathSegment exactly as given, and a decoded
      // one-character suffix. pathSegment is not escaped, so characters that have a meaning in a
      // URI change how it parses.
      String uriString = scheme + pathSegment + host;
      Uri data = Uri.parse(uriString);
      intent.setData(data);
      Context appContext = context.getApplicationContext();
      PackageManager pm = appContext.getPackageManager();
      // Flag 64 is PackageManager.GET_RESOLVED_FILTER. Matches from other apps are skipped, so
      // only an activity in this package counts, and the loop stops at the first one it finds.
      List<ResolveInfo> handlers = pm.queryIntentActivities(intent, 64);
      int count = handlers.size();
      if (count > 0) {
        java.util.Iterator<ResolveInfo> iterator = handlers.iterator();
        while (iterator.hasNext()) {
          ResolveInfo resolveInfo = iterator.next();
          ActivityInfo activityInfo = resolveInfo.activityInfo;
          if (activityInfo != null) {
            String actualPackage = activityInfo.packageName;
            Context appContext2 = context.getApplicationContext();
            String expectedPackage = appContext2.getPackageName();
            if (actualPackage.equals(expectedPackage)) {
              result = true;
              break;
            }
          }
        }
      }
    } catch (Throwable th) {
    }
    return result;
  }

  /**
   * An app's main process is the one whose name is exactly its package name, so a secondary
   * process, such as the package name plus a colon suffix, fails the equality check. Empty or
   * unavailable names and any exception also give false, which sends readPrefString and
   * putPrefString to the per-process file.
   */
  public static boolean isMainProcess(Context context) {
    boolean isMain = false;
    try {
      String processName = IdentityProvider.getProcessName(context);
      Context appContext = context.getApplicationContext();
      String packageName = appContext.getPackageName();
      if (!TextUtils.isEmpty(processName) && !TextUtils.isEmpty(packageName) && processName.equals(packageName)) {
        isMain = true;
      }
    } catch (Exception e) {
    }
    return isMain;
  }

  /**
   * Only NameNotFoundException is caught, and a null context throws before the try is entered. Any
   * non-null value stored under key counts, whatever its type.
   */
  public static boolean hasMetaData(Context context, String key) {
    Context appContext = context.getApplicationContext();
    PackageManager packageManager = appContext.getPackageManager();
    try {
      Context appContext2 = context.getApplicationContext();
      String packageName = appContext2.getPackageName();
      ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 128);
      if (appInfo != null) {

        Bundle metaData = appInfo.metaData;

        if (metaData != null && metaData.get(key) != null) {
          return true;
        }
      }
    } catch (PackageManager.NameNotFoundException nfe) {
    }
    return false;
  }

  /**
   * Compares the current external storage state with one decoded state string. Any failure,
   * including a null state, leaves the result false.
   */
  public static boolean isExternalStorageMounted() {
    boolean mounted = false;
    try {
      String storageState = Environment.getExternalStorageState();
      String state = decodeString(1352, 1359, 2489);
      mounted = storageState.equals(state);
    } catch (Throwable th) {
    }
    return mounted;
  }

  /**
   * Only ClassNotFoundException is caught, so other errors from Class.forName, such as a failing
   * static initializer, reach the caller, unlike with loadClassOrNull. forName also initializes
   * the class, so this check runs the class's static code.
   */
  public static boolean isClassAvailable(String className) {
    try {
      Class.forName(className);
      return true;
    } catch (ClassNotFoundException ex) {
      return false;
    }
  }

  /**
   * Returns capture group 1 of the first match of versionPattern found anywhere in the text. It
   * returns null for null input, for no match, and for a pattern without group 1, whose
   * IndexOutOfBoundsException is caught.
   */
  private static String extractVersionGroup(String tagValue) {
    if (tagValue == null) {
      return null;
    } else {
      try {
        Matcher matcher = versionPattern.matcher(tagValue);
        return matcher.find() ? matcher.group(1) : null;
      } catch (Throwable th) {
        return null;
      }
    }
  }

  public static boolean hasPermission(Context context, String permission) {
    boolean hasPermission = false;
    if (context == null) {
      return false;
    } else {
      // From API 23 on, the check calls a decoded method on a decoded class by reflection, with
      // context as receiver; a result of 0 is PackageManager.PERMISSION_GRANTED. A context that is
      // not an instance of that class, or any other reflection failure, is reported and treated as
      // denied.
      if (Build.VERSION.SDK_INT >= 23) {
        try {
          String classPath = decodeString(1359, 1382, 9410);
          Class<?> contextClass = Class.forName(classPath);
          String methodName = decodeString(1382, 1401, 1501);
          Class[] paramTypes = new Class[]{String.class};
          Method checkMethod = contextClass.getMethod(methodName, paramTypes);
          Object result = checkMethod.invoke(context, permission);
          int permResult = ((Integer) result).intValue();
          if (permResult != 0) {
            return hasPermission;
          }
        } catch (Exception e) {
          CrashReporter.reportError(context, e);
          return hasPermission;
        }
      } else {
        // Below API 23 the package manager answers for this package. This branch has no try block,
        // so an exception from it reaches the caller.
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        int result = packageManager.checkPermission(permission, packageName);
        if (result != 0) {
          return hasPermission;
        }
      }
      // Reached only when the check that ran returned 0, meaning the permission is granted.
      return true;
    }
  }

  /**
   * Reads to the end of the stream in 1024-character chunks, using the default charset. The caller
   * still owns the stream and must close it, for example with closeQuietly.
   */
  private static String readStreamToString(InputStream stream) throws IOException {
    InputStreamReader reader = new InputStreamReader(stream);
    char[] buffer = new char[1024];
    StringWriter writer = new StringWriter();
    while (true) {
      int charsRead = reader.read(buffer);
      if (-1 == charsRead) {
        break;
      } else {
        writer.write(buffer, 0, charsRead);
      }
    }
    return writer.toString();
  }

  public static boolean hasResource(Context context, String resourceName, String resourceType) {
    boolean hasResource = false;
    try {
      Context appCtx = context.getApplicationContext();
      android.content.res.Resources resources = appCtx.getResources();
      Context appCtx2 = context.getApplicationContext();
      String packageName = appCtx2.getPackageName();
      int resourceId = resources.getIdentifier(resourceName, resourceType, packageName);
      // getIdentifier returns 0 when this package has no resource with that name and type, so only
      // a positive id gives true.
      if (resourceId > 0) {
        return true;
      } else {
        return hasResource;
      }
    } catch (Throwable th) {
      return hasResource;
    }
  }

  /**
   * Safe to call with null, and it swallows close failures, so it can sit in a finally block
   * without hiding an earlier exception.
   */
  private static void closeQuietly(InputStream stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (Exception ex) {
      }
    }
  }

  public static String sha1(String input) {
    String tag = decodeString(1401, 1422, 677);
    String appLabel = decodeString(1422, 1429, 7825);
    try {
      byte[] inputBytes = null;
      try {
        // A null input throws NullPointerException here. The catch turns it into null, with a
        // debug log.
        inputBytes = input.getBytes();
      } catch (Exception inputEx) {
        if (!DebugFlags.enabled) {
          return null;
        }
        Log.e(appLabel, tag + inputEx);
        return null;
      }
      try {
        MessageDigest sha1 = null;
        String algorithm = decodeString(1429, 1433, 2309);
        // The algorithm name is decoded; if it is not supported, the method returns null. On
        // success, bytesToHex turns the digest into lowercase hex text.
        sha1 = MessageDigest.getInstance(algorithm);
        sha1.update(inputBytes);
        byte[] hashBytes = sha1.digest();
        String hexString = bytesToHex(hashBytes);
        return hexString;
      } catch (Exception hashEx) {
        return null;
      }
    } catch (Throwable th) {
      if (!DebugFlags.enabled) {
        return null;
      }
      Log.e(appLabel, tag + th);
      return null;
    }
  }

  /**
   * Probes a series of classes named by decoded strings and builds a marker string: for each probe
   * that succeeds, one decoded character is appended, always in the same order. Selected static
   * fields or no-argument static methods of those classes fill the public build fields, each only
   * when its value is non-empty. Every probe is guarded on its own, so one missing class, field or
   * method never stops the probes after it.
   */
  public static void collectDeviceInfo() {
    StringBuffer deviceInfo = new StringBuffer();
    String separator = decodeString(1433, 1434, 11207);
    // The summary always begins with this character. Together with the unconditional append
    // further down, this means the summary is never empty.
    deviceInfo.append(separator);
    if (AppConstants.isDebugLogEnabled()) {
      String msg = decodeString(1434, 1453, 1449);
      ErrorLogUtil.log(2, msg);
    }

    String sdkCodenameValue = decodeString(1453, 1462, 4191);
    sdkCodename = sdkCodenameValue;

    // The serial from SerialProvider is stored in deviceSerial only when it is non-empty.
    String platformValue = SerialProvider.getSerial();

    if (!TextUtils.isEmpty(platformValue)) {
      deviceSerial = platformValue;
      if (AppConstants.isDebugLogEnabled()) {
        String logMsg = decodeString(1462, 1474, 12277) + platformValue;
        ErrorLogUtil.log(2, logMsg);
      }
    }

    String buildClassName = decodeString(1474, 1513, 4335);
    Class<?> buildClass = loadClassOrNull(buildClassName);
    String bootloaderField = decodeString(1513, 1524, 6575);
    // This one-character string has two jobs: it is the marker appended when the first class
    // loads, and further down it is the field name read from another class.
    String platformField = decodeString(1524, 1525, 6276);

    if (buildClass != null) {
      deviceInfo.append(platformField);
      try {
        Field bootloaderFieldObj = buildClass.getDeclaredField(bootloaderField);
        // Field.get ignores its argument for a static field, so passing the Class object works. An
        // instance field would throw instead, and the empty catch would swallow it.
        Object bootloaderObj = bootloaderFieldObj.get(buildClass);
        String bootloaderValue = (String) bootloaderObj;
        if (!TextUtils.isEmpty(bootloaderValue)) {
          bootloader = bootloaderValue;
          if (AppConstants.isDebugLogEnabled()) {
            String bootMsg = decodeString(1525, 1537, 1444) + bootloaderValue;
            ErrorLogUtil.log(2, bootMsg);
          }
        }
      } catch (Throwable th) {
      }
    }

    String buildClassName2 = decodeString(1537, 1551, 7861);
    Class<?> buildClass2 = loadClassOrNull(buildClassName2);
    if (buildClass2 != null) {
      deviceInfo.append(decodeString(1551, 1552, 2475));
      try {
        String productField = decodeString(1552, 1559, 2386);
        Field productFieldObj = buildClass2.getDeclaredField(productField);
        Object productObj = productFieldObj.get(buildClass2);
        String productValue = (String) productObj;
        if (!TextUtils.isEmpty(productValue)) {
          productName = productValue;
          if (AppConstants.isDebugLogEnabled()) {
            String prodMsg = decodeString(1559, 1572, 10698) + productValue;
            ErrorLogUtil.log(2, prodMsg);
          }
        }
      } catch (Throwable th) {
      }
    }

    String buildClassName3 = decodeString(1572, 1599, 4192);
    Class<?> buildClass3 = loadClassOrNull(buildClassName3);
    if (buildClass3 != null) {
      deviceInfo.append(decodeString(1599, 1600, 3261));

      String osClassName = decodeString(1600, 1629, 4551);
      Class<?> osClass = loadClassOrNull(osClassName);
      if (osClass != null) {
        try {
          // Reuses the field name decoded for the bootloader probe, but reads it from a different
          // class and stores the result in hardware.
          Field hardwareField = osClass.getDeclaredField(bootloaderField);
          Object hardwareObj = hardwareField.get(osClass);
          String hardwareValue = (String) hardwareObj;
          if (!TextUtils.isEmpty(hardwareValue)) {
            hardware = hardwareValue;
            if (AppConstants.isDebugLogEnabled()) {
              String hwMsg = decodeString(1629, 1639, 5632) + hardwareValue;
              ErrorLogUtil.log(2, hwMsg);
            }
          }
        } catch (Throwable th) {
        }
      }
    }

    String buildClassName4 = decodeString(1639, 1669, 1191);
    Class<?> buildClass4 = loadClassOrNull(buildClassName4);
    if (buildClass4 != null) {
      deviceInfo.append(decodeString(1669, 1670, 4872));

      String osClassName2 = decodeString(1670, 1681, 3542);
      Class<?> osClass2 = loadClassOrNull(osClassName2);
      if (osClass2 != null) {
        try {
          // The value read here is only written to the debug log; this probe does not update any
          // field.
          Field platformField2 = osClass2.getDeclaredField(platformField);
          Object platformObj = platformField2.get(osClass2);
          String platformValue2 = (String) platformObj;
          if (!TextUtils.isEmpty(platformValue2) && AppConstants.isDebugLogEnabled()) {
            String platMsg = decodeString(1681, 1691, 1631) + platformValue2;
            ErrorLogUtil.log(2, platMsg);
          }
        } catch (Throwable th) {
        }
      }
    }

    String buildVersionClassName = decodeString(1691, 1714, 2923);
    Class<?> buildVersionClass = loadClassOrNull(buildVersionClassName);
    if (buildVersionClass != null) {
      deviceInfo.append(decodeString(1714, 1715, 2907));
    }

    String buildVersionClassName2 = decodeString(1715, 1741, 7902);
    if (loadClassOrNull(buildVersionClassName2) != null) {
      deviceInfo.append(decodeString(1741, 1742, 1418));
    }

    // This marker is appended on every call, whichever classes loaded.
    deviceInfo.append(decodeString(1742, 1743, 11410));

    // When VendorFlags.variant is 1 this probe is skipped entirely, so its marker never appears
    // for that variant.
    if (VendorFlags.variant != 1) {
      String buildVersionClassName3 = decodeString(1743, 1779, 5522);
      Class<?> buildVersionClass4 = loadClassOrNull(buildVersionClassName3);
      if (buildVersionClass4 != null) {
        deviceInfo.append(decodeString(1779, 1780, 11575));
      }
    }

    String buildClassName5 = decodeString(1780, 1804, 478);
    Class<?> buildClass5 = loadClassOrNull(buildClassName5);
    if (buildClass5 != null) {
      deviceInfo.append(decodeString(1804, 1805, 11336));

      String osClassName4 = decodeString(1805, 1832, 7348);
      Class<?> osClass4 = loadClassOrNull(osClassName4);
      if (osClass4 != null) {
        try {
          String boardField = decodeString(1832, 1844, 10565);
          Field boardFieldObj = osClass4.getDeclaredField(boardField);
          Object boardObj = boardFieldObj.get(osClass4);
          String boardValue = (String) boardObj;
          if (!TextUtils.isEmpty(boardValue)) {
            boardName = boardValue;
            if (AppConstants.isDebugLogEnabled()) {
              String boardMsg = decodeString(1844, 1856, 7956) + boardValue;
              ErrorLogUtil.log(2, boardMsg);
            }
          }
        } catch (Throwable th) {
        }
      }
    }

    String buildClassName6 = decodeString(1856, 1889, 4496);
    Class<?> buildClass6 = loadClassOrNull(buildClassName6);
    if (buildClass6 != null) {
      deviceInfo.append(decodeString(1889, 1890, 10621));
    }

    String osClassName5 = decodeString(1890, 1909, 7275);
    Class<?> osClass5 = loadClassOrNull(osClassName5);
    // Decoded once and reused as the method name for three different classes below.
    String getMethodName = decodeString(1909, 1919, 6555);
    if (osClass5 != null) {
      deviceInfo.append(decodeString(1919, 1920, 4054));
      try {
        Method getMethod = osClass5.getDeclaredMethod(getMethodName, new Class[0]);
        if (getMethod != null) {
          Object versionObj = getMethod.invoke(osClass5, new Object[0]);
          String versionValue = (String) versionObj;
          if (!TextUtils.isEmpty(versionValue)) {
            buildVersion = versionValue;
            if (AppConstants.isDebugLogEnabled()) {
              String buildVerMsg = decodeString(1920, 1933, 6571) + versionValue;
              ErrorLogUtil.log(2, buildVerMsg);
            }
          }
        }
      } catch (Throwable th) {
      }
    }

    try {
      String telephonyClassName = decodeString(1933, 1958, 6738);
      Class<?> telephonyClass = loadClassOrNull(telephonyClassName);
      if (telephonyClass != null) {
        deviceInfo.append(decodeString(1958, 1959, 4362));
        String radioVersionField = decodeString(1959, 1974, 1412);
        Field radioField = telephonyClass.getDeclaredField(radioVersionField);
        // setAccessible allows a non-public static field to be read. Without it the read would
        // throw IllegalAccessException, which the catch would swallow.
        radioField.setAccessible(true);
        Object radioObj = radioField.get(telephonyClass);
        String radioValue = (String) radioObj;
        if (!TextUtils.isEmpty(radioValue)) {
          radioVersion = radioValue;
          if (AppConstants.isDebugLogEnabled()) {
            String radioMsg = decodeString(1974, 1986, 920) + radioValue;
            ErrorLogUtil.log(2, radioMsg);
          }
        }
      }
    } catch (Throwable th) {
    }

    String osClassName6 = decodeString(1986, 2015, 7755);
    Class<?> osClass6 = loadClassOrNull(osClassName6);
    if (osClass6 != null) {
      deviceInfo.append(decodeString(2015, 2016, 6558));
      try {
        Method getMethod2 = osClass6.getDeclaredMethod(getMethodName, new Class[0]);
        if (getMethod2 != null) {
          Object fingerprintObj = getMethod2.invoke(osClass6, new Object[0]);
          String fingerprintValue = (String) fingerprintObj;
          if (!TextUtils.isEmpty(fingerprintValue)) {
            // The value returned by this method is stored in displayId.
            displayId = fingerprintValue;
            if (AppConstants.isDebugLogEnabled()) {
              String fpMsg = decodeString(2016, 2030, 7854) + fingerprintValue;
              ErrorLogUtil.log(2, fpMsg);
            }
          }
        }
      } catch (Throwable th) {
      }
    }

    String buildClassName7 = decodeString(2030, 2062, 1040);
    Class<?> buildClass7 = loadClassOrNull(buildClassName7);
    if (buildClass7 != null) {
      try {
        Method getMethod3 = buildClass7.getDeclaredMethod(getMethodName, new Class[0]);
        if (getMethod3 != null) {
          // Unlike the other probes, this marker is appended only after the method lookup
          // succeeds. Loading the class alone does not add it.
          deviceInfo.append(decodeString(2062, 2063, 8049));
          Object displayObj = getMethod3.invoke(buildClass7, new Object[0]);
          String displayValue = (String) displayObj;
          if (!TextUtils.isEmpty(displayValue)) {
            processName = displayValue;
            if (AppConstants.isDebugLogEnabled()) {
              String displayMsg = decodeString(2063, 2079, 11395) + displayValue;
              ErrorLogUtil.log(2, displayMsg);
            }
          }
        }
      } catch (Throwable th) {
      }
    }

    // This test always passes, because of the two unconditional characters, so every call
    // overwrites ReportHolder.summary and writes it to the info log, whatever the debug flags say.
    if (!TextUtils.isEmpty(deviceInfo)) {
      ReportHolder.summary = deviceInfo.toString();
      String summaryMsg = decodeString(2079, 2091, 2580) + ReportHolder.summary;
      String summaryTag = decodeString(2091, 2104, 2311);
      Log.i(summaryTag, summaryMsg);
    }
  }

  /**
   * Skips the write when the context or the value is null. The value goes through putPrefString
   * into this process's file, so readPrefString in the same process can read it back under the
   * same key.
   */
  public static void saveChannelId(Context context, String channelId) {
    String tag = decodeString(2114, 2131, 11725);
    String logTag = decodeString(2131, 2138, 7076);
    if (context != null && channelId != null) {
      try {
        String prefKey = decodeString(2138, 2144, 6443);
        putPrefString(context, prefKey, channelId);
      } catch (Exception e) {
        if (!DebugFlags.enabled) {
          CrashReporter.reportError(context, e);
        } else {
          Log.e(logTag, tag + e);
          CrashReporter.reportError(context, e);
        }
      } catch (Throwable t) {
        if (!DebugFlags.enabled) {
          CrashReporter.reportError(context, t);
        } else {
          Log.e(logTag, tag + t);
          CrashReporter.reportError(context, t);
        }
      }
    }
  }

  public static String[] getSystemUserAgent(Context context) {
    // Delegates entirely to AppInfoProvider; the shape and contents of the array come from
    // AppInfoProvider.getInfo.
    return AppInfoProvider.getInfo(context);
  }

  /**
   * Writes through putPrefString under a decoded key, with the same null guards and error
   * reporting as saveChannelId.
   */
  public static void saveAppKey(Context context, String appKeyValue) {
    String tag = decodeString(2144, 2161, 1840);
    String logTag = decodeString(2161, 2168, 7185);
    if (context != null && appKeyValue != null) {
      try {
        String prefName = decodeString(2168, 2175, 7050);
        putPrefString(context, prefName, appKeyValue);
      } catch (Exception e) {
        if (!DebugFlags.enabled) {
          CrashReporter.reportError(context, e);
        } else {
          Log.e(logTag, tag + e);
          CrashReporter.reportError(context, e);
        }
      } catch (Throwable t) {
        if (!DebugFlags.enabled) {
          CrashReporter.reportError(context, t);
        } else {
          Log.e(logTag, tag + t);
          CrashReporter.reportError(context, t);
        }
      }
    }
  }

  /**
   * Starts from an empty string, so a missing class or method yields an empty result. A method
   * that returns null yields null. A non-String result throws ClassCastException before the
   * assignment, which leaves the empty string. setAccessible lets a non-public method be called.
   */
  public static String getVersionTag() {
    String result = "";
    try {
      String versionTagClassName = decodeString(2175, 2200, 8455);
      Class<?> buildConfigClass = loadClassOrNull(versionTagClassName);
      if (buildConfigClass != null) {
        String getMethodName = decodeString(2200, 2212, 8138);
        Method getMethod = buildConfigClass.getDeclaredMethod(getMethodName, new Class[0]);
        if (getMethod != null) {
          getMethod.setAccessible(true);
          Object tagObj = getMethod.invoke(buildConfigClass, new Object[0]);
          result = (String) tagObj;
        }
      }
    } catch (Throwable t) {
    }
    return result;
  }

  /**
   * Writes through putPrefString under a decoded key; a null context or a null value is ignored.
   */
  public static void saveUserId(Context context, String userIdValue) {
    String tag = decodeString(2212, 2234, 3005);
    String logTag = decodeString(2234, 2241, 6993);
    if (context != null && userIdValue != null) {
      try {
        String prefName = decodeString(2241, 2252, 84);
        putPrefString(context, prefName, userIdValue);
      } catch (Exception e) {
        if (!DebugFlags.enabled) {
          CrashReporter.reportError(context, e);
        } else {
          Log.e(logTag, tag + e);
          CrashReporter.reportError(context, e);
        }
      } catch (Throwable t) {
        if (!DebugFlags.enabled) {
          CrashReporter.reportError(context, t);
        } else {
          Log.e(logTag, tag + t);
          CrashReporter.reportError(context, t);
        }
      }
    }
  }

  public static String getUniqueId(Context context) {
    // Delegates to the class with the same simple name in app.check; the full class name is needed
    // so the call does not resolve to this class.
    return app.check.DeviceInfo.getDeviceId(context);
  }

  public static void putPrefString(Context context, String key, String value) {
    try {
      // Takes the same lock as readPrefString, so a read made through this class never sees a
      // write that is only half done.
      synchronized (prefsLock) {
        // A null context, an empty key or a null value makes the call a silent no-op. An
        // empty-string value is still written.
        if (context == null || TextUtils.isEmpty(key) || value == null) {
          return;
        } else {
          SharedPreferences prefs = null;
          String sharedPrefsName = null;

          // The file is chosen the same way as in readPrefString: a fixed name in the main
          // process, and processKey plus decoded pieces in any other process.
          if (isMainProcess(context)) {
            String prefKey = decodeString(2252, 2271, 7839);
            Context appContext = context.getApplicationContext();
            prefs = appContext.getSharedPreferences(prefKey, 0);
          } else {
            String processKey = IdentityProvider.getProcessKey(context);
            String separator = decodeString(2271, 2272, 2310);
            String channelPrefName = decodeString(2272, 2291, 620);
            sharedPrefsName = processKey + separator + channelPrefName;
            Context appContext = context.getApplicationContext();
            prefs = appContext.getSharedPreferences(sharedPrefsName, 0);
          }

          if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit writes to disk synchronously, and its boolean result is ignored, so a failed
            // write is not reported. Any Throwable is swallowed by the outer catch.
            editor.commit();
          }
          return;
        }
      }
    } catch (Throwable th) {
    }
  }

  /**
   * String.replace is literal, not a regular expression, so every occurrence of the one-character
   * separator is removed before the default-locale lowercasing. For example, A, separator, B,
   * separator, c becomes abc. A null raw id is returned as null, and an empty one as empty, even
   * though result starts out empty.
   */
  public static String getNormalizedDeviceId(Context context) {
    String result = "";
    try {
      String deviceId = app.check.DeviceInfo.getDeviceIdRaw(context);
      if (!TextUtils.isEmpty(deviceId)) {
        String separator = decodeString(2291, 2292, 7868);
        deviceId = deviceId.replace(separator, "");
        deviceId = deviceId.toLowerCase();
      }
      result = deviceId;
    } catch (Throwable t) {
    }
    return result;
  }

  /**
   * Creates a new random UUID on every call and overwrites the stored value, so a second call
   * replaces the identifier. UUID.toString gives the 36-character form with dashes. There is no
   * null check, so a null context throws.
   */
  public static void generateAndStoreUuid(Context context) {
    String prefsName = decodeString(2292, 2305, 3513);
    Context appContext = context.getApplicationContext();
    SharedPreferences prefs = appContext.getSharedPreferences(prefsName, 0);
    UUID uuid = UUID.randomUUID();
    String uuidString = "";
    try {
      uuidString = uuid.toString();
    } catch (Throwable t) {
    }
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      String key = decodeString(2305, 2315, 5690);
      editor.putString(key, uuidString);
      editor.commit();
    }
  }

  public static String getAppLabel(Context context) {
    String tag = decodeString(2315, 2333, 420);
    String logTag = decodeString(2333, 2340, 6192);
    String result = null;
    if (context == null) {
      return null;
    }
    try {
      PackageManager pm = context.getPackageManager();
      String packageName = context.getPackageName();
      PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
      ApplicationInfo appInfo = packageInfo.applicationInfo;
      PackageManager pm2 = context.getPackageManager();
      // loadLabel falls back to the package name when the app sets no label. Failures are reported
      // and the method returns null.
      String label = appInfo.loadLabel(pm2).toString();
      result = label;

    } catch (Exception e) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, e);
      } else {
        Log.e(logTag, tag + e);
        CrashReporter.reportError(context, e);
      }
    } catch (Throwable t) {
      if (!DebugFlags.enabled) {
        CrashReporter.reportError(context, t);
      } else {
        Log.e(logTag, tag + t);
        CrashReporter.reportError(context, t);
      }
    }
    return result;
  }

  public static String getSerialNumber(Context context) {
    // The context argument is ignored; the serial comes straight from the app.check class.
    return app.check.DeviceInfo.getSerialNumber();
  }

  /**
   * versionCode is the legacy int version, and the result is its decimal text, for example 42
   * becomes 42. A missing package or a null argument gives an empty string. Unlike
   * getVersionNameOf, failures here are not sent to CrashReporter.
   */
  public static String getPackageVersionCode(Context context, String packageName) {
    String tag = decodeString(2340, 2366, 8925);
    String logTag = decodeString(2366, 2373, 1286);
    if (context != null && packageName != null) {
      try {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
        int versionCode = packageInfo.versionCode;
        return String.valueOf(versionCode);
      } catch (Exception e) {
        if (!DebugFlags.enabled) {
          return EMPTY_STRING;
        }
        Log.e(logTag, tag + e);
        return EMPTY_STRING;
      } catch (Throwable t) {
        if (!DebugFlags.enabled) {
          return EMPTY_STRING;
        }
        Log.e(logTag, tag + t);
        return EMPTY_STRING;
      }
    } else {
      return EMPTY_STRING;
    }
  }

  /**
   * Does the same as getPackageVersionCode, but for this app's own package.
   */
  public static String getVersionCode(Context context) {
    String tag = decodeString(2373, 2399, 839);
    String logTag = decodeString(2399, 2406, 2999);
    if (context == null) {
      return EMPTY_STRING;
    }
    try {
      PackageManager pm = context.getPackageManager();
      String packageName = context.getPackageName();
      PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
      int versionCode = packageInfo.versionCode;
      return String.valueOf(versionCode);
    } catch (Exception e) {
      if (!DebugFlags.enabled) {
        return EMPTY_STRING;
      }
      Log.e(logTag, tag + e);
      return EMPTY_STRING;
    } catch (Throwable t) {
      if (!DebugFlags.enabled) {
        return EMPTY_STRING;
      }
      Log.e(logTag, tag + t);
      return EMPTY_STRING;
    }
  }

  public static String getVersionName(Context context) {
    String tag = decodeString(2406, 2432, 4201);
    String logTag = decodeString(2432, 2439, 3012);
    if (context == null) {
      return EMPTY_STRING;
    }
    try {
      PackageManager pm = context.getPackageManager();
      String packageName = context.getPackageName();
      PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
      // versionName is null when the manifest sets none, and that null is returned as is. Only a
      // failed lookup gives an empty string.
      return packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException nnfe) {
      if (!DebugFlags.enabled) {
        return EMPTY_STRING;
      }
      Log.e(logTag, tag + nnfe);
      return EMPTY_STRING;
    } catch (Throwable t) {
      if (!DebugFlags.enabled) {
        return EMPTY_STRING;
      }
      Log.e(logTag, tag + t);
      return EMPTY_STRING;
    }
  }

  /**
   * Reports a missing package to CrashReporter, which getVersionName does not do, and returns an
   * empty string for a null argument.
   */
  public static String getVersionNameOf(Context context, String packageName) {
    String tag = decodeString(2439, 2465, 3749);
    String logTag = decodeString(2465, 2472, 7386);
    if (context != null && packageName != null) {
      try {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
        return packageInfo.versionName;
      } catch (PackageManager.NameNotFoundException nnfe) {
        if (!DebugFlags.enabled) {
          CrashReporter.reportError(context, nnfe);
          return EMPTY_STRING;
        }
        Log.e(logTag, tag + nnfe);
        CrashReporter.reportError(context, nnfe);
        return EMPTY_STRING;
      } catch (Throwable t) {
        if (!DebugFlags.enabled) {
          CrashReporter.reportError(context, t);
          return EMPTY_STRING;
        }
        Log.e(logTag, tag + t);
        CrashReporter.reportError(context, t);
        return EMPTY_STRING;
      }
    } else {
      return EMPTY_STRING;
    }
  }

  public static String getAppKeyOrStored(Context context) {
    String message = decodeString(2472, 2489, 4465);
    String logTag = decodeString(2489, 2496, 6505);
    if (context == null) {
      return null;
    }

    try {
      // An AppConstants.appKey already held in memory wins. Only when it is empty does the method
      // read the stored value through readPrefString.
      if (!TextUtils.isEmpty(AppConstants.appKey)) {
        return AppConstants.appKey;
      }

      String key = decodeString(2496, 2502, 1225);
      String value = readPrefString(context, key);
      return value;
    } catch (Exception ex) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + ex);
      }
      CrashReporter.reportError(context, ex);
      return null;
    } catch (Throwable th) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + th);
      }
      CrashReporter.reportError(context, th);
      return null;
    }
  }

  public static String getManifestString(Context context) {
    try {
      PackageManager pkgManager = context.getPackageManager();
      String packageName = context.getPackageName();
      // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
      ApplicationInfo appInfo =
          pkgManager.getApplicationInfo(packageName, 128);

      if (appInfo != null) {
        Bundle metaData = appInfo.metaData;

        final String key = decodeString(2502, 2514, 5875);
        // A missing meta-data bundle makes this throw NullPointerException, which the catch turns
        // into null. A value stored under the key but not as a string also gives null, because
        // Bundle.getString does not convert other types.
        String appKeyValue = metaData.getString(key);

        if (appKeyValue != null) {
          return appKeyValue.trim();
        } else {
          if (DebugFlags.enabled) {
            Logger2.infoFormat(decodeString(2514, 2527, 1432),
                decodeString(2527, 2590, 4372));
          }
        }
      }
    } catch (Throwable err) {
    }
    return null;
  }

  /**
   * Returns an empty Properties, never null, when the file is missing or unreadable. A load that
   * fails part-way keeps the keys read before the error. Only IOException is caught, so a
   * malformed unicode escape in the file reaches the caller as IllegalArgumentException. The
   * finally block closes the stream on every path.
   */
  public static Properties loadBuildProperties() {
    Properties props = new Properties();

    FileInputStream fis = null;
    try {
      File rootDir = Environment.getRootDirectory();
      File buildPropFile = new File(rootDir, decodeString(2590, 2600, 3321));
      fis = new FileInputStream(buildPropFile);
      props.load(fis);
    } catch (IOException ioException) {
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException ignored) {
        }
      }
    }
    return props;
  }

  public static String readHardwareVersion() {
    String message = decodeString(2600, 2645, 3107);
    String logTag = decodeString(2645, 2658, 5533);
    String label = decodeString(2658, 2665, 3179);

    String versionString = null;
    try {
      try {
        FileReader fileReader = new FileReader(decodeString(2665, 2678, 1973));
        try {
          BufferedReader bufferedReader = new BufferedReader(fileReader, 1024);
          // Only the first line of the file is read.
          versionString = bufferedReader.readLine();
          bufferedReader.close();
          fileReader.close();
        } catch (IOException ex) {
          if (DebugFlags.enabled) {
            Log.e(label, message + ex);
          }
        }
      } catch (FileNotFoundException ex) {
        if (DebugFlags.enabled) {
          Log.e(label, message + ex);
        }
      }

      if (versionString != null) {
        // 58 is the character code of ':'. The text after the first colon is kept and trimmed, so
        // the line Name : 1.2 gives 1.2. A line with no colon gives indexOf -1, so substring(0)
        // keeps and trims the whole line.
        int colonIndex = versionString.indexOf(58);
        versionString = versionString.substring(colonIndex + 1).trim();
        return versionString;
      }

      // An empty or unreadable file leaves versionString null and gives an empty string.
      return EMPTY_STRING;
    } catch (Exception outerEx) {
      if (DebugFlags.enabled) {
        Log.e(label, logTag + outerEx);
      }
      return EMPTY_STRING;
    } catch (Throwable outerTh) {
      if (DebugFlags.enabled) {
        Log.e(label, logTag + outerTh);
      }
      return EMPTY_STRING;
    }
  }

  public static String getStoredChannelKey(Context context) {
    String message = decodeString(2678, 2695, 4022);
    String logTag = decodeString(2695, 2702, 8040);
    if (context == null) {
      return null;
    }

    try {
      // A channel already held in AppConstants wins, just as appKey does in getAppKeyOrStored;
      // only otherwise is the stored value read through readPrefString.
      if (!TextUtils.isEmpty(AppConstants.channel)) {
        return AppConstants.channel;
      }

      String key = decodeString(2702, 2709, 5824);
      String value = readPrefString(context, key);
      return value;
    } catch (Exception ex) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + ex);
      }
      CrashReporter.reportError(context, ex);
      return null;
    } catch (Throwable th) {
      if (DebugFlags.enabled) {
        Log.e(logTag, message + th);
      }
      CrashReporter.reportError(context, th);
      return null;
    }
  }
}
