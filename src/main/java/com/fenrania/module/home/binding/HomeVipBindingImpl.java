/*
 * Keeps the VIP screen's avatar, badge, nickname and status views in step with a ViewModelHome
 * through data binding. setVipInfo, the two LiveData callbacks and invalidateAll each set a bit in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-registers
 * the user and language LiveData, and refreshes only the views those bits affect. Bit 1 is user, 2
 * is language, 4 is a new view model and 8 is a full refresh. Every access to dirtyFlags holds the
 * lock on this.
 */
package com.fenrania.module.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrania.and.libapp.entiy.User;
import com.fenrania.and.libapp.view.TitleBar;
import com.fenrania.module.home.HomeModes;
import com.fenrania.module.home.R;
import com.fenrania.module.home.ui.view.UserBindingAdapter;
import com.fenrania.module.home.viewmodel.ViewModelHome;
import com.ruffian.library.widget.RTextView;

import java.util.Locale;

public class HomeVipBindingImpl extends AcHomeVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the id-bearing views to slots 6 to 10 of the bindings array. Slots 0 to 5 hold views
     * that are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    // 标记数据变化情况
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.home_setting_vip_titlebar, 6);
        viewsWithIds.put(R.id.tv_vip_title, 7);
        viewsWithIds.put(R.id.rv_home_vip_desc, 8);
        viewsWithIds.put(R.id.rv_home_vip_buy_menu, 9);
        viewsWithIds.put(R.id.btn_home_callback_submit, 10);
    }

    public HomeVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private HomeVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which matches LiveData slots 0 and 1.
        super(bindingComponent, root, 2
                , (RTextView) bindings[10]
                , (ImageView) bindings[5]
                , (TitleBar) bindings[6]
                , (View) bindings[2]
                , (ShapeableImageView) bindings[1]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[4]
                , (RTextView) bindings[3]
                , (TextView) bindings[7]);

        this.dirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views; setRootTag then links the
        // root to this binding.
        this.btnHomeVipStatus.setTag(null);
        this.icAvatorVip.setTag(null);
        this.ivHomeVipAvator.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHomeVipNick.setTag(null);
        this.tvHomeVipNickDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8, which falls inside both masks below, so every
            // bound view is refreshed.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rlt = false;
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for user and 1 for
        // language.
        switch (localFieldId) {
            case 0:
                // object -> 被观察者
                rlt = onChangeVmChangeUserState((MutableLiveData<User>) object, fieldId);
                break;
            case 1:
                rlt = onChangeLanguage((MutableLiveData<Locale>) object, fieldId);
                break;
            default:
                break;
        }
        return rlt;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ViewModelHome Vm = vipInfo;

        boolean isVip = false;
        Locale language = null;
        User user = null;
        LiveData<User> VmChangeUserState = null;
        LiveData<Locale> VmMSetLanguage = null;
        // Mask 15 covers bits 1, 2, 4 and 8. A null vipInfo leaves user and language null.
        if ((dirtyFlags & 15) != 0) {
            if (Vm != null) {
                VmChangeUserState = Vm.getUserInfo();
                VmMSetLanguage = Vm.getMSetLanguage();
            }

            // 更新LiveData
            updateLiveDataRegistration(0, VmChangeUserState);
            updateLiveDataRegistration(1, VmMSetLanguage);

            // 获取数据的当前值
            user = VmChangeUserState == null ? null : VmChangeUserState.getValue();
            language = VmMSetLanguage == null ? null : VmMSetLanguage.getValue();

        }

        String imgUrl = null;
        // Mask 13 is bits 1, 4 and 8. If only the language changed, dirtyFlags is 2, 2 & 13 is 0,
        // and the avatar and badge are left alone.
        if ((dirtyFlags & 13) != 0) {
            if (user != null) {
                // Only a vip status of exactly 1 counts. A null user keeps isVip false and passes
                // a null url to loadAvatar.
                isVip = (user.getVipStatus() == 1) ? true : false;
                imgUrl = user.getAvatar();
            }
            if ((dirtyFlags & 13) != 0) {
                if (isVip) {
                    dirtyFlags = dirtyFlags | 32;
                } else {
                    dirtyFlags = dirtyFlags | 16;
                }
            }
            this.icAvatorVip.setVisibility((isVip) ? View.VISIBLE : View.GONE);
            UserBindingAdapter.loadAvatar(ivHomeVipAvator, imgUrl);
        }

        // Runs on any change, so a language change alone still reaches the nickname and gradient
        // views.
        if ((dirtyFlags & 15) != 0) {
            UserBindingAdapter.bindVipGradient(btnHomeVipStatus, user, language);
            UserBindingAdapter.bindNickname(tvHomeVipNick, user, language);
            UserBindingAdapter.bindVipGradient(tvHomeVipNickDesc, user, language);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean rlt = true;
        if (HomeModes.MODE_SPECIAL == variableId) {
            setVipInfo((ViewModelHome) variable);
        } else {
            rlt = false;
        }
        return rlt;
    }

    @Override
    public void setVipInfo(@Nullable ViewModelHome newModel) {
        this.vipInfo = newModel;
        synchronized (this) {
            // Bit 4 lies in both masks, so the next pass reloads every view from the new model.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(HomeModes.MODE_SPECIAL);
        super.requestRebind();
    }

    private boolean onChangeVmChangeUserState(MutableLiveData<User> VmChangeUserState, int fieldId) {
        boolean rlt;
        // Only fieldId equal to MODE_NORMAL marks bit 1; any other id returns false and causes no
        // rebind.
        if (fieldId == HomeModes.MODE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            rlt = true;
        } else {
            rlt = false;
        }
        return rlt;
    }

    private boolean onChangeLanguage(MutableLiveData<Locale> VmMSetLanguage, int fieldId) {
        boolean rlt;
        // Same rule as the user callback, but it marks bit 2, which counts only under mask 15.
        if (fieldId == HomeModes.MODE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            rlt = true;
        } else {
            rlt = false;
        }
        return rlt;
    }

}
