/*
 * Binds an observable PlateDetailModel to the cover, the corner badge, the intro and title texts,
 * and a formatted tag on the root view. The model is registered in slot 0, and its property
 * changes 0, 4, 5 and 6 map to the dirty bits 0x1, 0x2, 0x4 and 0x8. executeBindings reads every
 * getter whenever any bit is set, then uses three masks so each change only rewrites the views
 * that depend on it. setData, the property listener and invalidateAll all feed the same
 * mDirtyFlags under this object's lock.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.lorvirel.edu.lexue.frontend.widget.NeedScaleRoundRelativeLayout;

public class ItemMenuCategoryContentBindingImpl extends ItemMenuCategoryContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final NeedScaleRoundRelativeLayout mboundView0;

  public ItemMenuCategoryContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array holds 6 views: 0 the root layout, 1 the cover, 2 the title container, 3
    // titlePlate, 4 titleIntro and 5 the superscript badge.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMenuCategoryContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.lorvirel.edu.lexue.frontend.widget.PlateSuperscriptView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (com.lorvirel.edu.lexue.frontend.widget.PlateTitleView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.imgSuperscript.setTag(null);
    this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.NeedScaleRoundRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.plateCover.setTag(null);
    this.titleContainer.setTag(null);
    this.titleIntro.setTag(null);
    this.titlePlate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside every mask in executeBindings (0x1f, 0x19, 0x17, 0x11), so every view
        // is rewritten.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 3, the id setData notifies, is accepted; any other id returns false.
    if (3 == variableId) {
      setData((com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable PlateDetailModel Data) {
    // The registration comes before storing, so the listener moves from the old model to the new
    // one; a null model just drops it.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel Data, int fieldId) {
    // fieldId 0 is treated as a change of the whole model and sets 0x1, which lies inside every
    // mask; fieldIds 4, 5 and 6 set narrower bits; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dataShowPosterTitle = 0;
    int dataCornerStyle = 0;
    int dataShowCorner = 0;
    java.lang.String posterTitle = null;
    java.lang.String cornerImage = null;
    java.lang.String contentName = null;
    java.lang.String intro = null;
    boolean boolZero = false;
    java.lang.String newAction = null;
    java.lang.String containerNamePlate = null;
    java.lang.String containerPosterPlate = null;
    PlateDetailModel data = mData;

    // With a null model all strings stay null and all ints stay 0, which the views below receive
    // as is.
    if ((dirtyFlags & 0x1fL) != 0) {



        if (data != null) {
          // read data.getShowPosterTitle()
          dataShowPosterTitle = data.getShowPosterTitle();
          // read data.getCornerStyle()
          dataCornerStyle = data.getCornerStyle();
          // read data.getShowCorner()
          dataShowCorner = data.getShowCorner();
          // read data.getPosterTitle()
          posterTitle = data.getPosterTitle();
          // read data.getCornerImage()
          cornerImage = data.getCornerImage();
          // read data.getContentName()
          contentName = data.getContentName();
          // read data.getIntro()
          intro = data.getIntro();
          // read data.getNewAction()
          newAction = data.getNewAction();
        }


        // read data.getShowPosterTitle() > 0
        boolZero = (dataShowPosterTitle) > (0);
        // The branch bits 0x20 and 0x40 are set only in the local copy, never in mDirtyFlags.
        if((dirtyFlags & 0x19L) != 0) {
          if(boolZero) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
    }

    // 0x19 covers data, property 6 and invalidate-all; example: showPosterTitle 0 gives titlePlate
    // null text, while titleContainer still receives posterTitle.
    if ((dirtyFlags & 0x19L) != 0) {
      if(boolZero) {
          // read posterTitle
          containerPosterPlate = posterTitle;
      }
      else {
          // read null
          containerPosterPlate = null;
      }
    }
    // 0x17 covers data, properties 4 and 5, and invalidate-all; the formatted string is stored as
    // the root view's tag.
    if ((dirtyFlags & 0x17L) != 0) {

        // read @string/with_video_url_action formatted with newAction and contentName
        containerNamePlate = mboundView0.getResources().getString(R.string.with_video_url_action, newAction, contentName);
    }
    // 0x11 is only data or invalidate-all, so property changes 4 to 6 leave the cover, the badge
    // and the intro untouched; example: property 5 alone sets 0x4 and only the root tag is
    // rewritten.
    if ((dirtyFlags & 0x11L) != 0) {

      PlateBinding.setCornerImage(this.imgSuperscript, cornerImage);
      PlateBinding.setCornerShow(this.imgSuperscript, dataShowCorner, dataCornerStyle);
      PlateBinding.setPlateImg(this.plateCover, data);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleIntro, intro);
    }
    if ((dirtyFlags & 0x17L) != 0) {

      this.mboundView0.setTag(containerNamePlate);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.titleContainer.select(posterTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titlePlate, containerPosterPlate);
    }
  }
  /**
   * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: data
      0x2L: data property 4
      0x4L: data property 5
      0x8L: data property 6
      0x10L: invalidate all
      0x20L: data.showPosterTitle > 0 is false
      0x40L: data.showPosterTitle > 0 is true
    flag mapping end*/
}
