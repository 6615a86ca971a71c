/*
 * Defines the data-loading contract for presenters. Callers request data through loadDataAsync and
 * get the result through a DataFeedback, while list data comes from a ListDataProvider that
 * reports through a ListDataFeedback. Failures are carried as Error objects whose code and data
 * are both optional, and tag values are passed back to the callbacks.
 */
package solradex.blueprint.app.mod

/***
 * 数据加载
 */
interface IDataModPresenter {
    companion object {
        val nothing = Nothing()
        val TAG = IDataModPresenter::class.java.simpleName
    }

    class Nothing{}
    //需要重新加载
    var needReload:Boolean
    //存储列表数据
    var dataProvider: ListDataProvider?
    /**
     * 通用数据加载监听
     * 回调的boolean标志成功或者失败
     */
    var loadDataListener:LoadDataListener?

    /**
     * 加载数据
     * @param tag 标志每次异步加载的唯一性，区分同一个加载请求的不同回调
    */
    fun loadDataAsync(init:Boolean = true, tag:Any? = null, feedback: DataFeedback){}

    //页面所需的参数
    var args:List<Any>
    //快速使用args个数的标志
    var arg1:Any?
    var arg2:Any?



    /**
     * 用于判断加载结果的类
     * */
    class Error{
        constructor()
        constructor(code:Int){
            this.code = code
        }
        constructor(code:Int,data:Any?){
            this.code = code
            this.data = data
        }
        companion object{
            const val UnDefine:Int = -1
        }
        // Stays at UnDefine (-1) when the no-argument constructor is used.
        var code:Int = UnDefine
        var data:Any? = null
    }
    interface DataFeedback{
        fun invoke(outputData: Any?, error:Error? = null, tag:Any? = null)
    }
    interface LoadDataListener{
        fun onDataLoaded(succeed:Boolean,  outputData: Any?)
    }

    interface ListDataProvider{
        fun getDataList(init:Boolean = true, tag:Any? = null, feedbackList:ListDataFeedback)
    }
    interface ListDataFeedback{
        fun invoke(boundList: List<Any>?, error:Error? = null, tag:Any? = null)
    }
}
