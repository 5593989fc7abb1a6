package com.daltevio.multiplephotoblender.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

/**
 * Grid cell for one image, sized to half the screen width and a third of its height. A 1080x1920
 * screen gives 540x640.
 */
public class CreatedAlbumActivity$AlbumHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   final CreatedAlbumActivity albumActivity;
   @BindView(2131230836)
   ImageView image_album;

   public CreatedAlbumActivity$AlbumHolder(CreatedAlbumActivity activity, View itemView) {
      super(itemView);
      this.albumActivity = activity;
      ButterKnife.bind(this, itemView);
      this.image_album.getLayoutParams().width = activity.screenWidth / 2;
      this.image_album.getLayoutParams().height = activity.screenHeight / 3;
   }

   @Override
   @OnClick({2131230836})
   public void onClick(View view) {
      switch(view.getId()) {
      case 2131230836:
         Intent intent = new Intent(this.albumActivity, ShareActivity.class);
         // Reads mList at the adapter position, so mList must match the adapter's data. The full
         // path goes to ShareActivity as "output_path".
         intent.putExtra("output_path", ((File)this.albumActivity.mList.get(this.getAdapterPosition())).getAbsolutePath());
         this.albumActivity.startActivity(intent);
      default:
      }
   }
}
