package app.check;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.config.FeatureFlags;
import app.store.ClockStore;
import app.debug.DebugFlags;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.microedition.khronos.opengles.GL10;

/**
 * Static helpers that read device, network, locale, display and package details. Every literal
 * string is stored XOR-encoded in ENCODED_STRINGS and read through decode(). Most getters swallow
 * failures and return null, an empty string or a default rather than throwing.
 */
public class DeviceInfo
{
  // XOR-encoded string data, read through decode()
  private static short[] ENCODED_STRINGS = {7649, 7660, 7656, 7661, 7660, 7675, 7638, 7677, 7675, 7656, 7658, 7650, 7648, 7655,
      7662, 7638, 7648, 7661, 7663, 7656, 3714, 3727, 3723, 3726, 3727, 3736, 3765, 3726, 3727, 3740, 3715, 3721,
      3727, 3765, 3715, 3726, 3765, 3715, 3719, 3727, 3715, 3775, 3751, 3744, 3745, 3754, 4564, 4571, 4561, 4551,
      4570, 4572, 4561, 4507, 4549, 4560, 4551, 4568, 4572, 4550, 4550, 4572, 4570, 4571, 4507, 4583, 4592, 4596,
      4593, 4586, 4581, 4605, 4602, 4603, 4592, 4586, 4582, 4577, 4596, 4577, 4592, 5503, 5470, 5393, 5496, 5500,
      5492, 5496, 5407, 2536, 2533, 2529, 2532, 2533, 2546, 2527, 2532, 2533, 2550, 2537, 2531, 2533, 2527, 2537,
      2532, 2527, 2537, 2541, 2533, 2537, 3491, 3515, 3516, 3517, 3510, 3966, 3953, 3963, 3949, 3952, 3958, 3963,
      3889, 3951, 3962, 3949, 3954, 3958, 3948, 3948, 3958, 3952, 3953, 3889, 3917, 3930, 3934, 3931, 3904, 3919,
      3927, 3920, 3921, 3930, 3904, 3916, 3915, 3934, 3915, 3930, 5867, 5865, 5880, 5829, 5857, 5865, 5861, 7549,
      7516, 7443, 7546, 7550, 7542, 7546, 7453, 9036, 9044, 9043, 9042, 9049, 4419, 4420, 4446, 4431, 4440, 4420,
      4427, 4422, 4469, 4419, 4423, 4441, 4419, 4176, 4191, 4181, 4163, 4190, 4184, 4181, 4127, 4161, 4180, 4163,
      4188, 4184, 4162, 4162, 4184, 4190, 4191, 4127, 4195, 4212, 4208, 4213, 4206, 4193, 4217, 4222, 4223, 4212,
      4206, 4194, 4197, 4208, 4197, 4212, 9814, 9809, 9817, 9820, 9744, 9796, 9823, 9744, 9794, 9813, 9809, 9812,
      9744, 9797, 9795, 9813, 9794, 9744, 9811, 9823, 9822, 9814, 9817, 9815, 9744, 9820, 9823, 9811, 9809, 9820,
      9813, 9753, 9762, 9767, 9762, 9763, 9787, 9762, 342, 321, 321, 348, 321, 275, 346, 349, 275, 340, 342, 327,
      383, 348, 336, 338, 351, 342, 378, 349, 341, 348, 617, 636, 638, 552, 2399, 2386, 2390, 2387, 2386, 2373,
      2408, 2387, 2386, 2369, 2398, 2388, 2386, 2408, 2398, 2387, 2408, 2394, 2390, 2388, 2222, 2211, 2215, 2210,
      2211, 2228, 2201, 2210, 2211, 2224, 2223, 2213, 2211, 2201, 2223, 2210, 2201, 2219, 2215, 2213, 9100, 9111,
      9114, 9109, 9163, 4962, 4979, 4975, 4919, 6093, 6104, 6106, 6064, 6098, 1874, 1887, 1883, 1886, 1887, 1864,
      1893, 1886, 1887, 1868, 1875, 1881, 1887, 1893, 1875, 1886, 1893, 1879, 1883, 1881, 7802, 7780, 7787, 7780,
      1832, 1831, 1837, 1851, 1830, 1824, 1837, 1895, 1849, 1836, 1851, 1828, 1824, 1850, 1850, 1824, 1830, 1831,
      1895, 1800, 1802, 1802, 1804, 1818, 1818, 1814, 1822, 1792, 1807, 1792, 1814, 1818, 1821, 1800, 1821, 1804,
      1906, 1886, 1860, 1885, 1877, 1809, 1887, 1886, 1861, 1809, 1878, 1876, 1861, 1809, 1884, 1872, 1874, 1809,
      1872, 1877, 1877, 1859, 1876, 1858, 1858, 1823, 1898, 1887, 1886, 1809, 1857, 1876, 1859, 1884, 1880, 1858,
      1858, 1880, 1886, 1887, 1809, 1872, 1887, 1877, 1859, 1886, 1880, 1877, 1823, 1857, 1876, 1859, 1884, 1880,
      1858, 1858, 1880, 1886, 1887, 1823, 1904, 1906, 1906, 1908, 1890, 1890, 1902, 1894, 1912, 1911, 1912, 1902,
      1890, 1893, 1904, 1893, 1908, 8802, 8782, 8788, 8781, 8773, 8705, 8783, 8782, 8789, 8705, 8774, 8772, 8789,
      8705, 8780, 8768, 8770, 8705, 8768, 8773, 8773, 8787, 8772, 8786, 8786, 8719, 5300, 5305, 5309, 5304, 5305,
      5294, 5251, 5304, 5305, 5290, 5301, 5311, 5305, 5251, 5301, 5304, 5251, 5297, 5309, 5311, 456, 404, 414,
      404, 456, 388, 395, 390, 404, 404, 456, 393, 386, 403, 456, 400, 395, 390, 393, 471, 456, 390, 387, 387,
      405, 386, 404, 404, 3410, 3342, 3332, 3342, 3410, 3358, 3345, 3356, 3342, 3342, 3410, 3347, 3352, 3337,
      3410, 3352, 3337, 3349, 3405, 3410, 3356, 3353, 3353, 3343, 3352, 3342, 3342, 932, 1016, 1010, 1016, 932,
      1007, 1006, 1021, 994, 1000, 1006, 1016, 932, 1021, 994, 1017, 1023, 1022, 1002, 999, 932, 997, 1006, 1023,
      932, 1020, 999, 1002, 997, 955, 932, 1002, 1007, 1007, 1017, 1006, 1016, 1016, 3563, 3572, 3553, 3562, 3492,
      3554, 3565, 3560, 3553, 3492, 3492, 3522, 3557, 3565, 3560, 3553, 3552, 656, 648, 655, 654, 645, 6579, 6580,
      6574, 6591, 6568, 6580, 6587, 6582, 6533, 6583, 6591, 6579, 6590, 6157, 6146, 6152, 6174, 6147, 6149, 6152,
      6210, 6172, 6153, 6174, 6145, 6149, 6175, 6175, 6149, 6147, 6146, 6210, 6206, 6185, 6189, 6184, 6195, 6204,
      6180, 6179, 6178, 6185, 6195, 6207, 6200, 6189, 6200, 6185, 5010, 5021, 5015, 4993, 5020, 5018, 5015, 5085,
      4995, 5014, 4993, 5022, 5018, 4992, 4992, 5018, 5020, 5021, 5085, 5042, 5040, 5040, 5046, 5024, 5024, 5036,
      5053, 5046, 5031, 5028, 5052, 5025, 5048, 5036, 5024, 5031, 5042, 5031, 5046, 1073, 1085, 1084, 1084, 1079,
      1073, 1062, 1083, 1060, 1083, 1062, 1067, 3885, 3859, 3927, 3900, 3859, 3936, 3861, 3965, 3937, 3861, 9297,
      9289, 9294, 9295, 9284, 5681, 5694, 5684, 5666, 5695, 5689, 5684, 5758, 5664, 5685, 5666, 5693, 5689, 5667,
      5667, 5689, 5695, 5694, 5758, 5634, 5653, 5649, 5652, 5647, 5632, 5656, 5663, 5662, 5653, 5647, 5635, 5636,
      5649, 5636, 5653, 7790, 7798, 7793, 7792, 7803, 5589, 5594, 5584, 5574, 5595, 5597, 5584, 5530, 5572, 5585,
      5574, 5593, 5597, 5575, 5575, 5597, 5595, 5594, 5530, 5606, 5617, 5621, 5616, 5611, 5604, 5628, 5627, 5626,
      5617, 5611, 5607, 5600, 5621, 5600, 5617, 7809, 7820, 7816, 7821, 7820, 7835, 7862, 7821, 7820, 7839, 7808,
      7818, 7820, 7862, 7814, 7816, 7808, 7821, 4078, 4086, 4094, 4085, 4092, 4036, 4072, 4075, 4036, 4084, 4090,
      4082, 4095, 5203, 5213, 5185, 5223, 5197, 5205, 5213, 5206, 5215, 5223, 5195, 5192, 5223, 5207, 5209, 5201,
      5212, 2543, 2551, 2544, 2545, 2554, 8796, 8787, 8793, 8783, 8786, 8788, 8793, 8723, 8781, 8792, 8783, 8784,
      8788, 8782, 8782, 8788, 8786, 8787, 8723, 8815, 8824, 8828, 8825, 8802, 8813, 8821, 8818, 8819, 8824, 8802,
      8814, 8809, 8828, 8809, 8824, 5632, 5662, 5657, 5651, 5656, 5632, 3669, 3674, 3664, 3654, 3675, 3677, 3664,
      3610, 3650, 3677, 3665, 3651, 3610, 3696, 3677, 3655, 3652, 3672, 3669, 3661, 6925, 6927, 6942, 6968, 6927,
      6923, 6918, 6951, 6927, 6942, 6936, 6915, 6921, 6937, 4310, 4311, 4310, 4315, 4311, 4309, 4296, 4313, 4300,
      4335, 4305, 4316, 4300, 4304, 4328, 4305, 4288, 4317, 4308, 4299, 1022, 1023, 1022, 1011, 1023, 1021, 992,
      1009, 996, 984, 1013, 1017, 1015, 1016, 996, 960, 1017, 1000, 1013, 1020, 995, 9227, 9228, 9228, 9223, 9232,
      9277, 9227, 9231, 9223, 9227, 9296, 8154, 8149, 8159, 8137, 8148, 8146, 8159, 8085, 8139, 8158, 8137, 8150,
      8146, 8136, 8136, 8146, 8148, 8149, 8085, 8169, 8190, 8186, 8191, 8164, 8171, 8179, 8180, 8181, 8190, 8164,
      8168, 8175, 8186, 8175, 8190, 1111, 1103, 1096, 1097, 1090, 6971, 6969, 6952, 6924, 6964, 6963, 6962, 6969,
      6943, 6963, 6953, 6962, 6952, 8386, 8384, 8401, 8417, 8384, 8403, 8396, 8390, 8384, 8428, 8385, 5358, 5347,
      5351, 5346, 5347, 5364, 5337, 5346, 5347, 5360, 5359, 5349, 5347, 5337, 5359, 5346, 5337, 5365, 5347, 5364,
      5359, 5351, 5354, 5320, 5353, 5663, 5648, 5658, 5644, 5649, 5655, 5658, 5712, 5649, 5645, 5712, 5692, 5643,
      5655, 5650, 5658, 8827, 8825, 8808, 8783, 8825, 8814, 8821, 8829, 8816, 5278, 5276, 5261, 5309, 5276, 5263,
      5264, 5274, 5276, 5296, 5277, 5333, 5337, 5258, 5276, 5259, 5264, 5272, 5269, 5337, 5271, 5270, 5315, 5337,
      5569, 5574, 5574, 5581, 5594, 5623, 5569, 5579, 5579, 5569, 5580, 690, 701, 695, 673, 700, 698, 695, 765,
      675, 694, 673, 702, 698, 672, 672, 698, 700, 701, 765, 641, 662, 658, 663, 652, 643, 667, 668, 669, 662,
      652, 640, 647, 658, 647, 662, 6481, 6473, 6478, 6479, 6468, 9101, 9104, 9169, 9106, 9110, 9098, 9110, 9169,
      9098, 9110, 9169, 9097, 9114, 9101, 9100, 9110, 9104, 9105, 9169, 9105, 9118, 9106, 9114, 6977, 7019, 7038,
      7018, 7010, 3403, 3427, 3451, 3431, 4988, 4944, 4939, 4970, 4982, 2995, 2999, 2987, 2999, 2671, 2674, 2611,
      2672, 2676, 2664, 2676, 2611, 2664, 2676, 2611, 2667, 2680, 2671, 2670, 2676, 2674, 2675, 2611, 2675, 2684,
      2672, 2680, 6197, 6178, 6178, 6207, 6178, 6256, 6201, 6206, 6256, 6199, 6197, 6180, 6148, 6201, 6205, 6197,
      6154, 6207, 6206, 6197, 8285, 1886, 1859, 1794, 1877, 1881, 1858, 1859, 1887, 1794, 1882, 1865, 1886, 1887,
      1861, 1859, 1858, 7142, 7145, 7139, 7157, 7144, 7150, 7139, 7081, 7140, 7144, 7145, 7155, 7138, 7145, 7155,
      7081, 7108, 7144, 7145, 7155, 7138, 7167, 7155, 8217, 8210, 8223, 8217, 8209, 8233, 8223, 8214, 8220, 8234,
      8223, 8200, 8215, 8211, 8201, 8201, 8211, 8213, 8212, 6586, 6582, 6572, 6583, 6573, 6571, 6560, 4774, 4779,
      8650, 8647, 8643, 8646, 8647, 8656, 8701, 8646, 8647, 8660, 8651, 8641, 8647, 8701, 8651, 8646, 8701, 8643,
      8652, 8646, 8656, 8653, 8651, 8646, 8701, 8651, 8646, 3172, 3179, 3169, 3191, 3178, 3180, 3169, 3162, 3180,
      3169, 8248, 8250, 8245, 8316, 8239, 8315, 8233, 8254, 8250, 8255, 8315, 8250, 8245, 8255, 8233, 8244, 8242,
      8255, 8315, 8242, 8255, 5819, 5798, 5863, 5803, 5820, 5792, 5797, 5805, 5863, 5793, 5822, 5782, 5804, 5796,
      5820, 5792, 5782, 5800, 5817, 5792, 5782, 5797, 5804, 5823, 5804, 5797, 6169, 6146, 6155, 6110, 6103, 6085,
      6117, 6107, 6103, 6084, 6082, 6132, 6103, 6084, 7683, 7790, 7787, 7778, 8269, 8260, 8245, 218, 214, 215,
      223, 208, 222, 230, 214, 202, 230, 219, 203, 216, 215, 221, 4202, 4205, 4203, 4208, 4215, 4222, 3827, 3836,
      3830, 3808, 3837, 3835, 3830, 4142, 4135, 4148, 4139, 4137, 4136, 4159, 10983, 10984, 10978, 10996, 10985,
      10991, 10978, 10920, 10998, 10979, 10996, 10987, 10991, 10997, 10997, 10991, 10985, 10984, 10920, 10951,
      10949, 10949, 10947, 10965, 10965, 10969, 10952, 10947, 10962, 10961, 10953, 10964, 10957, 10969, 10965,
      10962, 10951, 10962, 10947, 4489, 4485, 4484, 4484, 4495, 4489, 4510, 4483, 4508, 4483, 4510, 4499, 827,
      854, 851, 858, 5644, 5655, 5662, 5742, 1303, 1321, 1389, 1286, 1321, 11416, 11415, 11421, 11403, 11414,
      11408, 11421, 11479, 11405, 11420, 11413, 11420, 11401, 11409, 11414, 11415, 11392, 11479, 11437, 11420,
      11413, 11420, 11401, 11409, 11414, 11415, 11392, 11444, 11416, 11415, 11416, 11422, 11420, 11403, 3801,
      3803, 3786, 3827, 3803, 3799, 3802, 7810, 7818, 7814, 7819, 7893, 8194, 8213, 8201, 8204, 8196, 8270, 8208,
      8210, 8207, 8208, 1686, 1737, 1739, 1750, 1754, 1686, 1754, 1737, 1740, 1744, 1751, 1759, 1750, 2388, 2424,
      2402, 2427, 2419, 2359, 2425, 2424, 2403, 2359, 2405, 2418, 2422, 2419, 2359, 2417, 2405, 2424, 2426, 2359,
      2417, 2430, 2427, 2418, 2359, 2360, 2407, 2405, 2424, 2420, 2360, 2420, 2407, 2402, 2430, 2425, 2417, 2424,
      2854, 2826, 2832, 2825, 2817, 2885, 2827, 2826, 2833, 2885, 2826, 2837, 2816, 2827, 2885, 2819, 2828, 2825,
      2816, 2885, 2890, 2837, 2839, 2826, 2822, 2890, 2822, 2837, 2832, 2828, 2827, 2819, 2826, 345, 347, 330,
      378, 347, 328, 343, 349, 347, 375, 346, 274, 286, 383, 368, 378, 364, 369, 375, 378, 353, 375, 378, 260,
      286, 4460, 4462, 4479, 4431, 4462, 4477, 4450, 4456, 4462, 4418, 4463, 4391, 4395, 4422, 4426, 4424, 4401,
      4395, 2247, 2250, 2254, 2251, 2250, 2269, 2288, 2251, 2250, 2265, 2246, 2252, 2250, 2288, 2246, 2251, 2288,
      2254, 2241, 2251, 2269, 2240, 2246, 2251, 2288, 2246, 2251, 1113, 1115, 1098, 1146, 1115, 1096, 1111, 1117,
      1115, 1143, 1114, 1028, 1054, 1151, 1136, 1146, 1132, 1137, 1143, 1146, 1121, 1143, 1146, 1028, 1054, 5121,
      5123, 5138, 5154, 5123, 5136, 5135, 5125, 5123, 5167, 5122, 5194, 5190, 5159, 5160, 5154, 5172, 5161, 5167,
      5154, 5177, 5167, 5154, 5212, 5190, 4216, 4213, 4209, 4212, 4213, 4194, 4175, 4212, 4213, 4198, 4217, 4211,
      4213, 4175, 4217, 4212, 4175, 4209, 4222, 4212, 4194, 4223, 4217, 4212, 4175, 4217, 4212, 6946, 6915, 6988,
      6949, 6945, 6953, 6949, 6978, 5485, 5487, 5502, 5454, 5487, 5500, 5475, 5481, 5487, 5443, 5486, 5414, 5418,
      5447, 5451, 5449, 5424, 5418, 805, 797, 794, 795, 784, 8616, 8605, 8606, 8592, 8601, 8584, 9155, 9181, 9178,
      9168, 9179, 9155, 2464, 4402, 4399, 4462, 4386, 4405, 4393, 4396, 4388, 4462, 4392, 4407, 4383, 4389, 4397,
      4405, 4393, 4383, 4385, 4400, 4393, 4383, 4396, 4389, 4406, 4389, 4396, 2815, 2786, 2723, 2799, 2808, 2788,
      2785, 2793, 2723, 2793, 2788, 2814, 2813, 2785, 2796, 2804, 2723, 2788, 2793, 8928, 8938, 8959, 8939, 8931,
      8870, 8937, 8949, 1465, 3962, 3926, 3916, 3925, 3933, 3865, 3927, 3926, 3917, 3865, 3915, 3932, 3928, 3933,
      3865, 3934, 3913, 3916, 3865, 3920, 3927, 3935, 3926, 3915, 3843, 2596, 2603, 2593, 2615, 2602, 2604, 2593,
      2667, 2596, 2613, 2613, 2667, 2564, 2598, 2609, 2604, 2611, 2604, 2609, 2620, 2577, 2605, 2615, 2592, 2596,
      2593, 8636, 8618, 8621, 8621, 8634, 8625, 8619, 8606, 8636, 8619, 8630, 8617, 8630, 8619, 8614, 8587, 8631,
      8621, 8634, 8638, 8635, 1724, 1680, 1714, 1701, 1720, 1703, 1720, 1701, 1720, 1716, 1698, 7810, 7827, 7815,
      7809, 7831, 7830, 1416, 1418, 1437, 1408, 1439, 1408, 1437, 1424, 1611, 1606, 1602, 1607, 1606, 1617, 1660,
      1607, 1606, 1621, 1610, 1600, 1606, 1660, 1610, 1607, 1660, 1610, 1614, 1606, 1610, 8381, 8357, 8354, 8355,
      8360, 4020, 4027, 4017, 4007, 4026, 4028, 4017, 4091, 4005, 4016, 4007, 4024, 4028, 4006, 4006, 4028, 4026,
      4027, 4091, 3975, 3984, 3988, 3985, 3978, 3973, 3997, 3994, 3995, 3984, 3978, 3974, 3969, 3988, 3969, 3984,
      7956, 7958, 7943, 7991, 7958, 7941, 7962, 7952, 7958, 7994, 7959, 8031, 8019, 7994, 7998, 7990, 7994, 8009,
      8019, 9078, 9047, 8984, 9073, 9077, 9085, 9073, 8982, 1939, 1922, 1946, 1946, 1934, 1161, 1205, 1209, 1201,
      1215, 1198, 1183, 1186, 1209, 1215, 1194, 1198, 1203, 1205, 1204, 4409, 4386, 4411, 4411, 5481, 5411, 5475,
      5411, 5486, 5411, 5472, 5411, 5476, 5411, 5487, 499, 390, 494, 498, 390, 876, 850, 790, 893, 850, 5919,
      5890, 5955, 5888, 5892, 5912, 5892, 5955, 5912, 5892, 5955, 5915, 5896, 5919, 5918, 5892, 5890, 5891, 5955,
      5891, 5900, 5888, 5896, 8639, 8610, 8675, 8623, 8632, 8612, 8609, 8617, 8675, 8613, 8634, 8594, 8616, 8608,
      8632, 8612, 8594, 8620, 8637, 8612, 8594, 8609, 8616, 8635, 8616, 8609};
  /**
   * Static initializers run in source order, and this field calls decode(). ENCODED_STRINGS must
   * therefore stay declared above it and above every other field that calls decode(); otherwise
   * the array is still null when these run, and class initialization fails.
   */
  public static String NOT_AVAILABLE = decode(2153, 2158, 449);
  private static String LOG_PREFIX = decode(2163, 2186, 5997);
  private static String LOG_SUFFIX = decode(2186, 2212, 8653);
  /**
   * An empty string means "not looked up yet". Every reader tests with TextUtils.isEmpty, so a
   * null or empty result is stored but ignored. The lookup runs again on each call until it yields
   * a non-empty value.
   */
  private static volatile String cachedAdId = "";
  private static volatile String cachedAndroidId = "";
  /**
   * getDeviceId, getImei and getDeviceIdRaw all share this cache and deviceIdBlocked, so whichever
   * runs first decides what the other two return. getReflectedSerial also sets deviceIdBlocked.
   */
  private static volatile String cachedDeviceId = "";
  private static volatile String cachedMacAddress = "";
  private static volatile String cachedMeid = "";
  private static volatile String cachedOaid = "";
  private static volatile String cachedReflectedId = "";
  private static volatile String cachedSerial = "";
  private static volatile String cachedSimSerial = "";
  private static volatile String cachedSubscriberId = "";
  /**
   * These flags stay false below API 29. On 29 and above, each is set after the first lookup
   * attempt whether it succeeded or failed. Later calls then return null or "" without reaching
   * the telephony or reflection calls again.
   */
  private static volatile boolean deviceIdBlocked = false;
  private static volatile boolean meidBlocked = false;
  private static volatile boolean serialBlocked = false;
  private static volatile boolean simSerialBlocked = false;
  private static volatile boolean subscriberIdBlocked = false;
  public static String LEGACY_MARKER =
      decode(2158, 2163, 827);
  public static final String EMPTY = "";
  /**
   * getTimeZoneOffset returns the literal 8 as its fallback. Keep the two in step if either
   * changes.
   */
  public static final int DEFAULT_TIMEZONE_OFFSET = 8;
  protected static String TAG =
      decode(2142, 2153, 5389);

