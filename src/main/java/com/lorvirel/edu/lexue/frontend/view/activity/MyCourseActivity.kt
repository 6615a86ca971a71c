/*
 * Shows the single-course page. It binds a MyCourseViewModel and a MyCourseBindItem into the
 * layout, then loads order data through the view model. The status layout shows loading until that
 * data arrives, then shows success. The view model and binding must be set before getData runs,
 * which initView ensures.
 */
package com.lorvirel.edu.lexue.frontend.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.databinding.ActivityMyCourseBinding
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity
import com.lorvirel.edu.lexue.frontend.view.bindItem.MyCourseBindItem
import com.lorvirel.edu.lexue.frontend.viewModel.MyCourseViewModel

/**
 * <pre>
 *     desc   : 单点课程展示页
 * </pre>
 */
class MyCourseActivity : BaseActivity() {
    private var binding: ActivityMyCourseBinding? = null
    private var viewModel: MyCourseViewModel? = null
    private var bindItem: MyCourseBindItem? = null

    override fun getContentId(): Int = R.layout.activity_my_course

    override fun initView(savedInstanceState: Bundle?) {
        binding = getDataBinding<ActivityMyCourseBinding>()
        viewModel = ViewModelProviders.of(this)[MyCourseViewModel::class.java]

        // The bind item is created only when none exists yet, so a repeated initView keeps the
        // same recycler callback.
        bindItem ?: run {
            bindItem = MyCourseBindItem()
        }

        binding?.apply {
            viewModel = this@MyCourseActivity.viewModel
            onRecyclerCall = bindItem
            // The status layout manager is built only once, over courseRoot, so any existing
            // instance is reused.
            if (mStatusLayoutManager == null) {
                mStatusLayoutManager = getStatusLayoutManager(courseRoot, null)
            }
        }

        mStatusLayoutManager.showLoadingLayout()
        getData()
    }

    private fun getData() {
        // The observer runs each time the LiveData emits. Focus moves to the list only on true.
        // The success layout is shown for any value, including false or null.
        viewModel?.getOnOrderData(lifecycle)?.observe(this, Observer {
            if (it == true) {
                binding?.myCourseRv?.requestFocus()
            }
            mStatusLayoutManager.showSuccessLayout()
        })
    }

    override fun getPageName(): String = "我的单点课程页"

}
