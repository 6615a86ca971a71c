/*
 * Holds an observable list of SpecialModel items for a bound view to observe; the class has no
 * loading logic of its own.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.models.SpecialModel;

public class SpecialViewModel extends ViewModel {
    public ObservableArrayList<SpecialModel> data = new ObservableArrayList<>();
}