  /**
   * Every step of getUniqueIdPrimary and getUniqueIdFallback writes this field, including steps
   * whose result is empty. It therefore names the last source tried, which is the winning source
   * only when the returned id is non-empty. It stays DEFAULT until one of those runs.
   */
  private static IdSource currentIdSource = IdSource.DEFAULT;

  public static String getAdId(Context context)
  {
    if (!TextUtils.isEmpty(cachedAdId))
      return cachedAdId;
    String str = "";
    try
    {
      if (FeatureFlags.isEnabled(
          decode(0, 20, 7561))) {
        // Errors from the provider are swallowed, and "" is returned when the feature flag is off.
        str = IdProvider.getIdUnlessOptedOut(context);
        cachedAdId = str;
      }
    }
    catch (Throwable ignored)
    {
    }
    return str;
  }

  public static String getDeviceId(Context context)
  {
    if (!TextUtils.isEmpty(cachedDeviceId))
      return cachedDeviceId;
    String deviceId = null;
    try
    {
      // Once the block flag is set on API 29 and above, this returns null without querying. Below
      // 29 the flag is never read as true here.
      if ((Build.VERSION.SDK_INT >= 29) && (deviceIdBlocked))
      {
        deviceIdBlocked = true;
        return null;
      }
      if ((FeatureFlags.isEnabled(
          decode(20, 41, 3818))) && (context != null))
      {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(
            decode(41, 46, 3791));
        if ((telephonyManager != null) && (hasPermission(context,
            decode(46, 81, 4533))))
          deviceId = telephonyManager.getDeviceId();
      }
    }
    catch (Throwable e)
    {
      try
      {
        if (DebugFlags.isDebugBuild)
          Logger2.warnWithThrowable(
              decode(81, 89, 5425), e);
      }
      finally
      {
        if (Build.VERSION.SDK_INT >= 29)
          deviceIdBlocked = true;
      }
    }
    // The block flag is set after every attempt on API 29 and above, including when the feature
    // flag is off or the permission is missing, so one attempt per process is made.
    if (Build.VERSION.SDK_INT >= 29)
      deviceIdBlocked = true;
    cachedDeviceId = deviceId;
    return deviceId;
  }

