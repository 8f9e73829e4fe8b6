/*
 * Binds JoinGroupAvatarView's three image fields to views in a source tree and clears them again.
 * It sets no listeners, so unbind only nulls the fields and the target.
 */
package com.valvitor.kjg.module.groupBuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;

public class JoinGroupAvatarView_ViewBinding<T extends JoinGroupAvatarView> implements Unbinder {
  protected T target;

  @UiThread
  public JoinGroupAvatarView_ViewBinding(T target, View source) {
    this.target = target;

    // If any of the three ids is missing, or its view has another type, the lookup throws an
    // IllegalStateException that names the quoted field.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'mIvTag'", ImageView.class);
    target.mIvAvatarNoData = Utils.findRequiredViewAsType(source, R.id.ivAvatarNoData, "field 'mIvAvatarNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind hits this guard because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mIvTag = null;
    target.mIvAvatarNoData = null;

    this.target = null;
  }
}
