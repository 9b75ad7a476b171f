package com.google.android.gms.common.util;

import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@d0
@com.google.android.gms.common.annotation.a_2
public final class r {

    private static short[] $ = {1742, 1742, 1724, 2438, 2433, 2433, 2559, 2546, 2517, 2513, 2519, 2512, 2516, 2432,
            9792, 9792, 9842, 7997, 7997, 7957, 1581, 1581, 1555, 5557, 5557, 5557, 5557, 68, 68, 55, 1238, 1238, 1238,
            1192, 10040, 10040, 10006, 6449, 6449, 6411, 1777, 8721, 8760, 8738, 8761, 8755, 8823, 8758, 8761, 8823,
            8754, 8740, 8756, 8758, 8743, 8754, 8755, 8823, 8756, 8767, 8758, 8741, 8758, 8756, 8739, 8754, 8741, 8823,
            8739, 8767, 8758, 8739, 8823, 8740, 8767, 8760, 8738, 8763, 8755, 8823, 8761, 8754, 8737, 8754, 8741, 8823,
            8757, 8754, 8825, 9741, 5797, 6633, 9236, 7037, 7037, 1328, 4604};

    private static final Pattern a = Pattern.compile($(0, 3, 1682));

    private static final Pattern b = Pattern.compile($(3, 14, 2525));

    private r() {
    }

    @com.google.android.gms.common.annotation.a_2
    public static boolean a(@Nullable Object first, @Nullable Object second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if ((first instanceof JSONObject) && (second instanceof JSONObject)) {
            JSONObject firstObject = (JSONObject) first;
            JSONObject secondObject = (JSONObject) second;
            if (firstObject.length() != secondObject.length()) {
                return false;
            }
            Iterator<String> it = firstObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (!secondObject.has(key)) {
                    return false;
                }
                try {
                    androidx.core.util.Preconditions.checkNotNull(key);
                    if (!a(firstObject.get(key), secondObject.get(key))) {
                        return false;
                    }
                } catch (JSONException unused) {
                    return false;
                }
            }
            return true;
        } else if (!(first instanceof JSONArray) || !(second instanceof JSONArray)) {
            return first.equals(second);
        } else {
            JSONArray firstArray = (JSONArray) first;
            JSONArray secondArray = (JSONArray) second;
            if (firstArray.length() != secondArray.length()) {
                return false;
            }
            for (int i = 0; i < firstArray.length(); i++) {
                try {
                    if (!a(firstArray.get(i), secondArray.get(i))) {
                        return false;
                    }
                } catch (JSONException unused) {
                    return false;
                }
            }
            return true;
        }
    }

    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    public static String b(@Nullable String str) {
        StringBuffer buffer;
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        Matcher matcher = b.matcher(str);
        StringBuffer result = null;
        while (matcher.find()) {
            if (result == null) {
                result = new StringBuffer();
            }
            switch (matcher.group().charAt(0)) {
                case '\b':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(20, 23, 1649));
                    result = buffer;
                    continue;
                case '\t':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(17, 20, 8033));
                    result = buffer;
                    continue;
                case '\n':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(14, 17, 9756));
                    result = buffer;
                    continue;
                case '\f':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(37, 40, 6509));
                    result = buffer;
                    continue;
                case '\r':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(34, 37, 10084));
                    result = buffer;
                    continue;
                case '\"':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(30, 34, 1162));
                    result = buffer;
                    continue;
                case '/':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(27, 30, 24));
                    result = buffer;
                    continue;
                case '\\':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(23, 27, 5609));
                    result = buffer;
                    continue;
            }
        }
        if (result == null) {
            return str;
        }
        matcher.appendTail(result);
        return result.toString();
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static String c(@RecentlyNonNull String str) {
        StringBuffer buffer;
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String unescapeUnicode = i0.a(str);
        Matcher matcher = a.matcher(unescapeUnicode);
        StringBuffer result = null;
        while (matcher.find()) {
            if (result == null) {
                result = new StringBuffer();
            }
            switch (matcher.group().charAt(1)) {
                case 'b':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(92, 93, 9244));
                    result = buffer;
                    continue;
                case 'f':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(91, 92, 6629));
                    result = buffer;
                    continue;
                case 'n':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(90, 91, 5807));
                    result = buffer;
                    continue;
                case 'r':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(89, 90, 9728));
                    result = buffer;
                    continue;
                case 't':
                    buffer = result;
                    matcher.appendReplacement(buffer, $(40, 41, 1784));
                    result = buffer;
                    continue;
                default:
                    buffer = result;
                    switch (matcher.group().charAt(1)) {
                        case '\"':
                            matcher.appendReplacement(buffer, $(96, 97, 4574));
                            result = buffer;
                            continue;
                        case '/':
                            matcher.appendReplacement(buffer, $(95, 96, 1311));
                            result = buffer;
                            continue;
                        case '\\':
                            matcher.appendReplacement(buffer, $(93, 95, 6945));
                            result = buffer;
                            continue;
                        default:
                            throw new IllegalStateException($(41, 89, 8791));
                    }
            }
        }
        if (result == null) {
            return unescapeUnicode;
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static String $(int startIndex, int endIndex, int key) {
        char[] chars = new char[endIndex - startIndex];
        for (int i = 0; i < (endIndex - startIndex); ++i) {
            chars[i] = (char) ($[startIndex + i] ^ key);
        }
        return new String(chars);
    }
}