  public static String getImei(Context context)
  {
    if (!TextUtils.isEmpty(cachedDeviceId))
    {
      return cachedDeviceId;
    }
    String imei = null;
    try
    {
      int sdk = Build.VERSION.SDK_INT;
      if ((sdk >= 29) && (deviceIdBlocked))
      {
        deviceIdBlocked = true;
        return null;
      }
      if ((FeatureFlags.isEnabled(
          decode(89, 110, 2432))) && (context != null))
      {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(
            decode(110, 115, 3539));
        if ((telephonyManager != null) && (hasPermission(context,
            decode(115, 150, 3871))))
        {
          // From API 26 a reflectively looked-up method is tried first. getDeviceId() is used only
          // when that yields null or empty.
          if (sdk >= 26)
          {
            try
            {
              Method method = telephonyManager.getClass().getMethod(
                  decode(150, 157, 5772));
              method.setAccessible(true);
              imei = (String)method.invoke(telephonyManager);
            }
            catch (Throwable ignored)
            {
            }
            if (TextUtils.isEmpty(imei))
              imei = telephonyManager.getDeviceId();
          }
          else
          {
            imei = telephonyManager.getDeviceId();
          }
        }
      }
    }
    catch (Throwable e)
    {
      try
      {
        if (DebugFlags.isDebugBuild)
          Logger2.warnWithThrowable(
              decode(157, 165, 7475), e);
      }
      finally
      {
        if (Build.VERSION.SDK_INT >= 29)
          deviceIdBlocked = true;
      }
    }
    if (Build.VERSION.SDK_INT >= 29)
      deviceIdBlocked = true;
    cachedDeviceId = imei;
    return imei;
  }

  public static String getSubscriberId(Context context)
  {
    if (!TextUtils.isEmpty(cachedSubscriberId))
      return cachedSubscriberId;
    String subscriberId = null;
    if (context == null) {
      return null;
    }
    // The block flag is only set when the feature flag is on, so with the flag off every call
    // reaches getSystemService again.
    if ((Build.VERSION.SDK_INT >= 29) && (subscriberIdBlocked))
      return null;
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(
        decode(165, 170, 9020));
    if (FeatureFlags.isEnabled(
        decode(170, 183, 4394)))
    {
      try
      {
        if ((hasPermission(context,
            decode(183, 218, 4145))) && (telephonyManager != null))
          subscriberId = telephonyManager.getSubscriberId();
      }
      catch (Throwable ignored)
      {
      }
      if (Build.VERSION.SDK_INT >= 29)
        subscriberIdBlocked = true;
    }
    cachedSubscriberId = subscriberId;
    return cachedSubscriberId;
  }

