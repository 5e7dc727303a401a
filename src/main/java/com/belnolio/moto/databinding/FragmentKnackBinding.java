/*
 * Holds nine public final views of layout R.layout.o0: an image, linear and relative containers, a
 * RecyclerView and three TextViews. Static helpers inflate that layout or wrap an existing view
 * through the ViewDataBinding base. Helpers without a component argument use DataBindingUtil's
 * default one. The constructor only stores the views that FragmentKnackBindingImpl passes in.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.moto.R;

public abstract class FragmentKnackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * llNoContent and llyData are separate containers, taken from slots 9 and 7. mRecyclerView sits
   * between them at slot 8.
   */
  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final LinearLayout llyData;

  @NonNull
  public final LinearLayout llyTop;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlyBg;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevNumber;

  @NonNull
  public final TextView tevTopTille;

  /**
   * FragmentKnackBindingImpl passes slots 6, 9, 7, 2, 8, 1, 4, 5 and 3 in parameter order.
   * Swapping two same-typed arguments, such as the three TextViews, still compiles but misplaces a
   * view.
   */
  public FragmentKnackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, LinearLayout llNoContent, LinearLayout llyData, LinearLayout llyTop,
      RecyclerView mRecyclerView, RelativeLayout rlyBg, TextView tevName, TextView tevNumber,
      TextView tevTopTille) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.llNoContent = llNoContent;
    this.llyData = llyData;
    this.llyTop = llyTop;
    this.mRecyclerView = mRecyclerView;
    this.rlyBg = rlyBg;
    this.tevName = tevName;
    this.tevNumber = tevNumber;
    this.tevTopTille = tevTopTille;
  }

  @NonNull
  public static FragmentKnackBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKnackBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKnackBinding inflateViewComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller places the returned root
    // itself.
    return (FragmentKnackBinding)ViewDataBinding.<FragmentKnackBinding>inflateInternal(inflater, R.layout.o0, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentKnackBinding inflateViewAttachComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root as well as
    // taking its layout parameters.
    return (FragmentKnackBinding)ViewDataBinding.<FragmentKnackBinding>inflateInternal(inflater, R.layout.o0, root, attachToRoot, component);
  }

  public static FragmentKnackBinding bindView(@NonNull View view) {
    return bindViewComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKnackBinding bindViewComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from R.layout.o0. The layout id lets the base select the
    // binding to build.
    return (FragmentKnackBinding)bind(component, view, R.layout.o0);
  }
}
