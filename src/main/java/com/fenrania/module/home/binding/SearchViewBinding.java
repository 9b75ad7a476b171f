/*
 * Wraps the ten views of the search_view layout in final fields and uses the container they were
 * inflated into as the root. inflate adds the layout's content directly to the given parent and
 * then binds that parent, so getRoot returns the caller's ViewGroup rather than a view created
 * here. bind resolves each child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Both error messages are built from encodedChars through
 * decodeString, each with its own index range and key.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrania.module.home.R;
import com.fenrania.module.home.view.SearchEditText;

import java.util.Objects;

public final class SearchViewBinding implements ViewBinding {

    /**
     * Typed as plain View because bind accepts any view; after inflate it is the parent that was
     * passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton searchImageViewClear;

    @NonNull
    public final ImageButton searchImageViewMic;

    @NonNull
    public final ImageButton searchImageViewNavigation;

    @NonNull
    public final LinearLayout searchLinearLayout;

    @NonNull
    public final MaterialCardView searchMaterialCardView;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final SearchEditText searchSearchEditText;

    @NonNull
    public final View searchViewAnim;

    @NonNull
    public final View searchViewDivider;

    @NonNull
    public final View searchViewShadow;

    /**
     * Called only from bind, once all ten lookups have succeeded.
     */
    private SearchViewBinding(@NonNull View rootView,
            @NonNull ImageButton searchImageViewClear,
            @NonNull ImageButton searchImageViewMic,
            @NonNull ImageButton searchImageViewNavigation,
            @NonNull LinearLayout searchLinearLayout,
            @NonNull MaterialCardView searchMaterialCardView,
            @NonNull RecyclerView searchRecyclerView,
            @NonNull SearchEditText searchSearchEditText,
            @NonNull View searchViewAnim, @NonNull View searchViewDivider,
            @NonNull View searchViewShadow) {
        this.rootView = rootView;
        this.searchImageViewClear = searchImageViewClear;
        this.searchImageViewMic = searchImageViewMic;
        this.searchImageViewNavigation = searchImageViewNavigation;
        this.searchLinearLayout = searchLinearLayout;
        this.searchMaterialCardView = searchMaterialCardView;
        this.searchRecyclerView = searchRecyclerView;
        this.searchSearchEditText = searchSearchEditText;
        this.searchViewAnim = searchViewAnim;
        this.searchViewDivider = searchViewDivider;
        this.searchViewShadow = searchViewShadow;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails before inflating when parent is null, with a message decoded from encodedChars
        // indices 31 to 36 (6 characters) using key 7396.
        Objects.requireNonNull(parent, decodeString(31, 37, 7396));
        // The two-argument inflate attaches to a non-null parent, so the layout's views become
        // children of parent rather than a separate root.
        inflater.inflate(R.layout.search_view, parent);
        // Binding the parent means every lookup starts at parent and searches all of its
        // descendants, including views it held before this call.
        return bind(parent);
    }

    @NonNull
    public static SearchViewBinding bind(@NonNull View rootView) {

        // id always holds the id currently being looked up, so after a failed branch it names the
        // first missing view.
        int id = R.id.search_image_view_clear;

        ImageButton searchImageViewClear = rootView.findViewById(id);
        if (searchImageViewClear != null) {
            id = R.id.search_image_view_mic;
            ImageButton searchImageViewMic = rootView.findViewById(id);
            if (searchImageViewMic != null) {
                id = R.id.search_image_view_navigation;
                ImageButton searchImageViewNavigation = rootView.findViewById(id);
                if (searchImageViewNavigation != null) {
                    id = R.id.search_linear_layout;
                    LinearLayout searchLinearLayout = rootView.findViewById(id);
                    if (searchLinearLayout != null) {
                        id = R.id.search_material_card_view;
                        MaterialCardView searchMaterialCardView = rootView.findViewById(id);
                        if (searchMaterialCardView != null) {
                            id = R.id.search_recycler_view;
                            RecyclerView searchRecyclerView = rootView.findViewById(id);
                            if (searchRecyclerView != null) {
                                id = R.id.search_search_edit_text;
                                SearchEditText searchSearchEditText = rootView.findViewById(id);
                                if (searchSearchEditText != null) {
                                    id = R.id.search_view_anim;
                                    View searchViewAnim = rootView.findViewById(id);
                                    if (searchViewAnim != null) {
                                        id = R.id.search_view_divider;
                                        View searchViewDivider = rootView.findViewById(id);
                                        if (searchViewDivider != null) {
                                            id = R.id.search_view_shadow;
                                            View searchViewShadow = rootView.findViewById(id);
                                            if (searchViewShadow != null) {
                                                // rootView is stored as given with no cast, so any
                                                // view containing all ten ids can be bound.
                                                return new SearchViewBinding(rootView, searchImageViewClear,
                                                        searchImageViewMic, searchImageViewNavigation,
                                                        searchLinearLayout, searchMaterialCardView,
                                                        searchRecyclerView, searchSearchEditText, searchViewAnim,
                                                        searchViewDivider, searchViewShadow);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the message
        // identify which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The prefix comes from indices 0 to 30 XORed with 7105. The two strings in this array use
        // different keys, so each index range must be paired with its own key.
        throw new NullPointerException(decodeString(0, 31, 7105).concat(missingId));
    }
    /**
     * Holds two encoded strings back to back: indices 0 to 30 for the missing-view message and 31
     * to 36 for the null-parent message.
     */
    private static short[] encodedChars = {7052, 7080, 7090, 7090, 7080, 7087, 7078, 7137, 7091, 7076, 7088, 7092, 7080, 7091, 7076, 7077, 7137, 7095, 7080, 7076, 7094, 7137, 7094, 7080, 7093, 7081, 7137, 7048, 7045, 7163
        , 7137, 7316, 7301, 7318, 7297, 7306, 7312};

    /**
     * Same scheme as in AcHomeCallbackBinding: end - start characters, each encodedChars[start +
     * i] ^ xor narrowed to char; start 31 and end 37 give 6 characters.
     */
    private static String decodeString(int start, int end, int xor) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ xor);
        }
        return new String(chars);
    }
}
