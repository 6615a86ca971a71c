package com.lorvirel.edu.lexue.frontend.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.palette.graphics.Palette;

import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.util.List;

import tv.huan.ad.bean.Ad;

/**
 * Process-wide holder of home-screen background state. Callers reach it through getInstance and
 * read or observe the public LiveData fields directly.
 */
public class HomeBgManager {

    private final String AD_FRONTEND = "LEXUE-SKINCHANGE-";
    private static HomeBgManager _instance;
    private int resultCount = 0;

    public MutableLiveData<String[]> bgImgs = new MutableLiveData<>();
    private MutableLiveData<String[]> adBgs = new MutableLiveData<>();
    public MutableLiveData<Ad[]> ads = new MutableLiveData<>();

    private HomeBgManager() {
    }

    /**
     * Creates the single instance on the first call. The class lock is taken only while _instance
     * is still null.
     */
    public static HomeBgManager getInstance() {
        if (_instance == null) {
            synchronized (HomeBgManager.class) {
                if (_instance == null)
                    _instance = new HomeBgManager();
            }
        }
        return _instance;
    }

    /**
     * Paints the view with the drawable's dominant colour. Only a BitmapDrawable with a non-null
     * bitmap is used; anything else leaves the view as it is. Palette generation is asynchronous,
     * so the colour is applied later, and only if a dominant swatch exists.
     */
    public void setPaletteBg(View view, Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        }
        if (bitmap == null) return;
        Palette.from(bitmap).generate(palette -> {
            Palette.Swatch swatch = palette.getDominantSwatch();
            if (swatch == null) return;
            int rgb = swatch.getRgb();
            view.setBackgroundColor(rgb);
        });
    }


    /**
     * ads is seeded, one slot per menu, while it has no value or fewer slots than menus; a later
     * call keeps it otherwise. Returns null for an empty list and otherwise sets one empty ad background per
     * menu into the shared adBgs holder, so its observers fall back to the tab images, and returns it.
     */
    public MutableLiveData<String[]> getAllAdBg(List<MenuModel> menuModels) {
        resultCount = 1;
        if (menuModels != null && (ads.getValue() == null || ads.getValue().length < menuModels.size())) {
            ads.setValue(new Ad[menuModels.size()]);
        }
        if (menuModels == null || menuModels.isEmpty()) return null;
        String[] strings = new String[menuModels.size()];
        strings[0] = "";
        LogUtil.d("getAllAdBg    menuModels.size  ::  " + menuModels.size());
        adBgs.setValue(strings);
        return adBgs;


    }

    /**
     * The bgImgs array is created on the first list and again for a longer one, sized to it.
     * Other calls overwrite its slots by index. Writing into the array does not call setValue, so
     * observers are not notified of these writes.
     */
    public void loadBgImage(List<String> bgSkins) {
        LogUtil.d("homeLoadBg :: " + bgSkins);
        if (bgSkins != null && (bgImgs.getValue() == null || bgImgs.getValue().length < bgSkins.size())) {
            bgImgs.setValue(new String[bgSkins.size()]);
        }
        if (bgSkins != null && !bgSkins.isEmpty()) {
            for (int i = 0; i < bgSkins.size(); i++) {
                bgImgs.getValue()[i] = bgSkins.get(i);
            }

        }
    }

}
