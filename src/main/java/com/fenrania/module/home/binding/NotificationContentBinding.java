/*
 * Gives typed access to R.layout.home_notification_content: a LinearLayout root with four
 * TextViews, an ImageView and a nested LinearLayout, all with ids starting
 * anylayler_notification_content. bind resolves them in the order desc, icon, label, time, title,
 * top and creates the binding only when none is missing. Otherwise it throws a
 * NullPointerException built from decrypt's output and the resource name of the missing id.
 * inflate and inflateAndAttach reach the same bind.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;

public final class NotificationContentBinding implements ViewBinding {
    /**
     * Encoded text used only as the exception prefix in bind; decrypt turns the 31 entries into 31
     * characters.
     */
    private static short[] encodedChars = {8934, 8898, 8920, 8920, 8898, 8901, 8908, 8843, 8921, 8910, 8922, 8926, 8898, 8921, 8910, 8911, 8843, 8925, 8898, 8910, 8924, 8843, 8924, 8898, 8927, 8899, 8843, 8930, 8943, 8849, 8843};
    @NonNull
    public final TextView anylaylerNotificationContentDesc;
    @NonNull
    public final ImageView anylaylerNotificationContentIcon;
    @NonNull
    public final TextView anylaylerNotificationContentLabel;
    @NonNull
    public final TextView anylaylerNotificationContentTime;
    @NonNull
    public final TextView anylaylerNotificationContentTitle;
    /**
     * A LinearLayout inside the root, separate from rootView, which is the view passed to bind.
     */
    @NonNull
    public final LinearLayout anylaylerNotificationContentTop;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Four parameters are TextView, so a mix-up among desc, label, time and title compiles but
     * binds the wrong views; bind passes them in lookup order to match.
     */
    private NotificationContentBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.anylaylerNotificationContentDesc = textView;
        this.anylaylerNotificationContentIcon = imageView;
        this.anylaylerNotificationContentLabel = textView2;
        this.anylaylerNotificationContentTime = textView3;
        this.anylaylerNotificationContentTitle = textView4;
        this.anylaylerNotificationContentTop = linearLayout2;
    }

    @NonNull
    public static NotificationContentBinding bind(@NonNull View view) {
        int id = R.id.anylayler_notification_content_desc;
        // Cast to TextView; a view of an unrelated class under this id throws ClassCastException
        // before the null check.
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.anylayler_notification_content_icon;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.anylayler_notification_content_label;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    id = R.id.anylayler_notification_content_time;
                    TextView textView3 = (TextView) view.findViewById(id);
                    if (textView3 != null) {
                        id = R.id.anylayler_notification_content_title;
                        TextView textView4 = (TextView) view.findViewById(id);
                        if (textView4 != null) {
                            id = R.id.anylayler_notification_content_top;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                            if (linearLayout != null) {
                                // All six lookups succeeded; the root itself must be a
                                // LinearLayout for this cast.
                                return new NotificationContentBinding((LinearLayout) view, textView, imageView, textView2, textView3, textView4, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(decrypt(0, 31, 8875).concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static NotificationContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static NotificationContentBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A non-null viewGroup supplies layout params; attaching is left to the branch below.
        View inflate = layoutInflater.inflate(R.layout.home_notification_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The loop indexes encodedChars from length to len - 1.
     */
    private static String decrypt(int length, int len, int key) {
        char[] deryptedChars = new char[len - length];
        for (int i = 0; i < len - length; i++) {
            deryptedChars[i] = (char) (encodedChars[length + i] ^ key);
        }
        return new String(deryptedChars);
    }
}