  private static Locale getLocale(Context context)
  {
    if (context == null) {
      return Locale.getDefault();
    }
    Locale locale;
    try
    {
      // The configuration starts at the defaults, so a failed system read leaves locale null, and
      // the code falls back to Locale.getDefault().
      Configuration configuration = new Configuration();
      configuration.setToDefaults();
      Settings.System.getConfiguration(context.getContentResolver(),
          configuration);
      locale = configuration.locale;
    }
    catch (Throwable e)
    {
      Logger2.errorFormat(TAG,
          decode(218, 249, 9776));
      locale = null;
    }
    if (locale == null) {
      return Locale.getDefault();
    }
    return locale;
  }

  public static String[] getCountryAndLanguage(Context context)
  {
    String str = decode(249, 256, 9804);
    String[] result = new String[2];
    result[0] = str;
    result[1] = str;
    // Both slots start as the decoded default, and an empty country or language is replaced by it.
    // The array is never null and always has two entries.
    if (context != null) {
      try
      {
        Locale locale = getLocale(context);
        if (locale != null)
        {
          result[0] = locale.getCountry();
          result[1] = locale.getLanguage();
        }
        if (TextUtils.isEmpty(result[0])) {
          result[0] = str;
        }
        if (TextUtils.isEmpty(result[1])) {
          result[1] = str;
        }
      }
      catch (Throwable e)
      {
        Logger2.errorTagged(TAG,
            decode(256, 278, 307), e);
      }
    }
    return result;
  }

  public static String getMccMnc(Context context)
  {
    if (context == null) {
      return null;
    }
    try
    {
      // Returns null whenever no subscriber ID can be read, even if the configuration carries an
      // mcc. The lookup also sets subscriberIdBlocked on API 29 and above.
      boolean noSubscriber = getSubscriberId(context) == null;
      if (noSubscriber) {
        return null;
      }
      int mcc = context.getResources().getConfiguration().mcc;
      int mnc = context.getResources().getConfiguration().mnc;
      // An mcc of 0 means the configuration has no mobile country code, so null is returned. With
      // mcc 310 and mnc 260 the result is "310260". An mnc below 10 is first formatted with the
      // decoded pattern.
      if (mcc != 0)
      {
        String mncText = String.valueOf(mnc);
        if (mnc < 10) {
          mncText = String.format(
              decode(278, 282, 588),
              new Object[] { Integer.valueOf(mnc) });
        }
        return new StringBuffer().append(String.valueOf(mcc)).append(mncText).toString();
      }
    }
    catch (Throwable ignored)
    {
    }
    return null;
  }

  public static String getMacAddress2(Context context)
  {
    if (!TextUtils.isEmpty(cachedMacAddress))
      return cachedMacAddress;
    String mac = "";
    if (FeatureFlags.isEnabled(
        decode(282, 302, 2359)))
    {
      if (context == null) {
        return "";
      }
      // Below API 23 only WifiManager is asked. On API 23 exactly the interfaces come first, then
      // files or WifiManager depending on DebugFlags.enabled. Above 23 the interfaces come first,
      // then WifiManager.
      if (Build.VERSION.SDK_INT < 23)
      {
        mac = getWifiMacAddress(context);
      }
      else if (Build.VERSION.SDK_INT == 23)
      {
        mac = getMacFromInterfaces();
        if (TextUtils.isEmpty(mac))
        {
          if (DebugFlags.enabled)
            mac = getMacFromFiles();
          else
            mac = getWifiMacAddress(context);
        }
      }
      else
      {
        mac = getMacFromInterfaces();
        if (TextUtils.isEmpty(mac))
          mac = getWifiMacAddress(context);
      }
    }
    // When the feature flag is off, "" is cached and returned.
    cachedMacAddress = mac;
    return cachedMacAddress;
  }

