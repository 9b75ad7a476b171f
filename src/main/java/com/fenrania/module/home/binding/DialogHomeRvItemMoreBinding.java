/*
 * Binds the per-app menu dialog layout, which shows the app's icon and title, a RecyclerView of
 * menu entries and a quit control inside a LinearLayout root. The inflate overloads inflate the
 * layout and then always finish in bind, which looks up the four children by id in a fixed order.
 * The first lookup that returns null ends the search, and its id's resource name is appended to a
 * decoded message prefix in the thrown NullPointerException. Callers can therefore rely on every
 * public field being non-null once they hold a binding.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrania.module.home.R;

import androidx.viewbinding.ViewBinding;

public final class DialogHomeRvItemMoreBinding implements ViewBinding {
    /**
     * Encoded characters for the missing-view message prefix, turned into text only by
     * decodeString with the key supplied at the throw site.
     */
    private static short[] encodedStrings =new short[]  {7506, 7542, 7532, 7532, 7542, 7537, 7544, 7487, 7533, 7546, 7534, 7530, 7542, 7533, 7546, 7547, 7487, 7529, 7542, 7546, 7528, 7487, 7528, 7542, 7531, 7543, 7487, 7510, 7515, 7461, 7487, };

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final TextView appTitle;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final TextView quitButton;

    /**
     * Reachable only through bind, so each argument has already passed its null check.
     */
    private DialogHomeRvItemMoreBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView dialogHomeMenuAppIcon, @NonNull TextView dialogHomeMenuAppTitle,
            @NonNull RecyclerView dialogHomeVappMenuList, @NonNull TextView dialogHomeVappMenuQuit) {
        this.rootView = rootView;
        this.appIcon = dialogHomeMenuAppIcon;
        this.appTitle = dialogHomeMenuAppTitle;
        this.menuList = dialogHomeVappMenuList;
        this.quitButton = dialogHomeVappMenuQuit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeRvItemMoreBinding bind(@NonNull View rootView) {
        // Left holding the id of the last attempted lookup; after a break it identifies the view
        // that could not be found.
        int id;
        missingId: {
            id = R.id.dialog_home_menu_app_icon;
            AppCompatImageView dialogHomeMenuAppIcon = rootView.findViewById(id);
            if (dialogHomeMenuAppIcon == null) {
                break missingId;
            }

            id = R.id.dialog_home_menu_app_title;
            TextView dialogHomeMenuAppTitle = rootView.findViewById(id);
            if (dialogHomeMenuAppTitle == null) {
                break missingId;
            }

            // The menu list is found as a RecyclerView, and its adapter and layout manager are
            // left for the caller to set.
            id = R.id.dialog_home_vapp_menu_list;
            RecyclerView dialogHomeVappMenuList = rootView.findViewById(id);
            if (dialogHomeVappMenuList == null) {
                break missingId;
            }

            id = R.id.dialog_home_vapp_menu_quit;
            TextView dialogHomeVappMenuQuit = rootView.findViewById(id);
            if (dialogHomeVappMenuQuit == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException at this cast.
            return new DialogHomeRvItemMoreBinding((LinearLayout) rootView, dialogHomeMenuAppIcon,
                    dialogHomeMenuAppTitle, dialogHomeVappMenuList, dialogHomeVappMenuQuit);
        }
        // getResourceName maps the numeric id to its resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Decodes entries 0 through 30 into the message prefix, then appends the missing resource
        // name.
        throw new NullPointerException(decodeString(0, 31, 7455).concat(missingId));
    }

    @NonNull
    public static DialogHomeRvItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeRvItemMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root rather than the parent;
        // parent, when non-null, still provides layout parameters.
        View root = inflater.inflate(R.layout.dialog_home_rv_item_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a string of end minus start characters, where each char is the matching encoded
     * entry XORed with key; start 0 and end 31 give 31 characters.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedStrings[start + index] ^ key);
        }
        return new String(chars);
    }
}
