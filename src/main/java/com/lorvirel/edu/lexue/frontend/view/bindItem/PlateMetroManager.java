/*
 * Gives a metro grid layout the position, span, row and title height of each item, read from the
 * plate model at the same adapter position. Each override checks the position against the list
 * size and returns a fixed fallback when the position is past the end. The decoration height is a
 * static value kept in PlateBinding, so it is the same for every item.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.owen.tvrecyclerview.metro.MetroLayoutManager;

import java.util.List;

public class PlateMetroManager extends MetroLayoutManager {
    /**
     * Held by reference and indexed by adapter position, so it must stay in the same order as the
     * adapter's items.
     */
    private List<PlateDetailModel> plateDetailModels;

    PlateMetroManager(List<PlateDetailModel> plateDetailModels, int xCount, int ySize, int xSpace, int ySpace) {
        super(xCount, ySize, xSpace, ySpace);
        this.plateDetailModels = plateDetailModels;
    }

    @Override
    protected int getItemStartIndex(int index){
        if(index < plateDetailModels.size()) {
            PlateDetailModel plateDetailModel = plateDetailModels.get(index);
            // Turns the model's 1-based row and column into a 0-based cell index on rows 24 cells
            // wide; e.g. row 2, col 3 gives (2-1)*24 + 3-1 = 26, and row 1, col 1 gives 0.
            return (plateDetailModel.getRow() - 1) * 24 + plateDetailModel.getCol() - 1;
        }else {
            return -1;
        }
    }

    @Override
    protected int getItemYSize(int position){
        if(position < plateDetailModels.size()){
            return plateDetailModels.get(position).getSizeY();
        }
        return 0;
    }

    @Override
    protected int getItemXSize(int adapterPosition){
        if(adapterPosition < plateDetailModels.size()){
            return plateDetailModels.get(adapterPosition).getSizeX();
        }
        // The fallback horizontal span is 1, while the vertical size, row and title height fall
        // back to 0.
        return 1;
    }

    @Override
    protected int getItemCoordinate(int position){
        if(position < plateDetailModels.size()){
            return plateDetailModels.get(position).getRow();
        }
        return 0;
    }

    @Override
    protected int getDecorationHeight(){
        return PlateBinding.decorationHeight;
    }

    @Override
    protected int getItemTitleHeight(int position) {

        if(position < plateDetailModels.size()){
            PlateDetailModel plateDetailModel = plateDetailModels.get(position);
            String title = plateDetailModel.getPosterTitle();
            // Space for a title is reserved only when the model asks for it and actually has title
            // text; otherwise the height is 0.
            if(plateDetailModel.isShowPosterTitle() && !TextUtils.isEmpty(title)){
                return PlateBinding.plateTitleHeight;
            }else {
                return 0;
            }
        }else {
            return 0;
        }
    }
}