  private static String getMacFromInterfaces()
  {
    String mac = null;
    try
    {
      if (FeatureFlags.isEnabled(
          decode(302, 322, 2246)))
      {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces.hasMoreElements())
        {
          NetworkInterface networkInterface = interfaces.nextElement();
          // Interfaces are skipped unless their name equals one of the two decoded names.
          if ((!decode(322, 327, 9211).equals(networkInterface.getName())) &&
              (!decode(327, 331, 4871).equals(networkInterface.getName())))
            continue;
          byte[] hardwareAddress = networkInterface.getHardwareAddress();
          if ((hardwareAddress != null) && (hardwareAddress.length != 0))
          {
            StringBuilder builder = new StringBuilder();
            for (byte value : hardwareAddress)
            {
              builder.append(String.format(
                  decode(331, 336, 6120), new Object[] { Byte.valueOf(value) }));
            }
            // Drops the final character appended by the last formatted byte so that no separator
            // trails the last pair.
            if (builder.length() > 0) {
              builder.deleteCharAt(builder.length() - 1);
            }
            mac = builder.toString().toLowerCase(Locale.getDefault());
          }
          // Returns on the first matching interface even when it has no hardware address, so a
          // second matching interface is never examined.
          return mac;
        }
      }
    }
    catch (Throwable ignored) {}
    return mac;
  }

  private static String getWifiMacAddress(Context context)
  {
    if (context == null) {
      return "";
    }
    try
    {
      if (FeatureFlags.isEnabled(
          decode(336, 356, 1850)))
      {
        WifiManager wifiManager = (WifiManager)context.getSystemService(
            decode(356, 360, 7693));
        if (hasPermission(context,
            decode(360, 396, 1865)))
        {
          if (wifiManager != null) {
            // getConnectionInfo can return null; the resulting exception lands in the catch below,
            // which yields "".
            return wifiManager.getConnectionInfo().getMacAddress();
          }
        }
        else if (DebugFlags.isDebugBuild) {
          Logger2.warnFormat(TAG,
              decode(396, 473, 1841));
        }
      }
      return "";
    }
    catch (Throwable e)
    {
      if (DebugFlags.isDebugBuild) {
        Logger2.warnFormat(
            TAG,
            decode(473, 499, 8737) + e.toString());
      }
    }
    return "";
  }

  private static String getMacFromFiles()
  {
    try
    {
      if (FeatureFlags.isEnabled(
          decode(499, 519, 5340)))
      {
        String[] paths = new String[3];
        paths[0] = decode(519, 547, 487);
        paths[1] = decode(547, 574, 3453);
        paths[2] = decode(574, 612, 907);
        int i = 0;
        // The three paths are tried in order, and the first non-null first line wins. Returns null
        // when all fail or the feature flag is off.
        while (i < 3)
        {
          try
          {
            String line = readFirstLine(paths[i]);
            if (line != null) {
              return line;
            }
          }
          catch (Throwable e)
          {
            if (DebugFlags.isDebugBuild) {
              Logger2.errorTagged(
                  TAG,
                  decode(612, 629, 3460),
                  e);
            }
          }
          i += 1;
        }
      }
    }
    catch (Throwable ignored)
    {
    }
    return null;
  }

  public static String getDeviceIdentifier(Context context)
  {
    String id = null;
    if (context == null) {
      return null;
    }
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(
        decode(629, 634, 736));
    if (telephonyManager == null) {
      return null;
    }
    if (FeatureFlags.isEnabled(
        decode(634, 647, 6618)))
    {
      try
      {
        if (hasPermission(context,
            decode(647, 682, 6252)))
        {
          // Below API 26 only the telephony device ID is used. From 26 the reflected value is
          // tried first, then the device ID.
          if (Build.VERSION.SDK_INT < 26)
          {
            id = getDeviceIdRaw(context);
          }
          else
          {
            id = getReflectedSerial(context);
            if (TextUtils.isEmpty(id)) {
              id = getDeviceIdRaw(context);
            }
          }
        }
      }
      catch (Throwable ignored)
      {
      }
    }
    return id;
  }

  /**
   * Slot 0 holds the connection label and slot 1 the mobile subtype name. Slot 1 is filled only
   * for a mobile connection. Both stay "" without the permission, without a manager, or with
   * neither network connected.
   */
  public static String[] getNetworkState(Context context)
  {
    String[] result = new String[2];
    result[0] = "";
    result[1] = "";
    if (context == null) {
      return result;
    }
    try
    {
      boolean granted = hasPermission(context,
          decode(682, 721, 5107));
      if (!granted)
      {
        result[0] = "";
        return result;
      }
      ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(
          decode(721, 733, 1106));
      if (connectivityManager == null)
      {
        result[0] = "";
        return result;
      }
      // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Wi-Fi is checked first,
      // so it wins when both are connected.
      NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
      if ((networkInfo != null) && (networkInfo.getState() == NetworkInfo.State.CONNECTED))
      {
        result[0] = decode(733, 738, 3962);
        return result;
      }
      networkInfo = connectivityManager.getNetworkInfo(0);
      if ((networkInfo != null) && (networkInfo.getState() == NetworkInfo.State.CONNECTED))
      {
        result[0] = decode(738, 743, 3922);
        result[1] = networkInfo.getSubtypeName();
      }
      return result;
    }
    catch (Throwable ignored)
    {
    }
    return result;
  }

  public static String getOperatorName(Context context)
  {
    if (context == null) {
      return "";
    }
    try
    {
      TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(
          decode(743, 748, 9249));
      boolean granted = hasPermission(context,
          decode(748, 783, 5712));
      if ((granted) && (telephonyManager != null))
      {
        return telephonyManager.getNetworkOperatorName();
      }
    }
    catch (Throwable ignored)
    {
    }
    return "";
  }

  public static int getNetworkTypeCode(Context context)
  {
    // -100 means the lookup threw; this includes a null context, whose NullPointerException is
    // caught here. 0 means the permission was not granted. Anything else is
    // TelephonyManager.getNetworkType().
    int networkType = -100;
    try
    {
      TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(
          decode(783, 788, 7710));
      networkType = hasPermission(context,
          decode(788, 823, 5556)) ? telephonyManager.getNetworkType() : 0;
    }
    catch (Exception ignored)
    {
    }
    return networkType;
  }

  public static String getOaid(Context context)
  {
    if (!TextUtils.isEmpty(cachedOaid))
      return cachedOaid;
    boolean enabled = FeatureFlags.isEnabled(
        decode(823, 841, 7913));
    String oaid = "";
    if (enabled)
    {
      try
      {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = context.getSharedPreferences(
            decode(841, 854, 3995), 0);
        if (preferences == null) {
          return oaid;
        }
        // The stored value is cached only when the read succeeds. A missing key yields "" and is
        // read again next time.
        oaid = preferences.getString(decode(854, 871, 5176), "");
      }
      catch (Throwable e)
      {
        return oaid;
      }
      cachedOaid = oaid;
    }
    return oaid;
  }

  public static String getPackageName(Context context)
  {
    if (context == null) {
      return null;
    }
    return context.getPackageName();
  }

  public static String getNetworkOperator(Context context)
  {
    String operator = null;
    if (context == null) {
      return null;
    }
    try
    {
      TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(decode(871, 876, 2463));
      boolean granted = hasPermission(context, decode(876, 911, 8765));
      if ((granted) && (telephonyManager != null))
      {
        operator = telephonyManager.getNetworkOperator();
      }
    }
    catch (Throwable ignored)
    {
    }
    return operator;
  }

  public static int[] getScreenSize(Context context)
  {
    if (context == null) {
      return null;
    }
    int[] size = new int[2];
    WindowManager windowManager = (WindowManager)context.getSystemService(
        decode(911, 917, 5751));
    if (windowManager == null) {
      return null;
    }
    if (Build.VERSION.SDK_INT < 17) {
      try
      {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width;
        int height;
        // 0x2000 is ApplicationInfo.FLAG_SUPPORTS_SCREEN_DENSITIES. When it is clear, the two
        // hidden int fields are read by reflection. When it is set, or either read returns -1, the
        // public widthPixels and heightPixels are used.
        if ((0x2000 & context.getApplicationInfo().flags) == 0)
        {
          width = getIntField(
              metrics,
              decode(951, 971, 4280));
          height = getIntField(
              metrics,
              decode(971, 992, 912));
        }
        else
        {
          width = -1;
          height = -1;
        }
        if ((width == -1) || (height == -1))
        {
          width = metrics.widthPixels;
          height = metrics.heightPixels;
        }
        // The pre-17 path always returns {shorter side, longer side}, whatever the current
        // orientation.
        if (width > height)
        {
          size[0] = height;
          size[1] = width;
          return size;
        }
        size[0] = width;
        size[1] = height;
        return size;
      }
      catch (Throwable e)
      {
        return null;
      }
    }
    // API 17 and above get the metrics through a reflectively looked-up method on the display
    // class. Any reflection failure returns null.
    Display display = windowManager.getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    try
    {
      Class<?> displayClass = Class.forName(
          decode(917, 937, 3636));
      Method method = displayClass.getMethod(
          decode(937, 951, 7018), new Class[] { DisplayMetrics.class });
      if (method != null)
      {
        method.invoke(display, new Object[] { metrics });
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (width > height)
        {
          size[0] = height;
          size[1] = width;
        }
        else
        {
          size[0] = width;
          size[1] = height;
        }
        size[0] = width;
        size[1] = height;
        return size;
      }
    }
    catch (Throwable e)
    {
      return null;
    }
    return null;
  }

  public static String getMeid(Context context)
  {
    if (!TextUtils.isEmpty(cachedMeid))
      return cachedMeid;
    int sdk = Build.VERSION.SDK_INT;
    if ((sdk >= 29) && (meidBlocked)) {
      return null;
    }
    // Requires a non-null context, the feature flag, API 23 or above, and the permission. If any
    // is missing the cached value, "" at first, is returned and the block flag stays unset.
    if ((context != null) && (FeatureFlags.isEnabled(
        decode(992, 1003, 9314))) && (sdk >= 23) && (app.util.DeviceInfo.hasPermission(context,
        decode(1003, 1038, 8123))))
    {
      try
      {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(
            decode(1038, 1043, 1063));
        if (telephonyManager == null)
        {
          if (sdk >= 29) {
            meidBlocked = true;
          }
          return null;
        }
        Class<?> managerClass = telephonyManager.getClass();
        // Phone type 2 is TelephonyManager.PHONE_TYPE_CDMA. Only then is the reflected method
        // invoked, with the int argument 2. For other phone types cachedMeid stays as it was.
        int phoneType = ((Integer)managerClass.getMethod(
            decode(1043, 1056, 7004)).invoke(telephonyManager)).intValue();
        if (phoneType == 2)
        {
          cachedMeid = (String)managerClass.getMethod(
              decode(1056, 1067, 8357), new Class[] { Integer.TYPE }).invoke(telephonyManager, new Object[] { Integer.valueOf(2) });
        }
      }
      catch (Throwable ignored)
      {
      }
      if (Build.VERSION.SDK_INT >= 29) {
        meidBlocked = true;
      }
    }
    return cachedMeid;
  }

  public static String getSerialNumber()
  {
    return readSerialNumber();
  }

  private static String readSerialNumber()
  {
    if (!TextUtils.isEmpty(cachedSerial))
      return cachedSerial;
    int sdk = Build.VERSION.SDK_INT;
    String str = "";
    if ((sdk >= 29) && (serialBlocked)) {
      return "";
    }
    if (FeatureFlags.isEnabled(
        decode(1067, 1092, 5254)))
    {
      try
      {
        // Below API 9 nothing is read and the result stays "". From API 26 the value comes from a
        // reflected static method; between 9 and 25 it comes from Build.SERIAL.
        if (sdk >= 9)
        {
          if (sdk >= 26)
          {
            try
            {
              Class<?> buildClass = Class.forName(
                  decode(1092, 1108, 5758));
              str = (String)buildClass.getMethod(
                  decode(1108, 1117, 8732), new Class[0]).invoke(buildClass, new Object[0]);
            }
            catch (Throwable ignored)
            {
            }
          }
          else
          {
            str = Build.SERIAL;
          }
        }
        cachedSerial = str;
      }
      catch (Throwable ignored)
      {
      }
      if (Build.VERSION.SDK_INT >= 29) {
        serialBlocked = true;
      }
    }
    if (DebugFlags.isDebugBuild) {
      Logger2.infoFormat(
          TAG,
          decode(1117, 1141, 5369) + str);
    }
    // Returns the cached field, not str. A failure before the assignment leaves the previous
    // cached value, "" at first.
    return cachedSerial;
  }

  public static String getSimSerialNumber(Context context)
  {
    if (!TextUtils.isEmpty(cachedSimSerial))
      return cachedSimSerial;
    int sdk = Build.VERSION.SDK_INT;
    if ((sdk >= 29) && (simSerialBlocked)) {
      return null;
    }
    if (FeatureFlags.isEnabled(
        decode(1141, 1152, 5544)))
    {
      try
      {
        if ((context != null) && (app.util.DeviceInfo.hasPermission(context,
            decode(1152, 1187, 723))))
        {
          TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(
              decode(1187, 1192, 6433));
          if (telephonyManager == null)
          {
            if (sdk >= 29) {
              simSerialBlocked = true;
            }
            return null;
          }
          // A null from getSimSerialNumber is cached but re-read on the next call, because the
          // cache test uses isEmpty.
          cachedSimSerial = telephonyManager.getSimSerialNumber();
        }
      }
      catch (Throwable ignored)
      {
      }
      if (Build.VERSION.SDK_INT >= 29) {
        simSerialBlocked = true;
      }
    }
    return cachedSimSerial;
  }

  public static String getRomName(Context context)
  {
    String str;
    // loadBuildProperties never returns null; on a read failure it returns whatever loaded,
    // possibly nothing. So the getProperty calls below cannot fail on a null object.
    Properties properties = loadBuildProperties();
    try
    {
      str = properties.getProperty(
          decode(1192, 1215, 9215));
      // When the first key is present, the last label is returned. Otherwise the checks run in
      // order: build method, then property key, then the non-empty property. If none matches, the
      // empty or null property value itself is returned.
      if (TextUtils.isEmpty(str))
      {
        if (hasBuildMethod())
        {
          str = decode(1215, 1220, 6919);
        }
        else if (hasPropertyKey(properties))
        {
          str = decode(1220, 1224, 3342);
        }
        else if (!TextUtils.isEmpty(getPropertyNonEmpty(properties)))
        {
          str = decode(1224, 1229, 4901);
        }
      }
      else
      {
        str = decode(1229, 1233, 3070);
      }
    }
    catch (Throwable e)
    {
      str = null;
    }
    return str;
  }

  public static String getRomVersion(Context context)
  {
    Properties properties = loadBuildProperties();
    try
    {
      String version = properties.getProperty(
          decode(1233, 1256, 2589));
      if (!TextUtils.isEmpty(version)) {
        return version;
      }
      // Uses the same check order as getRomName, so the version source always matches the detected
      // name.
      if (hasBuildMethod())
      {
        return parseVersionFromProperty(properties);
      }
      if (hasPropertyKey(properties))
      {
        return getPropertyOrNull(properties);
      }
      return getPropertyNonEmpty(properties);
    }
    catch (Throwable e)
    {
    }
    return null;
  }

  /**
   * Returns 8 when the context is null, the calendar is null or the lookup throws.
   */
  public static int getTimeZoneOffset(Context context)
  {
    if (context == null) {
      return 8;
    }
    try
    {
      Calendar calendar = Calendar.getInstance(getLocale(context));
      if (calendar != null) {
        // getRawOffset is in milliseconds and ignores daylight saving; dividing by 3,600,000 gives
        // whole hours, truncated toward zero. 19,800,000 ms becomes 5, and -12,600,000 ms becomes
        // -3, so half-hour zones lose the half hour.
        return calendar.getTimeZone().getRawOffset() / 3600000;
      }
    }
    catch (Throwable e)
    {
      Logger2.infoTagged(TAG,
          decode(1256, 1276, 6224), e);
    }
    return 8;
  }

  private static String bytesToHex(byte[] bytes)
  {
    // Turns bytes into upper-case hex pairs joined by ':'. Integer.toHexString sign-extends
    // negative bytes; (byte)0xAB gives "ffffffab", and only the last two digits are kept. So
    // {0x10, (byte)0xAB} becomes "10:AB", with no separator after the last pair.
    StringBuilder builder = new StringBuilder(bytes.length * 2);
    int i = 0;
    while (i < bytes.length)
    {
      String hex = Integer.toHexString(bytes[i]);
      int length = hex.length();
      // A one-digit result, from a byte in 0x00 to 0x0F, gets the decoded prefix so every pair has
      // two characters.
      if (length == 1)
      {
        hex = decode(1276, 1277, 8301) + hex;
      }
      if (length > 2) {
        hex = hex.substring(length - 2, length);
      }
      builder.append(hex.toUpperCase(Locale.getDefault()));
      if (i < bytes.length - 1) {
        builder.append(':');
      }
      i += 1;
    }
    return builder.toString();
  }

  private static String getPropertyNonEmpty(Properties properties)
  {
    try
    {
      String property = properties.getProperty(
          decode(1277, 1293, 1836));
      if (!TextUtils.isEmpty(property)) {
        return property;
      }
    }
    catch (Throwable ignored)
    {
    }
    return null;
  }

  public static boolean hasPermission(Context context, String permission)
  {
    if (context == null) {
      return false;
    }
    // On API 23 and above the check is a reflective call on the context, and any reflection
    // failure counts as denied. Below 23 PackageManager.checkPermission is used. In both cases
    // only 0 (PERMISSION_GRANTED) counts as granted.
    if (Build.VERSION.SDK_INT >= 23)
    {
      try
      {
        int result = ((Integer)Class.forName(decode(1293, 1316, 7047)).getMethod(
            decode(1316, 1335, 8314), new Class[] { String.class }).invoke(context, new Object[] { permission })).intValue();
        if (result != 0) {
          return false;
        }
      }
      catch (Throwable e)
      {
        return false;
      }
    }
    else if (context.getPackageManager().checkPermission(permission, context.getPackageName()) != 0)
    {
      return false;
    }
    return true;
  }

  public static boolean isChineseRegion(Context context)
  {
    if (context == null) {
      return false;
    }
    String stored;
    boolean empty;
    try
    {
      stored = ClockStore.getString(context,
          decode(1335, 1342, 6617), "");
      empty = TextUtils.isEmpty(stored);
    }
    catch (Throwable e)
    {
      return false;
    }
    String regionCode = decode(1342, 1344, 4805);
    try
    {
      // A non-empty stored option overrides everything else. The result is then true only for an
      // exact, case-sensitive match with regionCode.
      if (!empty)
      {
        if (stored.equals(regionCode)) {
          return true;
        }
        return false;
      }
      if (getSubscriberId(context) != null)
      {
        int mcc = context.getResources().getConfiguration().mcc;
        // With a subscriber ID, either of the two listed mcc values gives true. Any other non-zero
        // mcc gives false. An mcc of 0 falls back to the locale country, compared
        // case-insensitively.
        if ((mcc != 460) && (mcc != 461))
        {
          if (mcc != 0) {
            return false;
          }
          String country = getCountryAndLanguage(context)[0];
          if (TextUtils.isEmpty(country)) {
            return false;
          }
          if (!country.equalsIgnoreCase(regionCode)) {
            return false;
          }
        }
        return true;
      }
      // With no subscriber ID, only the locale country is checked.
      String country = getCountryAndLanguage(context)[0];
      if ((!TextUtils.isEmpty(country)) && (country.equalsIgnoreCase(regionCode))) {
        return true;
      }
    }
    catch (Throwable ignored)
    {
    }
    return false;
  }

  public static String getAndroidId(Context context)
  {
    // A null or empty Android ID is not reused from the cache; only a non-empty value
    // short-circuits later calls.
    if (!TextUtils.isEmpty(cachedAndroidId))
      return cachedAndroidId;
    String androidId = null;
    if ((FeatureFlags.isEnabled(
        decode(1344, 1371, 8610))) && (context != null))
    {
      try
      {
        androidId = Settings.Secure.getString(context.getContentResolver(), decode(1371, 1381, 3077));
        cachedAndroidId = androidId;
      }
      catch (Exception e)
      {
        if (DebugFlags.isDebugBuild) {
          Logger2.warn(decode(1381, 1402, 8283));
        }
      }
    }
    return androidId;
  }

  private static boolean hasPropertyKey(Properties properties)
  {
    try
    {
      if (properties.getProperty(decode(1402, 1428, 5833), null) != null) {
        return true;
      }
    }
    catch (Exception ignored)
    {
    }
    return false;
  }

  public static String getSignatureDigest(Context context)
  {
    try
    {
      // Flag 64 is PackageManager.GET_SIGNATURES, and only the first signature is hashed. Base64
      // flag 0 (DEFAULT) ends with a newline, which trim() removes.
      Signature[] signatures = context.getPackageManager().getPackageInfo(getPackageName(context), 64).signatures;
      if (signatures.length > 0)
      {
        Signature signature = signatures[0];
        MessageDigest digest = MessageDigest.getInstance(decode(1428, 1431, 6218));
        digest.update(signature.toByteArray());
        return Base64.encodeToString(digest.digest(), 0).trim();
      }
    }
    catch (Throwable ignored)
    {
    }
    return null;
  }

  private static boolean hasBuildMethod()
  {
    boolean found = false;
    try
    {
      Build.class.getMethod(decode(1431, 1442, 6070));
      found = true;
    }
    catch (Throwable ignored)
    {
    }
    return found;
  }

  public static String getCertificateFingerprint(Context context)
  {
    String fingerprint = null;
    if (context == null) {
      return null;
    }
    try
    {
      // The first signature is parsed as an X.509 certificate, and its encoded form is hashed and
      // rendered by bytesToHex. An empty signature array throws and yields null.
      byte[] signature = context.getPackageManager().getPackageInfo(getPackageName(context), 64).signatures[0].toByteArray();
      ByteArrayInputStream stream = new ByteArrayInputStream(signature);
      X509Certificate certificate = (X509Certificate)CertificateFactory.getInstance(decode(1442, 1446, 7771))
          .generateCertificate(stream);
      fingerprint = bytesToHex(MessageDigest.getInstance(decode(1446, 1449, 8192)).digest(certificate.getEncoded()));
    }
    catch (Throwable ignored)
    {
    }
    return fingerprint;
  }

  public static boolean hasDefaultDisplayConfig(Context context)
  {
    try
    {
      // Looks up a system resource by the decoded name, type and package, then compares its text
      // with the decoded value. A missing resource throws and yields false.
      return context.getString(Resources.getSystem().getIdentifier(decode(1449, 1464, 185), decode(1464, 1470, 4121),
          decode(1470, 1477, 3730))).equals(decode(1477, 1484, 4166));
    }
    catch (Throwable e)
    {
      return false;
    }
  }

  public static String getAppName(Context context)
  {
    String appName = null;
    if (context == null) {
      return null;
    }
    try
    {
      appName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(context.getPackageManager()).toString();
    }
    catch (Throwable e)
    {
      if (DebugFlags.isDebugBuild) {
        Logger2.infoWithThrowable(TAG, e);
      }
    }
    return appName;
  }

  public static boolean isNetworkConnected(Context context)
  {
    if (context == null) {
      return false;
    }
    try
    {
      if (hasPermission(context, decode(1484, 1523, 10886)))
      {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(decode(1523, 1535, 4586));
        if (connectivityManager != null)
        {
          NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
          if (activeNetworkInfo != null) {
            return activeNetworkInfo.isConnectedOrConnecting();
          }
        }
      }
    }
    catch (Throwable ignored)
    {
    }
    return false;
  }

  public static String getCertificateFingerprintAlt(Context context)
  {
    String fingerprint = null;
    try
    {
      byte[] signature = context.getPackageManager().getPackageInfo(getPackageName(context), 64).signatures[0].toByteArray();
      ByteArrayInputStream stream = new ByteArrayInputStream(signature);
      X509Certificate certificate = (X509Certificate)CertificateFactory.getInstance(decode(1535, 1539, 867))
          .generateCertificate(stream);
      fingerprint = bytesToHex(MessageDigest.getInstance(decode(1539, 1543, 5727)).digest(certificate.getEncoded()));
    }
    catch (Exception ignored)
    {
    }
    return fingerprint;
  }

  public static boolean isWifiNetwork(Context context)
  {
    if (context == null) {
      return false;
    }
    String[] state = getNetworkState(context);
    // True only when slot 0 of getNetworkState equals this decoded label.
    if (decode(1543, 1548, 1344).equals(state[0])) {
      return true;
    }
    return false;
  }

  public static String getSysInfoPrimary(Context context)
  {
    return app.util.DeviceInfo.getVersionCode(context);
  }

  private static String getReflectedSerial(Context context)
  {
    if (!TextUtils.isEmpty(cachedReflectedId))
      return cachedReflectedId;
    String serial = null;
    if ((Build.VERSION.SDK_INT >= 29) && (deviceIdBlocked)) {
      return null;
    }
    if (context == null) {
      return null;
    }
    try
    {
      Object value = Class.forName(decode(1548, 1582, 11513)).getMethod(decode(1582, 1589, 3774)).invoke(null, new Object[0]);
      if ((value != null) && (value instanceof String))
      {
        serial = (String)value;
      }
    }
    catch (Throwable e)
    {
      try
      {
        Logger2.error(decode(1589, 1594, 7919) + e.getMessage());
      }
      finally
      {
        if (Build.VERSION.SDK_INT >= 29) {
          deviceIdBlocked = true;
        }
      }
    }
    if (Build.VERSION.SDK_INT >= 29) {
      deviceIdBlocked = true;
    }
    cachedReflectedId = serial;
    return cachedReflectedId;
  }

  public static String getSysInfoSecondary(Context context)
  {
    return app.util.DeviceInfo.getVersionName(context);
  }

  private static String readFirstLine(String path)
  {
    String line = null;
    try
    {
      FileReader fileReader = new FileReader(path);
      BufferedReader bufferedReader = null;
      try
      {
        // The 1024-char buffer is enough because only the first line is read. Any failure,
        // including a missing file, yields null.
        bufferedReader = new BufferedReader(fileReader, 1024);
        line = bufferedReader.readLine();
      }
      catch (Throwable e)
      {
        try
        {
          fileReader.close();
        }
        catch (Throwable ignored)
        {
        }
        if (bufferedReader != null)
        {
          try
          {
            bufferedReader.close();
          }
          catch (Throwable ignored)
          {
          }
        }
        throw e;
      }
      try
      {
        fileReader.close();
      }
      catch (Throwable ignored)
      {
      }
      bufferedReader.close();
    }
    catch (Throwable ignored)
    {
    }
    return line;
  }

  public static String getAppLabel(Context context)
  {
    if (context == null) {
      return "";
    }
    return context.getPackageManager().getApplicationLabel(context
        .getApplicationInfo()).toString();
  }

  private static int getIntField(Object target, String fieldName)
  {
    try
    {
      // The field is always looked up on DisplayMetrics, whatever the target's type. -1 signals
      // any failure, so callers treat -1 as "unavailable".
      Field field = DisplayMetrics.class.getDeclaredField(fieldName);
      field.setAccessible(true);
      return field.getInt(target);
    }
    catch (Throwable e)
    {
    }
    return -1;
  }

  private static Properties loadBuildProperties()
  {
    Properties properties = new Properties();
    FileInputStream stream = null;
    try
    {
      // The file is resolved under Environment.getRootDirectory(). The stream is closed on both
      // the success and the failure path.
      stream = new FileInputStream(new File(Environment.getRootDirectory(),
          decode(1594, 1604, 8288)));
      properties.load(stream);
    }
    catch (Throwable e)
    {
      try
      {
        if (stream != null) {
          stream.close();
        }
      }
      catch (Throwable ignored)
      {
      }
      return properties;
    }
    try
    {
      stream.close();
    }
    catch (Throwable ignored)
    {
    }
    return properties;
  }

  public static String readCpuModel()
  {
    String line = null;
    try
    {
      FileReader fileReader = new FileReader(
          decode(1604, 1617, 1721));
      try
      {
        BufferedReader bufferedReader = new BufferedReader(fileReader, 1024);
        line = bufferedReader.readLine();
        bufferedReader.close();
        fileReader.close();
      }
      catch (Throwable e)
      {
        Logger2.errorTagged(TAG,
            decode(1617, 1655, 2327), e);
      }
    }
    catch (FileNotFoundException e)
    {
      Logger2.errorTagged(TAG,
          decode(1655, 1688, 2917), e);
    }
    if (line != null)
      return line.substring(line.indexOf(':') + 1).trim();
    return "";
  }

  public static String getHardwareName(Context context)
  {
    return app.util.DeviceInfo.getVersionTag();
  }

  public static String getUniqueId(Context context)
  {
    // Session state 2 picks the order that tries the Android ID first. Any other state uses the
    // order that tries the telephony device ID first. Both fall through sources until one gives a
    // non-empty value.
    if (DebugFlags.getSessionState() == 2) {
      return getUniqueIdPrimary(context);
    }
    return getUniqueIdFallback(context);
  }

  public static String getUniqueIdPrimary(Context context)
  {
    String id = "";
    if (context == null) {
      return "";
    }
    int sdk = Build.VERSION.SDK_INT;
    String androidIdMessage = decode(1688, 1713, 318);
    String macMessage = decode(1713, 1731, 4363);
    String androidIdFeature = decode(1731, 1758, 2223);
    try
    {
      // Below API 23 the order is Android ID (only if the feature flag allows it), then the
      // WifiManager MAC, then the serial, then the device ID.
      if (sdk < 23)
      {
        if (FeatureFlags.isEnabled(androidIdFeature))
        {
          id = getAndroidId(context);
          currentIdSource = IdSource.ANDROIDID;
          if (DebugFlags.isDebugBuild) {
            Logger2.infoFormat(TAG, androidIdMessage + id);
          }
        }
        if (TextUtils.isEmpty(id))
        {
          id = getWifiMacAddress(context);
          currentIdSource = IdSource.MAC;
          if (DebugFlags.isDebugBuild) {
            Logger2.infoFormat(TAG, macMessage + id);
          }
          if (TextUtils.isEmpty(id))
          {
            id = readSerialNumber();
            currentIdSource = IdSource.SERIALNO;
            if (TextUtils.isEmpty(id))
            {
              id = getDeviceIdRaw(context);
              currentIdSource = IdSource.IMEI;
            }
          }
        }
      }
      else if (sdk == 23)
      {
        if (FeatureFlags.isEnabled(androidIdFeature))
        {
          id = getAndroidId(context);
          currentIdSource = IdSource.ANDROIDID;
          if (DebugFlags.isDebugBuild) {
            Logger2.infoFormat(TAG, androidIdMessage + id);
          }
        }
        if (TextUtils.isEmpty(id))
        {
          id = getMacFromInterfaces();
          currentIdSource = IdSource.MAC;
          if (TextUtils.isEmpty(id))
          {
            if (DebugFlags.enabled)
              id = getMacFromFiles();
            else
              id = getWifiMacAddress(context);
            currentIdSource = IdSource.MAC;
          }
          if (DebugFlags.isDebugBuild) {
            Logger2.infoFormat(TAG, macMessage + id);
          }
          if (TextUtils.isEmpty(id))
          {
            id = readSerialNumber();
            currentIdSource = IdSource.SERIALNO;
            if (TextUtils.isEmpty(id))
            {
              id = getDeviceIdRaw(context);
              currentIdSource = IdSource.IMEI;
            }
          }
        }
      }
      else if (sdk >= 29)
      {
        id = getOaid(context);
        currentIdSource = IdSource.OAID;
        if (TextUtils.isEmpty(id))
        {
          id = getAdId(context);
          currentIdSource = IdSource.IDFA;
          if (TextUtils.isEmpty(id))
          {
            id = getAndroidId(context);
            currentIdSource = IdSource.ANDROIDID;
            if (TextUtils.isEmpty(id))
            {
              id = readSerialNumber();
              currentIdSource = IdSource.SERIALNO;
              if (TextUtils.isEmpty(id))
              {
                id = getMacFromInterfaces();
                currentIdSource = IdSource.MAC;
                if (TextUtils.isEmpty(id))
                {
                  id = getWifiMacAddress(context);
                  currentIdSource = IdSource.MAC;
                }
              }
            }
          }
        }
      }
      else
      {
        if (FeatureFlags.isEnabled(androidIdFeature))
        {
          id = getAndroidId(context);
          currentIdSource = IdSource.ANDROIDID;
          if (DebugFlags.isDebugBuild) {
            Logger2.infoFormat(TAG, decode(1758, 1783, 1086) + id);
          }
        }
        if (TextUtils.isEmpty(id))
        {
          id = readSerialNumber();
          currentIdSource = IdSource.SERIALNO;
          if (TextUtils.isEmpty(id))
          {
            id = getDeviceIdRaw(context);
            currentIdSource = IdSource.IMEI;
            if (TextUtils.isEmpty(id))
            {
              id = getMacFromInterfaces();
              currentIdSource = IdSource.MAC;
              if (TextUtils.isEmpty(id))
              {
                id = getWifiMacAddress(context);
                currentIdSource = IdSource.MAC;
                if (DebugFlags.isDebugBuild) {
                  Logger2.infoFormat(TAG, macMessage + id);
                }
              }
            }
          }
        }
      }
    }
    catch (Throwable ignored)
    {
    }
    // Returns "" when no source yields a value. A Throwable from any step ends the chain with
    // whatever id held at that moment.
    return id;
  }

  public static String getUniqueIdFallback(Context context)
  {
    String id = "";
    if (context == null) {
      return "";
    }
    int sdk = Build.VERSION.SDK_INT;
    String androidIdMessage = decode(1783, 1808, 5222);
    String androidIdFeature = decode(1808, 1835, 4112);
    // Below API 23 the order is device ID, then WifiManager MAC, then Android ID (flag-gated),
    // then serial.
    if (sdk < 23)
    {
      try
      {
        id = getDeviceIdRaw(context);
        currentIdSource = IdSource.IMEI;
        if (TextUtils.isEmpty(id))
        {
          boolean debug = DebugFlags.isDebugBuild;
          if (debug) {
            Logger2.warnFormat(TAG, decode(1835, 1843, 7020));
          }
          id = getWifiMacAddress(context);
          currentIdSource = IdSource.MAC;
          if (TextUtils.isEmpty(id))
          {
            if (FeatureFlags.isEnabled(androidIdFeature))
            {
              id = getAndroidId(context);
              currentIdSource = IdSource.ANDROIDID;
              if (debug) {
                Logger2.infoFormat(TAG, androidIdMessage + id);
              }
            }
            if (TextUtils.isEmpty(id))
            {
              id = readSerialNumber();
              currentIdSource = IdSource.SERIALNO;
            }
          }
        }
      }
      catch (Throwable ignored)
      {
      }
    }
    else
    {
      String macMessage = decode(1843, 1861, 5386);
      try
      {
        // On API 23 the order is device ID, then interface MAC (then files or WifiManager), then
        // Android ID, then serial.
        if (sdk == 23)
        {
          id = getDeviceIdRaw(context);
          currentIdSource = IdSource.IMEI;
          if (TextUtils.isEmpty(id))
          {
            id = getMacFromInterfaces();
            currentIdSource = IdSource.MAC;
            if (TextUtils.isEmpty(id))
            {
              if (DebugFlags.enabled)
                id = getMacFromFiles();
              else
                id = getWifiMacAddress(context);
              currentIdSource = IdSource.MAC;
            }
            boolean debug = DebugFlags.isDebugBuild;
            if (debug) {
              Logger2.infoFormat(TAG, macMessage + id);
            }
            if (TextUtils.isEmpty(id))
            {
              if (FeatureFlags.isEnabled(androidIdFeature))
              {
                id = getAndroidId(context);
                currentIdSource = IdSource.ANDROIDID;
                if (debug) {
                  Logger2.infoFormat(TAG, androidIdMessage + id);
                }
              }
              if (TextUtils.isEmpty(id))
              {
                id = readSerialNumber();
                currentIdSource = IdSource.SERIALNO;
              }
            }
          }
        }
        else if (sdk >= 29)
        {
          id = getOaid(context);
          currentIdSource = IdSource.OAID;
          if (TextUtils.isEmpty(id))
          {
            id = getAdId(context);
            currentIdSource = IdSource.IDFA;
            if (TextUtils.isEmpty(id))
            {
              id = getAndroidId(context);
              currentIdSource = IdSource.ANDROIDID;
              if (TextUtils.isEmpty(id))
              {
                id = readSerialNumber();
                currentIdSource = IdSource.SERIALNO;
                if (TextUtils.isEmpty(id))
                {
                  id = getMacFromInterfaces();
                  currentIdSource = IdSource.MAC;
                  if (TextUtils.isEmpty(id))
                  {
                    id = getWifiMacAddress(context);
                    currentIdSource = IdSource.MAC;
                  }
                }
              }
            }
          }
        }
        else
        {
          id = getDeviceIdRaw(context);
          currentIdSource = IdSource.IMEI;
          if (TextUtils.isEmpty(id))
          {
            id = readSerialNumber();
            currentIdSource = IdSource.SERIALNO;
            if (TextUtils.isEmpty(id))
            {
              if (FeatureFlags.isEnabled(androidIdFeature))
              {
                id = getAndroidId(context);
                currentIdSource = IdSource.ANDROIDID;
                if (DebugFlags.isDebugBuild) {
                  Logger2.infoFormat(TAG, androidIdMessage + id);
                }
              }
              if (TextUtils.isEmpty(id))
              {
                id = getMacFromInterfaces();
                currentIdSource = IdSource.MAC;
                if (TextUtils.isEmpty(id))
                {
                  id = getWifiMacAddress(context);
                  currentIdSource = IdSource.MAC;
                  if (DebugFlags.isDebugBuild) {
                    Logger2.infoFormat(TAG, macMessage + id);
                  }
                }
              }
            }
          }
        }
      }
      catch (Throwable ignored)
      {
      }
    }
    return id;
  }

  public static String getHashedDeviceId(Context context)
  {
    return FileUtils.hashString(getUniqueId(context));
  }

  public static String getIdSourceName()
  {
    return currentIdSource.getDeviceIdType();
  }

  public static String getScreenType(Context context)
  {
    String str = decode(1861, 1866, 885);
    if (context == null) {
      return str;
    }
    try
    {
      // The low four bits are the screen size class. A value of 3 or more is LARGE or XLARGE.
      boolean large = (context.getResources().getConfiguration().screenLayout & 0xF) >= 3;
      if (large) {
        str = decode(1866, 1872, 8700);
      }
    }
    catch (Throwable ignored)
    {
    }
    return str;
  }

  public static String getScreenResolution(Context context)
  {
    if (context == null) {
      return "";
    }
    try
    {
      DisplayMetrics metrics = new DisplayMetrics();
      WindowManager windowManager = (WindowManager)context.getSystemService(
          decode(1872, 1878, 9140));
      if (windowManager != null)
      {
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Height comes before width in the result.
        return String.valueOf(metrics.heightPixels) + decode(1878, 1879, 2442) + String.valueOf(width);
      }
    }
    catch (Throwable ignored)
    {
    }
    return "";
  }

  private static String getPropertyOrNull(Properties properties)
  {
    String property = null;
    try
    {
      property = properties.getProperty(decode(1879, 1905, 4416), null);
    }
    catch (Exception ignored)
    {
    }
    return property;
  }

  private static String parseVersionFromProperty(Properties properties)
  {
    try
    {
      String property = properties.getProperty(decode(1905, 1924, 2701)).toLowerCase(Locale.getDefault());
      if (property.contains(decode(1924, 1932, 8838)))
      {
        // Takes the third field. A value with fewer than three fields throws, and the method
        // returns null. So does a missing property, whose null is lower-cased before any check.
        return property.split(decode(1932, 1933, 1433))[2];
      }
    }
    catch (Throwable ignored)
    {
    }
    return null;
  }

  public static String[] getGlVendorAndRenderer(GL10 gl)
  {
    try
    {
      String[] result = new String[2];
      // 7936 is GL_VENDOR and 7937 is GL_RENDERER. The call must run on a thread with a current GL
      // context.
      String vendor = gl.glGetString(7936);
      String renderer = gl.glGetString(7937);
      result[0] = vendor;
      result[1] = renderer;
      return result;
    }
    catch (Throwable e)
    {
      if (DebugFlags.isDebugBuild) {
        Logger2.errorTagged(TAG,
            decode(1933, 1958, 3897), e);
      }
    }
    // An empty array, not a two-slot one, signals failure. Callers must check the length before
    // indexing.
    return new String[0];
  }

  public static Activity getCurrentActivity(Context context)
  {
    Activity activity = null;
    try
    {
      Class<?> threadClass = Class.forName(
          decode(1958, 1984, 2629));
      Object thread = threadClass.getMethod(
          decode(1984, 2005, 8671), new Class[0]).invoke(null, new Object[0]);
      Field field = threadClass.getDeclaredField(decode(2005, 2016, 1745));
      field.setAccessible(true);
      Iterator iterator = ((Map)field.get(thread)).values().iterator();
      while (iterator.hasNext())
      {
        Object record = iterator.next();
        Class<?> recordClass = record.getClass();
        // Records whose boolean field is true are skipped. When several records qualify, the last
        // one in map iteration order wins.
        Field pausedField = recordClass.getDeclaredField(decode(2016, 2022, 7922));
        pausedField.setAccessible(true);
        if (!pausedField.getBoolean(record))
        {
          Field activityField = recordClass.getDeclaredField(decode(2022, 2030, 1513));
          activityField.setAccessible(true);
          activity = (Activity)activityField.get(record);
        }
      }
    }
    catch (Throwable ignored)
    {
    }
    return activity;
  }

  public static String getDeviceIdRaw(Context context)
  {
    if (!TextUtils.isEmpty(cachedDeviceId))
      return cachedDeviceId;
    String deviceId = "";
    if ((Build.VERSION.SDK_INT >= 29) && (deviceIdBlocked)) {
      return "";
    }
    if (FeatureFlags.isEnabled(
        decode(2030, 2051, 1571)))
    {
      if (context == null) {
        return "";
      }
      TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(
          decode(2051, 2056, 8397));
      if (telephonyManager != null)
      {
        try
        {
          if (hasPermission(context, decode(2056, 2091, 4053)))
          {
            deviceId = telephonyManager.getDeviceId();
            if (DebugFlags.isDebugBuild)
            {
              Logger2.infoFormat(
                  TAG,
                  decode(2091, 2110, 8051) + deviceId);
            }
          }
        }
        catch (Throwable e)
        {
          try
          {
            if (DebugFlags.isDebugBuild) {
              Logger2.warnTagged(TAG,
                  decode(2110, 2118, 9016), e);
            }
          }
          finally
          {
            if (Build.VERSION.SDK_INT >= 29) {
              deviceIdBlocked = true;
            }
          }
        }
        if (Build.VERSION.SDK_INT >= 29) {
          deviceIdBlocked = true;
        }
      }
    }
    cachedDeviceId = deviceId;
    return cachedDeviceId;
  }

  public static String getIpAddress(Context context)
  {
    String ipv4 = null;
    String ipv6 = null;
    try
    {
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
      {
        for (InetAddress address : Collections.list(networkInterface.getInetAddresses()))
        {
          String excludedName = decode(2118, 2123, 2039);
          // The first non-loopback IPv4 address seen is kept, from any interface whose display
          // name lacks the decoded text; the same rule applies to IPv6.
          if ((!address.isLoopbackAddress()) && ((address instanceof Inet4Address)) && (!networkInterface.getDisplayName().contains(excludedName)) && (ipv4 == null)) {
            ipv4 = address.getHostAddress();
          }
          if ((!address.isLoopbackAddress()) && ((address instanceof Inet6Address)) && (!networkInterface.getDisplayName().contains(excludedName)) && (ipv6 == null)) {
            ipv6 = address.getHostAddress();
          }
        }
      }
    }
    catch (SocketException e)
    {
      return decode(2123, 2138, 1242);
    }
    // IPv4 is preferred. IPv6 is returned only when no IPv4 was found, and the decoded fallback
    // when neither was. A SocketException returns a different decoded fallback.
    if (ipv4 != null) {
      return ipv4;
    }
    return ipv6 == null ? decode(2138, 2142, 4439) : ipv6;
  }

  // XORs the given range of ENCODED_STRINGS with the key
  private static String decode(int start, int end, int key)
  {
    // The range is half-open, start inclusive and end exclusive. decode(3, 7, k) yields 4 chars
    // taken from indices 3 to 6. Every call site passes a range and key that pair with one stored
    // string, so editing the array shifts every later range.
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      // Each short is XORed with the key and narrowed to a char. The key has no meaning beyond
      // reversing the stored values.
      chars[index] = (char)(ENCODED_STRINGS[start + index] ^ key);
    }
    return new String(chars);
  }
}
