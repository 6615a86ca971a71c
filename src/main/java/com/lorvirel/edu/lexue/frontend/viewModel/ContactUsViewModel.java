/*
 * Holds an image URL for a contact screen as LiveData; ImageUrl.getImgUrl returns an empty string
 * in place of null, so bindings never receive null from it.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ContactUsViewModel extends ViewModel {

    public MutableLiveData<ImageUrl> imageUrl = new MutableLiveData<>();

    public static class ImageUrl {
        private String imgUrl;

        public String getImgUrl() {
            return this.imgUrl == null ? "" : this.imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

}
