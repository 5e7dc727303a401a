/*
 * Holds typed references to the 25 identified views of the fragment_mine layout, one final field
 * each, assigned only in the constructor. Instances come from two routes: the inflate overloads
 * build the tree from R.layout.fragment_mine, and bind wraps a tree that is already built. Both
 * delegate to ViewDataBinding, which supplies the concrete subclass for the layout. That subclass
 * must pass views in this constructor's parameter order, because many parameters share a type.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final BackgroundLinearLayout mockRecordLayout;

    @NonNull
    public final BackgroundLinearLayout myCollectLayout;

    @NonNull
    public final BackgroundLinearLayout myErrorLayout;

    @NonNull
    public final BackgroundTextView functionText;

    @NonNull
    public final BackgroundTextView nowGetText;

    /**
     * Filled from the view with id ifv_head_img, an ImageFilterView from ConstraintLayout's
     * utility widgets rather than a plain ImageView.
     */
    @NonNull
    public final ImageFilterView headImage;

    @NonNull
    public final LinearLayout gwdzLayout;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final LinearLayout lxkfLayout;

    @NonNull
    public final LinearLayout mySetLayout;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final LinearLayout updateLayout;

    @NonNull
    public final LinearLayout userLayout;

    /**
     * Filled from the view with id lly_mydata.
     */
    @NonNull
    public final LinearLayout myDataLayout;

    /**
     * The only RelativeLayout field; it is filled from the view with id rl_vip_benefit.
     */
    @NonNull
    public final RelativeLayout vipBenefitLayout;

    @NonNull
    public final TextView benefitsDescText;

    @NonNull
    public final TextView collectCountText;

    @NonNull
    public final TextView errorCountText;

    @NonNull
    public final TextView kfText;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final TextView mockCountText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView versionCodeText;

    /**
     * Holds the plain View whose layout id is view, which is slot 1 in the subclass's id map.
     */
    @NonNull
    public final View dividerView;

    /**
     * Copies each view argument into its field in declaration order and forwards the first three
     * arguments to ViewDataBinding unchanged. Eight LinearLayout parameters and nine TextView
     * parameters sit side by side, so reordering them still compiles but wires the fields to the
     * wrong views.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BackgroundLinearLayout bllMockRecord, BackgroundLinearLayout bllMyCollect,
        BackgroundLinearLayout bllMyError, BackgroundTextView btvFunction, BackgroundTextView btvNowGet,
        ImageFilterView ifvHeadImg, LinearLayout llGwdz, LinearLayout llLogin, LinearLayout llLxkf,
        LinearLayout llMySet, LinearLayout llShare, LinearLayout llUpdate, LinearLayout llUser,
        LinearLayout llyMydata, RelativeLayout rlVipBenefit, TextView tvBenefitsDesc, TextView tvCollectCount,
        TextView tvErrorCount, TextView tvKf, TextView tvLogin, TextView tvMockCount, TextView tvNickname,
        TextView tvPhone, TextView tvVersionCode, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mockRecordLayout = bllMockRecord;
        this.myCollectLayout = bllMyCollect;
        this.myErrorLayout = bllMyError;
        this.functionText = btvFunction;
        this.nowGetText = btvNowGet;
        this.headImage = ifvHeadImg;
        this.gwdzLayout = llGwdz;
        this.loginLayout = llLogin;
        this.lxkfLayout = llLxkf;
        this.mySetLayout = llMySet;
        this.shareLayout = llShare;
        this.updateLayout = llUpdate;
        this.userLayout = llUser;
        this.myDataLayout = llyMydata;
        this.vipBenefitLayout = rlVipBenefit;
        this.benefitsDescText = tvBenefitsDesc;
        this.collectCountText = tvCollectCount;
        this.errorCountText = tvErrorCount;
        this.kfText = tvKf;
        this.loginText = tvLogin;
        this.mockCountText = tvMockCount;
        this.nicknameText = tvNickname;
        this.phoneText = tvPhone;
        this.versionCodeText = tvVersionCode;
        this.dividerView = view;
    }

    /**
     * Uses the two-argument overload with the default component, which inflates with no parent and
     * without attaching.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards root and attachToRoot unchanged and adds the default component. A non-null root
     * supplies the layout parameters for the top view; attachToRoot true also adds the top view to
     * root.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_mine through ViewDataBinding.inflateInternal, which returns the
     * binding class registered for that layout id; component may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    /**
     * Equivalent to the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    /**
     * Wraps an already inflated tree using the default component.
     */
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls ViewDataBinding's static bind with the fragment_mine layout id and casts the result to
     * FragmentMineBinding.
     */
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
