/*
 * Builds the personal page's list from two groups of plates and fills its history plate from the
 * play history. getPersonalModel loads the page's own plates and setPromotionPlates accepts the
 * promotion plates. Both paths call showPlates, which rebuilds datas, sets the command state and
 * applies the current histories again. getPlayHistory only fills historys; changePlayHistory is
 * what turns those histories into the details of every history plate, so it has to be called to
 * show newly loaded histories.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback;
import com.lorvirel.edu.lexue.frontend.modelRepository.PersonalRepository;
import com.lorvirel.edu.lexue.frontend.modelRepository.PlayHistoryRepository;
import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository;
import com.lorvirel.edu.lexue.frontend.models.CommandState;
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class PersonalViewModel extends ListViewModel<PlateModel> {
   /** Plates of type 0 show the user (item_personal_login), of type 6 the play history. */
   private static final int LOGIN_PLATE_TYPE = 0;
   private static final int HISTORY_PLATE_TYPE = 6;

   private final PersonalRepository repository = new PersonalRepository();
   private final PlayHistoryRepository historyRepository = new PlayHistoryRepository();

   public final ObservableArrayList<PlayHistoryModel> historys = new ObservableArrayList<>();
   /**
    * Shared by every getPlayHistory call, so its observers see the outcome of each load.
    */
   private final MutableLiveData<Boolean> historySuccess = new MutableLiveData<>();

   /** The page's own plates come first, the promotion plates after them. */
   private List<PlateModel> personalPlates = new ArrayList<>();
   private List<PlateModel> promotionPlates = new ArrayList<>();

   /**
    * Each call makes its own LiveData and returns whatever queryResource returns for it.
    */
   public MutableLiveData<ResourceModel> loadBottomUrl(Lifecycle lifecycle, String code) {
      MutableLiveData<ResourceModel> resource = new MutableLiveData<>();
      ResourceRepository repository = new ResourceRepository();
      return repository.queryResource(lifecycle, code, resource);
   }

   /** Loads the page's own plates (login, collections, settings...). */
   public void getPersonalModel() {
      // Uses the page's first layout code; a failed load leaves the earlier plates in place.
      repository.getPromotionPlates(String.valueOf(PlateBinding.MY_PAGE_FIRST_LAYOUT_CODE), new RepositoryCallback<MenuContentModel>() {
         @Override
         public void onFail(ApiException e) {
         }

         @Override
         public void onSuccess(MenuContentModel data) {
            // A missing list counts as empty, so showPlates never adds null.
            personalPlates = data.getPlates() == null ? new ArrayList<>() : data.getPlates();
            showPlates();
         }
      });
   }

   public MutableLiveData<List<PlateModel>> getPromotionPlates() {
      // The repository builds the LiveData for this layout code; no plates change until
      // setPromotionPlates receives its value.
      return repository.getPromotionPlates(PlateBinding.MY_FRAGMENT_LAYOUT_CODE);
   }

   /** A failed load (null) keeps the plates shown. */
   public void setPromotionPlates(List<PlateModel> plates) {
      if (plates != null) {
         promotionPlates = plates;
         showPlates();
      }
   }

   private void showPlates() {
      // datas is rebuilt rather than appended to, so loading either group again does not duplicate
      // plates.
      datas.clear();
      datas.addAll(personalPlates);
      datas.addAll(promotionPlates);
      // EMPTY only when both groups are empty.
      command.setValue(datas.isEmpty() ? CommandState.EMPTY : CommandState.SUCCESS);
      // Plates rebuilt here carry whatever details they came with, so the current histories are
      // applied again on every rebuild.
      changePlayHistory(historys);
   }

   public MutableLiveData<Boolean> getPlayHistory(Lifecycle lifecycle) {
      historyRepository.getPlayHistory(lifecycle, historys, historySuccess);
      return historySuccess;
   }

   /** Shows the histories in the history plate, each opening its product's detail. */
   public void changePlayHistory(List<PlayHistoryModel> histories) {
      List<PlateDetailModel> details = new ArrayList<>();
      for (PlayHistoryModel history : histories) {
         PlateDetailModel detail = new PlateDetailModel();
         detail.setPoster(history.getPoster());
         detail.setPosterTitle(history.getPackagename());
         // The action is the detail_action format string filled with the package id, class key id,
         // class id, video name and an empty last argument.
         detail.setNewAction(String.format(ContextWrapper.getString(R.string.detail_action), history.getPackageid(),
                 history.getClasskeyid(), history.getClassid(), history.getMusicvideoname(), ""));
         details.add(detail);
      }
      // Every history plate gets the same details list; its observable list is cleared and
      // refilled so that bound views update.
      for (PlateModel plate : datas) {
         if (plate.getType() == HISTORY_PLATE_TYPE) {
            plate.setPlateDetails(details);
            plate.getObservableData().clear();
            plate.getObservableData().addAll(details);
         }
      }
   }

   /** Binds the login plate again, so that it shows the user as signed in or out now. */
   public void notifyUserData() {
      for (int i = 0; i < datas.size(); i++) {
         if (datas.get(i).getType() == LOGIN_PLATE_TYPE) {
            // Setting an element to itself changes no data but fires the list's change event for
            // that index, so the login plate's view is bound again.
            datas.set(i, datas.get(i));
         }
      }
   }

   /** A signed-out user has no play history. */
   public void removeLogoutModel() {
      // Clearing the list and then passing it on empties every history plate.
      historys.clear();
      changePlayHistory(historys);
   }

   @Override
   public void refreshData() {

   }
}
