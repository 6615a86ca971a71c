/*
 * Shows a fixed explanation page for study cards. onCreate inflates the layout, injects the views,
 * applies the current skin to the root layout, sets the title background level and makes the back
 * button close the page. onResume and onPause report page start and end to Umeng under TAG.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class StudyCardsExplainActivity extends BaseActivity {
	private static final String TAG = StudyCardsExplainActivity.class.getSimpleName() + " ::: ";

	@ViewInject(R.id.back_but)	private ImageButton mBackButton;
	@ViewInject(R.id.details_image_title) private ImageView mTitleView;
	@ViewInject(R.id.rl_all) private RelativeLayout mAllLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_studycards_explain);
		// Must run before the skin and level calls, because those use the injected fields.
		ViewUtils.inject(this);
    	SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mAllLayout, true);
		
		// Selects the title image's level, which requires the title view to have a background.
		mTitleView.getBackground().setLevel(ConstantUtil.THREE_LEVEL_TITLE_STUDYCARDS_EXPALAIN);
		
		mBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StudyCardsExplainActivity.this.finish();
			}
		});
	}
	
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(TAG);
    }
}
