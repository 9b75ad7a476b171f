/*
 * Holds typed references to the views of the act_home_mutl_add_layout layout: a LinearLayoutCompat
 * root containing an RTextView button, a RecyclerView, a SearchView and a TitleBar. Both inflate
 * overloads end in bind, which is also the entry point for an already inflated root. bind resolves
 * the four children in declaration order and reports only the first one missing, throwing a
 * NullPointerException whose message ends with that id's resource name. Otherwise it returns a
 * holder with final fields.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrania.and.libapp.view.TitleBar;
import com.ruffian.library.widget.RTextView;

public final class ActHomeMutlAddBinding implements ViewBinding {
    /**
     * Encoded message prefix used only by the exception in bind. The key 2786 passed there must
     * match the key these 31 values were produced with.
     */
    private static short[] encodedStrings = {(short) 2735, (short) 2699, (short) 2705, (short) 2705,
            (short) 2699, (short) 2700, (short) 2693, (short) 2754, (short) 2704, (short) 2695, (short) 2707,
            (short) 2711, (short) 2699, (short) 2704, (short) 2695, (short) 2694, (short) 2754, (short) 2708,
            (short) 2699, (short) 2695, (short) 2709, (short) 2754, (short) 2709, (short) 2699, (short) 2710,
            (short) 2698, (short) 2754, (short) 2731, (short) 2726, (short) 2776, (short) 2754};

    @androidx.annotation.NonNull
    private final LinearLayoutCompat root;

    @androidx.annotation.NonNull
    public final RTextView btnHomeMutlAdd;

    @androidx.annotation.NonNull
    public final RecyclerView homeMutlAddRvLocal;

    @androidx.annotation.NonNull
    public final SearchView homeMutlAddSearchView;

    @androidx.annotation.NonNull
    public final TitleBar homeMutlAddTitlebar;

    private ActHomeMutlAddBinding(@androidx.annotation.NonNull LinearLayoutCompat rootView,
                                  @androidx.annotation.NonNull RTextView btnHomeMutlAdd,
                                  @androidx.annotation.NonNull RecyclerView homeMutlAddRvLocal,
                                  @androidx.annotation.NonNull SearchView homeMutlAddSearchView,
                                  @androidx.annotation.NonNull TitleBar homeMutlAddTitlebar) {
        this.root = rootView;
        this.btnHomeMutlAdd = btnHomeMutlAdd;
        this.homeMutlAddRvLocal = homeMutlAddRvLocal;
        this.homeMutlAddSearchView = homeMutlAddSearchView;
        this.homeMutlAddTitlebar = homeMutlAddTitlebar;
    }

    @androidx.annotation.NonNull
    public static ActHomeMutlAddBinding bind(@androidx.annotation.NonNull View rootView) {
        // Tracks the id being looked up. break missingId keeps its last value, which is how the
        // error names the exact absent view.
        int id;
        missingId:
        {
            id = com.fenrania.module.home.R.id.btn_home_mutl_add;
            // findViewById searches rootView and its descendants, so a match anywhere in the
            // inflated tree counts. A view of another class under this id fails at the assignment
            // with a ClassCastException.
            RTextView btnHomeMutlAdd = rootView.findViewById(id);
            if (btnHomeMutlAdd == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.home_mutl_add_rv_local;
            RecyclerView homeMutlAddRvLocal = rootView.findViewById(id);
            if (homeMutlAddRvLocal == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.home_mutl_add_searchView;
            SearchView homeMutlAddSearchView = rootView.findViewById(id);
            if (homeMutlAddSearchView == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.home_mutl_add_titlebar;
            TitleBar homeMutlAddTitlebar = rootView.findViewById(id);
            if (homeMutlAddTitlebar == null) {
                break missingId;
            }

            // Only reached after all four children were found. The root must itself be a
            // LinearLayoutCompat for this cast to succeed.
            return new ActHomeMutlAddBinding((LinearLayoutCompat) rootView, btnHomeMutlAdd,
                    homeMutlAddRvLocal, homeMutlAddSearchView, homeMutlAddTitlebar);
        }
        // Turns the numeric id into its package:type/entry name so the message says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decode(0, 31, 2786).concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActHomeMutlAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActHomeMutlAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only for layout params.
        // Attaching happens in the next step, which throws a NullPointerException if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(com.fenrania.module.home.R.layout.act_home_mutl_add_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    // XOR-decodes a slice of encodedStrings with the given key
    private static String decode(int start, int end, int mod) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            // XOR with the same key twice gives back the input, e.g. 5 ^ 3 = 6 and 6 ^ 3 = 5, so
            // each char is recovered from its entry in one step.
            result[i] = (char) (encodedStrings[start + i] ^ mod);
        }
        return new String(result);
    }
}
