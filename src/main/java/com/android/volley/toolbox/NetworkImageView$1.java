/*
 * Receives the image load result for a NetworkImageView and sets the bitmap, the default image or
 * the error image on it. An immediate response that arrives during a layout pass is posted to the
 * view's queue and handled again as non-immediate.
 */
package com.android.volley.toolbox;

import com.android.volley.VolleyError;

class NetworkImageView$1 implements ImageLoader.ImageListener {
   final NetworkImageView view;
   final boolean isInLayoutPass;

   NetworkImageView$1(NetworkImageView view, boolean isInLayoutPass) {
      this.view = view;
      this.isInLayoutPass = isInLayoutPass;
   }

   public void onErrorResponse(VolleyError error) {
      // Zero means no error image was set, so the view is left unchanged on failure.
      if (this.view.mErrorImageId != 0) {
         this.view.setImageResource(this.view.mErrorImageId);
      }

   }

   public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
      if (isImmediate && this.isInLayoutPass) {
         // Deliver the response again later, no longer as an immediate one
         this.view.post(new Runnable() {
            public void run() {
               NetworkImageView$1.this.onResponse(response, false);
            }
         });
      } else if (response.getBitmap() != null) {
         this.view.setImageBitmap(response.getBitmap());
      } else if (this.view.mDefaultImageId != 0) {
         this.view.setImageResource(this.view.mDefaultImageId);
      }

   }
}
