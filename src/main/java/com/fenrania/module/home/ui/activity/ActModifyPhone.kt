/*
 * Lets the user pick a brand and phone model that the engine then reports for one clone's virtual
 * user. Two lists share one adapter class, Rows, which reads its items through a lambda on every
 * count. Refreshing is therefore just a matter of changing brands or brand in place and calling
 * notifyDataSetChanged. initData asks for the phone-state permission. onPermissionGranted fills
 * the brands from phoneCategories or from the view model's phoneCategory LiveData. choose and
 * showCurrent both read the clone from vmHome.phoneApp.
 */
package com.fenrania.module.home.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Toaster
import cn.renlenor.fcore.extension.observeLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.util2.CurrentActivityHolder
import com.fenrania.and.libapp.view.ClickListener
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.HomeModifyPhoneBinding
import com.fenrania.module.home.binding.ItemHomeModelFakeV3BrandBinding
import com.fenrania.module.home.binding.ItemHomeModelFakeV3PhoneBinding
import com.fenrania.module.home.cache.DeviceConfigCache
import com.fenrania.module.home.cache.EntryNameComparator
import com.fenrania.module.home.ext.vmsActivity
import com.fenrania.module.home.entiy.PhoneCategory
import com.fenrania.module.home.viewmodel.ViewModelHome
import com.elrozo.virtual.client.ipc.VDeviceManager

/**
 * The fake device model of the clone whose menu opened it (TABLE_PATH_ACT_MODIFY_PHONE): once the
 * phone permission is granted, the brands from the server on the left and a brand's phones on the
 * right; a tap on a phone gives the clone's virtual user that brand and model.
 */
class ActModifyPhone : FBaseMutlLanguage() {

    /** The brands and phones, when the opener already has them; else they come from the server. */
    @JvmField
    var phoneCategories: ArrayList<PhoneCategory>? = null

    val mBinding by lazy { HomeModifyPhoneBinding.inflate(layoutInflater) }

    /**
     * The view model is looked up through the activity this lambda returns: FApp1's current
     * activity, else the one CurrentActivityHolder holds. So phoneApp and phoneCategory are the
     * values that activity's ViewModelHome already carries, not fresh ones.
     */
    val vmHome: ViewModelHome by vmsActivity {
        FApp1.getInstance().getActivity() ?: CurrentActivityHolder.instance.currentActivity!!
    }

    /**
     * The sorted brands on the left. Rows reads this list by reference, so it is cleared and
     * refilled in place rather than replaced.
     */
    private val brands = mutableListOf<PhoneCategory.ResponseCode>()
    /**
     * The brand whose phones fill the right list and whose row shows the status mark; null leaves
     * the right list empty.
     */
    private var brand: PhoneCategory.ResponseCode? = null

