/*
 * Builds and posts analytics reports. Each subclass fixes a TaskType, and upload turns a caller's
 * record plus device, user and location fields into a request body, then POSTs it to a per-type
 * path under the base URL. A static location result, shared by every instance, fills the location
 * fields once a callback arrives. upLoadAll reloads records saved in three SharedPreferences files
 * into queueCache, and MyHnadler sends them one by one. UPLOAD sends the head record, each
 * response posts NEXT, and NEXT drops that record and posts UPLOAD again until the queue is empty.
 */
package tv.huan.port_library;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.huan.port_library.entity.BasePortEntity;
import tv.huan.port_library.entity.CategoryProductEntity;
import tv.huan.port_library.entity.CompEntry;
import tv.huan.port_library.entity.PlayHistoryEntity;
import tv.huan.port_library.entity.PortEntity;
import tv.huan.port_library.entity.StaytimePortEntity;
import tv.huan.port_library.entity.TaskType;
import tv.huan.port_library.entity.params.CategoryProduct;
import tv.huan.port_library.entity.params.Comp;
import tv.huan.port_library.entity.params.PlayHistory;
import tv.huan.port_library.entity.params.Search;
import tv.huan.port_library.entity.params.Staytime;
import tv.huan.port_library.utils.AppUtil;
import tv.huan.port_library.utils.HttpTask;
import tv.huan.port_library.utils.LocationGetter;
import tv.huan.port_library.utils.MacUtil;
import tv.huan.port_library.utils.Preferences;

public class ReportTask<T> {

	/**
	 * Uses the subclass's simple name, so logs show which task wrote them.
	 */
	String TAG = getClass().getSimpleName();

	/**
	 * Static, so one location result serves every task instance. It stays null until the first
	 * callback, and initParameter then falls back to defaults.
	 */
	private static LocationGetter.Info locationInfo;

	private Context mContext;

	// API地址！
	private String mUploadUrl;

	/**
	 * Handler message codes: UPLOAD sends the queue head, while NEXT and COMPLETE both drop the
	 * record just sent and trigger the next UPLOAD.
	 */
	private static final int UPLOAD = 0, COMPLETE = 1, NEXT = 2;

	/**
	 *  定位回调
	 */
	private LocationListener locationListener;

	/**
	 *  上报任务队列
	 */
	private static List tasks = new ArrayList();

	/**
	 *  上报缓存队列
	 */
	private List<PortEntity> queueCache;

	/**
	 * Selects the cast and body format in onUpload and the path in getApiPath. Subclass
	 * constructors set it, and uploadQueueCache swaps it briefly.
	 */
	private TaskType taskType = TaskType.ACTIVITY;

	private static boolean uploadingFlag;

