/*
 * Holds the card-binding screen's observable state and forwards load and cancel requests to
 * CardSettingRepository, which writes its results into the LiveData fields passed to it.
 * setLifecycle has to be called first, because every request hands mLifecycle to the repository.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.modelRepository.CardSettingRepository;
import com.lorvirel.edu.lexue.frontend.models.BindCardInfo;
import com.lorvirel.edu.lexue.frontend.models.CancelBindCardModel;
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry;

public class CardSettingViewModel extends ViewModel {

    private Lifecycle mLifecycle;

    public ObservableBoolean haveCard = new ObservableBoolean();

    public MutableLiveData<BindCardInfo> cardInfo = new MutableLiveData<>();

    public MutableLiveData<CancelBindCardModel> cancelBindInfo = new MutableLiveData<>();

    public MutableLiveData<String> qrCode = new MutableLiveData<> ();

    public MutableLiveData<PayBaseInfoEntry> payInfo = new MutableLiveData<> ();

    public MutableLiveData<User> user = new MutableLiveData<> ();

    private CardSettingRepository repository = new CardSettingRepository ();

    public void setLifecycle(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
    }

    /**
     * Returns the same cardInfo instance on every call, so observers attached once also see each
     * later reload.
     */
    public MutableLiveData<BindCardInfo> getBindInfo(){
        repository.getBindCardInfo(mLifecycle, cardInfo);
        return  cardInfo;
    }

    public void cancelBindCardInfo(){
        // The outcome arrives in cancelBindInfo rather than as a return value.
        repository.cancelBindCardInfo(mLifecycle, cancelBindInfo);
    }

    public void loadQRCodeInfo() {
        repository.getQRCodeInfo(mLifecycle, qrCode);
    }


    public void generateQrCode() {

    }

}
