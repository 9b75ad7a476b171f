/*
 * Implements the home user screen binding by recording in a bit mask what changed and pushing only
 * the affected values into views. setViewModel and the two LiveData change callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings then snapshots and clears the mask and re-reads
 * the user and locale from the view model. It updates the avatar, VIP badge, nickname and title
 * texts through UserBindingAdapter according to which bits were set. After construction,
 * dirtyFlags is updated only inside synchronized(this), because these callers share it.
 */
package com.fenrania.module.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrania.and.libapp.entiy.User;
import com.fenrania.module.home.HomeModes;
import com.fenrania.module.home.R;
import com.fenrania.module.home.viewmodel.ViewModelHome;
import com.fenrania.module.home.ui.view.UserBindingAdapter;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.util.Locale;

public class FragHomeUserBindingImpl extends FragHomeUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found by id rather than by binding tag to their slots in the bindings
     * array, here slots 10 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home_user_ll_permission, 10);
        sViewsWithIds.put(R.id.home_user_ll_laugage, 11);
        sViewsWithIds.put(R.id.home_user_ll_question, 12);
        sViewsWithIds.put(R.id.tv_home_user_faq, 13);
        sViewsWithIds.put(R.id.home_user_ll_callback, 14);
        sViewsWithIds.put(R.id.home_user_ll_setting, 15);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;

    /**
     * Bit mask of pending work: 0x1 user LiveData, 0x2 language LiveData, 0x4 view model, 0x8 full
     * invalidation. The constructor replaces the initial -1 with 0x8 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FragHomeUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array (indices 0 to 15), placing
        // the views listed in sViewsWithIds at their mapped indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragHomeUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two LiveData slots that executeBindings registers: 0 for the
        // user and 1 for the language.
        super(bindingComponent, root, 2
                , (ImageView) bindings[5]
                , (RLinearLayout) bindings[14]
                , (RLinearLayout) bindings[11]
                , (RLinearLayout) bindings[10]
                , (LinearLayoutCompat) bindings[12]
                , (RLinearLayout) bindings[15]
                , (ImageView) bindings[2]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (RTextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                );
        // Clears the tags these views carried in the inflated layout once mapBindings has used
        // them to fill the bindings array.
        this.btnHomeUserVip.setTag(null);
        this.icAvatorVip.setTag(null);
        this.ivHomeUserAvator.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.tvHomeUserCallback.setTag(null);
        this.tvHomeUserLanguage.setTag(null);
        this.tvHomeUserNick.setTag(null);
        this.tvHomeUserNickDesc.setTag(null);
        this.tvHomeUserPermission.setTag(null);
        this.tvHomeUserSetting.setTag(null);
        // Stores this binding on the root view, so library lookups such as
        // DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Forces a first full bind, because bit 0x8 satisfies every mask that executeBindings
        // checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing, since 0x8 is part of 0xf, 0xd and 0xe and so already
            // triggers every update the other bits would.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the MODE_SPECIAL id selects the view model; any other id returns false to tell the
        // caller this binding has no such variable.
        if (HomeModes.MODE_SPECIAL == variableId) {
            setViewModel((ViewModelHome) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewModelHome Vm) {
        // The field is written before the bit is set, so a rebind triggered by this call reads the
        // new view model.
        this.viewModel = Vm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Lets observers of the bindable viewModel property learn that it changed.
        notifyPropertyChanged(HomeModes.MODE_SPECIAL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, 0 for the user and 1 for
        // the language; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((MutableLiveData<User>) object, fieldId);
            case 1 :
                return onChangeViewModelLanguage((MutableLiveData<Locale>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(MutableLiveData<User> VmChangeUserState, int fieldId) {
        // Only a change reported with field id MODE_NORMAL sets 0x1. Returning true tells the base
        // class to schedule a rebind; false schedules nothing.
        if (fieldId == HomeModes.MODE_NORMAL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguage(MutableLiveData<Locale> VmMSetLanguage, int fieldId) {
        // Same rule for the language slot, setting 0x2 instead.
        if (fieldId == HomeModes.MODE_NORMAL) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewModelHome viewModel = this.viewModel;
        User viewModelUserGetValue = null;
        LiveData viewModelUser = null;
        Locale viewModelLanguageGetValue = null;
        boolean isVip = false;
        String viewModelUserAvatar = null;
        LiveData viewModelLanguage = null;
        int vipStatus = 0;
        int vipIconVisibility = 0;
        int callbackTitleRes = 0;
        int languageTitleRes = 0;
        int permissionTitleRes = 0;
        int settingTitleRes = 0;

        // 0xf covers all four source bits, so any pending change re-reads the LiveData values.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // The LiveData references are fetched on every pass; with a null view model
                    // they stay null and so do their values.
                    viewModelUser = viewModel.getChangeUserState();
                    viewModelLanguage = viewModel.getMSetLanguage();
                }
                // Registering again on each pass moves the observers when the view model or its
                // LiveData objects change; a null argument drops the registration for that slot.
                updateLiveDataRegistration(0, viewModelUser);
                updateLiveDataRegistration(1, viewModelLanguage);

                if (viewModelUser != null) {
                    viewModelUserGetValue = (User) viewModelUser.getValue();
                }
                if (viewModelLanguage != null) {
                    viewModelLanguageGetValue = (Locale) viewModelLanguage.getValue();
                }

                // 0xd is 0x1 | 0x4 | 0x8 (user, view model, full invalidation). A language-only
                // change skips this block, since 0x2 & 0xd is 0.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelUserGetValue != null) {
                            vipStatus = viewModelUserGetValue.getVipStatus();
                            viewModelUserAvatar = viewModelUserGetValue.getAvatar();
                        }

                        // A null user leaves vipStatus at 0, so isVip is false. Only status 1
                        // counts; for example, status 2 also gives GONE.
                        isVip = vipStatus == 1;
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (isVip) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // the VIP badge is shown only for VIP users
                        vipIconVisibility = isVip ? View.VISIBLE : View.GONE;
                }

                // 0xe is 0x2 | 0x4 | 0x8. The resource ids are constants assigned only when the
                // matching update block below will run, so the zero defaults never reach a view.
                if ((dirtyFlags & 0xeL) != 0) {

                        callbackTitleRes = R.string.str_home_user_setting_callback;
                        languageTitleRes = R.string.str_home_user_laungage_title;
                        permissionTitleRes = R.string.str_home_user_permission_title;
                        settingTitleRes = R.string.str_home_user_setting_title;
                }
        }
        // Every dirty bit refreshes these three views, because each adapter call takes both the
        // user and the locale. For example, a language change (0x2) re-runs them with the new
        // locale and the current user.
        if ((dirtyFlags & 0xfL) != 0) {

            UserBindingAdapter.bindVipState(this.btnHomeUserVip, viewModelUserGetValue, viewModelLanguageGetValue);
            UserBindingAdapter.bindNickname(this.tvHomeUserNick, viewModelUserGetValue, viewModelLanguageGetValue);
            UserBindingAdapter.bindVipState(this.tvHomeUserNickDesc, viewModelUserGetValue, viewModelLanguageGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Badge visibility and avatar depend only on user data, so a language-only change
            // leaves them as they are; viewModelUserAvatar is null when there is no user.
            this.icAvatorVip.setVisibility(vipIconVisibility);
            UserBindingAdapter.loadAvatar(this.ivHomeUserAvator, viewModelUserAvatar);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Titles are set again with the current locale on a language change, a view-model
            // change or a full invalidation, using the constant resource ids chosen above.
            UserBindingAdapter.setTextFromResource(this.tvHomeUserCallback, viewModelLanguageGetValue, callbackTitleRes);
            UserBindingAdapter.setTextFromResource(this.tvHomeUserLanguage, viewModelLanguageGetValue, languageTitleRes);
            UserBindingAdapter.setTextFromResource(this.tvHomeUserPermission, viewModelLanguageGetValue, permissionTitleRes);
            UserBindingAdapter.setTextFromResource(this.tvHomeUserSetting, viewModelLanguageGetValue, settingTitleRes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.changeUserState
        flag 1 (0x2L): viewModel.mSetLanguage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.changeUserState.getValue().getVipStatus() == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.changeUserState.getValue().getVipStatus() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