    /**
     * Registered as a field initializer because an ActivityResult launcher must be registered
     * before the activity is started; launching it in initData relies on that.
     */
    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        PermissionResultHandler(this)(listOf(Manifest.permission.READ_PHONE_STATE), granted)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Fills the @JvmField phoneCategories from the route's extras before anything reads it.
        ARouter.getInstance().inject(this)
        setContentView(mBinding.root)
        mBinding.homeTitlebarModify.setOnTitleBarListener(object : ClickListener {
            override fun onLeftClick(view: View?) = finish()
        })
        mBinding.rvHomeModifyLBrands.layoutManager = LinearLayoutManager(this)
        mBinding.rvHomeModifyRPhones.layoutManager = LinearLayoutManager(this)
        // Both adapters get lambdas, not lists, so getItemCount always sees the current brands or
        // the current brand's models.
        mBinding.rvHomeModifyLBrands.adapter = Rows({ brands }, R.layout.item_home_model_fake_v3_brand) { view, i ->
            val row = ItemHomeModelFakeV3BrandBinding.bind(view)
            row.brandTitle.text = brands[i].name
            // Only the row equal to the current brand shows its mark; INVISIBLE rather than GONE
            // keeps the mark's space in every row.
            row.brandStatus.visibility = if (brands[i] == brand) View.VISIBLE else View.INVISIBLE
            row.brandRoot.setOnClickListener { showBrand(brands[i]) }
        }
        mBinding.rvHomeModifyRPhones.adapter = Rows({ brand?.models.orEmpty() }, R.layout.item_home_model_fake_v3_phone) { view, i ->
            val model = brand!!.models!![i]
            ItemHomeModelFakeV3PhoneBinding.bind(view).title.text = model
            view.setOnClickListener { choose(brand!!.name, model) }
        }
        // Shows the clone's current fake model, or the real-phone text, before any list has
        // loaded.
        showCurrent()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Asked at every start of the screen; the answer goes to the callback registered in the
        // permission field.
        permission.launch(Manifest.permission.READ_PHONE_STATE)
    }

    /** The permission is there: the brands the opener gave, or the server's. */
    fun onPermissionGranted() {
        // Only the first category the opener gave is used; a null or empty list falls through to
        // the server.
        val given = phoneCategories?.firstOrNull()
        if (given != null) onPhoneEntityReceive(given) else {
            observeLiveData(vmHome.phoneCategory) { PhoneEntityReceiver(this)(it) }
            vmHome.loadPhoneCategory()
        }
    }

    /** Lists the brands in the order of their initials, and shows the first one's phones. */
    fun onPhoneEntityReceive(phoneCategory: PhoneCategory?) {
        brands.clear()
        // A null category or list leaves no brands, and showBrand(null) then empties the right
        // list as well.
        brands.addAll(phoneCategory?.list.orEmpty().sortedWith(EntryNameComparator()))
        mBinding.rvHomeModifyLBrands.adapter!!.notifyDataSetChanged()
        showBrand(brands.firstOrNull())
    }

    private fun showBrand(chosen: PhoneCategory.ResponseCode?) {
        // Both lists refresh: the left to move the status mark, the right to show the new brand's
        // models.
        brand = chosen
        mBinding.rvHomeModifyLBrands.adapter!!.notifyDataSetChanged()
        mBinding.rvHomeModifyRPhones.adapter!!.notifyDataSetChanged()
    }

    /** Gives the clone's virtual user this brand and model. */
    private fun choose(brandName: String?, model: String) {
        // Without a clone in the view model nothing is changed and no toast shows.
        val userId = vmHome.phoneApp?.userId ?: return
        // Edits the cached config for that user and hands the same object to the engine; enable =
        // true is what makes showCurrent report the fake brand and model.
        val config = DeviceConfigCache.instance!!.getDeviceConfig(userId)!!
        config.enable = true
        config.brand = brandName
        config.model = model
        VDeviceManager.get().updateDeviceConfig(userId, config)
        Toaster.print(getString(R.string.str_home_modify_phone_ok, model))
        // Refreshes the label so it shows the model just chosen.
        showCurrent()
    }

    private fun showCurrent() {
        val config = vmHome.phoneApp?.let { DeviceConfigCache.instance!!.getDeviceConfig(it.userId) }
        // For example, an enabled config with brand A and model B shows "A B"; a disabled or
        // missing config, or no clone, shows the real-phone text.
        mBinding.tvHomeModifyCurrentPhone.text = if (config?.enable == true) "${config.brand} ${config.model}" else getString(R.string.str_home_modify_phone_real)
    }

    /** A list of plain rows, bound by [bind]. */
    private class Rows(private val items: () -> List<*>, private val layout: Int, private val bind: (View, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Every row uses the one layout; the anonymous ViewHolder only holds the inflated view,
         * and bind finds the item by position.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(android.view.LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, position)

        /**
         * Calls items() each time, so the count follows the backing data without a new list being
         * passed in.
         */
        override fun getItemCount() = items().size
    }
}
