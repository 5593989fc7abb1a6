package com.android.volley.toolbox;

import com.android.volley.VolleyError;

/**
 * Handles one image request: errors show the error image, and responses show the bitmap or the
 * default image. A resource id of 0 means no image is set.
 */
class NetworkImageView$1 implements ImageLoader.ImageListener {
   final NetworkImageView b;
   final boolean a;

   NetworkImageView$1(NetworkImageView view, boolean animateOnLoad) {
      this.b = view;
      this.a = animateOnLoad;
   }

   public void onErrorResponse(VolleyError error) {
      // With no error image set, the current image stays unchanged.
      if (this.b.mErrorImageId != 0) {
         this.b.setImageResource(this.b.mErrorImageId);
      }

   }

   public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
      // The reposted call passes false, so it reaches the bitmap branch instead of posting again.
      if (isImmediate && this.a) {
         // Deliver the response again later, no longer as an immediate one
         this.b.post(new Runnable() {
            public void run() {
               NetworkImageView$1.this.onResponse(response, false);
            }
         });
      } else if (response.getBitmap() != null) {
         this.b.setImageBitmap(response.getBitmap());
      } else if (this.b.mDefaultImageId != 0) {
         this.b.setImageResource(this.b.mDefaultImageId);
      }

   }
}
