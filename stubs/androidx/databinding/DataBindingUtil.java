// Stand-in for the androidx data-binding runtime (not served here): inflates and binds through the
// generated androidx.databinding.DataBinderMapperImpl. A layout that no mapper knows gives null.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        T binding = bind(getDefaultComponent(), root, layoutId);
        if (binding != null && parent != null && attachToParent) {
            parent.addView(root);
        }
        return binding;
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(getDefaultComponent(), root, 0);
    }

    /** By the layout id, else by the layout that the root's tag names (an alias id of a bound layout). */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding binding = layoutId == 0 ? null : sMapper.getDataBinder(component, root, layoutId);
        Object tag = root.getTag();
        if (binding == null && tag instanceof String) {
            int tagged = sMapper.getLayoutId((String) tag);
            binding = tagged == 0 || tagged == layoutId ? null : sMapper.getDataBinder(component, root, tagged);
        }
        return (T) binding;
    }
}
