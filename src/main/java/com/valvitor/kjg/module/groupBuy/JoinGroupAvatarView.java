/*
 * Displays one member slot of a group purchase: either a loaded head image with an optional tag,
 * or a placeholder image when there is no member.
 */
package com.valvitor.kjg.module.groupBuy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.util.FrescoUtil;

public class JoinGroupAvatarView extends RelativeLayout {

  @BindView(R.id.ivTag)
  ImageView mIvTag;
  @BindView(R.id.ivAvatar)
  SimpleDraweeView mIvAvatar;
  @BindView(R.id.ivAvatarNoData)
  ImageView mIvAvatarNoData;

  @SuppressLint("ResourceAsColor")
  public JoinGroupAvatarView(@NonNull Context context) {
    super(context);
    // Inflate before binding: binding looks the three views up in this layout, so reversing the
    // order would make the required lookups fail.
    inflate(context, R.layout.view_join_group_avatar, this);
    ButterKnife.bind(this);
  }

  /**
   * Null shows the empty-slot placeholder. A member hides the placeholder, loads headImage through
   * FrescoUtil and shows the tag only when role equals 1; for example, role 2 leaves the tag
   * hidden.
   */
  public void setData(GroupBuyModel.JoinMemberEntity data) {
    if(data == null) {
      mIvTag.setVisibility(GONE);
      mIvAvatar.setVisibility(GONE);
      mIvAvatarNoData.setVisibility(VISIBLE);
    } else {
      FrescoUtil.setImageSmall(mIvAvatar, data.headImage);
      mIvAvatar.setVisibility(VISIBLE);
      mIvAvatarNoData.setVisibility(GONE);
      mIvTag.setVisibility(1 == data.role ? VISIBLE : GONE);
    }
  }
}
