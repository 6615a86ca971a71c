/*
 * Shows a poster image whose path arrives in the "url_poster" intent extra, joined onto
 * Param.Url.ROOT and loaded through the shared BitmapUtils from BitmapHelp. The back button
 * finishes the activity, and onResume and onPause report page start and end to Umeng.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class TaskIntroduceActivity extends BaseActivity {
	private static final String TAG = TaskIntroduceActivity.class.getSimpleName() + " ::: ";

	Button bt_back;

	ImageView iv_introduce;

	String url_poster;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taskintroduce);

		// If the extra is missing, this is null, and string concatenation then appends the text
		// "null" to the root URL.
		url_poster = this.getIntent().getStringExtra("url_poster");

		// Must run before setOnClickListener, since it is what assigns bt_back.
		initView();

		bt_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TaskIntroduceActivity.this.finish();
			}
		});

		// Loading and failed placeholders use the same drawable, and both are set before display
		// is called.
		BitmapHelp.getBitmapUtils(getApplicationContext()).configDefaultLoadingImage(R.drawable.a_all_di);
		BitmapHelp.getBitmapUtils(getApplicationContext()).configDefaultLoadFailedImage(R.drawable.a_all_di);
		BitmapHelp.getBitmapUtils(getApplicationContext()).display(iv_introduce, Param.Url.ROOT + url_poster);

		LogUtils.d("TaskIntroduceActivity:::::::url_poster=" + Param.Url.ROOT + url_poster);

	}

	private void initView() {

		bt_back = (Button) this.findViewById(R.id.bt_back);

		iv_introduce = (ImageView) this.findViewById(R.id.iv_introduce);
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
