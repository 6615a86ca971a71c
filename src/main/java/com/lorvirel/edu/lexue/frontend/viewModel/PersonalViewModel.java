package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;

public class PersonalViewModel extends ListViewModel<PlateModel> {
   public MutableLiveData<ResourceModel> loadBottomUrl(Lifecycle lifecycle, String code) {
      MutableLiveData<ResourceModel> resource = new MutableLiveData<>();
      ResourceRepository repository = new ResourceRepository();
      return repository.queryResource(lifecycle, code, resource);
   }

   @Override
   public void refreshData() {

   }
}