	public void setTaskType(TaskType taskType) {
		this.taskType = taskType;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Handler's no-argument constructor binds to the Looper of the thread that creates this task,
	 * so tasks must be created on a thread that has one, such as the main thread.
	 */
	private MyHnadler myHnadler = new MyHnadler(this);

	public ReportTask(Context context) {

		// Keeps the application context, so the long-lived singleton subclasses hold no Activity.
		// A null context throws here.
		mContext = context.getApplicationContext();

		// 启动获取定位信息！
		locationListener = new LocationListener();
		// Each construction starts another lookup, and the latest callback overwrites the shared
		// locationInfo.
		LocationGetter.getLocation(mContext, locationListener);
	}

	public void setUploadUrl(String mUploadUrl) {
		this.mUploadUrl = mUploadUrl;
	}

	/**
	 * The record's runtime class must match what onUpload casts to for this instance's taskType;
	 * otherwise a ClassCastException is thrown.
	 */
	public synchronized void upload(T t) {
		Log.i(TAG, "upload now!");
		onUpload(mContext, t);
	}

	protected synchronized void onUpload(Context context, T entity) {

		String json = "";

		// 获取基本上报参数
		BasePortEntity baseEntity = initParameter(locationInfo);

		// HTML escaping is off, so characters such as < > & = in values reach the body as they are
		// rather than as unicode escapes.
		Gson gson = new GsonBuilder().disableHtmlEscaping().create();

		switch (taskType) {

			case ACTIVITY:
			case TAB:
				Staytime stay = (Staytime) entity;
				// Copies the base fields by serializing the base to JSON and parsing that JSON as
				// the stay entity, so fields are matched by JSON name.
				StaytimePortEntity stayEntity = gson.fromJson(gson
						.toJson(baseEntity), StaytimePortEntity.class);
				// act is set after the copy, so only the base part of the body carries it.
				baseEntity.setAct(stay.getAct());
				stayEntity.setDuration(stay.get_d() + "");
				stayEntity.setActivityname(stay.get_acti());
				stayEntity.setTab(stay.get_tab());
				// The body is the base entity's toString() followed directly by the stay entity's,
				// with no separator added.
				json = baseEntity.toString() + stayEntity.toString();
				Log.d(TAG, "上传停留埋点 == ActivityName == " + stay.get_acti() + " ;  TabName == " + stay.get_tab());
				break;


			case CATEGORY_PRODUCT:
				CategoryProduct categoryProduct = (CategoryProduct) entity;
				// These category fields are set before the copy below, so the product entity
				// receives them as well.
				baseEntity.setCid(categoryProduct.getCid());
				baseEntity.setCtype(categoryProduct.getCtype());
				baseEntity.setCname(categoryProduct.getCname());
				baseEntity.setAct(categoryProduct.getAct());

				CategoryProductEntity productEntity = gson.fromJson(gson
						.toJson(baseEntity), CategoryProductEntity.class);
				productEntity.setChannelid(categoryProduct.getChannelid());
				productEntity.setChannelname(categoryProduct.getChannelname());
				productEntity.setCategoryid(categoryProduct.getCategoryid());
				productEntity.setCategoryname(categoryProduct.getCategoryname());
				json = baseEntity.toString() + productEntity.toString();
				break;

			case PLATE_DETAIL:
				String cid = (String) entity;
				baseEntity.setCid(cid);
				baseEntity.setAct("1");
				// Unlike the other cases, this body is Gson JSON of the base entity rather than
				// toString() output.
				json = gson.toJson(baseEntity);
				break;

			case SEARCH_ASSET:
				Search search = (Search) entity;
				baseEntity.setCid(search.getCid());
				baseEntity.setCname(search.getCname());
				baseEntity.setCtype(search.getCtype());
				baseEntity.setAct(search.getAct());
				json = baseEntity.toString();
				break;

			case VIDEO:
				PlayHistory history = (PlayHistory) entity;
				PlayHistoryEntity playHistoryEntity = gson.fromJson(gson
						.toJson(baseEntity), PlayHistoryEntity.class);
				playHistoryEntity.setVideoid(history.getVideoid());
				playHistoryEntity.setVideoname(history.getVideoname());
				playHistoryEntity.setDuration(history.getDuration());
				playHistoryEntity.setProductid(history.getProductid());
				playHistoryEntity.setProductname(history.getProductname());
				playHistoryEntity.setChannelid(history.getChannelid());
				playHistoryEntity.setChannelname(history.getChannelname());
				playHistoryEntity.setCpid(history.getCpid());
				playHistoryEntity.setCpname(history.getCpname());
				json = baseEntity.toString() + playHistoryEntity.toString();
				break;
			case COMP:
				Comp comp = (Comp) entity;
				baseEntity.setCid(comp.getCid());
				baseEntity.setCname(comp.getCname());

				CompEntry compEntry = gson.fromJson(gson
						.toJson(baseEntity), CompEntry.class);
				compEntry.setBrand(comp.getBrand());
				compEntry.setModule(comp.getModule());
				compEntry.setPart_code_one(comp.getPart_code_one());
				compEntry.setClass_id(comp.getClass_id());
				compEntry.setUser_id(comp.getUser_id());
				json = baseEntity.toString() + compEntry.toString();
				break;
		}

		// A taskType with no case here leaves json empty, and that empty body is still posted.
		port(json);
	}

    /**
     *  在映射关系中获取 每个API地址
     */
    private static HashMap<TaskType, String> apiPaths;

    /**
     *  API地址映射关系
     * @return
     */
	private String getApiPath(){

		// The map is built lazily once and shared by all instances. Every type handled in onUpload
		// has an entry; a type without one returns null, which port appends as the text null.
		if (apiPaths == null){
			apiPaths = new HashMap<>();
			apiPaths.put(TaskType.ACTIVITY,"/activity");
			apiPaths.put(TaskType.CATEGORY_PRODUCT,"/categoryproduct");
			apiPaths.put(TaskType.PLATE_DETAIL,"/platedetail");
			apiPaths.put(TaskType.SEARCH_ASSET,"/searchasset");
			apiPaths.put(TaskType.TAB,"/tabstay");
			apiPaths.put(TaskType.VIDEO,"/video");
			apiPaths.put(TaskType.COMP,"/report");
		}
		return apiPaths.get(taskType);
	}


    /****
     *  从本地记录中恢复待上报数据！
     */
	public void upLoadAll(){

		// These simple class names serve as the SharedPreferences file names and, through
		// TaskType.valueFor, as the task type of the records inside.
		ArrayList<String> tasks = new ArrayList<>();
		tasks.add(TabReportTask.class.getSimpleName());
		tasks.add(ActivityReportTask.class.getSimpleName());
		tasks.add(SearchReportTask.class.getSimpleName());


		if (queueCache == null){
			queueCache = new ArrayList<>();
		}
		for (String task: tasks){

			TaskType type = TaskType.valueFor(task);

			Map allRecord = mContext.getSharedPreferences(task, 0).
					getAll();
			if (allRecord != null){

				List taskList = new ArrayList();
				for (String key: (Set<String>) allRecord.keySet()){
					Object attach = null;
					try {
						// Only ACTIVITY, TAB and SEARCH_ASSET records are parsed. Other types
						// leave attach null, and that null is still added. Any exception, such as
						// a parse error or a null type from valueFor, skips only that record.
						switch (type) {

							case ACTIVITY:
							case TAB:
								attach = new Gson().fromJson(allRecord.get(key).toString(), Staytime.class);
								break;
							case PLATE_DETAIL:
								break;
							case CATEGORY_PRODUCT:
								break;
							case SEARCH_ASSET:
								attach = new Gson().fromJson(allRecord.get(key).toString(), Search.class);
								break;
							case VIDEO:
								break;
						}
						taskList.add(attach);
					} catch (Exception e){
						Log.v(TAG, "upLoadAll JsonParseException");
						continue;
					}

				}
				// A file with no usable records adds no entry, so the queue never holds an empty
				// head.
				if (taskList.size()>0) {
					queueCache.add(new PortEntity(type, taskList));
				}

			}

		}
        // Starts the handler chain. UPLOAD on an empty queue does nothing, and that ends the
        // chain.
        myHnadler.sendEmptyMessage(UPLOAD);

        locationListener = null;
    }

    /**
     * Sends only the first record of the head of the queue, and first switches this instance's
     * taskType to the head's type. The record is removed when NEXT or COMPLETE is handled, and the
     * head with its last record.
     */
    private void uploadQueueCache() {
        // *** 从缓存中上报数据 ！
        if (queueCache != null && queueCache.size() != 0) {
            PortEntity cache = queueCache.get(0);
            TaskType ownType = taskType;
            setTaskType(cache.getTaskType());
            try {
                // onUpload calls port synchronously, so port captures the cached type for the path
                // and for the preferences cleared on success before finally restores the
                // instance's own type.
                onUpload(mContext, (T) cache.getRecords().get(0));
            } finally {
                setTaskType(ownType);
            }
        }
    }

    private void removeQueueCache(){
        // 移除队首缓存
        if (queueCache != null && queueCache.size() > 0) {
            // Example: a head with two records loses record 0 on the first NEXT and is removed
            // itself on the second, which brings the next type's records to the front.
            List records = queueCache.get(0).getRecords();
            records.remove(0);
            if (records.isEmpty()) {
                queueCache.remove(0);
            }
        }
    }

    /**
     * Runs on every upload, so ReportManager values set later apply to later reports.
     */
    protected BasePortEntity initParameter(LocationGetter.Info location) {

        BasePortEntity entity = new BasePortEntity();

        entity.setUser_id(ReportManager.getInstance().getUserId());
        entity.setModel(ReportManager.getInstance().getDevModel());
        entity.setDnum(ReportManager.getInstance().getDevNumber());
        entity.setChcode(ReportManager.getInstance().getChCode());

        // A null location throws on its first getter before any field is set, so all four fields
        // fall back together: empty province and city, and "0" for both coordinates.
        try {
            entity.setProvince(location.getProvince());
            entity.setCity(location.getCity());
            entity.setLo(location.getLongitude() + "");
            entity.setLa(location.getLatitude() + "");

        } catch (NullPointerException e) {
            entity.setProvince("");
            entity.setCity("");
            entity.setLo("0");
            entity.setLa("0");
        }

        // Defaults that onUpload overwrites for the types that carry category data.
        entity.setCid("0");
        entity.setCtype("0");
        entity.setCname("0");
        entity.setMac(MacUtil.getMac(mContext));
        entity.setMac1(MacUtil.getLocalMacAddressFromWifiInfo(mContext));
        entity.setPackagename(mContext.getPackageName());
        entity.setMf(Build.BRAND);
        entity.setVername(AppUtil.getVersionName(mContext,
                mContext.getPackageName()));
        entity.setVercode(AppUtil.getVersionCode(mContext,
                mContext.getPackageName()) + "");

        return entity;
    }

    /***
     *
     *  执行上报 !
     * @param json
     */
	protected void port(String json) {

		uploadingFlag = true;
		// Captured now because taskType can change before the asynchronous callback runs;
		// uploadQueueCache restores it as soon as this call returns.
		final TaskType portType = taskType;

		Log.d(TAG, "port json :: " + json);
        HttpTask<String, Boolean> task = new HttpTask<String, Boolean>(mContext) {
			@Override
			protected Boolean onResponse(String response) {
				try {
					return onPortResult(response);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}

			@Override
			protected void onPost2Ui(int code, Boolean result) {
				// Clears the SharedPreferences file named by the captured type's getName(), and
				// only when the response counted as success.
				if (result) {
					mContext.getSharedPreferences(portType.getName(), 0).edit().clear()
							.apply();
				}
			}

			@Override
			protected String onRequest(String body) {
				return body;
			}
		};
		task.setRunOnUI(true);
		task.setEnable();
		task.setRequestMethod("POST");
        // No separator is added, so the base URL needs its own trailing slash. For example, a base
        // of X/ with VIDEO gives X/v1/monitors/lexue/video.
        task.setAddress(mUploadUrl + "v1/monitors/lexue" + getApiPath());
		task.setRequestBody(json);
		task.setContentType("application/x-www-form-urlencoded;charset=UTF-8");

		task.start();
	}

	protected boolean onPortResult(String result) {

		uploadingFlag = false;

		// NEXT is posted for every response, success or not, so a cached record is dropped after
		// one attempt and the queue moves on.
		if (myHnadler != null){
            myHnadler.sendEmptyMessage(NEXT);
        }

		// Success is a plain substring test. A response containing succ anywhere returns true;
		// null or any other text returns false.
		if (result != null && result.contains("succ")) {
			Log.i(TAG, "上报成功, 清空本地缓存！");

			return true;
		} else {
			Log.v(TAG, "上报失败 Api Response：" + result);
		}


		return false;
	}

	/**
	 * Static with a weak reference, so pending messages do not keep a task alive, and messages for
	 * a task that has been collected are ignored.
	 */
	private static class MyHnadler extends Handler {

		WeakReference<ReportTask> reference;

		public MyHnadler(ReportTask reportTask) {
			reference = new WeakReference<>(reportTask);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (reference.get() == null) return;

			switch (msg.what) {
				case UPLOAD:
					reference.get().uploadQueueCache();
					break;

				case NEXT:
				case COMPLETE:
					reference.get().removeQueueCache();
					// The next send is queued only after the finished record is removed, so cached
					// records go out one after another.
					sendEmptyMessage(UPLOAD);
					break;

			}
		}

	}



	private static class LocationListener extends LocationGetter.OnLocationListener {

		@Override
		public void onLocationChanged(LocationGetter.Info data, Context context) {
			// Assigned before the null check, so a null result clears any earlier location, and
			// later reports use the fallbacks.
			locationInfo = data;
			if (data == null)
				return;

			Preferences.saveString(context, "LBS_PROVINCE",
					data.getProvince());

			Preferences.saveString(context, "LBS_CITY",
					data.getCity());
		}

	}

}
