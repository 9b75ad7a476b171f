/*
 * Substitutes arguments into a pattern at each occurrence of a fixed two-character placeholder,
 * then appends any leftover arguments as a bracketed list. Each argument is first turned into a
 * string. null becomes a fixed text, and a toString that throws is logged and replaced by a
 * description built from the class name and identity hash.
 */
package app.util.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class StringFormatter {
	private static short[] encodedChars = {1439, 1412, 1437, 1437, 7149, 7137, 7139, 7072, 7145, 7137, 7137, 7145, 7138, 7147,
			7072, 7149, 7137, 7139, 7139, 7137, 7136, 7072, 7148, 7151, 7165, 7147, 7072, 7133, 7162, 7164, 7143, 7136,
			7145, 7165, 3597, 3632, 3627, 3629, 3640, 3644, 3617, 3623, 3622, 3688, 3628, 3645, 3642, 3617, 3622, 3631,
			3688, 3620, 3629, 3622, 3617, 3629, 3622, 3644, 3598, 3623, 3642, 3621, 3625, 3644, 3688, 3630, 3623, 3642,
			3688, 4845, 4833, 4835, 4768, 4841, 4833, 4833, 4841, 4834, 4843, 4768, 4845, 4833, 4835, 4835, 4833, 4832,
			4768, 4844, 4847, 4861, 4843, 4768, 4829, 4858, 4860, 4839, 4832, 4841, 4861, 3798, 3807, 3796, 3795, 3807,
			3796, 3790, 3822, 3797, 3817, 3790, 3784, 3795, 3796, 3805, 6652, 9717, 9633, 9661, 9639, 9648, 9634, 9717,
			2480, 3376, 3430, 599, 556, 5709, 5697};

	public static String format(@CheckForNull final String messagePattern, @CheckForNull Object... arguments) {
		// args is the caller's array, so the string replacements made below are written back into
		// it.
		Object[] args = arguments;
		for(int i = 0; i < args.length; i++) {
			Object arg = args[i];
			Object replace = arg;
			if (arg == null) {
				replace = decode(0, 4, 1521);
			} else {
				try {
					replace = arg.toString();
				} catch (final Exception e) {
					// Built from the class name and identity hash because toString just failed.
					String ref = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
					Logger.getLogger(decode(4, 34, 7054)).logp(Level.WARNING, decode(69, 99, 4750), decode(99, 114, 3770), decode(34, 69, 3656).concat(ref), e);
					replace = decode(114, 115, 6592) + ref + decode(115, 122, 9685) + e.getClass().getName() + decode(122, 123, 2446);
				}
			}
			args[i] = replace;
		}
		int i = 0;
		int length = args.length;
		// The capacity allows 16 characters per argument on top of the pattern length, and the
		// builder grows past it when needed.
		StringBuilder builder = new StringBuilder(messagePattern.length() + (16 * length));
		int i2 = 0;
		// Stops when the arguments run out or no placeholder remains. Placeholders left unused
		// stay in the output through the final append.
		while (i < args.length) {
			int indexOf = messagePattern.indexOf(decode(123, 125, 3349), i2);
			if (indexOf == -1) {
				break;
			}
			builder.append(messagePattern, i2, indexOf);
			builder.append(args[i]);
			// Skips past the placeholder, whose length is 2 because it is decoded from two
			// entries.
			i2 = indexOf + 2;
			i++;
		}
		builder.append(messagePattern, i2, messagePattern.length());
		// Leftover arguments are listed after a decoded opener, separated by a decoded separator
		// and closed with ']'. For example, with one placeholder and three arguments, the first is
		// substituted and the other two are appended in the list.
		if (i < length) {
			builder.append(decode(125, 127, 631));
			builder.append(args[i]);
			for (int i3 = i + 1; i3 < args.length; i3++) {
				builder.append(decode(127, 129, 5729));
				builder.append(args[i3]);
			}
			builder.append(']');
		}
		return builder.toString();
	}

	private static String decode(int start, int end, int key) {
		char[] chars = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			chars[i] = (char) (encodedChars[start + i] ^ key);
		}
		return new String(chars);
	}
}
