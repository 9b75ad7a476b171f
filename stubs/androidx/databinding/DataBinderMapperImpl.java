/*
 * Stand-in for the root mapper that the data-binding compiler generates into every app
 * (androidx.databinding.DataBinderMapperImpl, which DataBindingUtil loads): no compiler runs here.
 * The tree's own module mappers (com.fenrania.module.home.DataBinderMapperImpl and the ones it chains)
 * name screens and library mappers that are not in the build yet, so this maps the data-binding
 * layouts of the screens that are: the VIP screen's ac_home_vip and the Me tab's frag_home_user_layout.
 */
package androidx.databinding;

import android.view.View;

import com.fenrania.module.home.R;
import com.fenrania.module.home.binding.FragHomeUserBindingImpl;
import com.fenrania.module.home.binding.HomeVipBindingImpl;

/**
 * Unlike the generated root mapper, which extends MergedDataBinderMapper and defers to each
 * module's mapper, this one answers two layouts itself and asks no module mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.ac_home_vip) return new HomeVipBindingImpl(component, view);
        if (layoutId == R.layout.frag_home_user_layout) return new FragHomeUserBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/ac_home_vip_0".equals(tag)) return R.layout.ac_home_vip;
        return "layout/frag_home_user_layout_0".equals(tag) ? R.layout.frag_home_user_layout : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
