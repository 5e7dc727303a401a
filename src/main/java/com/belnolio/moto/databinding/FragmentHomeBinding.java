/*
 * Exposes layout R.layout.n0 as 42 public final view fields, so code can reach each view without
 * looking it up by id. The fields include a refresh layout, a RecyclerView, text and image views,
 * and rounded-background containers. Instances come from the static helpers, which inflate the
 * layout or wrap an existing view through the ViewDataBinding base. The helpers use
 * DataBindingUtil's default component unless one is passed in. The constructor only stores the
 * views it is handed, and FragmentHomeBindingImpl supplies them in parameter order.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundRelativeLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belnolio.moto.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The two BackgroundLinearLayout fields and the five BackgroundRelativeLayout fields below come
   * from slots 25, 24, 32, 34, 30, 26 and 28 of FragmentHomeBindingImpl's array, in declaration
   * order.
   */
  @NonNull
  public final BackgroundLinearLayout bllKnackLearn;

  @NonNull
  public final BackgroundLinearLayout bllMock;

  @NonNull
  public final BackgroundRelativeLayout brlJjt;

  @NonNull
  public final BackgroundRelativeLayout brlRealExamMock;

  @NonNull
  public final BackgroundRelativeLayout brlSjkj;

  @NonNull
  public final BackgroundRelativeLayout brlVideo;

  @NonNull
  public final BackgroundRelativeLayout brlYct;

  /**
   * btvErrorCount is a BackgroundTextView taken from slot 36 (R.id.z).
   */
  @NonNull
  public final BackgroundTextView btvErrorCount;

  /**
   * ifvHeadImg is an ImageFilterView from slot 5 (R.id.a0), not a plain ImageView.
   */
  @NonNull
  public final ImageFilterView ifvHeadImg;

  /**
   * The four ImageView fields, ivJingjian through ivYct, come from slots 33, 31, 27 and 29.
   */
  @NonNull
  public final ImageView ivJingjian;

  @NonNull
  public final ImageView ivSjkj;

  @NonNull
  public final ImageView ivSpkc;

  @NonNull
  public final ImageView ivYct;

  /**
   * llCtsc, llKqmj, llTbsj and llZxlx come from slots 40, 37, 39 and 38. Their slot order differs
   * from their declaration order.
   */
  @NonNull
  public final LinearLayout llCtsc;

  @NonNull
  public final LinearLayout llKqmj;

  @NonNull
  public final LinearLayout llTbsj;

  @NonNull
  public final LinearLayout llZxlx;

  @NonNull
  public final LinearLayout llyMydata;

  /**
   * Each numbered section uses three views. For section 1, llySection1, tevSection1 and
   * viewSection1 come from slots 15, 16 and 17. Section 2 uses slots 18 to 20 and section 3 uses
   * slots 21 to 23.
   */
  @NonNull
  public final LinearLayout llySection1;

  @NonNull
  public final LinearLayout llySection2;

  @NonNull
  public final LinearLayout llySection3;

  @NonNull
  public final LinearLayout llyVipType;

  /**
   * mRecyclerView is the last slot, 42 (R.id.R2). smartRefreshLayout comes from slot 3 (R.id.p3).
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tevSection1;

  @NonNull
  public final TextView tevSection2;

  @NonNull
  public final TextView tevSection3;

  @NonNull
  public final TextView tevVipTime;

  @NonNull
  public final BackgroundTextView tevVipType;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocateCity;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMoreKnackVideo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final BackgroundTextView tvOpneVip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealExamRoom;

  /**
   * The field named view is a plain View from slot 1 (R.id.w7), the first slot after the root.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewSection1;

  @NonNull
  public final View viewSection2;

  @NonNull
  public final View viewSection3;

  /**
   * Parameters follow field order, not slot order. Many arguments share a type, so swapping two of
   * them here or in FragmentHomeBindingImpl still compiles but puts the wrong view in a field.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundLinearLayout bllKnackLearn, BackgroundLinearLayout bllMock,
      BackgroundRelativeLayout brlJjt, BackgroundRelativeLayout brlRealExamMock,
      BackgroundRelativeLayout brlSjkj, BackgroundRelativeLayout brlVideo,
      BackgroundRelativeLayout brlYct, BackgroundTextView btvErrorCount,
      ImageFilterView ifvHeadImg, ImageView ivJingjian, ImageView ivSjkj, ImageView ivSpkc,
      ImageView ivYct, LinearLayout llCtsc, LinearLayout llKqmj, LinearLayout llTbsj,
      LinearLayout llZxlx, LinearLayout llyMydata, LinearLayout llySection1,
      LinearLayout llySection2, LinearLayout llySection3, LinearLayout llyVipType,
      RecyclerView mRecyclerView, SmartRefreshLayout smartRefreshLayout, TextView tevSection1,
      TextView tevSection2, TextView tevSection3, TextView tevVipTime, BackgroundTextView tevVipType,
      TextView tvCity, TextView tvDate, TextView tvLocateCity, TextView tvLogin,
      TextView tvMoreKnackVideo, TextView tvNickname, BackgroundTextView tvOpneVip, TextView tvPhone,
      TextView tvRealExamRoom, View view, View viewSection1, View viewSection2, View viewSection3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bllKnackLearn = bllKnackLearn;
    this.bllMock = bllMock;
    this.brlJjt = brlJjt;
    this.brlRealExamMock = brlRealExamMock;
    this.brlSjkj = brlSjkj;
    this.brlVideo = brlVideo;
    this.brlYct = brlYct;
    this.btvErrorCount = btvErrorCount;
    this.ifvHeadImg = ifvHeadImg;
    this.ivJingjian = ivJingjian;
    this.ivSjkj = ivSjkj;
    this.ivSpkc = ivSpkc;
    this.ivYct = ivYct;
    this.llCtsc = llCtsc;
    this.llKqmj = llKqmj;
    this.llTbsj = llTbsj;
    this.llZxlx = llZxlx;
    this.llyMydata = llyMydata;
    this.llySection1 = llySection1;
    this.llySection2 = llySection2;
    this.llySection3 = llySection3;
    this.llyVipType = llyVipType;
    this.mRecyclerView = mRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tevSection1 = tevSection1;
    this.tevSection2 = tevSection2;
    this.tevSection3 = tevSection3;
    this.tevVipTime = tevVipTime;
    this.tevVipType = tevVipType;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvLocateCity = tvLocateCity;
    this.tvLogin = tvLogin;
    this.tvMoreKnackVideo = tvMoreKnackVideo;
    this.tvNickname = tvNickname;
    this.tvOpneVip = tvOpneVip;
    this.tvPhone = tvPhone;
    this.tvRealExamRoom = tvRealExamRoom;
    this.view = view;
    this.viewSection1 = viewSection1;
    this.viewSection2 = viewSection2;
    this.viewSection3 = viewSection3;
  }

  @NonNull
  public static FragmentHomeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflateViewComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
    // hierarchy.
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.n0, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflateViewAttachComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is also added to root.
    // Otherwise root only provides layout parameters.
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.n0, root, attachToRoot, component);
  }

  public static FragmentHomeBinding bindView(@NonNull View view) {
    return bindViewComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bindViewComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view inflated from R.layout.n0 elsewhere. The layout id lets the base pick which
    // binding to build.
    return (FragmentHomeBinding)bind(component, view, R.layout.n0);
  }
}
